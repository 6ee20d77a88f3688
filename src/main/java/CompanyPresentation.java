/*
 * Combines the search bar, card fields and action buttons into one panel and carries out each
 * action. It reads input from the card fields, calls the proxy it was given (the local application
 * or the network client) and shows the resulting card.
 */
import java.awt.BorderLayout;
import java.awt.Panel;

class CompanyPresentation extends Panel {
	CompanyTransactionProxy parent;
	CardSearch search = new CardSearch(this);
	CardData data = new CardData();
	CardControl control = new CardControl(this);
	
	CompanyPresentation(CompanyTransactionProxy parent) {
        super();
		
		this.parent = parent;

		setLayout(new BorderLayout());
		add("North", search);
		add("Center", data);
		add("South", control);
	}
	
	void issueCard() {
		String name = data.getName();
		Card c = parent.issueCard(name);
		data.display(c);
	}
	
	void findCardByName() {
		String name = data.getName();
        Card c = parent.findCard(name);
        data.display(c);
	}
	
    void findCardByNumber() {
        int number = data.getNumber();
        Card c = parent.findCard(number);
        data.display(c);
    }
	
	/**
	 * The fields are cleared only when the cancel succeeds; an unknown number leaves them as they
	 * were.
	 */
	void cancelCard() {
		int number = data.getNumber();
        if(parent.cancelCard(number)) {
			data.clearData();
		}
	}
	
	void purchase() {
		int number = data.getNumber();
		String item = data.getItem();
		double amount = data.getAmount();
        Card c = parent.purchase(number, item, amount);
        data.display(c);
	}

	void payment() {
		int number = data.getNumber();
		double amount = data.getAmount();
        Card c = parent.payment(number, amount);
        data.display(c);
	}

}
