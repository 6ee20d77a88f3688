/*
 * Holds one card's holder name, number and ordered list of transactions, and derives the balance
 * by summing them. Purchases add a positive amount, and payments add the negated amount under the
 * item PAYMENT, so paying lowers the balance. The stream constructor reads exactly the fields that
 * write emits, in the same order: holder name, number, transaction count, then each transaction.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class Card {

	Card(String name, int number) {
		trans = new Vector();
		this.name = name;
		this.number = number;
	}

    Card(DataInputStream din) throws IOException {
		trans = new Vector();
        name = din.readUTF();
        number = din.readInt();
        // The count read here tells how many transactions follow in the stream.
        int n_trans = din.readInt();
        for(int i=0; i<n_trans; i++) {
            trans.addElement(new Transaction(din));
        }
    }
	
    void write(DataOutputStream dout) throws IOException {
        dout.writeUTF(name);
        dout.writeInt(number);
        dout.writeInt(trans.size());
        Enumeration e = getTransactionIterator();
        while(e.hasMoreElements()) {
            ((Transaction)e.nextElement()).write(dout);
        }
    }

    public String getName() {
       return name;
    }

    public int getNumber() {
       return number;
    }

    /**
     * Stored as a negative purchase, so paying 50.00 adds an entry of -50.00.
     */
    void payment (double amt) {
        purchase("PAYMENT", -amt);
    }

    void purchase(String item, double dol) {
        Transaction t = new Transaction(item, dol);
        trans.addElement(t);
    }

    Enumeration getTransactionIterator() {
        return trans.elements();
    }

    /**
     * Recomputed on each call rather than stored: purchases of 49.95 and 99.99 and a payment of
     * 50.00 give 49.95 + 99.99 - 50.00 = 99.94, and a card with no transactions gives 0.0.
     */
    public double getBalance() {
        double total = 0.0;
        Enumeration e = getTransactionIterator();
        while(e.hasMoreElements()) {
            Transaction t = (Transaction)e.nextElement();
            total += t.getAmount();
        }
        return total;
    }

    void print() {
        System.out.println("----------------------");
        System.out.println("Card #" + number);
        System.out.println("Card Holder: " + name);
        if(trans.size() == 0) {
            System.out.println("No current transactions");
        } else {
            Enumeration e = getTransactionIterator();
            while(e.hasMoreElements()) {
                Transaction t = (Transaction)e.nextElement();
                System.out.println("\t" + t);
            }
        }
        System.out.println("Total balance: " + getBalance());
    }   


	//Instance variables

	private String name;
	private int number;
	private Vector trans;

    /**
     * Demonstrates building two cards and printing their statements.
     */
    public static void main(String args[]) {
		//create a card
        Card c1 = new Card("Peter Parker", 55443322);
		c1.purchase("Java Book", 49.95);
		c1.purchase("Visual Cafe", 99.99);
		c1.payment(50.00);
		
		Card c2 = new Card("Clark Kent", 22446688);
		c2.purchase("Computer", 3500.00);
		c2.purchase("Printer", 349.95);

        c1.print();
        c2.print();
	}
}
