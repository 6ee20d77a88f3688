/*
 * Runs two applets without a browser by giving each a proxy stub that answers only getParameter,
 * calling init and start, and then driving the Container that is the applet's first child through
 * Gui. The second test also starts a CompanyServer on a free port and checks that a card issued
 * through the client applet is found in the server's own company.
 */
import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class AppletTest {
	@Rule public Timeout timeout = Timeout.seconds(30);

	/** Does the applet host's part: hands the applet its parameters, then calls init and start. */
	static Container started(Applet applet, Map<String, String> parameters) {
		// The proxy answers getParameter from the map and every other stub method with null, so a
		// parameter the map lacks reads as null; the stub is set before init so the parameters are
		// there when init runs.
		applet.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
				new Class<?>[] {AppletStub.class},
				(stub, method, args) -> method.getName().equals("getParameter") ? parameters.get(args[0]) : null));
		applet.init();
		applet.start();
		// Expects init to have added the panel as the applet's first component.
		return (Container) applet.getComponent(0);
	}

	@Test
	public void presentationTestAppletIssuesACardThroughItsPanel() {
		PresentationTestApplet applet = new PresentationTestApplet();
		Container panel = started(applet, Map.of());
		Gui.type(panel, Gui.NAME, "Ada");
		Gui.press(panel, "New Card");
		assertEquals("312000", Gui.text(panel, Gui.NUMBER));
		assertEquals("Ada", applet.findCard(312000).getName());
	}

	@Test
	public void clientAppletIssuesACardInTheServersCompany() throws Exception {
		CardCompany company = new CardCompany("Acme", 500);
		int port = CompanyServerTest.freePort();
		new CompanyServer(port, company);
		CompanyClientApplet applet = new CompanyClientApplet();
		// Applet parameters are strings, so the port goes in as "" + port.
		Container panel = started(applet, Map.of("Host", "localhost", "Port", "" + port));
		Gui.type(panel, Gui.NAME, "Ada");
		Gui.press(panel, "New Card");
		assertEquals("500", Gui.text(panel, Gui.NUMBER));
		assertEquals(500, company.findCard("Ada").getNumber());
		applet.stop();
		applet.destroy();
	}
}
