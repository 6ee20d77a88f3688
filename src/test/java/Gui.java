import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

/** Drives the panels and dialogs through their own fields and buttons, as a person would. */
class Gui {
	static final int NAME = 0, NUMBER = 1, ITEM = 2, AMOUNT = 3, BALANCE = 4;

	static ArrayList<Component> components(Container c) {
		ArrayList<Component> all = new ArrayList<>();
		for (Component child : c.getComponents()) {
			all.add(child);
			if (child instanceof Container) all.addAll(components((Container) child));
		}
		return all;
	}

	/** The panel's text fields in their order: Card Holder, Card Number, Item, Amount, Card Balance. */
	static TextField field(Container c, int index) {
		return (TextField) components(c).stream().filter(x -> x instanceof TextField).toArray()[index];
	}

	static void type(Container c, int index, String text) {
		field(c, index).setText(text);
	}

	static String text(Container c, int index) {
		return field(c, index).getText();
	}

	static String[] transactions(Container c) {
		return ((List) components(c).stream().filter(x -> x instanceof List).findFirst().get()).getItems();
	}

	/** Presses the button, or ticks the checkbox, that has this label. */
	static void press(Container c, String label) {
		for (Component x : components(c)) {
			if (x instanceof Checkbox && ((Checkbox) x).getLabel().equals(label)) {
				((Checkbox) x).setState(true);
				return;
			}
			if (x instanceof Button && ((Button) x).getLabel().equals(label)) {
				press((Button) x);
				return;
			}
		}
		throw new AssertionError("No button " + label);
	}

	static void press(Button b) {
		for (ActionListener l : b.getActionListeners()) l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void select(MenuItem m) {
		for (ActionListener l : m.getActionListeners()) l.actionPerformed(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel()));
	}

	/** Answers a modal dialog from another thread once it shows and this thread waits on it. */
	static Thread answer(Dialog d, Runnable answer) {
		Thread caller = Thread.currentThread();
		Thread t = new Thread(() -> {
			while (!d.isShowing() || caller.getState() != Thread.State.WAITING
					|| !Arrays.stream(caller.getStackTrace()).anyMatch(f -> f.getClassName().endsWith("WaitDispatchSupport"))) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
			answer.run();
		});
		t.start();
		return t;
	}
}
