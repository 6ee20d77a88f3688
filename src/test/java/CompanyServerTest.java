/*
 * Runs CompanyServer on free local ports and talks to it through NetworkCompanyProxy, checking
 * that clients share one company, that each card operation reaches the server's company, that
 * autoBackup writes the company to a file, and that a client disconnecting leaves no "IO
 * Exception" printed. The server runs in this JVM, so its company object can be checked directly
 * and its printing captured.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class CompanyServerTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	@Rule public Timeout timeout = Timeout.seconds(30);

	static int freePort() throws IOException {
		// Binding port 0 makes the system pick an unused port; the socket is closed on return so
		// the server can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static NetworkCompanyProxy connected(int port) {
		NetworkCompanyProxy p = new NetworkCompanyProxy("localhost", port);
		// Fails the test at once when no connection can be made.
		assertTrue(p.connect());
		return p;
	}

	@Test
	public void serverLoadsItsFileAndServesOneCompanyToEachClient() throws Exception {
		File f = new File(tmp.getRoot(), "company");
		CardCompany saved = new CardCompany("Acme", 500);
		saved.issueCard("Ada");
		saved.save(f.getPath());
		int port = freePort();
		// The arguments are the port and then the saved file; main returns while the server keeps
		// accepting clients.
		CompanyServer.main(new String[] {"" + port, f.getPath()});

		NetworkCompanyProxy first = connected(port), second = connected(port);
		assertEquals(500, first.findCard("Ada").getNumber());
		// Both clients see one company: numbers go on from Ada's 500 to 501, and the first client
		// finds Bob's card.
		assertEquals(501, second.issueCard("Bob").getNumber());
		assertEquals("Bob", first.findCard(501).getName());
		first.disconnect();
		second.disconnect();
	}

	@Test
	public void backupWritesTheCompanyToItsFile() throws Exception {
		File f = new File(tmp.getRoot(), "backup");
		CardCompany c = new CardCompany("Acme", 500);
		c.purchase(c.issueCard("Ada").getNumber(), "Book", 40);
		new CompanyServer(freePort(), c).autoBackup(f.getPath(), 50);
		CardCompany backup = null;
		// Polls every 50 ms until the file loads; an IOException means the backup has not been
		// written yet, and only the rule's 30 second timeout ends a loop that never succeeds.
		while (backup == null) {
			Thread.sleep(50);
			try {
				backup = CardCompany.load(f.getPath());
			} catch (IOException notYetWritten) {
			}
		}
		assertEquals("Acme", backup.getName());
		assertEquals(40.0, backup.findCard(500).getBalance(), 0);
		// Interrupts any thread running CompanyBackUp code, so the backup thread started by
		// autoBackup does not keep running after the test.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (Arrays.stream(t.getStackTrace()).anyMatch(s -> s.getClassName().equals("CompanyBackUp"))) t.interrupt();
		}
	}

	@Test
	public void networkClientRunsEveryCardOperationOnTheServersCompany() throws Exception {
		CardCompany c = new CardCompany("Acme", 500);
		int port = freePort();
		new CompanyServer(port, c);
		NetworkCompanyProxy p = connected(port);

		assertEquals(500, p.issueCard("Ada").getNumber());
		assertEquals(40.0, p.purchase(500, "Book", 40).getBalance(), 0);
		// The purchase of 40 less the payment of 15 gives 25, and the server's own company shows
		// the same balance.
		assertEquals(25.0, p.payment(500, 15).getBalance(), 0);
		assertEquals(25.0, c.findCard("Ada").getBalance(), 0);
		assertEquals(500, p.findCard("Ada").getNumber());
		assertEquals("Ada", p.findCard(500).getName());
		assertTrue(p.cancelCard(500));
		assertNull(c.findCard(500));

		// Once cancelled, the card is refused: cancel gives false and lookups and purchases give
		// null.
		assertFalse(p.cancelCard(500));
		assertNull(p.findCard(500));
		assertNull(p.purchase(500, "Book", 40));
		assertTrue(p.disconnect());
	}

	@Test
	public void disconnectHangsUpSoTheServerClosesCleanly() throws Exception {
		int port = freePort();
		new CompanyServer(port, new CardCompany("Acme", 500));
		NetworkCompanyProxy p = connected(port);
		p.issueCard("Ada");
		// Captures what is printed while disconnecting and waiting 500 ms, giving the server time
		// to notice the hang-up.
		String out = CardCompanyTest.printed(() -> {
			assertTrue(p.disconnect());
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		});
		assertFalse(out, out.contains("IO Exception"));
	}
}
