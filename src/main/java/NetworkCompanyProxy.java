/*
 * Client side of CompanyTransactionProxy that talks to a remote server over one socket. Each
 * operation builds a CompanyRequest, writes it, and blocks reading a single CompanyResponse. It
 * then returns that response's card or status. connect must succeed before any operation, and
 * disconnect sends a hang-up before closing. Any I/O failure during an exchange is reported as
 * false or a null card, not as an exception.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class NetworkCompanyProxy implements CompanyTransactionProxy{

    private String	host;
    private int	port;
    private Socket		socket;
    private DataInputStream	in;
    private DataOutputStream	out;

    public NetworkCompanyProxy(String host, int port)
    {
	this.host = host;
	this.port = port;
    }
    /**
     * Opens the socket and wraps its streams; returns false instead of throwing if the host cannot
     * be reached.
     */
    public boolean connect()
    {
	try
	{
	    socket = new Socket(host, port);
	    in = new DataInputStream(socket.getInputStream());
	    out = new DataOutputStream(socket.getOutputStream());
	    return true;
	}
	catch (IOException e)
	{
	    return false;
	}
    }
    /**
     * Returns false when connect never opened a socket.
     */
    public boolean disconnect()
    {
	if (socket == null)
	    return false;
	try
	{
	    // The hang-up goes through processRequest, so it reads a reply before the socket closes.
	    processRequest(CompanyRequest.createHangUpRequest());
	    socket.close();
	    return true;
	}
	catch (IOException e)
	{
	    return false;
	}
    }
    /**
     * Requests and replies share one stream pair, so each call writes one request and then blocks
     * for its reply.
     */
    private CompanyResponse processRequest(CompanyRequest r)
    {
	CompanyResponse response;
	try
	{
	    r.write(out);
	    response = new CompanyResponse(in);
	}
	catch (IOException e)
	{
	    // A false response has a null card, so card-returning operations yield null.
	    response = new CompanyResponse(false);
	}
	return response;
    }
    public Card issueCard(String name)
    {
	return processRequest(CompanyRequest.createIssueRequest(name)).getCard();
    }

    public boolean cancelCard(int accountNumber) {
	return processRequest(CompanyRequest.createCancelRequest(accountNumber)).getStatus();
    }
    public Card purchase(int accountNumber, String item, double amount) 
    {
	return processRequest(CompanyRequest.createPurchaseRequest(accountNumber, 
	    item, amount)).getCard();
    }
    public Card payment(int accountNumber, double amount) 
    {
	return processRequest(CompanyRequest.createPaymentRequest(accountNumber,
	     amount)).getCard();
    }
    public Card findCard(String name){
	return processRequest(CompanyRequest.createFindRequest(name)).getCard();
    }
    public Card findCard(int accountNumber)
    {
	return processRequest(CompanyRequest.createFindRequest(accountNumber)).getCard();
    }
}
