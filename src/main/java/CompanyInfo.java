/*
 * Shows, in a modal dialog, a company's name for editing and its total debt, which is the sum of
 * all card balances. setCompany must be called before the dialog is shown. OK writes the edited
 * name straight into that company, while Cancel leaves it untouched.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompanyInfo extends Dialog implements ActionListener {
	CardCompany company;
	TextField name = new TextField(20);
	TextField debt = new TextField();
	Button ok = new Button("OK");
	Button cancel = new Button("Cancel");
	
	CompanyInfo(Frame f) {
		super(f, "Company Information", true);
		Panel top = new Panel(new GridLayout(2,2,15,10));
		top.add(new Label("Name", Label.RIGHT));
		top.add(name);
		top.add(new Label("Total Debt", Label.RIGHT));
		debt.setEditable(false);
		top.add(debt);
		Panel buttons = new Panel(new FlowLayout());
		buttons.add(ok);
		ok.addActionListener(this);
		buttons.add(cancel);
		cancel.addActionListener(this);

		setLayout(new BorderLayout());
		add("North", top);
		add("South", buttons);
		pack();
	}
	
	/**
	 * Fills the fields from the company each time, so edits left from a cancelled showing are
	 * replaced.
	 */
	public void setCompany(CardCompany company) {
		this.company = company;
		name.setText(company.getName());
		debt.setText(Double.toString(company.totalBalance()));
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == ok) {
			company.setName(name.getText());
			setVisible(false);
		}
		if(e.getSource() == cancel) {
			setVisible(false);
		}
		
	}
	
}
