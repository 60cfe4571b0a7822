package unnamed;

/**
 * A variable widget that depicts various colour schemes.
 */
public final class ColorBarWidget extends ColumnLayout
{
	public final byte variant;


	/**
	 * The size constructor fixes the variant at 0, a plain translucent fill.
	 */
	public ColorBarWidget(final int size)
	{
		// Invoke the parent constructor.
		super(size, (byte)1);
		this.variant = 0;
	}

	@Override
	public final void draw(final Canvas aBatcher)
	{
		// Cache the size.
		final int fullWidth = this.width;
		final int fullHeight = this.height;

		
		// Adjusted height (full minus line).
		final float VISIBLE_HEIGHT = fullHeight - 1;
		// Left colour bar width.
		final float TOP_WIDTH = 310;
		// Inner left colour bar width.
		final float BOTTOM_FILL_WIDTH = 307;

		switch ( this.variant ) {
			// Translucent background.
			case 0:
				{
					aBatcher.fillRect(0, 0, fullWidth, fullHeight, 0x20000000);
				}
				break;
				
			// Two-part background.
			case 1:
				{
					// Colours.
					final int TOP_COLOR_LEFT = 0xFF202020;
					final int TOP_COLOR_RIGHT = 0xFF404040;
					aBatcher.fillRect(0, 0, TOP_WIDTH, VISIBLE_HEIGHT, TOP_COLOR_LEFT);
					aBatcher.fillRect(TOP_WIDTH, 0, fullWidth - TOP_WIDTH, VISIBLE_HEIGHT, TOP_COLOR_RIGHT);
				}
				break;
			
			// Two-part background with an inner left bar.
			default:
				{
					/*
					 * Colours.
					 */
					final int TOP_COLOR_LEFT = 0xFF202020;
					final int TOP_COLOR_RIGHT = 0xFF303030;
					final int BOTTOM_COLOR = 0xFF404040;
					
					aBatcher.fillRect(0, 0, TOP_WIDTH, VISIBLE_HEIGHT, TOP_COLOR_LEFT);
					
					// Inner left colour bar.
					aBatcher.fillEllipse(1, 0, BOTTOM_FILL_WIDTH, VISIBLE_HEIGHT, BOTTOM_COLOR);
					aBatcher.fillRect(TOP_WIDTH, 0, fullWidth - TOP_WIDTH, VISIBLE_HEIGHT, TOP_COLOR_RIGHT);
				}
				break;
		}
		
		// Pass to parent.
		super.draw(aBatcher);
	}

	public ColorBarWidget(final String identifier, final Element2[] childWidgets, final byte variant)
	{
		// Invoke the parent constructor.
		super(identifier, childWidgets, (byte)1);
		this.variant = variant;
	}

}
