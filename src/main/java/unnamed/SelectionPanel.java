package unnamed;

/**
 * Adds nothing beyond the parent text block and the default icon constant.
 */
public class SelectionPanel extends TextBlock implements Markup
{
	public static final ModeDispatcher2 DEFAULT_ICON = new ModeDispatcher2((byte) 16);

	public SelectionPanel(final AlignedTextStyle spec)
	{
		super(spec);
	}

	/** A text style that a theme loads, such as a TextStyleLoader registered under DEFAULT_ICON. */
	public SelectionPanel(final TextStyleBase spec)
	{
		super(spec);
	}

	/**
	 * The title colour handed over by a page view (a text block's first heading colour, see
	 * BoardPanelView); 0 keeps the colour of the style.
	 */
	public int baseline;

	@Override
	public void paint(final DrawSurface c)
	{
		if (baseline != 0)
			color = baseline;
		super.paint(c);
	}
}
