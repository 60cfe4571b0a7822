/*
 * Reads an option-list style from theme config keys and a one-row texture sheet, and exposes it
 * through get under PopupStyles' key. create parses the layout settings, then for each of ten
 * option states it reads a font colour and an offset and cuts left, centre and right views from
 * that state's sheet cell. The option_focusable key decides whether the sheet holds ten cells or
 * six. The constructor keeps most values twice, under descriptive names and under indexed names;
 * both refer to the same objects and never change after construction.
 */
package unnamed;

/**
 * Immutable after construction; get ties it to PopupStyles.STYLE_KEY.
 */
public final class StyleSet implements ActionSupplier {
    /**
     * Parsed by ThemeFactory.parseOrientation from the orientation key and kept only under this
     * name, with no indexed alias.
     */
    public final Orientation orientation;

    /**
     * Parsed from the minimum key with BoxSize.parseFirst and also readable as horizontalRange.
     */
    public final BoxSize minimum;

    /**
     * Parsed from the maximum key with BoxSize.parseMax, a different parser from the minimum, and
     * also readable as verticalRange.
     */
    public final BoxSize maximum;

    /**
     * Per-column padding from option_padding_l, _c and _r, also readable as padding0, padding1 and
     * padding2.
     */
    public final Insets2 optionPaddingL;

    public final Insets2 optionPaddingC;

    public final Insets2 optionPaddingR;

    /**
     * Per-column minimum sizes, parsed with BoxSize.parseFirst and also readable as size0 to
     * size2.
     */
    public final BoxSize optionMinimumL;

    public final BoxSize optionMinimumC;

    public final BoxSize optionMinimumR;

    /**
     * Parsed by IntOption.parse from option_gapping_l, _c and _r; unlike the other per-column
     * values they have no indexed alias.
     */
    public final IntOption optionGappingL;

    public final IntOption optionGappingC;

    public final IntOption optionGappingR;

    /**
     * Per-column text alignment from ThemeFactory.parseTextAlign, also readable as alignment0 to
     * alignment2.
     */
    public final LabelPosition optionAlignL;

    public final LabelPosition optionAlignC;

    public final LabelPosition optionAlignR;

    /**
     * Taken from the skin's soundPlayer rather than from the config, and also readable as anchor.
     */
    public final SoundPlayer optionFont;

    /**
     * Loaded by the skin from the option_font and option_font_style keys, and also readable as
     * font.
     */
    public final TextMeasurer optionFontStyle;

    /**
     * State 0; like every state colour it is -1 unless its key parses, and it is readable as
     * length0.
     */
    public final int optionFontColorNormal;

    /**
     * Every state offset is parsed with BoxSize.parseSecond; this one is also sizeRange0.
     */
    public final BoxSize optionOffsetNormal;

    /**
     * The three views of a state are cut from the same sheet cell and differ only in the
     * option_view_l, _c or _r string given to ThemeFactory.
     */
    public final Drawable optionViewLeftNormal;

    public final Drawable optionViewCenterNormal;

    public final Drawable optionViewRightNormal;

    /**
     * State 1, from the _nf keys; in a six-cell sheet its views come from the same cell as state
     * 0.
     */
    public final int optionFontColorNormalFocused;

    public final BoxSize optionOffsetNormalFocused;

    public final Drawable optionViewLeftNormalFocused;

    public final Drawable optionViewCenterNormalFocused;

    public final Drawable optionViewRightNormalFocused;

    /**
     * State 2; these Selected fields are filled from the _r colour and offset keys.
     */
    public final int optionFontColorSelected;

    public final BoxSize optionOffsetSelected;

    public final Drawable optionViewLeftSelected;

    public final Drawable optionViewCenterSelected;

    public final Drawable optionViewRightSelected;

    /**
     * State 3, from the _rf keys; the last state held in the view aliases.
     */
    public final int optionFontColorSelectedFocused;

    public final BoxSize optionOffsetSelectedFocused;

    public final Drawable optionViewLeftSelectedFocused;

    public final Drawable optionViewCenterSelectedFocused;

    public final Drawable optionViewRightSelectedFocused;

    /**
     * State 4, from the _p keys; the first state held in the overlay aliases.
     */
    public final int optionFontColorPressed;

