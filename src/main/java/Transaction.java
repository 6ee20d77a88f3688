/*
 * One card transaction: an item name with an amount. It is written as UTF then double, and the
 * stream constructor reads it back in that order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class Transaction {
    private String    item;
    private double    amount;

    public Transaction(String item, double amount)
    {
	this.item = item;
	this.amount = amount;
    }
    public Transaction(DataInputStream in) throws IOException
    {
	item = in.readUTF();
	amount = in.readDouble();
    }
    public void write(DataOutputStream out) throws IOException
    {
	out.writeUTF(item);
	out.writeDouble(amount);
    }
    public double getAmount()
    {
	return amount;
    }
    public String toString()
    {
	// Amount first, e.g. 12.5 and "Book" give "12.5 Book".
	return amount + " " + item;
    }
}
