/*
 * Runs the card presentation in an applet that works on a remote company through a network proxy
 * built from the Host and Port parameters, connecting on init and disconnecting on destroy.
 */
import java.applet.Applet;
import java.awt.FlowLayout;

public class CompanyClientApplet extends Applet {
	private NetworkCompanyProxy companyProxy;
	private CompanyPresentation presentation;
	
	public void init() {
		String host = getParameter("Host");
		// A missing or non-numeric Port parameter makes parseInt throw NumberFormatException.
		int port = Integer.parseInt(getParameter("Port"));
		companyProxy = new NetworkCompanyProxy(host, port);
		presentation = new CompanyPresentation(companyProxy);
		this.setLayout(new FlowLayout());
		add(presentation);
		if(companyProxy.connect() == false) {
			System.out.println("Unable to connect to server");
		}
	}

	public void destroy() {
		if(companyProxy.disconnect() == false) {
			System.out.println("Unable to disconnect from server");
		}
	}
}