    public final BoxSize optionOffsetPressed;

    public final Drawable optionViewLeftPressed;

    public final Drawable optionViewCenterPressed;

    public final Drawable optionViewRightPressed;

    /**
     * State 5, from the _pf keys; shares the Pressed cell when the sheet is not focusable.
     */
    public final int optionFontColorPressedFocused;

    public final BoxSize optionOffsetPressedFocused;

    public final Drawable optionViewLeftPressedFocused;

    public final Drawable optionViewCenterPressedFocused;

    public final Drawable optionViewRightPressedFocused;

    /**
     * State 6, from the toggled_n keys.
     */
    public final int optionFontColorToggledNormal;

    public final BoxSize optionOffsetToggledNormal;

    public final Drawable optionViewLeftToggledNormal;

    public final Drawable optionViewCenterToggledNormal;

    public final Drawable optionViewRightToggledNormal;

    /**
     * State 7, from the toggled_nf keys, the last state held in the overlay aliases.
     */
    public final int optionFontColorToggledNormalFocused;

    public final BoxSize optionOffsetToggledNormalFocused;

    public final Drawable optionViewLeftToggledNormalFocused;

    public final Drawable optionViewCenterToggledNormalFocused;

    public final Drawable optionViewRightToggledNormalFocused;

    /**
     * State 8, from the _d keys; the first state held in the icon aliases.
     */
    public final int optionFontColorDisabled;

    public final BoxSize optionOffsetDisabled;

    public final Drawable optionViewLeftDisabled;

    public final Drawable optionViewCenterDisabled;

    public final Drawable optionViewRightDisabled;

    /**
     * State 9, from the toggled_d keys; its cell always follows the disabled cell, whichever sheet
     * layout is used.
     */
    public final int optionFontColorToggledDisabled;

    public final BoxSize optionOffsetToggledDisabled;

    public final Drawable optionViewLeftToggledDisabled;

    public final Drawable optionViewCenterToggledDisabled;

    public final Drawable optionViewRightToggledDisabled;

    /**
     * The same values under the indexed names that PopupStyles reads. The ranges are the minimum and
     * maximum; paddingN, sizeN and alignmentN are the left, centre and right options; lengthN and
     * sizeRangeN are the font colour and offset of state N in the order declared above; viewCR,
     * overlayCR and iconCR are the view of column C (left, centre, right) for the states R, 4 + R and
     * 8 + R.
     */
    public final BoxSize horizontalRange, verticalRange;
    /**
     * Both alias sets hold the same references as the descriptive fields, assigned in the
     * constructor from the same parameters.
     */
    public final Insets2 padding0, padding1, padding2;
    public final BoxSize size0, size1, size2;
    public final LabelPosition alignment0, alignment1, alignment2;
    /**
     * anchor and font hold the same SoundPlayer and TextMeasurer as optionFont and
     * optionFontStyle.
     */
    public final SoundPlayer anchor;
    public final TextMeasurer font;
    /**
     * Ten entries each, one per state; length4 and sizeRange4, for example, are the Pressed colour
     * and offset.
     */
    public final int length0, length1, length2, length3, length4, length5, length6, length7, length8, length9;
    public final BoxSize sizeRange0, sizeRange1, sizeRange2, sizeRange3, sizeRange4, sizeRange5, sizeRange6, sizeRange7, sizeRange8, sizeRange9;
    /**
     * Example: view13 is column 1, the centre, of state 3, which is
     * optionViewCenterSelectedFocused.
     */
    public final Drawable view00, view10, view20, view01, view11, view21, view02, view12, view22, view03, view13, view23;
    /**
     * Example: overlay12 is the centre view of state 4 + 2 = 6, which is
     * optionViewCenterToggledNormal.
     */
    public final Drawable overlay00, overlay10, overlay20, overlay01, overlay11, overlay21, overlay02, overlay12, overlay22, overlay03, overlay13, overlay23;
    /**
     * Only R 0 and 1 exist here because just states 8 and 9 remain; icon21 is the right view of
     * the toggled disabled state.
     */
    public final Drawable icon00, icon10, icon20, icon01, icon11, icon21;

