/*
 * Shows the four card action buttons in a row and forwards each click to the matching method of
 * the owning presentation, which reads the fields and does the work.
 */
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardControl extends Panel implements ActionListener {
	CompanyPresentation parent;
	Button issueCard = new Button("New Card");
	Button cancelCard = new Button("Cancel Card");
	Button purchase = new Button("Purchase");
	Button payment = new Button("Payment");
	
	CardControl(CompanyPresentation parent) {
		super(new FlowLayout());
	
		this.parent = parent;	
		add(issueCard);
		add(cancelCard);
		add(purchase);
		add(payment);

		issueCard.addActionListener(this);
		cancelCard.addActionListener(this);
		purchase.addActionListener(this);
		payment.addActionListener(this);
	}
	
	/**
	 * Each event has one source, so at most one of these independent tests matches.
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == issueCard) {
			parent.issueCard();
		}
		if(e.getSource() == cancelCard) {
			parent.cancelCard();
		}
		if(e.getSource() == purchase) {
			parent.purchase();
		}
		if(e.getSource() == payment) {
			parent.payment();
		}
	}
}
