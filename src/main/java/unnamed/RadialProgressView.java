package unnamed;

/**
 * View whose width and height come from the bar width and padding, never negative.
 */
public final class RadialProgressView extends Spacer implements Indent {
	public RadialProgressView(IntPairPredicate res, int preferredWidth, int padding) {
		super(res);
		barWidth = preferredWidth;
		requestLayout();
		// The int padding is narrowed to a byte, so values above 127 wrap to negative and then
		// report 0.
		this.padding = (byte)padding;
		requestLayout();
	}

	@Override
	public final int getPreferredWidth(int size) {
		int width = barWidth;
		LayoutSpec spec = getSpec();
		int[] table = MathUtils.table;
		// Negative bar width is reported as 0.
		return width >= 0 ? width : 0;
	}

	@Override
	public final int getMinWidth() {
		LayoutSpec spec = getSpec();
		int[] table = MathUtils.table;
		return padding >= 0 ? padding : 0;
	}

	@Override
	public final int getPreferredHeight(int size) {
		LayoutSpec spec = getSpec();
		int[] table = MathUtils.table;
		return padding >= 0 ? padding : 0;
	}

	@Override
	public final int getMinHeight() {
		int height = barWidth;
		LayoutSpec spec = getSpec();
		int[] table = MathUtils.table;
		return height >= 0 ? height : 0;
	}

	@Override
	public final LayoutSpec getSpec() {
		// The layout root is a LayoutSpec only for themed spacers; the plain ones (NoOpFilter) have none.
		return layoutRoot instanceof LayoutSpec ? (LayoutSpec)layoutRoot : null;
	}

	@Override
	public final void applyTheme(ThemeFactory context) {
		Object defaults = LayoutSpec.defaultValue;
		FontSpec font = (FontSpec)context.lookup(LayoutSpec.fontKey);
		setSpec(new NoOpFilter());
	}

	/**
	 * Installs the spacer's layout root: a fresh empty root (NoOpFilter, whose INSTANCE the plain
	 * spacers of AppHelpers start with) replaces the current one.
	 */
	public final void setSpec(IntPairPredicate spec) {
		replaceLayoutRoot(spec);
	}

	public int barWidth;
	public final byte padding;
}