    /**
     * Assignments only: no argument is checked, and null values are stored as they come.
     */
    public StyleSet(Orientation orientation, Insets2 padding, BoxSize minimum, BoxSize maximum, Insets2 optionPaddingL, Insets2 optionPaddingC, Insets2 optionPaddingR, BoxSize optionMinimumL, BoxSize optionMinimumC, BoxSize optionMinimumR, IntOption optionGappingL, IntOption optionGappingC, IntOption optionGappingR, LabelPosition optionAlignL, LabelPosition optionAlignC, LabelPosition optionAlignR, SoundPlayer optionFont, TextMeasurer optionFontStyle, int optionFontColorNormal, BoxSize optionOffsetNormal, Drawable optionViewLeftNormal, Drawable optionViewCenterNormal, Drawable optionViewRightNormal, int optionFontColorNormalFocused, BoxSize optionOffsetNormalFocused, Drawable optionViewLeftNormalFocused, Drawable optionViewCenterNormalFocused, Drawable optionViewRightNormalFocused, int optionFontColorSelected, BoxSize optionOffsetSelected, Drawable optionViewLeftSelected, Drawable optionViewCenterSelected, Drawable optionViewRightSelected, int optionFontColorSelectedFocused, BoxSize optionOffsetSelectedFocused, Drawable optionViewLeftSelectedFocused, Drawable optionViewCenterSelectedFocused, Drawable optionViewRightSelectedFocused, int optionFontColorPressed, BoxSize optionOffsetPressed, Drawable optionViewLeftPressed, Drawable optionViewCenterPressed, Drawable optionViewRightPressed, int optionFontColorPressedFocused, BoxSize optionOffsetPressedFocused, Drawable optionViewLeftPressedFocused, Drawable optionViewCenterPressedFocused, Drawable optionViewRightPressedFocused, int optionFontColorToggledNormal, BoxSize optionOffsetToggledNormal, Drawable optionViewLeftToggledNormal, Drawable optionViewCenterToggledNormal, Drawable optionViewRightToggledNormal, int optionFontColorToggledNormalFocused, BoxSize optionOffsetToggledNormalFocused, Drawable optionViewLeftToggledNormalFocused, Drawable optionViewCenterToggledNormalFocused, Drawable optionViewRightToggledNormalFocused, int optionFontColorDisabled, BoxSize optionOffsetDisabled, Drawable optionViewLeftDisabled, Drawable optionViewCenterDisabled, Drawable optionViewRightDisabled, int optionFontColorToggledDisabled, BoxSize optionOffsetToggledDisabled, Drawable optionViewLeftToggledDisabled, Drawable optionViewCenterToggledDisabled, Drawable optionViewRightToggledDisabled) {
        this.orientation = orientation;
        this.minimum = minimum;
        this.maximum = maximum;
        this.optionPaddingL = optionPaddingL;
        this.optionPaddingC = optionPaddingC;
        this.optionPaddingR = optionPaddingR;
        this.optionMinimumL = optionMinimumL;
        this.optionMinimumC = optionMinimumC;
        this.optionMinimumR = optionMinimumR;
        this.optionGappingL = optionGappingL;
        this.optionGappingC = optionGappingC;
        this.optionGappingR = optionGappingR;
        this.optionAlignL = optionAlignL;
        this.optionAlignC = optionAlignC;
        this.optionAlignR = optionAlignR;
        this.optionFont = optionFont;
        this.optionFontStyle = optionFontStyle;
        this.optionFontColorNormal = optionFontColorNormal;
        this.optionOffsetNormal = optionOffsetNormal;
        this.optionViewLeftNormal = optionViewLeftNormal;
        this.optionViewCenterNormal = optionViewCenterNormal;
        this.optionViewRightNormal = optionViewRightNormal;
        this.optionFontColorNormalFocused = optionFontColorNormalFocused;
        this.optionOffsetNormalFocused = optionOffsetNormalFocused;
        this.optionViewLeftNormalFocused = optionViewLeftNormalFocused;
        this.optionViewCenterNormalFocused = optionViewCenterNormalFocused;
        this.optionViewRightNormalFocused = optionViewRightNormalFocused;
        this.optionFontColorSelected = optionFontColorSelected;
        this.optionOffsetSelected = optionOffsetSelected;
        this.optionViewLeftSelected = optionViewLeftSelected;
        this.optionViewCenterSelected = optionViewCenterSelected;
        this.optionViewRightSelected = optionViewRightSelected;
        this.optionFontColorSelectedFocused = optionFontColorSelectedFocused;
        this.optionOffsetSelectedFocused = optionOffsetSelectedFocused;
        this.optionViewLeftSelectedFocused = optionViewLeftSelectedFocused;
        this.optionViewCenterSelectedFocused = optionViewCenterSelectedFocused;
        this.optionViewRightSelectedFocused = optionViewRightSelectedFocused;
        this.optionFontColorPressed = optionFontColorPressed;
        this.optionOffsetPressed = optionOffsetPressed;
        this.optionViewLeftPressed = optionViewLeftPressed;
        this.optionViewCenterPressed = optionViewCenterPressed;
        this.optionViewRightPressed = optionViewRightPressed;
        this.optionFontColorPressedFocused = optionFontColorPressedFocused;
        this.optionOffsetPressedFocused = optionOffsetPressedFocused;
        this.optionViewLeftPressedFocused = optionViewLeftPressedFocused;
        this.optionViewCenterPressedFocused = optionViewCenterPressedFocused;
        this.optionViewRightPressedFocused = optionViewRightPressedFocused;
        this.optionFontColorToggledNormal = optionFontColorToggledNormal;
        this.optionOffsetToggledNormal = optionOffsetToggledNormal;
        this.optionViewLeftToggledNormal = optionViewLeftToggledNormal;
        this.optionViewCenterToggledNormal = optionViewCenterToggledNormal;
        this.optionViewRightToggledNormal = optionViewRightToggledNormal;
        this.optionFontColorToggledNormalFocused = optionFontColorToggledNormalFocused;
        this.optionOffsetToggledNormalFocused = optionOffsetToggledNormalFocused;
        this.optionViewLeftToggledNormalFocused = optionViewLeftToggledNormalFocused;
        this.optionViewCenterToggledNormalFocused = optionViewCenterToggledNormalFocused;
        this.optionViewRightToggledNormalFocused = optionViewRightToggledNormalFocused;
        this.optionFontColorDisabled = optionFontColorDisabled;
        this.optionOffsetDisabled = optionOffsetDisabled;
        this.optionViewLeftDisabled = optionViewLeftDisabled;
        this.optionViewCenterDisabled = optionViewCenterDisabled;
        this.optionViewRightDisabled = optionViewRightDisabled;
        this.optionFontColorToggledDisabled = optionFontColorToggledDisabled;
        this.optionOffsetToggledDisabled = optionOffsetToggledDisabled;
        this.optionViewLeftToggledDisabled = optionViewLeftToggledDisabled;
        this.optionViewCenterToggledDisabled = optionViewCenterToggledDisabled;
        this.optionViewRightToggledDisabled = optionViewRightToggledDisabled;
        // The aliases are set from the parameters, not from the fields, so they match the
        // descriptive fields whatever order the assignments are in.
        horizontalRange = minimum;
        verticalRange = maximum;
        padding0 = optionPaddingL;
        padding1 = optionPaddingC;
        padding2 = optionPaddingR;
        size0 = optionMinimumL;
        size1 = optionMinimumC;
        size2 = optionMinimumR;
        alignment0 = optionAlignL;
        alignment1 = optionAlignC;
        alignment2 = optionAlignR;
        anchor = optionFont;
        font = optionFontStyle;
        // Colours in state order: Normal, NormalFocused, Selected, SelectedFocused, Pressed,
        // PressedFocused, ToggledNormal, ToggledNormalFocused, Disabled, ToggledDisabled.
        length0 = optionFontColorNormal;
        length1 = optionFontColorNormalFocused;
        length2 = optionFontColorSelected;
        length3 = optionFontColorSelectedFocused;
        length4 = optionFontColorPressed;
        length5 = optionFontColorPressedFocused;
        length6 = optionFontColorToggledNormal;
        length7 = optionFontColorToggledNormalFocused;
        length8 = optionFontColorDisabled;
        length9 = optionFontColorToggledDisabled;
        sizeRange0 = optionOffsetNormal;
        sizeRange1 = optionOffsetNormalFocused;
        sizeRange2 = optionOffsetSelected;
        sizeRange3 = optionOffsetSelectedFocused;
        sizeRange4 = optionOffsetPressed;
        sizeRange5 = optionOffsetPressedFocused;
        sizeRange6 = optionOffsetToggledNormal;
        sizeRange7 = optionOffsetToggledNormalFocused;
        sizeRange8 = optionOffsetDisabled;
        sizeRange9 = optionOffsetToggledDisabled;
        // Views of states 0 to 3, three per state in left, centre, right order.
        view00 = optionViewLeftNormal;
        view10 = optionViewCenterNormal;
        view20 = optionViewRightNormal;
        view01 = optionViewLeftNormalFocused;
        view11 = optionViewCenterNormalFocused;
        view21 = optionViewRightNormalFocused;
        view02 = optionViewLeftSelected;
        view12 = optionViewCenterSelected;
        view22 = optionViewRightSelected;
        view03 = optionViewLeftSelectedFocused;
        view13 = optionViewCenterSelectedFocused;
        view23 = optionViewRightSelectedFocused;
        // States 4 to 7 fill the overlay aliases in the same left, centre, right pattern.
        overlay00 = optionViewLeftPressed;
        overlay10 = optionViewCenterPressed;
        overlay20 = optionViewRightPressed;
        overlay01 = optionViewLeftPressedFocused;
        overlay11 = optionViewCenterPressedFocused;
        overlay21 = optionViewRightPressedFocused;
        overlay02 = optionViewLeftToggledNormal;
        overlay12 = optionViewCenterToggledNormal;
        overlay22 = optionViewRightToggledNormal;
        overlay03 = optionViewLeftToggledNormalFocused;
        overlay13 = optionViewCenterToggledNormalFocused;
        overlay23 = optionViewRightToggledNormalFocused;
        // States 8 and 9 fill the six icon aliases.
        icon00 = optionViewLeftDisabled;
        icon10 = optionViewCenterDisabled;
        icon20 = optionViewRightDisabled;
        icon01 = optionViewLeftToggledDisabled;
        icon11 = optionViewCenterToggledDisabled;
        icon21 = optionViewRightToggledDisabled;
    }

