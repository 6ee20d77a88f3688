/*
 * Keeps a company's cards, issues new ones with increasing numbers, routes purchases and payments
 * to the card found by number, and saves or loads the whole company as a binary stream. The file
 * holds the company name, the next number to issue, the card count and then each card as Card
 * writes it. The stream constructor reads these back in the same order, so the two must change
 * together. Lookups walk the card list in issue order and return the first match or null.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class CardCompany {
	
	public CardCompany(String name, int nextCardNumber) {
		cards = new Vector();
		this.name = name;
		this.nextCardNumber = nextCardNumber;
	}
	
    CardCompany(DataInputStream din) throws IOException {
		cards = new Vector();
        name = din.readUTF();
        nextCardNumber = din.readInt();
        int n_cards = din.readInt();
        for(int i=0; i<n_cards; i++) {
            cards.addElement(new Card(din));
        }
    }

    void write(DataOutputStream dout) throws IOException {
        dout.writeUTF(name);
        dout.writeInt(nextCardNumber);
        dout.writeInt(cards.size());
        Enumeration e = getCardIterator();
        while(e.hasMoreElements()) {
            ((Card)e.nextElement()).write(dout);
        }
    }
	
    /**
     * Closing the data stream in finally also closes the file stream beneath it, even when writing
     * fails; the IOException still reaches the caller.
     */
    void save(String fileName) throws IOException {
        FileOutputStream fout = new FileOutputStream(fileName);
        DataOutputStream dout = new DataOutputStream(fout);
        try {
            write(dout);
        } finally {
            dout.close();
        }
    }

    static CardCompany load(String fileName) throws IOException {
        FileInputStream fin = new FileInputStream(fileName);
        DataInputStream din = new DataInputStream(fin);
        try {
            return new CardCompany(din);
        } finally {
            din.close();
        }
    }

    public String getName() {
        return name;
    }

	void setName(String name) {
		this.name = name;
	}

    /**
     * Post-increment hands out the current number before advancing it: a company created with
     * 20000 issues 20000, then 20001. Cancelled numbers are never reused because the counter only
     * grows.
     */
    public Card issueCard(String name) {
        Card c = new Card(name, nextCardNumber++);
        cards.addElement(c);
		return c;
    }

	private Enumeration getCardIterator() {
		return cards.elements();
	}
	
    /**
     * Compares with equals on the given name, so a null name throws NullPointerException; when
     * names are duplicated, the earliest-issued card wins.
     */
    public Card findCard(String name) {
        Enumeration e = getCardIterator();
        while(e.hasMoreElements()) {
            Card c = (Card)e.nextElement();
            if(name.equals(c.getName())) return c;
        }
        return null;
    }

    public Card findCard(int number) {
        Enumeration e = getCardIterator();
        while(e.hasMoreElements()) {
            Card c = (Card)e.nextElement();
            if(number == c.getNumber()) return c;
        }
        return null;
    }
	
    /**
     * An unknown number changes nothing and returns null, which callers pass on for display.
     */
    public Card purchase(int number, String item, double amount) {
		Card c = findCard(number);
        if(c != null) c.purchase(item, amount);
        return c;
	}

    public Card payment(int number, double amount) {
		Card c = findCard(number);
        if(c != null) c.payment(amount);
        return c;
	}
	
	/**
	 * Returns false, changing nothing, when no card has that number.
	 */
	public boolean cancelCard(int number) {
		Card c = findCard(number);
        if(c != null) {
			cards.removeElement(c);
			return true;
		}
		return false;
	}
	
	/**
	 * Sums each card's balance, so payments lower the total.
	 */
	public double totalBalance() {
		double total = 0;
		Enumeration e = getCardIterator();
		while(e.hasMoreElements()) {
			Card c = (Card) e.nextElement();
			total += c.getBalance();
		}
		return total;
	}

    public void print() {
        System.out.println("Company: " + name);
        Enumeration e = getCardIterator();
        while(e.hasMoreElements()) {
            Card c = (Card) e.nextElement();
            c.print();
        }
    }

    public static void main(String args[]) {
		//create two companies
       CardCompany fc1 = new CardCompany("First Java Card", 20000);
       CardCompany fc2 = new CardCompany("Indonesian Express", 30000);

		int num1 = fc1.issueCard("Mary Worth").getNumber();
		int num2 = fc1.issueCard("Joe Bazooka").getNumber();

		int num3 = fc2.issueCard("Dilbert").getNumber();
		
        fc2.purchase(num3, "Game", 42.00);
 		
		fc1.purchase(num2, "Food", 33.42);

 		fc2.purchase(num3, "Book", 49.95);

        fc1.purchase(num1, "Tickets", 40.00);

        fc2.payment(num3, 25.00);

		fc2.print();
        fc1.print();
	}

    private String name;
	private int nextCardNumber;
    private Vector cards;
}
