// Stands in for a browser's applet host, which Java 17 no longer has: it creates the applet named on the
// command line, hands it the name=value parameters through an AppletStub, calls init() and start(), shows it
// in a Frame, and on closing the window calls stop() and destroy() and exits.
// Run from the project's root: java -cp target/classes examples/AppletHost.java CLASS [NAME=VALUE ...]
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
    private final Map<String, String> parameters = new HashMap<>();

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return null; }
    public URL getCodeBase() { return null; }
    public String getParameter(String name) { return parameters.get(name); }
    public AppletContext getAppletContext() { return null; }
    public void appletResize(int width, int height) { }

    public static void main(String[] args) throws Exception {
        AppletHost host = new AppletHost();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            host.parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub(host);
        applet.init();
        applet.start();

        Frame frame = new Frame(args[0]);
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.setSize(700, 400);
        frame.setVisible(true);
    }
}
