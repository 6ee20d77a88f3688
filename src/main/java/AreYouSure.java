/*
 * Asks, in a modal dialog owned by a frame, whether to go on despite unsaved changes, and records
 * the answer for the caller to read once the dialog closes.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AreYouSure extends Dialog implements ActionListener {
	boolean sure = false;
	Button ok = new Button("OK");
	Button cancel = new Button("Cancel");
	
	AreYouSure(Frame f) {
		super(f, "Company Changed", true);
		Panel buttons = new Panel(new FlowLayout());
		buttons.add(ok);
		ok.addActionListener(this);
		buttons.add(cancel);
		cancel.addActionListener(this);

		setLayout(new BorderLayout());
		add("North", new Label("Company Changed and you haven't saved.  Are you sure you want to continue?"));
		add("South", buttons);
		pack();
	}
	
	/**
	 * Any source other than OK, which here means Cancel, records a refusal; hiding the dialog
	 * releases the caller that is blocked in setVisible(true).
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == ok) {
			sure = true;
		} else {
			sure = false;
		}
		setVisible(false);
	}
	
	boolean isSure() {
		return sure;
	}
	
}
