/*
 * Drives a CompanyApplication window through its panel, menu items and dialogs with Gui, checking
 * the card desk's buttons, saving and loading, the info dialog and the are-you-sure prompt shown
 * before a company is replaced or the window closed. Each test gets a fresh application, disposed
 * after it. File dialogs are replaced by ones that never show and already hold a chosen file. A
 * modal dialog is answered from a second thread made by Gui.answer, which must be started before
 * the select or call that opens the dialog, since that call blocks until the dialog is answered.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.FileDialog;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class CompanyApplicationTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	@Rule public Timeout timeout = Timeout.seconds(30);

	private CompanyApplication app = new CompanyApplication();
	/**
	 * Gui's field indexes follow the text fields of this panel in order.
	 */
	private Container panel = (Container) app.getComponent(0);

	@After
	public void close() {
		app.dispose();
	}

	/** A file dialog that has the file already chosen. */
	private FileDialog chosen(File f) {
		// With setVisible doing nothing the dialog never blocks, and whoever reads it gets the
		// directory and file set below.
		FileDialog d = new FileDialog(app) {
			public void setVisible(boolean b) {
			}
		};
		// The directory ends with a separator so that it and the file name can be joined by plain
		// concatenation.
		d.setDirectory(f.getParent() + File.separator);
		d.setFile(f.getName());
		return d;
	}

	private void issueAndBuy(String name, String amount) {
		Gui.type(panel, Gui.NAME, name);
		Gui.press(panel, "New Card");
		Gui.type(panel, Gui.ITEM, "Book");
		Gui.type(panel, Gui.AMOUNT, amount);
		Gui.press(panel, "Purchase");
	}

	@Test
	public void cardDeskIssuesSearchesChargesAndCancels() {
		assertEquals("CardApplication - <New Company>", app.getTitle());
		issueAndBuy("Ada", "40");
		assertEquals("312000", Gui.text(panel, Gui.NUMBER));
		Gui.type(panel, Gui.AMOUNT, "15");
		Gui.press(panel, "Payment");
		assertEquals("25.0", Gui.text(panel, Gui.BALANCE));
		assertArrayEquals(new String[] {"40.0 Book", "-15.0 PAYMENT"}, Gui.transactions(panel));

		// Each search field is cleared before searching, so the filled-in value shows the search
		// found it rather than that it was left over.
		Gui.type(panel, Gui.NUMBER, "");
		Gui.press(panel, "By Name");
		Gui.press(panel, "Search");
		assertEquals("312000", Gui.text(panel, Gui.NUMBER));
		Gui.type(panel, Gui.NAME, "");
		Gui.press(panel, "By Number");
		Gui.press(panel, "Search");
		assertEquals("Ada", Gui.text(panel, Gui.NAME));

		Gui.press(panel, "Cancel Card");
		assertEquals("", Gui.text(panel, Gui.NAME));
		assertNull(app.findCard(312000));
	}

	@Test
	public void cardThatIsGoneIsNotFoundAndItsCancelKeepsTheFields() {
		issueAndBuy("Ada", "40");
		Gui.press(panel, "Cancel Card");
		Gui.type(panel, Gui.NAME, "Ada");
		Gui.type(panel, Gui.NUMBER, "312000");
		// The card is already gone, so this second cancel keeps the typed fields, and a search by
		// its number shows " <Not Found>" with 999999.
		Gui.press(panel, "Cancel Card");
		assertEquals("Ada", Gui.text(panel, Gui.NAME));
		Gui.press(panel, "By Number");
		Gui.press(panel, "Search");
		assertEquals(" <Not Found>", Gui.text(panel, Gui.NAME));
		assertEquals("999999", Gui.text(panel, Gui.NUMBER));
	}

	@Test
	public void savesAndLoadsTheCompanyWithItsCardsAndTransactions() throws Exception {
		File f = new File(tmp.getRoot(), "company");
		issueAndBuy("Ada", "40");
		app.chooseSaveFile = chosen(f);
		Gui.select(app.save);
		// After saving, the company counts as unchanged, so this returns true without showing the
		// prompt.
		assertTrue(app.okToChangeCompany());

		// Loads the saved file at startup; the title still reads <New Company>.
		CompanyApplication started = new CompanyApplication(f.getPath());
		assertEquals("CardApplication - <New Company>", started.getTitle());
		assertEquals(40.0, started.findCard("Ada").getBalance(), 0);
		started.dispose();

		Gui.select(app.newCompany);
		assertEquals("CardApplication - <New Company>", app.getTitle());
		assertNull(app.findCard("Ada"));
		app.chooseLoadFile = chosen(f);
		Gui.select(app.load);
		assertEquals(40.0, app.findCard("Ada").getBalance(), 0);
	}

	@Test
	public void newAsksFirstWhenSomethingChangedAndStartsUnchanged() throws Exception {
		issueAndBuy("Ada", "40");
		Thread answer = Gui.answer(app.areYouSure, () -> Gui.press(app.areYouSure.cancel));
		Gui.select(app.newCompany);
		assertEquals(40.0, app.findCard("Ada").getBalance(), 0);
		answer.join();
		answer = Gui.answer(app.areYouSure, () -> Gui.press(app.areYouSure.ok));
		Gui.select(app.newCompany);
		answer.join();
		assertNull(app.findCard("Ada"));
		// After New the company is unchanged, so no prompt shows and the waiting answer thread is
		// interrupted, which ends its polling loop.
		answer = Gui.answer(app.areYouSure, () -> Gui.press(app.areYouSure.cancel));
		assertTrue(app.okToChangeCompany());
		answer.interrupt();
	}

	@Test
	public void loadShowsTheLoadedCompanysName() throws Exception {
		File f = new File(tmp.getRoot(), "acme");
		// Writes the company file directly, without the application.
		new CardCompany("Acme Card", 100).save(f.getPath());
		app.chooseLoadFile = chosen(f);
		Gui.select(app.load);
		assertEquals("CardApplication - Acme Card", app.getTitle());
	}

	@Test
	public void startWithAnUnreadableFileStartsANewCompany() {
		CompanyApplication started = new CompanyApplication(new File(tmp.getRoot(), "no-such-file").getPath());
		assertEquals("CardApplication - <New Company>", started.getTitle());
		// An unreadable file gives a new company, whose first card number is 312000.
		assertEquals(312000, started.issueCard("Ada").getNumber());
		started.dispose();
	}

	@Test
	public void infoShowsTheDebtAndRenamesTheCompany() throws Exception {
		issueAndBuy("Ada", "40");
		AtomicReference<String> debt = new AtomicReference<>();
		// Reads the debt before renaming: 40.0 from Ada's purchase.
		Thread answer = Gui.answer(app.infoBox, () -> {
			debt.set(app.infoBox.debt.getText());
			app.infoBox.name.setText("Acme Card");
			Gui.press(app.infoBox.ok);
		});
		Gui.select(app.info);
		answer.join();
		assertEquals("40.0", debt.get());
		assertEquals("CardApplication - Acme Card", app.getTitle());
	}

	@Test
	public void quitAsksFirstWhenSomethingChanged() throws Exception {
		assertTrue(app.okToChangeCompany());
		// Pressing New Card alone is enough for the company to count as changed.
		Gui.press(panel, "New Card");
		Thread answer = Gui.answer(app.areYouSure, () -> Gui.press(app.areYouSure.cancel));
		// Calls the window's first listener directly with a null event; the answer thread cancels,
		// so isSure reports false.
		app.getWindowListeners()[0].windowClosing(null);
		answer.join();
		assertFalse(app.areYouSure.isSure());
		answer = Gui.answer(app.areYouSure, () -> Gui.press(app.areYouSure.ok));
		assertTrue(app.okToChangeCompany());
		answer.join();
	}
}
