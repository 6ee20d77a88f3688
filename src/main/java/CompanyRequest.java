/*
 * A card-company request message that a client writes to a DataOutput and the server rebuilds from
 * a DataInput. Each request carries a type code plus name, number, item and amount. Each factory
 * sets only the fields its type uses, and the rest stay "" or 0. write and the stream constructor
 * must keep the same field order, or every later read on the stream is misaligned.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompanyRequest {

    /**
     * Request type codes, sent as the first int of each message so the receiver can tell which
     * fields matter.
     */
    public final static int ISSUE = 1001, FIND_BY_NAME = 1002,
    FIND_BY_NUMBER = 1003, PURCHASE = 1004, PAYMENT = 1005,
    CANCEL = 1006;
		/**
		 * Sent by NetworkCompanyProxy.disconnect just before it closes its socket.
		 */
		public final static int HANG_UP = 3000;
		
		public int getType() { return type; }
		public String getName() { return name; }
		public int getNumber() { return number; }
		public String getItem() { return item; }
		public double getAmount() { return amount; }
    private int	type;
    private String	name = "";
    private int	number;
    private String	item = "";
    private double amount;

    /**
     * Private, so a request is built only by the factories below or read from a stream.
     */
    private CompanyRequest(int t) {
			type = t;
		}
		/**
		 * Reads the fields in exactly the order write emits them: int, UTF, int, UTF, double.
		 */
		public CompanyRequest(DataInput din) throws IOException
		{
			type = din.readInt();
			name = din.readUTF();
			number = din.readInt();
			item = din.readUTF();
			amount = din.readDouble();
		}
		/**
		 * Every field is written whatever the type, so unused ones go out as "" or 0.
		 */
		public void write(DataOutput dout) throws IOException
		{
			dout.writeInt(type);
			dout.writeUTF(name);
			dout.writeInt(number);
			dout.writeUTF(item);
			dout.writeDouble(amount);
		}
		public static CompanyRequest createIssueRequest(String name)
		{
			CompanyRequest r = new CompanyRequest(ISSUE);
			r.name = name;
			return r;
		}
		public static CompanyRequest createFindRequest(String name)
		{
			CompanyRequest r = new CompanyRequest(FIND_BY_NAME);
			r.name = name;
			return r;
		}
		public static CompanyRequest createFindRequest(int number)
		{
			CompanyRequest r = new CompanyRequest(FIND_BY_NUMBER);
			r.number = number;
			return r;
		}
		public static CompanyRequest createCancelRequest(int number)
		{
			CompanyRequest r = new CompanyRequest(CANCEL);
			r.number = number;
			return r;
		}
		public static CompanyRequest createPurchaseRequest(int number,
			String item, double amount)
		{
			CompanyRequest r = new CompanyRequest(PURCHASE);
			r.number = number;
			r.item = item;
			r.amount = amount;
			return r;
		}
		public static CompanyRequest createPaymentRequest(int number,
			double amount)
		{
			CompanyRequest r = new CompanyRequest(PAYMENT);
			r.number = number;
			r.amount = amount;
			return r;
		}
		public static CompanyRequest createHangUpRequest()
		{
			return new CompanyRequest(HANG_UP);
		}
}
