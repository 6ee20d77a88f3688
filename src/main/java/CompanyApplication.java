/*
 * Runs the card company as a desktop window: it owns the current company, acts as the proxy
 * through which the shared presentation panel issues, finds and changes cards, and handles the
 * File and Company menus. Every mutating proxy call sets isChanged, and saving, loading or
 * starting a new company clears it. New, Load and Quit first use a modal dialog to ask whether
 * unsaved changes may be dropped. Because the dialogs are modal, each setVisible(true) returns
 * only after the user closes the dialog, and the code after it then reads the result.
 */
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class CompanyApplication extends Frame implements 
                                CompanyTransactionProxy, ActionListener {
	private CardCompany company;
	private CompanyPresentation presentation;
	FileDialog chooseSaveFile = new FileDialog(this, "Save Company", FileDialog.SAVE);
	FileDialog chooseLoadFile = new FileDialog(this, "Load Company", FileDialog.LOAD);
	
	CompanyInfo infoBox = new CompanyInfo(this);
	
	MenuItem newCompany= new MenuItem("New");
	MenuItem save = new MenuItem("Save");
	MenuItem load = new MenuItem("Load");
	MenuItem quit = new MenuItem("Quit");
	MenuItem info = new MenuItem("Info");

	AreYouSure areYouSure = new AreYouSure(this);
	boolean isChanged = false;
	
    /**
     * Tries to load the named file; if that fails, the window starts with an empty new company
     * instead.
     */
    public CompanyApplication(String fileName) {
		super();
        setLayout(new FlowLayout());
        presentation = new CompanyPresentation(this);
        add(presentation);

		//add menus
		MenuBar mb = new MenuBar();
		Menu m = new Menu("File");
		m.add(newCompany);
		newCompany.addActionListener(this);
		m.add(save);
		save.addActionListener(this);
		m.add(load);
		load.addActionListener(this);
		m.add(quit);
		quit.addActionListener(this);
		mb.add(m);
		m = new Menu("Company");
		m.add(info);
		info.addActionListener(this);
		mb.add(m);
		setMenuBar(mb);
		
		//add window closing functionality
		addWindowListener(new ExitCompanyApplication(this));

		//finish frame
        setSize(500,500);

		try {
			company = CardCompany.load(fileName);
			resetTitle(company.getName());
		} catch (IOException e) {
			System.out.println("Unable to load file: " + fileName);
			resetCompany();
		}
	}

    public CompanyApplication() {
		super();
        setLayout(new FlowLayout());
        presentation = new CompanyPresentation(this);
        add(presentation);

		//add menus
		MenuBar mb = new MenuBar();
		Menu m = new Menu("File");
		m.add(newCompany);
		newCompany.addActionListener(this);
		m.add(save);
		save.addActionListener(this);
		m.add(load);
		load.addActionListener(this);
		m.add(quit);
		quit.addActionListener(this);
		mb.add(m);
		m = new Menu("Company");
		m.add(info);
		info.addActionListener(this);
		mb.add(m);
		setMenuBar(mb);
		
		//add window closing functionality
		addWindowListener(new ExitCompanyApplication(this));

		//finish frame
        setSize(500,500);

		resetCompany();
	}


	/**
	 * New companies issue card numbers starting at 312000. Clearing isChanged is left to the
	 * caller.
	 */
	private void resetCompany() {
		resetTitle("<New Company>");
		company = new CardCompany("<New Company>", 312000);
	}

	private void resetTitle(String name) {
		setTitle("CardApplication - " + name);
	}
	
    /**
     * Every mutating call marks the company changed before delegating, even when the target card
     * turns out not to exist.
     */
    public Card issueCard(String name) {
		isChanged = true;
        return company.issueCard(name);
    }

	public boolean cancelCard(int number) {
		isChanged = true;
		return company.cancelCard(number);
	}
	
    public Card purchase(int num, String item, double dol) {
		isChanged = true;
        return company.purchase(num, item, dol);
    }

    public Card payment(int num, double dol) {
		isChanged = true;
        return company.payment(num, dol);
    }

    public Card findCard(String name) {
        return company.findCard(name);
    }

    public Card findCard(int number) {
        return company.findCard(number);
    }

	/**
	 * Shows the modal confirmation and reads its answer only after the user dismisses it; when
	 * nothing has changed, it allows the switch at once.
	 */
	boolean okToChangeCompany() {
		if(isChanged) {
			areYouSure.setVisible(true);
			return areYouSure.isSure();
		} else {
			return true;
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == newCompany) {
			if(okToChangeCompany() == false) return;
			resetCompany();
			isChanged = false;
		}
		if(e.getSource() == save) {
			// The dialog's file name is null when the user cancels, so nothing is saved; otherwise
			// the chosen directory and name are joined into one path.
			chooseSaveFile.setVisible(true);
			String dirName = chooseSaveFile.getDirectory();
			String fileName = chooseSaveFile.getFile();
			if(fileName != null) {
				try {
					company.save(dirName + fileName);
					isChanged = false;
				} catch (IOException ioe) {
					System.out.println("Error saving: " + dirName + fileName);
				}
			}
		}
		if(e.getSource() == load) {
			if(okToChangeCompany() == false) return;
			chooseLoadFile.setVisible(true);
			String dirName = chooseLoadFile.getDirectory();
			String fileName = chooseLoadFile.getFile();
			if(fileName != null) {
				try {
					// If loading fails, the old company stays in place and isChanged keeps its
					// value.
					company = CardCompany.load(dirName + fileName);
					resetTitle(company.getName());
					isChanged = false;
				} catch (IOException ioe) {
					System.out.println("Error loading: " + dirName + fileName);
				}
			}
		}
		if(e.getSource() == quit) {
			if(okToChangeCompany() == false) return;
			System.exit(0);
		}
		if(e.getSource() == info) {
			// The info dialog renames the company in place, so comparing the name before and after
			// is how a rename is detected and the title updated.
			infoBox.setCompany(company);
			String previousName = company.getName();
			infoBox.setVisible(true);
			if(previousName.equals(company.getName()) == false) {
				isChanged = true;
				resetTitle(company.getName());
			}
		}
	}

    /**
     * With no argument the window starts empty; otherwise the first argument is the file to load.
     */
    public static void main(String args[]) {
		Component c;
		if (args.length == 0) {
			c = new CompanyApplication();
		} else {
        	c = new CompanyApplication(args[0]);
		}
        c.setVisible(true);
    }
}
