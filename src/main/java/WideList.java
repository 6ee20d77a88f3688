/*
 * An AWT List that keeps the inherited preferred height but sets its preferred width from a column
 * count.
 */
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.List;

public class WideList extends List {

    int cols;
    public WideList(int cols)
    {
	this.cols = cols;
    }
    public WideList(int rows, int cols, boolean multi)
    {
	super(rows, multi);
	this.cols = cols;
    }
    public Dimension getPreferredSize()
    {
	Dimension supSize = super.getPreferredSize();
	FontMetrics fm = getFontMetrics(getFont());
        // Width is cols times the width of 'W', e.g. 20 columns at 10 pixels gives 200.
        supSize.width = cols * fm.charWidth('W');
	return supSize;
    }
}