    /**
     * texture must be a RefCountedBitmap laid out as one row of equal cells; skin provides only
     * the sound player and the font.
     */
    public static StyleSet create(UiSkin skin, ConfigStore config, Texture texture) {
        // The sheet layout depends on this key, which defaults to false when absent.
        boolean focusable = config.getBoolean("option_focusable", false);
        // without focus support a state and its focused variant share one column of the sheet
        int statesPerColumn;
        // With 1, state i sits in column i; with 2, states 2k and 2k + 1 share column k.
        if (focusable) {
            statesPerColumn = 1;
        } else {
            statesPerColumn = 2;
        }
        // Ten cells when focusable, six otherwise (four shared pairs plus two disabled cells); a
        // 600-pixel sheet gives cells 60 or 100 wide, and leftover pixels on the right are never
        // cut.
        int cellWidth = ((RefCountedBitmap) texture).width / (focusable ? 10 : 6);
        // Each cell spans the full height, so every view below starts at y 0.
        int cellHeight = ((RefCountedBitmap) texture).height;
        // Each key is read with a null default and handed to its parser unchanged.
        Orientation orientation = ThemeFactory.parseOrientation(config.getString("orientation", null));
        Insets2 padding = Insets2.parse(config.getString("padding", null));
        BoxSize minimum = BoxSize.parseFirst(config.getString("minimum", null));
        BoxSize maximum = BoxSize.parseMax(config.getString("maximum", null));
        Insets2 optionPaddingL = Insets2.parse(config.getString("option_padding_l", null));
        Insets2 optionPaddingC = Insets2.parse(config.getString("option_padding_c", null));
        Insets2 optionPaddingR = Insets2.parse(config.getString("option_padding_r", null));
        BoxSize optionMinimumL = BoxSize.parseFirst(config.getString("option_minimum_l", null));
        BoxSize optionMinimumC = BoxSize.parseFirst(config.getString("option_minimum_c", null));
        BoxSize optionMinimumR = BoxSize.parseFirst(config.getString("option_minimum_r", null));
        IntOption optionGappingL = IntOption.parse(config.getString("option_gapping_l", null));
        IntOption optionGappingC = IntOption.parse(config.getString("option_gapping_c", null));
        IntOption optionGappingR = IntOption.parse(config.getString("option_gapping_r", null));
        LabelPosition optionAlignL = ThemeFactory.parseTextAlign(config.getString("option_align_l", null));
        LabelPosition optionAlignC = ThemeFactory.parseTextAlign(config.getString("option_align_c", null));
        LabelPosition optionAlignR = ThemeFactory.parseTextAlign(config.getString("option_align_r", null));
        SoundPlayer optionFont = skin.soundPlayer;
        TextMeasurer optionFontStyle = skin.loadFont(config.getString("option_font", null), config.getString("option_font_style", null));

        // The ten blocks below follow one pattern per state, in field order: colour key, offset
        // key, sheet column, then the three views.
        String colorText = config.getString("option_font_color_n", null);
        // -1 stays whenever ColorParser.parse throws; every Exception is caught, not only format
        // errors.
        int optionFontColorNormal = -1;
        try {
            optionFontColorNormal = ColorParser.parse(colorText);
        } catch (Exception e) {
            // an unparsable colour keeps the default
        }
        BoxSize optionOffsetNormal = BoxSize.parseSecond(config.getString("option_offset_n", null));
        // The expression is evaluated as (0 / statesPerColumn) * cellWidth, so the Normal state
        // starts at x 0 in either layout.
        int x = 0 / statesPerColumn * cellWidth;
        Drawable optionViewLeftNormal = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterNormal = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightNormal = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_nf", null);
        int optionFontColorNormalFocused = -1;
        try {
            optionFontColorNormalFocused = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetNormalFocused = BoxSize.parseSecond(config.getString("option_offset_nf", null));
        // Gives cellWidth when focusable but 0 otherwise, so NormalFocused reuses the Normal cell
        // in a six-cell sheet.
        x = 1 / statesPerColumn * cellWidth;
        Drawable optionViewLeftNormalFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterNormalFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightNormalFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_r", null);
        int optionFontColorSelected = -1;
        try {
            optionFontColorSelected = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetSelected = BoxSize.parseSecond(config.getString("option_offset_r", null));
        // Column 2 in a ten-cell sheet and column 1 (2 / 2) in a six-cell one; with a 600-pixel
        // sheet that is x 120 or x 100.
        x = 2 / statesPerColumn * cellWidth;
        Drawable optionViewLeftSelected = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterSelected = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightSelected = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_rf", null);
        int optionFontColorSelectedFocused = -1;
        try {
            optionFontColorSelectedFocused = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetSelectedFocused = BoxSize.parseSecond(config.getString("option_offset_rf", null));
        // 3 / 2 is 1, so SelectedFocused shares the Selected cell when the sheet is not focusable.
        x = 3 / statesPerColumn * cellWidth;
        Drawable optionViewLeftSelectedFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterSelectedFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightSelectedFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_p", null);
        int optionFontColorPressed = -1;
        try {
            optionFontColorPressed = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetPressed = BoxSize.parseSecond(config.getString("option_offset_p", null));
        // Pressed is column 4, or column 2 in a six-cell sheet.
        x = 4 / statesPerColumn * cellWidth;
        Drawable optionViewLeftPressed = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterPressed = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightPressed = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_pf", null);
        int optionFontColorPressedFocused = -1;
        try {
            optionFontColorPressedFocused = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetPressedFocused = BoxSize.parseSecond(config.getString("option_offset_pf", null));
        // On a 600-pixel sheet, x is 300 when focusable; without focus, 5 / 2 = 2 gives x 200, the
        // Pressed cell.
        x = 5 / statesPerColumn * cellWidth;
        Drawable optionViewLeftPressedFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterPressedFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightPressedFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_toggled_n", null);
        int optionFontColorToggledNormal = -1;
        try {
            optionFontColorToggledNormal = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetToggledNormal = BoxSize.parseSecond(config.getString("option_offset_toggled_n", null));
        // Column 6, or column 3 in a six-cell sheet.
        x = 6 / statesPerColumn * cellWidth;
        Drawable optionViewLeftToggledNormal = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterToggledNormal = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightToggledNormal = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_toggled_nf", null);
        int optionFontColorToggledNormalFocused = -1;
        try {
            optionFontColorToggledNormalFocused = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetToggledNormalFocused = BoxSize.parseSecond(config.getString("option_offset_toggled_nf", null));
        // 7 / 2 is 3, the ToggledNormal cell in a six-cell sheet.
        x = 7 / statesPerColumn * cellWidth;
        Drawable optionViewLeftToggledNormalFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterToggledNormalFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightToggledNormalFocused = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_d", null);
        int optionFontColorDisabled = -1;
        try {
            optionFontColorDisabled = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetDisabled = BoxSize.parseSecond(config.getString("option_offset_d", null));
        // Column 8, or column 4 in a six-cell sheet; kept in its own variable because the next
        // state's column is derived from it.
        int disabledColumn = 8 / statesPerColumn;
        x = disabledColumn * cellWidth;
        Drawable optionViewLeftDisabled = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterDisabled = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightDisabled = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        colorText = config.getString("option_font_color_toggled_d", null);
        int optionFontColorToggledDisabled = -1;
        try {
            optionFontColorToggledDisabled = ColorParser.parse(colorText);
        } catch (Exception e) {
        }
        BoxSize optionOffsetToggledDisabled = BoxSize.parseSecond(config.getString("option_offset_toggled_d", null));
        // the toggled disabled state always sits in the column after the disabled one
        x = (disabledColumn + 1) * cellWidth;
        Drawable optionViewLeftToggledDisabled = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_l", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewCenterToggledDisabled = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_c", null), x, 0, cellWidth, cellHeight);
        Drawable optionViewRightToggledDisabled = ThemeFactory.buildViewWithBounds(texture, config.getString("option_view_r", null), x, 0, cellWidth, cellHeight);

        // Arguments are positional and many share a type, so a swap here or in the constructor's
        // parameter list compiles but mixes up states or columns.
        return new StyleSet(orientation, padding, minimum, maximum, optionPaddingL, optionPaddingC, optionPaddingR,
            optionMinimumL, optionMinimumC, optionMinimumR, optionGappingL, optionGappingC, optionGappingR,
            optionAlignL, optionAlignC, optionAlignR, optionFont, optionFontStyle,
            optionFontColorNormal, optionOffsetNormal, optionViewLeftNormal, optionViewCenterNormal, optionViewRightNormal,
            optionFontColorNormalFocused, optionOffsetNormalFocused, optionViewLeftNormalFocused, optionViewCenterNormalFocused, optionViewRightNormalFocused,
            optionFontColorSelected, optionOffsetSelected, optionViewLeftSelected, optionViewCenterSelected, optionViewRightSelected,
            optionFontColorSelectedFocused, optionOffsetSelectedFocused, optionViewLeftSelectedFocused, optionViewCenterSelectedFocused, optionViewRightSelectedFocused,
            optionFontColorPressed, optionOffsetPressed, optionViewLeftPressed, optionViewCenterPressed, optionViewRightPressed,
            optionFontColorPressedFocused, optionOffsetPressedFocused, optionViewLeftPressedFocused, optionViewCenterPressedFocused, optionViewRightPressedFocused,
            optionFontColorToggledNormal, optionOffsetToggledNormal, optionViewLeftToggledNormal, optionViewCenterToggledNormal, optionViewRightToggledNormal,
            optionFontColorToggledNormalFocused, optionOffsetToggledNormalFocused, optionViewLeftToggledNormalFocused, optionViewCenterToggledNormalFocused, optionViewRightToggledNormalFocused,
            optionFontColorDisabled, optionOffsetDisabled, optionViewLeftDisabled, optionViewCenterDisabled, optionViewRightDisabled,
            optionFontColorToggledDisabled, optionOffsetToggledDisabled, optionViewLeftToggledDisabled, optionViewCenterToggledDisabled, optionViewRightToggledDisabled);
    }

    /**
     * Returns the same PopupStyles.STYLE_KEY constant for every instance.
     */
    @Override public ModeDispatcher2 get() {
        return PopupStyles.STYLE_KEY;
    }
}
