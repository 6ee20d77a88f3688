/*
 * A server reply holding a success flag and an optional Card. On the wire it is the status
 * boolean, then a presence boolean, then the card only when that boolean is true; the stream
 * constructor reads the same sequence.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CompanyResponse {

    private boolean status;
    private Card card;
		public boolean getStatus() { return status; }
		public Card getCard() { return card; }
		public CompanyResponse(boolean status)
		{
			this.status = status;
			this.card = null;
		}
		public CompanyResponse(Card card)
		{
			// Status follows the card: a null card gives false.
			this.status = (card != null);
			this.card = card;
		}
		public CompanyResponse(DataInputStream din) throws IOException
		{
			status = din.readBoolean();
			// This second boolean is the presence marker that write emits before any card.
			if (din.readBoolean())
				card = new Card(din);
			else
				card = null;
		}
		public void write(DataOutputStream dout) throws IOException
		{
			dout.writeBoolean(status);
			if (card != null)
			{
				dout.writeBoolean(true);
				card.write(dout);
			}
			else
				dout.writeBoolean(false);
		}
}
