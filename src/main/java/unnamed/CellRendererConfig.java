package unnamed;

/**
 * The look of a table cell: spacing, padding, position, whether it shows, its border and
 * background, and three top and three side border views.
 */
public class CellRendererConfig {
	public final Insets2 spacing;
	public final BoxSize padding;
	public final Position style;
	public final boolean visible;
	public final Drawable border;
	public final Drawable background;
	public final Drawable topBorder0;
	public final Drawable topBorder1;
	public final Drawable topBorder2;
	public final Drawable sideBorder0;
	public final Drawable sideBorder1;
	public final Drawable sideBorder2;

	public CellRendererConfig(Insets2 spacing, BoxSize padding, Position style, boolean visible, Drawable border, Drawable background, Drawable topBorder0, Drawable topBorder1, Drawable topBorder2, Drawable sideBorder0, Drawable sideBorder1, Drawable sideBorder2) {
		this.spacing = spacing;
		this.padding = padding;
		this.style = style;
		this.visible = visible;
		this.border = border;
		this.background = background;
		this.topBorder0 = topBorder0;
		this.topBorder1 = topBorder1;
		this.topBorder2 = topBorder2;
		this.sideBorder0 = sideBorder0;
		this.sideBorder1 = sideBorder1;
		this.sideBorder2 = sideBorder2;
	}
}
