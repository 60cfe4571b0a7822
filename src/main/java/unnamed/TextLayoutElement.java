package unnamed;

/** Wraps an UI element and holds a text, aligned like the placer's bounds. */
public class TextLayoutElement extends ContainerWrapper {
	/** Formatted text */
	public CharSequence text;
	/** The number shown as text, or null */
	public Long textValue;
	/**
	 * Copied from the placer's horizontal alignment in the constructor.
	 */
	public Alignment3 horizontalAlign;
	public VerticalAlign2 verticalAlign;

	/**
	 * Offsets of the text from its aligned place, set to 0 in the constructor.
	 */
	public int horizontalMargin;
	public int verticalMargin;

	@Override public final TextPlacer getMarker() {
		return (TextPlacer) super.getMarker();
	}

	@Override public final TextPlacer getDelegate() {
		return (TextPlacer) super.getDelegate();
	}

	/**
	 * Rebuilds the text only when the number changes, so repeated equal values keep the same
	 * string.
	 */
	public final void setLongText(long value) {
		Long c = textValue;
		if(c == null || c != value) {
			text = String.valueOf(value);
			textValue = value;
		}
	}

	/**
	 * The check is by reference, so an equal but distinct sequence still replaces the text and
	 * clears the number.
	 */
	public final void setText(CharSequence str) {
		if(str != this.text) {
			text = str;
			textValue = null;
		}
	}

	/** The same as setText, under the name the status callbacks use. */
	public final void showText(CharSequence str) {
		setText(str);
	}

	/**
	 * Clears both fields together, so a number never stays without matching text.
	 */
	public final void clearText() {
		if(text != null) {
			this.text = null;
			this.textValue = null;
		}
	}

	public TextLayoutElement(TextPlacer node, Content child) {
		super(node);
		{
			CellPlacement p = node.bounds;
			Alignment2 ha = (Alignment2) p.horizontal;
			Alignment3 h;
			// Fill alignment has no text equivalent, so construction fails for it and for any
			// unmapped value.
			switch (ha) {
				case LEFT: h = Alignment3.LEFT; break;
				case CENTER: h = Alignment3.CENTER; break;
				case RIGHT: h = Alignment3.RIGHT; break;
				case FILL_X: ErrorReporter.reportUnmapped(ha, "Mapping not possible: "); throw null;
				default: ErrorReporter.reportUnmapped(ha, "Mapping not implemented: "); throw null;
			}
			horizontalAlign = h;

			horizontalMargin = 0;
			VerticalAlign va = (VerticalAlign) p.vertical;
			VerticalAlign2 v;
			// The vertical mode is mapped by ordinal: 0 top, 1 middle, 2 bottom; ordinal 3 and
			// above make construction fail.
			switch (va.ordinal()) {
				case 0: v = VerticalAlign2.TOP; break;
				case 1: v = VerticalAlign2.MIDDLE; break;
				case 2: v = VerticalAlign2.BOTTOM; break;
				case 3: ErrorReporter.reportUnmapped(va, "Mapping not possible: "); throw null;
				default: ErrorReporter.reportUnmapped(va, "Mapping not implemented: "); throw null;
			}
			verticalAlign = v;
		}
		verticalMargin = 0;
		if(child != null) setContent(child);
		// Starts with no text.
		setText(null);
	}

	@Override public final void applyTheme(ThemeFactory mp) {
		rebindTree(mp, new TextPlacer(mp));
	}
}
