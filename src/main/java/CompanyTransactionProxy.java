interface CompanyTransactionProxy {

    /**
     * @param userName about which we want to issue the card
     * @return card if issued, else null
     */
    Card issueCard(String userName);

    /**
     * @param accountNumber number of the card to cancel
     * @return true if the card was canceled
     */
    boolean cancelCard(int accountNumber);

    /**
     * @param accountNumber card number
     * @param item for which we want to purchase
     * @param amount for which item is to be purchased
     * @return card after the purchase, else null
     */
    Card purchase(int accountNumber, String item, double amount);

    /**
     * @param accountNumber card number
     * @param amount through which payment
     * @return card after the payment, else null
     */
    Card payment(int accountNumber, double amount);

    /**
     * @param userName to find card against it
     * @return Card if found else null
     */
    Card findCard(String userName);

    /**
     * @param accountNumber card number
     * @return Card found against number else null
     */
    Card findCard(int accountNumber);
}
