/*
 * Offers a choice between searching by name or by number, with name selected at the start, and on
 * Search asks the presentation to run the chosen lookup.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardSearch extends Panel implements ActionListener {
	private CompanyPresentation parent;
	private CheckboxGroup type = new CheckboxGroup();
	private Checkbox byName = new Checkbox("By Name", type, true);
	private Checkbox byNumber = new Checkbox("By Number", type, false);
	private Button search = new Button("Search");

	CardSearch(CompanyPresentation parent) {
		this.parent = parent;
		setLayout(new FlowLayout());
		add(byNumber);
		add(byName);
		add(search);
		search.addActionListener(this);
	}

	/**
	 * The group allows only one selected box at a time, so one lookup runs per click.
	 */
	public void actionPerformed(ActionEvent e) {
		Checkbox cb = type.getSelectedCheckbox();
		if(cb == byName) {
			parent.findCardByName();
		} else if(cb == byNumber) {
			parent.findCardByNumber();
		}
	}
}
