/*
 * An applet that acts as its own CompanyTransactionProxy and forwards each operation straight to a
 * local CardCompany. This lets CompanyPresentation run without a network server.
 */
import java.applet.Applet;
import java.awt.FlowLayout;

public class PresentationTestApplet extends Applet implements CompanyTransactionProxy {

    private CardCompany	    company;
    private CompanyPresentation   presentation;
    public PresentationTestApplet()
    {
    // The company is built before the presentation, which receives this applet as its proxy.
    company = new CardCompany("Java Visa", 312000);
	presentation = new CompanyPresentation(this);
    }
    public void init()
    {
	// Adds the presentation component to the applet under a flow layout.
	setLayout(new FlowLayout());
	add(presentation);
    }
    public Card issueCard(String name) {
	return company.issueCard(name);
    }
    public boolean cancelCard(int accountNumber) {
        return company.cancelCard(accountNumber);
    }
    public Card purchase(int accountNumber, String item, double amount)
    {
        return company.purchase(accountNumber, item, amount);
    }
    public Card payment(int accountNumber, double amount)
    {
        return company.payment(accountNumber, amount);
    }
    public Card findCard(String name){
        return company.findCard(name);
    }
    public Card findCard(int accountNumber){
        return company.findCard(accountNumber);
    }
}
