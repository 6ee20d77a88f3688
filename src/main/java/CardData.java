/*
 * Lays out labelled text fields for holder, number, item, amount and a read-only balance beside a
 * list of transaction lines. It shows a card in these fields and parses the user's input back out.
 * The getters read the fields as they are typed at the moment of the call.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Enumeration;

class CardData extends Panel {
    private TextField name = new TextField(20);
    private TextField number = new TextField(8);
    private TextField item = new TextField(20);
    private TextField amount = new TextField(9);
    private TextField balance = new TextField(9);
    private WideList transactions = new WideList(30);

    CardData() {
        super(new BorderLayout());
        Panel top = new Panel(new BorderLayout(10,10));

        Panel labels = new Panel(new GridLayout(5,1));
        Panel hold = new Panel(new GridLayout(5,1));

        labels.add(new Label("Card Holder", Label.RIGHT));
        hold.add(name);

        labels.add(new Label("Card Number", Label.RIGHT));
        hold.add(number);

        labels.add(new Label("Item", Label.RIGHT));
        hold.add(item);

        labels.add(new Label("Amount", Label.RIGHT));
        hold.add(amount);

        balance.setEditable(false);
        labels.add(new Label("Card Balance", Label.RIGHT));
        hold.add(balance);

        transactions.setFont(new Font("Courier", Font.PLAIN, 12));

        top.add("West", labels);
        top.add("East", hold);
        add("West", top);
        add("Center", transactions);
    }

    /**
     * A null card, as returned for an unknown name or number, is shown as a placeholder with a
     * zero balance and no transactions. Item and amount are cleared after every display.
     */
    void display(Card c) {
        if(c == null) c = new Card(" <Not Found>", 999999);
        name.setText(c.getName());
        number.setText(String.valueOf(c.getNumber()));
        item.setText("");
        amount.setText("");
        balance.setText(String.valueOf(c.getBalance()));
        transactions.removeAll();
        Enumeration e = c.getTransactionIterator();
        while(e.hasMoreElements()) {
            Transaction t = (Transaction) e.nextElement();
            transactions.addItem(t.toString());
        }
    }

    void clearData() {
        name.setText("");
        number.setText("");
        item.setText("");
        amount.setText("");
        balance.setText("");
        transactions.removeAll();
    }

    public String getName() {
        return name.getText();
    }

    /**
     * Throws NumberFormatException when the number field is empty or not an integer.
     */
    int getNumber() {
        return Integer.parseInt(number.getText());
    }

    String getItem() {
        return item.getText();
    }

    /**
     * Throws NumberFormatException when the amount field is not a decimal number; forms such as
     * 1e2 are accepted and read as 100.0.
     */
    double getAmount() {
        return Double.valueOf(amount.getText()).doubleValue();
    }
}
