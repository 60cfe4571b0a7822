/*
 * Holds the final fields that describe how a panel is drawn: drawables for several states, sizes,
 * insets, an int option, label position, sound, font and colour ints. fromConfig builds one from a
 * skin, its config keys and a twelve-cell image. get returns the same style key for every
 * instance.
 */
package unnamed;

public final class PanelLayout implements ActionSupplier {
	/** The plain look of a container of placed children, shared by the panels that take no themed one. */
	public static final LayoutValidator DEFAULT = new LayoutValidator();

	public final Drawable background;
	public final Dimension minSize;
	public final Dimension maxSize;
	public final Insets2 padding;
	public final Dimension margin;
	public final IntOption option;
	public final LabelPosition labelPosition;
	public final SoundPlayer sound;
	public final TextMeasurer font;
	public final int gravity;
	public final Dimension spacing;
	public final Drawable iconNormal;
	public final int iconIndex;
	public final Dimension iconSize;
	public final Drawable iconPressed;
	public final int iconMode;
	public final Dimension cornerSize;
	public final Drawable cornerNormal;
	public final int cornerRadius;
	public final Dimension borderWidth;
	public final Drawable borderNormal;
	public final int borderStyle;
	public final Dimension shadowSize;
	public final Drawable shadowNormal;
	public final Drawable shadowPressed;
	public final Drawable shadowDisabled;
	public final Drawable overlayNormal;
	public final Drawable overlayPressed;
	public final Drawable overlayFocused;
	public final Drawable overlayDisabled;

	// defaultPadding is accepted but not stored
	public PanelLayout(Drawable background, Insets2 defaultPadding, Dimension minSize, Dimension maxSize, Insets2 padding, Dimension margin, IntOption option, LabelPosition labelPosition, SoundPlayer sound, TextMeasurer font, int gravity, Dimension spacing, Drawable iconNormal,
					   int iconIndex, Dimension iconSize, Drawable iconPressed, int iconMode, Dimension cornerSize, Drawable cornerNormal, int cornerRadius, Dimension borderWidth, Drawable borderNormal, int borderStyle, Dimension shadowSize, Drawable shadowNormal, Drawable shadowPressed, Drawable shadowDisabled, Drawable overlayNormal, Drawable overlayPressed, Drawable overlayFocused, Drawable overlayDisabled) {
		// All the other parameters are stored as given, and null values are kept as they are.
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
	public final ModeDispatcher2 get() {
		// The result is a shared constant and does not depend on this instance's fields.
		return LayoutBounds.STYLE_KEY;
	}

	/**
	 * The menu bar's look from its style config and image (the skin's gfx_menu_bar): the image holds
	 * twelve equal cells, the bar, an item in its five states (normal, rollover, pressed, open,
	 * disabled), an item with no entry, and the five states again for a compact bar.
	 */
	public static PanelLayout fromConfig(UiSkin skin, ConfigStore config, Texture image) {
		// Cell i of the image becomes views[i]. colours and offsets are read per state, and only
		// indices 0 to 4 of each are used below.
		Drawable[] views = UiSkin.cells(config, image, 12);
		int[] colours = UiSkin.stateColours(config);
		Dimension[] offsets = UiSkin.stateOffsets(config);
		// Trace of the arguments. views[0] is the background. colours[0] and offsets[0] fill
		// gravity and spacing. Then each of views[1] to views[4] is followed by the next colour
		// and offset: iconNormal, iconIndex, iconSize; iconPressed, iconMode, cornerSize;
		// cornerNormal, cornerRadius, borderWidth; borderNormal, borderStyle, shadowSize. views[5]
		// to views[11] fill shadowNormal through overlayDisabled in order. The item_minimum key
		// fills margin, and gapping fills option.
		return new PanelLayout(views[0], null, Dimension.parseMinimum(config.getString("minimum", null)), Dimension.parseMaximum(config.getString("maximum", null)),
				Insets2.parse(config.getString("padding", null)), Dimension.parseMinimum(config.getString("item_minimum", null)), IntOption.parse(config.getString("gapping", null)),
				ThemeFactory.parseTextAlign(config.getString("align", null)), skin.soundPlayer, skin.getFont(config.getString("font", null), config.getString("font_style", null)),
				colours[0], offsets[0], views[1], colours[1], offsets[1], views[2], colours[2], offsets[2], views[3], colours[3], offsets[3], views[4], colours[4], offsets[4], views[5],
				views[6], views[7], views[8], views[9], views[10], views[11]);
	}
}
