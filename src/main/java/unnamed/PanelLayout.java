package unnamed;

/**
 * Immutable style record for panels: sizes, padding, font, sounds and per-state views for icons,
 * corners, borders, shadows and overlays.
 */
public final class PanelLayout implements ViewFactory {
	public final Pool background;
	public final Dimension minSize;
	public final Dimension maxSize;
	public final Insets2 padding;
	public final Dimension margin;
	public final IntOption option;
	public final LabelPosition labelPosition;
	public final Sound2 sound;
	public final Font2 font;
	public final int gravity;
	public final Dimension spacing;
	public final Pool iconNormal;
	public final int iconIndex;
	public final Dimension iconSize;
	public final Pool iconPressed;
	public final int iconMode;
	public final Dimension cornerSize;
	public final Pool cornerNormal;
	public final int cornerRadius;
	public final Dimension borderWidth;
	public final Pool borderNormal;
	public final int borderStyle;
	public final Dimension shadowSize;
	public final Pool shadowNormal;
	public final Pool shadowPressed;
	public final Pool shadowDisabled;
	public final Pool overlayNormal;
	public final Pool overlayPressed;
	public final Pool overlayFocused;
	public final Pool overlayDisabled;

	// defaultPadding is accepted but not stored
	public PanelLayout(Pool background, Insets2 defaultPadding, Dimension minSize, Dimension maxSize, Insets2 padding, Dimension margin, IntOption option, LabelPosition labelPosition, Sound2 sound, Font2 font, int gravity, Dimension spacing, Pool iconNormal,
					   int iconIndex, Dimension iconSize, Pool iconPressed, int iconMode, Dimension cornerSize, Pool cornerNormal, int cornerRadius, Dimension borderWidth, Pool borderNormal, int borderStyle, Dimension shadowSize, Pool shadowNormal, Pool shadowPressed, Pool shadowDisabled, Pool overlayNormal, Pool overlayPressed, Pool overlayFocused, Pool overlayDisabled) {
		this.background = background;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.padding = padding;
		this.margin = margin;
		this.option = option;
		this.labelPosition = labelPosition;
		this.sound = sound;
		this.font = font;
		this.gravity = gravity;
		this.spacing = spacing;
		this.iconNormal = iconNormal;
		this.iconIndex = iconIndex;
		this.iconSize = iconSize;
		this.iconPressed = iconPressed;
		this.iconMode = iconMode;
		this.cornerSize = cornerSize;
		this.cornerNormal = cornerNormal;
		this.cornerRadius = cornerRadius;
		this.borderWidth = borderWidth;
		this.borderNormal = borderNormal;
		this.borderStyle = borderStyle;
		this.shadowSize = shadowSize;
		this.shadowNormal = shadowNormal;
		this.shadowPressed = shadowPressed;
		this.shadowDisabled = shadowDisabled;
		this.overlayNormal = overlayNormal;
		this.overlayPressed = overlayPressed;
		this.overlayFocused = overlayFocused;
		this.overlayDisabled = overlayDisabled;
	}

	@Override
	public final ModeDispatcher2 getKeyType() {
		// All instances share the same style key, so lookups keyed on it see one panel layout
		// type.
		return LayoutBounds.STYLE_KEY;
	}
}
