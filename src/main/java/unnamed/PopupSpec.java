/*
 * Holds every look-and-feel value a popup list needs, in final fields set once by the constructor.
 * The values fall into four groups: the popup frame itself, its scrolling, the options it lists
 * and its buttons. The static fromConfig builds one from a ConfigStore of string attributes, a
 * UiSkin for fonts, palette and cursor, four ready option backgrounds, and two textures that it
 * cuts into equal-width frames lying side by side. Colour keys whose parsing throws become -1. The
 * finished object hands out ListModel.DEFAULT_INSTANCE through get.
 */
package unnamed;

/**
 * There are no setters, so a changed theme means building a new instance. Both optionPalette and
 * buttonPalette come from the same buttonSkin.colorNormal, and scrollMode from
 * buttonSkin.cursorResize, so those fields follow the skin rather than the attributes.
 */
public final class PopupSpec implements ActionSupplier {

	/** Transition effect in. */
	public final AbstractEffect inTransition;
	/** Transition effect out. */
	public final AbstractEffect outTransition;

	/** Popup orientation. */
	public final Orientation orientation;
	/** Popup margins. */
	public final Insets2 padding;
	/** Popup offset margins. */
	public final int offsetLeft, offsetRight, offsetDown, offsetUp;
	/** Popup view. */
	public final Drawable popupView;

	/** Scroll behaviour. */
	public final Position scrollMode;
	/** Whether the scroll bar may be hidden. */
	public final boolean scrollHideable;

	/** Backgrounds of an option. */
	public final Drawable optionNormalBackground;
	/**
	 * In fromConfig the rollover, pressed and disabled backgrounds come from views[1], views[2]
	 * and views[3], and the normal one above comes from views[0].
	 */
	public final Drawable optionRolloverBackground;
	public final Drawable optionPressedBackground;
	public final Drawable optionDisabledBackground;
	/** Margins of an option. */
	public final Insets2 optionPadding;
	/** Minimum size of an option. */
	public final BoxSize optionMinSize;
	/** Maximum size of an option. */
	public final BoxSize optionMaxSize;
	/** Option gapping. */
	public final IntOption optionGapping;
	/** Colour palette of an option. */
	public final SoundPlayer optionPalette;
	/** Font of an option. */
	public final TextMeasurer optionFont;
	/** Text alignment of an option. */
	public final LabelPosition optionAlign;
	/**
	 * Each option state keeps a colour, an offset and a view read side by side in fromConfig. A
	 * colour holds -1 when ColorParser.parse threw for its key.
	 */
	public final int optionNormalColor;
	public final BoxSize optionNormalOffset;
	/**
	 * Option state views are frames 1 to 4 of the five-frame popup texture, in the order normal,
	 * rollover, pressed, disabled. Frame 0 is popupView.
	 */
	public final Drawable optionNormalView;
	public final int optionRolloverColor;
	public final BoxSize optionRolloverOffset;
	public final Drawable optionRolloverView;
	public final int optionPressedColor;
	public final BoxSize optionPressedOffset;
	public final Drawable optionPressedView;
	public final int optionDisabledColor;
	public final BoxSize optionDisabledOffset;
	public final Drawable optionDisabledView;

	/** Margins of a button. */
	public final Insets2 buttonPadding;
	/** Minimum size of a button. */
	public final BoxSize buttonMinSize;
	/** Maximum size of a button. */
	public final BoxSize buttonMaxSize;
	/** Button gapping. */
	public final IntOption buttonGapping;
	/** Colour palette of a button. */
	public final SoundPlayer buttonPalette;
	/** Font of a button. */
	public final TextMeasurer buttonFont;
	/** Text alignment of a button. */
	public final LabelPosition buttonAlign;
	/**
	 * Button state colours follow the same -1 rule as the option colours when their key fails to
	 * parse.
	 */
	public final int buttonNormalColor;
	public final BoxSize buttonNormalOffset;
	/**
	 * Button state views are frames of the six-frame button texture: normal 0, rollover 1, pressed
	 * 2, active 3, disabled 4, focus 5.
	 */
	public final Drawable buttonNormalView;
	public final int buttonRolloverColor;
	public final BoxSize buttonRolloverOffset;
	public final Drawable buttonRolloverView;
	public final int buttonPressedColor;
	public final BoxSize buttonPressedOffset;
	public final Drawable buttonPressedView;
	public final int buttonActiveColor;
	public final BoxSize buttonActiveOffset;
	public final Drawable buttonActiveView;
	/**
	 * Unlike the option group, the disabled button view is declared before its colour and offset,
	 * and the focus view has no colour or offset of its own. The constructor's parameter order
	 * follows these fields exactly.
	 */
	public final Drawable buttonDisabledView;
	public final int buttonDisabledColor;
	public final BoxSize buttonDisabledOffset;
	public final Drawable buttonFocusView;

