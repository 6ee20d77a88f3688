/*
 * Serves one client socket on its own thread against a shared company. It reads a request, applies
 * it and writes back one response, repeating until the client hangs up or an I/O error occurs, and
 * then closes the socket. Requests that return a card answer with the card found or changed, which
 * may be null; cancel and hang-up answer with a success flag.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

class CompanyConnectionHandler implements Runnable {
	private Socket socket;
	private DataInputStream din;
	private DataOutputStream dout;
	private CardCompany company;
	
	/**
	 * If the streams cannot be opened, no thread starts and the socket is closed at once.
	 */
	CompanyConnectionHandler(Socket socket, CardCompany company) {
		this.socket = socket;
		this.company = company;
		try {
			din = new DataInputStream(socket.getInputStream());
			dout = new DataOutputStream(socket.getOutputStream());
			new Thread(this).start();
		} catch (IOException ioe) {
			System.out.println("Error starting connection");
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
	
	public void run() {
		try {
			CompanyRequest cr;
			CompanyResponse cresp;
			boolean connected = true;
			while(connected) {
				cr = new CompanyRequest(din);
				Card c;
				switch(cr.getType()) {
					case CompanyRequest.ISSUE: // issue card
						c=company.issueCard(cr.getName());
						cresp = new CompanyResponse(c);
						break;
					case CompanyRequest.FIND_BY_NAME: // find card by name
						c=company.findCard(cr.getName());
						cresp = new CompanyResponse(c);
						break;
					case CompanyRequest.FIND_BY_NUMBER: // find card by number
						c=company.findCard(cr.getNumber());
						cresp = new CompanyResponse(c);
						break;
					case CompanyRequest.PURCHASE: // purchase
						c=company.purchase(cr.getNumber(), cr.getItem(), cr.getAmount());
						cresp = new CompanyResponse(c);
						break;
					case CompanyRequest.PAYMENT: // payment
						c=company.payment(cr.getNumber(), cr.getAmount());
						cresp = new CompanyResponse(c);
						break;
					case CompanyRequest.CANCEL: // cancel card
						boolean success = company.cancelCard(cr.getNumber());
						cresp = new CompanyResponse(success);
						break;
					case CompanyRequest.HANG_UP: // disconnect
						cresp = new CompanyResponse(true);
						connected = false;
						break;
					// An unknown request type still gets a false response, so the client gets a
					// reply for every request, and the connection stays open.
					default:
						System.out.println("Invalid Request");
						cresp = new CompanyResponse(false);
				}
				//write the response
				cresp.write(dout);
			}
		} catch (IOException ioe) {
			// Any read or write failure ends the loop and falls through to closing the socket.
			System.out.println("IO Exception processing request: " + ioe);
		}
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

}
