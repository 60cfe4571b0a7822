package unnamed;

/**
 * An abstract base class for cell renderers, holding the settings of a {@link CellRendererConfig}.
 */
public abstract class AbstractCellRenderer implements SelectionState2
{
	/**
	 * The first group of three border drawables.
	 */
	public final Drawable[] topBorders = new Drawable[3];

	/**
	 * The second group of three border drawables.
	 */
	public final Drawable[] sideBorders = new Drawable[3];

	public final Insets2 padding;

	public final BoxSize cellSize;

	public final Position style;

	public final boolean reversedByDefault;

	/**
	 * The border frame drawable.
	 */
	public final Drawable border;

	/**
	 * The background frame drawable.
	 */
	public final Drawable background;
	/**
	 * Constructs a new AbstractCellRenderer from the given configuration.
	 *
	 * @param config The configuration for the renderer.
	 */
	public AbstractCellRenderer(CellRendererConfig config) {
		// Fields are copied once from the config, so later changes to the config do not reach this
		// renderer.
		this.padding = config.spacing;
		this.cellSize = config.padding;
		this.style = config.style;
		this.reversedByDefault = config.visible;
		this.border = config.border;
		this.background = config.background;

		// Map border graphics to the internal arrays
		this.topBorders[0] = config.topBorder0;
		this.topBorders[1] = config.topBorder1;
		this.topBorders[2] = config.topBorder2;
		this.sideBorders[0] = config.sideBorder0;
		this.sideBorders[1] = config.sideBorder1;
		this.sideBorders[2] = config.sideBorder2;
	}
}
