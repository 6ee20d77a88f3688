/*
 * Accepts client sockets on a port and hands each one, with the shared CardCompany, to a
 * CompanyConnectionHandler. The accept loop runs on its own thread that the constructor starts.
 * main reads an optional port, 5000 by default. Given exactly two arguments, it loads the company
 * from the second, which also names the backup file.
 */
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class CompanyServer implements Runnable {

    private ServerSocket serverSocket;
    private CardCompany	company;
    private String	    fileName = "out";
    CompanyServer(int port, CardCompany c)
    {
	company = c;
	try
	{
	    serverSocket = new ServerSocket(port);
	}
	catch (IOException e)
	{
	    System.out.println("Unable to connect: " + e);
	    // Returning here skips starting the accept thread, so no connections are ever served.
	    return;
	}
	(new Thread(this)).start();
    }
    public void run()
    {
	try
	{
	    while (true)
	    {
		Socket s = serverSocket.accept();
		new CompanyConnectionHandler(s, company);
	    }
	}
	catch (IOException e)
	{
	    System.out.println("Error on server: " + e);
	}
    }
    public void autoBackup(String fileName, int interval)
    {
	new CompanyBackUp(fileName, company, interval);
    }

    static public void main(String args[])
    {
	try
	{
	    int port = (args.length >= 1)?Integer.parseInt(args[0]):5000;
	    String backupName = (args.length == 2)?args[1]:"out";
	    CardCompany c;
	    // Only with both arguments is a company loaded; otherwise a fresh company is built.
	    if (args.length == 2)
                c = CardCompany.load(args[1]);
	    else
                    c = new CardCompany("<New Company>", 10000);
	    CompanyServer s = new CompanyServer(port, c);
	    // Backups go through CompanyBackUp with an interval of 15000.
	    s.autoBackup(backupName, 15000);
	}
	catch (Exception e)
	{
	    // Any failure, including a non-numeric port, lands here.
	    System.out.println("Usage: java CompanyServer [port] [filename]");
	}
    }
}
