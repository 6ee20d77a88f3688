/*
 * Checks the demo main methods of Card and CardCompany by capturing what they print, and checks
 * that a cancelled card is refused by every operation and drops out of the company's total
 * balance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CardCompanyTest {

	/**
	 * Swaps System.out for an autoflushing stream into a buffer, runs r, and restores the old
	 * stream in finally, so a failing r cannot leave output redirected; CompanyServerTest reuses
	 * this.
	 */
	static String printed(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void cardDemoPrintsTransactionsAndBalances() {
		String out = printed(() -> Card.main(new String[0]));
		assertTrue(out.contains("Card Holder: Peter Parker\n\t49.95 Java Book\n\t99.99 Visual Cafe\n\t-50.0 PAYMENT\nTotal balance: 99.94\n"));
		assertTrue(out.contains("Card Holder: Clark Kent\n\t3500.0 Computer\n\t349.95 Printer\nTotal balance: 3849.95\n"));
	}

	@Test
	public void companyDemoPrintsBothCompaniesAndTheirCards() {
		String out = printed(() -> CardCompany.main(new String[0]));
		assertTrue(out.startsWith("Company: Indonesian Express\n----------------------\nCard #30000\nCard Holder: Dilbert\n"));
		assertTrue(out.contains("-25.0 PAYMENT\nTotal balance: 66.95\nCompany: First Java Card\n"));
		assertTrue(out.contains("Card #20001\nCard Holder: Joe Bazooka\n\t33.42 Food\nTotal balance: 33.42\n"));
	}

	@Test
	public void cardThatIsGoneTakesNoTransactionsAndCountsNoDebt() {
		CardCompany c = new CardCompany("Acme", 100);
		c.purchase(c.issueCard("Ada").getNumber(), "Book", 40);
		c.payment(c.issueCard("Bob").getNumber(), 10);
		// Ada owes 40 from the purchase and Bob's payment of 10 leaves him at -10, so the total is
		// 30; once Ada's card 100 is cancelled the total is -10.
		assertEquals(30.0, c.totalBalance(), 0);
		assertTrue(c.cancelCard(100));
		assertFalse(c.cancelCard(100));
		assertNull(c.purchase(100, "Book", 40));
		assertNull(c.payment(100, 10));
		assertNull(c.findCard("Ada"));
		assertEquals(-10.0, c.totalBalance(), 0);
		// Numbers go on from the last one issued, 101, so the cancelled 100 is not handed out
		// again and Cy gets 102.
		assertEquals(102, c.issueCard("Cy").getNumber());
	}
}