	/** Constructor. */
	public PopupSpec(
			/* Transition effect in. */
			final AbstractEffect inTransition,
			/* Transition effect out. */
			final AbstractEffect outTransition,
			/* Popup orientation. */
			final Orientation orientation,
			/* Popup margins. */
			final Insets2 padding,
			/* Popup offset margins. */
			final int offsetLeft, final int offsetRight, final int offsetDown, final int offsetUp,
			/* Popup view. */
			final Drawable popupView,
			/* Scroll behaviour. */
			final Position scrollMode,
			/* Whether the scroll bar may be hidden. */
			final boolean scrollHideable,
			/* Backgrounds of an option. */
			final Drawable optionNormalBackground,
			final Drawable optionRolloverBackground,
			final Drawable optionPressedBackground,
			final Drawable optionDisabledBackground,
			/* Margins of an option. */
			final Insets2 optionPadding,
			/* Minimum size of an option. */
			final BoxSize optionMinSize,
			/* Maximum size of an option. */
			final BoxSize optionMaxSize,
			/* Option gapping. */
			final IntOption optionGapping,
			/* Colour palette of an option. */
			final SoundPlayer optionPalette,
			/* Font of an option. */
			final TextMeasurer optionFont,
			/* Text alignment of an option. */
			final LabelPosition optionAlign,
			final int optionNormalColor,
			final BoxSize optionNormalOffset,
			final Drawable optionNormalView,
			final int optionRolloverColor,
			final BoxSize optionRolloverOffset,
			final Drawable optionRolloverView,
			final int optionPressedColor,
			final BoxSize optionPressedOffset,
			final Drawable optionPressedView,
			final int optionDisabledColor,
			final BoxSize optionDisabledOffset,
			final Drawable optionDisabledView,
			/* Margins of a button. */
			final Insets2 buttonPadding,
			/* Minimum size of a button. */
			final BoxSize buttonMinSize,
			/* Maximum size of a button. */
			final BoxSize buttonMaxSize,
			/* Button gapping. */
			final IntOption buttonGapping,
			/* Colour palette of a button. */
			final SoundPlayer buttonPalette,
			/* Font of a button. */
			final TextMeasurer buttonFont,
			/* Text alignment of a button. */
			final LabelPosition buttonAlign,
			final int buttonNormalColor,
			final BoxSize buttonNormalOffset,
			final Drawable buttonNormalView,
			final int buttonRolloverColor,
			final BoxSize buttonRolloverOffset,
			final Drawable buttonRolloverView,
			final int buttonPressedColor,
			final BoxSize buttonPressedOffset,
			final Drawable buttonPressedView,
			final int buttonActiveColor,
			final BoxSize buttonActiveOffset,
			final Drawable buttonActiveView,
			final Drawable buttonDisabledView,
			final int buttonDisabledColor,
			final BoxSize buttonDisabledOffset,
			final Drawable buttonFocusView) {
		// Each argument is stored by reference as given, with no null check and no defaulting.
		// Fallbacks such as the -1 colours are applied in fromConfig, not here.
		super();

		this.inTransition = inTransition;
		this.outTransition = outTransition;

		this.orientation = orientation;
		this.padding = padding;
		this.offsetLeft = offsetLeft;
		this.offsetRight = offsetRight;
		this.offsetDown = offsetDown;
		this.offsetUp = offsetUp;
		this.popupView = popupView;

		this.scrollMode = scrollMode;
		this.scrollHideable = scrollHideable;

		this.optionNormalBackground = optionNormalBackground;
		this.optionRolloverBackground = optionRolloverBackground;
		this.optionPressedBackground = optionPressedBackground;
		this.optionDisabledBackground = optionDisabledBackground;
		this.optionPadding = optionPadding;
		this.optionMinSize = optionMinSize;
		this.optionMaxSize = optionMaxSize;
		this.optionGapping = optionGapping;
		this.optionPalette = optionPalette;
		this.optionFont = optionFont;
		this.optionAlign = optionAlign;
		this.optionNormalColor = optionNormalColor;
		this.optionNormalOffset = optionNormalOffset;
		this.optionNormalView = optionNormalView;
		this.optionRolloverColor = optionRolloverColor;
		this.optionRolloverOffset = optionRolloverOffset;
		this.optionRolloverView = optionRolloverView;
		this.optionPressedColor = optionPressedColor;
		this.optionPressedOffset = optionPressedOffset;
		this.optionPressedView = optionPressedView;
		this.optionDisabledColor = optionDisabledColor;
		this.optionDisabledOffset = optionDisabledOffset;
		this.optionDisabledView = optionDisabledView;

		this.buttonPadding = buttonPadding;
		this.buttonMinSize = buttonMinSize;
		this.buttonMaxSize = buttonMaxSize;
		this.buttonGapping = buttonGapping;
		this.buttonPalette = buttonPalette;
		this.buttonFont = buttonFont;
		this.buttonAlign = buttonAlign;
		this.buttonNormalColor = buttonNormalColor;
		this.buttonNormalOffset = buttonNormalOffset;
		this.buttonNormalView = buttonNormalView;
		this.buttonRolloverColor = buttonRolloverColor;
		this.buttonRolloverOffset = buttonRolloverOffset;
		this.buttonRolloverView = buttonRolloverView;
		this.buttonPressedColor = buttonPressedColor;
		this.buttonPressedOffset = buttonPressedOffset;
		this.buttonPressedView = buttonPressedView;
		this.buttonActiveColor = buttonActiveColor;
		this.buttonActiveOffset = buttonActiveOffset;
		this.buttonActiveView = buttonActiveView;
		this.buttonDisabledView = buttonDisabledView;
		this.buttonDisabledColor = buttonDisabledColor;
		this.buttonDisabledOffset = buttonDisabledOffset;
		this.buttonFocusView = buttonFocusView;
	}

