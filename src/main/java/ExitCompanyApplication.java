/*
 * Exits the program on window close, but only when app.okToChangeCompany() returns true; otherwise
 * this handler does nothing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitCompanyApplication extends WindowAdapter {

    CompanyApplication app;
    ExitCompanyApplication(CompanyApplication a) { app = a; }
    public void windowClosing(WindowEvent e)
    {
	if (app.okToChangeCompany())
	    System.exit(0);
    }
}
