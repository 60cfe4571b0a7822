package unnamed;

/**
 * One cell of a panel grid: a single child laid out in the cell's whole area, such as the stat
 * boxes of the nations tab. A child given as a plain Element2 must be a Content to be laid out.
 */
public class GridPanel extends Wrapper {

	public GridPanel(Element2 content) {
		super(EmptyLayout.INSTANCE, (Content) content);
	}
}