	/**
	 * Every instance answers with the same shared ListModel.DEFAULT_INSTANCE, whatever values it
	 * holds.
	 */
	@Override
	public final ModeDispatcher2 get() {
		return ListModel.DEFAULT_INSTANCE;
	}

	/** Loads the attributes. */
	public static PopupSpec fromConfig(
			/* Theme. */
			final UiSkin buttonSkin, final ConfigStore attributes,
			/* Backgrounds. */
			final Drawable[] views,
			/* Images. */
			final Texture popupTexture, final Texture buttonTexture) {

		// the popup image holds five frames side by side
		final int popupImageWidth = ((RefCountedBitmap) popupTexture).width / 5;
		// Frames take the whole texture height, so the texture is cut only horizontally. The
		// integer division above drops leftover pixels: a 503-pixel-wide popup texture gives
		// frames 100 wide at x 0, 100, 200, 300 and 400, and its last 3 columns are never used.
		// Both textures are cast to RefCountedBitmap, so any other Texture type throws
		// ClassCastException.
		final int popupImageHeight = ((RefCountedBitmap) popupTexture).height;

		// the button image holds six frames side by side
		final int barImageWidth = ((RefCountedBitmap) buttonTexture).width / 6;
		// A 600-pixel-wide button texture gives 100-pixel frames starting at x 0, 100, 200, 300,
		// 400 and 500. These are used below for normal, rollover, pressed, active, disabled and
		// focus.
		final int barImageHeight = ((RefCountedBitmap) buttonTexture).height;

		// Fetch the transition.
		final AbstractEffect inTransition = ThemeFactory.parseTransition(attributes.getString("transition", null));
		// The in and out transitions come from separate keys, so a theme can set one without the
		// other. A missing key hands null to the parser.
		final AbstractEffect outTransition = ThemeFactory.parseTransition(attributes.getString("transition_out", null));

		// Attributes.

		// Fetch the orientation.
		final Orientation orientation = ThemeFactory.parseOrientation(
				attributes.getString("popup_orientation", null));

		// Fetch the margins.
		final Insets2 padding = Insets2.parse(attributes.getString("popup_padding",
				null));
		// Fetch the offset margins.
		final int offsetL = attributes.getInt(0, "popup_offset_l");
		// Each of the four offsets is read on its own, with 0 passed beside its key. This keeps
		// them independent of popup_padding, which is parsed from one string into an Insets2.
		final int offsetR = attributes.getInt(0, "popup_offset_r");
		final int offsetD = attributes.getInt(0, "popup_offset_d");
		final int offsetU = attributes.getInt(0, "popup_offset_u");
		// Fetch the background sprite.
		final Drawable popupView = ThemeFactory.buildViewWithBounds(popupTexture,
				attributes.getString("popup_view", null),
				0, 0, popupImageWidth, popupImageHeight);

		// Fetch the scroll cursor.
		final Position scrollMode = buttonSkin.cursorResize;
		// Fetch the scroll behaviour.
		final boolean scrollHideable = attributes.getBoolean("scroll_hideable", true);

		// Fetch the option views.
		final Drawable optionNormalBackground = views[0];
		// views must hold at least four entries. Indices 0 to 3 are taken as the normal, rollover,
		// pressed and disabled option backgrounds, and a shorter array throws
		// ArrayIndexOutOfBoundsException here.
		final Drawable optionRolloverBackground = views[1];
		final Drawable optionPressedBackground = views[2];
		final Drawable optionDisabledBackground = views[3];
		// Fetch the option margins.
		final Insets2 optionPadding = Insets2.parse(attributes.getString(
				"option_padding", null));
		// Fetch the option minimum size.
		final BoxSize optionMinSize = BoxSize.parseMinimum(attributes.getString(
				"option_minimum", null));
		// Fetch the option maximum size.
		final BoxSize optionMaxSize = BoxSize.parseMaximum(attributes.getString(
				"option_maximum", null));
		// Fetch the option gapping.
		final IntOption optionGapping = IntOption.parse(attributes.getString(
				"option_gapping", null));
		// Fetch the option palette.
		final SoundPlayer optionPalette = buttonSkin.colorNormal;
		// Fetch the option font.
		final TextMeasurer optionFont = buttonSkin.createFont(
				attributes.getString("option_font", null),
				attributes.getString("option_font_style", null));
		// Fetch the option alignment.
		final LabelPosition optionAlign = ThemeFactory.parseTextAlign(
				attributes.getString("option_align", null));
		// These are declared final without values so that each is assigned exactly once in the
		// state blocks below. The compiler rejects a second assignment or any path that leaves one
		// unset.
		final int optionNormalColor;
		final BoxSize optionNormalOffset;
		final Drawable optionNormalView;
		final int optionRolloverColor;
		final BoxSize optionRolloverOffset;
		final Drawable optionRolloverView;
		final int optionPressedColor;
		final BoxSize optionPressedOffset;
		final Drawable optionPressedView;
		final int optionDisabledColor;
		final BoxSize optionDisabledOffset;
		final Drawable optionDisabledView;
		// One String and one int are reused for all eight colour reads. Every block assigns colour
		// in both its try and its catch, so no value carries over from the previous state.
		String field = attributes.getString("option_font_color_n", null);
		int colour;
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			// Any exception from ColorParser.parse becomes -1, so one unreadable colour string
			// does not abort the whole popup load.
			colour = -1;
		}
		optionNormalColor = colour;
		optionNormalOffset = BoxSize.parseOffset(attributes.getString(
				"option_offset_n", null));
		// All four option state views read the same option_view key and differ only in the x of
		// their frame: one, two, three and four times the frame width.
		optionNormalView = ThemeFactory.buildViewWithBounds(popupTexture,
				attributes.getString("option_view", null),
				popupImageWidth, 0, popupImageWidth, popupImageHeight);
		field = attributes.getString("option_font_color_r", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		optionRolloverColor = colour;
		optionRolloverOffset = BoxSize.parseOffset(attributes.getString(
				"option_offset_r", null));
		// With 100-pixel frames, popupImageWidth << 1 puts the rollover view at x 200, between
		// normal at 100 and pressed at 300.
		optionRolloverView = ThemeFactory.buildViewWithBounds(popupTexture,
				attributes.getString("option_view", null),
				popupImageWidth << 1, 0, popupImageWidth, popupImageHeight);
		field = attributes.getString("option_font_color_p", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		optionPressedColor = colour;
		optionPressedOffset = BoxSize.parseOffset(attributes.getString(
				"option_offset_p", null));
		// Pressed is frame 3, at three frame widths, e.g. x 300.
		optionPressedView = ThemeFactory.buildViewWithBounds(popupTexture,
				attributes.getString("option_view", null),
				popupImageWidth * 3, 0, popupImageWidth, popupImageHeight);
		field = attributes.getString("option_font_color_d", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		optionDisabledColor = colour;
		optionDisabledOffset = BoxSize.parseOffset(attributes.getString(
				"option_offset_d", null));
		// Disabled is the last popup frame, at x four times the frame width. A texture under 5
		// pixels wide gives every frame width 0.
		optionDisabledView = ThemeFactory.buildViewWithBounds(popupTexture,
				attributes.getString("option_view", null),
				popupImageWidth << 2, 0, popupImageWidth, popupImageHeight);


		// Fetch the button margins.
		final Insets2 buttonPadding = Insets2.parse(attributes.getString(
				"button_padding", null));
		// Fetch the button minimum size.
		final BoxSize buttonMinSize = BoxSize.parseMinimum(attributes.getString(
				"button_minimum", null));
		// Fetch the button maximum size.
		final BoxSize buttonMaxSize = BoxSize.parseMaximum(attributes.getString(
				"button_maximum", null));
		// Fetch the button gapping.
		final IntOption buttonGapping = IntOption.parse(attributes.getString(
				"button_gapping", null));
		// Fetch the button palette.
		final SoundPlayer buttonPalette = buttonSkin.colorNormal;
		// Fetch the button font.
		final TextMeasurer buttonFont = buttonSkin.createFont(
				attributes.getString("button_font", null),
				attributes.getString("button_font_style", null));
		// Fetch the button alignment.
		final LabelPosition buttonAlign = ThemeFactory.parseTextAlign(
				attributes.getString("button_align", null));
		// Five button states get a view. Normal, rollover, pressed, active and disabled also get a
		// colour and an offset, while focus gets only a view.
		final int buttonNormalColor;
		final BoxSize buttonNormalOffset;
		final Drawable buttonNormalView;
		final int buttonRolloverColor;
		final BoxSize buttonRolloverOffset;
		final Drawable buttonRolloverView;
		final int buttonPressedColor;
		final BoxSize buttonPressedOffset;
		final Drawable buttonPressedView;
		final int buttonActiveColor;
		final BoxSize buttonActiveOffset;
		final Drawable buttonActiveView;
		final int buttonDisabledColor;
		final BoxSize buttonDisabledOffset;
		final Drawable buttonDisabledView;
		final Drawable buttonFocusView;
		// The button colour keys follow the option pattern, with suffixes n, r, p, a and d. No key
		// sets a focus colour.
		field = attributes.getString("button_font_color_n", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		buttonNormalColor = colour;
		buttonNormalOffset = BoxSize.parseOffset(attributes.getString(
				"button_offset_n", null));
		// Every button view reads button_view and cuts its frame from buttonTexture using
		// barImageWidth, never from the popup texture.
		buttonNormalView = ThemeFactory.buildViewWithBounds(buttonTexture,
				attributes.getString("button_view", null),
				0, 0, barImageWidth, barImageHeight);
		field = attributes.getString("button_font_color_r", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		buttonRolloverColor = colour;
		buttonRolloverOffset = BoxSize.parseOffset(attributes.getString(
				"button_offset_r", null));
		// Rollover is frame 1, one bar width in.
		buttonRolloverView = ThemeFactory.buildViewWithBounds(buttonTexture,
				attributes.getString("button_view", null),
				barImageWidth, 0, barImageWidth, barImageHeight);
		field = attributes.getString("button_font_color_p", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		buttonPressedColor = colour;
		buttonPressedOffset = BoxSize.parseOffset(attributes.getString(
				"button_offset_p", null));
		// Pressed is frame 2, at twice the bar width.
		buttonPressedView = ThemeFactory.buildViewWithBounds(buttonTexture,
				attributes.getString("button_view", null),
				barImageWidth << 1, 0, barImageWidth, barImageHeight);
		field = attributes.getString("button_font_color_a", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		buttonActiveColor = colour;
		buttonActiveOffset = BoxSize.parseOffset(attributes.getString(
				"button_offset_a", null));
		// Active is frame 3, e.g. x 300 for 100-pixel frames.
		buttonActiveView = ThemeFactory.buildViewWithBounds(buttonTexture,
				attributes.getString("button_view", null),
				barImageWidth * 3, 0, barImageWidth, barImageHeight);
		// The disabled view is frame 4, built before its colour and offset. It shares no variable
		// with them, so its position among these steps does not change any result.
		buttonDisabledView = ThemeFactory.buildViewWithBounds(buttonTexture,
				attributes.getString("button_view", null),
				barImageWidth << 2, 0, barImageWidth, barImageHeight);
		// The disabled colour goes through the same parse with a -1 fallback as the other states.
		field = attributes.getString("button_font_color_d", null);
		try {
			colour = ColorParser.parse(field);
		}
		catch (final Exception ignore) {
			colour = -1;
		}
		buttonDisabledColor = colour;
		buttonDisabledOffset = BoxSize.parseOffset(attributes.getString(
				"button_offset_d", null));
		// Focus uses the sixth and last frame, at five bar widths, e.g. 500 for 100-pixel frames.
		buttonFocusView = ThemeFactory.buildViewWithBounds(buttonTexture,
				attributes.getString("button_view", null),
				barImageWidth * 5, 0, barImageWidth, barImageHeight);

		// Arguments are positional and many neighbours share a type, so swapping two Drawables or
		// two BoxSizes still compiles. Keep this list in the constructor's exact order, including
		// the button disabled view coming before its colour and offset.
		return new PopupSpec(
				inTransition, outTransition,
				orientation, padding,
				offsetL, offsetR, offsetD, offsetU, popupView,
				scrollMode, scrollHideable,
				optionNormalBackground, optionRolloverBackground,
				optionPressedBackground, optionDisabledBackground,
				optionPadding, optionMinSize, optionMaxSize, optionGapping,
				optionPalette, optionFont, optionAlign,
				optionNormalColor, optionNormalOffset, optionNormalView,
				optionRolloverColor, optionRolloverOffset, optionRolloverView,
				optionPressedColor, optionPressedOffset, optionPressedView,
				optionDisabledColor, optionDisabledOffset, optionDisabledView,
				buttonPadding, buttonMinSize, buttonMaxSize, buttonGapping,
				buttonPalette, buttonFont, buttonAlign,
				buttonNormalColor, buttonNormalOffset, buttonNormalView,
				buttonRolloverColor, buttonRolloverOffset, buttonRolloverView,
				buttonPressedColor, buttonPressedOffset, buttonPressedView,
				buttonActiveColor, buttonActiveOffset, buttonActiveView,
				buttonDisabledView, buttonDisabledColor, buttonDisabledOffset,
				buttonFocusView
		);
	}
}
