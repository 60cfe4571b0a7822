package unnamed;

/**
 * Eleven equal-width columns spanning the view width, with the width divided using integer
 * division. Made with a format string or a size instead, it is the row or column layout of
 * GameDisplayOptionsPanel and has no columns.
 */
public class ColumnLayout extends GameDisplayOptionsPanel
{
	public final ColumnCell column0;
	public final ColumnCell column1;
	public final ColumnCell column2;
	public final ColumnCell column3;
	public final ColumnCell column4;
	public final ColumnCell column5;
	public final ColumnCell column6;
	public final ColumnCell column7;
	public final ColumnCell column8;
	public final ColumnCell column9;
	public final ColumnCell column10;

	public ColumnLayout(Texture vh)
	{
		// An empty panel: the columns are only cut from the image, nothing is laid out.
		super(Orientation.VERTICAL);
		// For example, a width of 1100 gives w = 100, and any remainder pixels are dropped.
		int w = ((((RefCountedBitmap) (vh)).width) / 11);
		int h = ((RefCountedBitmap) (vh)).height;
		this.column0 = new ColumnCell(0, 0, w, h, vh);
		this.column1 = new ColumnCell(1 * w, 0, w, h, vh);
		this.column2 = new ColumnCell(2 * w, 0, w, h, vh);
		this.column3 = new ColumnCell(3 * w, 0, w, h, vh);
		this.column4 = new ColumnCell(4 * w, 0, w, h, vh);
		this.column5 = new ColumnCell(5 * w, 0, w, h, vh);
		this.column6 = new ColumnCell(6 * w, 0, w, h, vh);
		this.column7 = new ColumnCell(7 * w, 0, w, h, vh);
		this.column8 = new ColumnCell(8 * w, 0, w, h, vh);
		this.column9 = new ColumnCell(9 * w, 0, w, h, vh);
		this.column10 = new ColumnCell(10 * w, 0, w, h, vh);
	}

	public ColumnLayout()
	{
		super();
		this.column0 = this.column1 = this.column2 = this.column3 = this.column4 = this.column5 = null;
		this.column6 = this.column7 = this.column8 = this.column9 = this.column10 = null;
	}

	public ColumnLayout(int size, byte variant)
	{
		super(size, variant);
		this.column0 = this.column1 = this.column2 = this.column3 = this.column4 = this.column5 = null;
		this.column6 = this.column7 = this.column8 = this.column9 = this.column10 = null;
	}

	public ColumnLayout(String format, Content[] children, byte variant)
	{
		super(format, children, variant);
		this.column0 = this.column1 = this.column2 = this.column3 = this.column4 = this.column5 = null;
		this.column6 = this.column7 = this.column8 = this.column9 = this.column10 = null;
	}

	/** Children given as plain Element2 must be Content; any other one fails the copy. */
	public ColumnLayout(String format, Element2[] children, byte variant)
	{
		this(format, java.util.Arrays.copyOf(children, children.length, Content[].class), variant);
	}

	/** The row at this index, as the row loops of a list view read it back. */
	public Content childAt(int index)
	{
		return getChild(index);
	}

	/**
	 * The text typed in the row's text field, the field standing as a cell or inside a fixed-size
	 * cell: the player name of a hotseat setup row (label, name field, gender box), read back
	 * when the game starts. Null when the row has no text field.
	 */
	public String getContent()
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			Content cell = getChild(i);
			// a cell wraps its field, e.g. in a fixed-width box
			while (cell != null && !(cell instanceof TextBuffer) && cell.getChildCount() == 1)
				cell = cell.getChild(0);
			if (cell instanceof TextBuffer)
				return ((TextBuffer) cell).getValue();
		}
		return null;
	}
}
