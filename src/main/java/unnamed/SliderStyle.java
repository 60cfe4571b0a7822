/*
 * Holds one slider skin: padding, minimum and maximum sizes, track and knob drawables for each
 * state, and an info label's padding, gap, font and four colors. fromConfig reads each value from
 * a ConfigStore by key and builds the drawables against the given texture. The constructor
 * publishes every new instance as DEFAULT. get returns ValueSlider.KEY.
 */
package unnamed;

public final class SliderStyle implements ActionSupplier {
    public final Insets2 padding;
    public final Dimension maximum, minimum;

    public final Drawable slider;
    public final Drawable sliderOver;
    public final Drawable sliderKnob;
    /**
     * The _r, _p and _d config suffixes map to the Right, Pressed and Disabled variants of the
     * knob and info colors.
     */
    public final Drawable sliderKnobRight;
    public final Drawable sliderKnobPressed;
    public final Drawable sliderKnobDisabled;

    public final Drawable sliderInfo;
    public final Insets2 sliderInfoPadding;
    public final IntOption sliderInfoGapping;
    public final TextMeasurer sliderInfoFont;
    public final int sliderInfoColor;
    public final int sliderInfoColorRight;
    public final int sliderInfoColorPressed;
    public final int sliderInfoColorDisabled;

    /** The slider style in force: each skin load registers a new one, which replaces the last. */
    public static SliderStyle DEFAULT;

    /**
     * Every construction, including one from fromConfig, overwrites DEFAULT as its last step.
     * Building a style for any purpose therefore replaces the current one.
     */
    public SliderStyle(Insets2 padding,
            Dimension minimum,
            Dimension maximum,
            Drawable slider,
            Drawable sliderOver,
            Drawable sliderKnob,
            Drawable sliderKnobRight,
            Drawable sliderKnobPressed,
            Drawable sliderKnobDisabled,
            Drawable sliderInfo,
            Insets2 sliderInfoPadding,
            IntOption sliderInfoGapping,
            TextMeasurer sliderInfoFont,
            int sliderInfoColor,
            int sliderInfoColorRight,
            int sliderInfoColorPressed,
            int sliderInfoColorDisabled) {
        this.padding = padding;
        this.minimum = minimum;
        this.maximum = maximum;

        this.slider = slider;
        this.sliderOver = sliderOver;
        this.sliderKnob = sliderKnob;
        this.sliderKnobRight = sliderKnobRight;
        this.sliderKnobPressed = sliderKnobPressed;
        this.sliderKnobDisabled = sliderKnobDisabled;
        this.sliderInfo = sliderInfo;
        this.sliderInfoPadding = sliderInfoPadding;
        this.sliderInfoGapping = sliderInfoGapping;
        this.sliderInfoFont = sliderInfoFont;
        this.sliderInfoColor = sliderInfoColor;
        this.sliderInfoColorRight = sliderInfoColorRight;
        this.sliderInfoColorPressed = sliderInfoColorPressed;
        this.sliderInfoColorDisabled = sliderInfoColorDisabled;
        DEFAULT = this;
    }

    public static SliderStyle fromConfig(UiSkin op, ConfigStore bc, Texture vh) {
        // Every key is read with a null default; the parsers below receive that null when a key is
        // absent.
        Insets2 padding = Insets2.parse(bc.getString("padding", null));
        Dimension minimum = Dimension.parseMinimum(bc.getString("minimum", null));
        Dimension maximum = Dimension.parseMaximum(bc.getString("maximum", null));

        Drawable slider = ThemeFactory.buildView(vh, bc.getString("slider", null));
        Drawable sliderOver = ThemeFactory.buildView(vh, bc.getString("slider_over", null));
        Drawable sliderKnob = ThemeFactory.buildView(vh, bc.getString("slider_knob", null));
        Drawable sliderKnobRight = ThemeFactory.buildView(vh, bc.getString("slider_knob_r", null));
        Drawable sliderKnobPressed = ThemeFactory.buildView(vh, bc.getString("slider_knob_p", null));
        Drawable sliderKnobDisabled = ThemeFactory.buildView(vh, bc.getString("slider_knob_d", null));
        Drawable sliderInfo = ThemeFactory.buildView(vh, bc.getString("slider_info", null));
        Insets2 sliderInfoPadding = Insets2.parse(bc.getString("slider_info_padding", null));
        IntOption sliderInfoGapping = IntOption.parse(bc.getString("slider_info_gapping", null));
        // The info font is looked up in the skin by both a name and a style key.
        TextMeasurer sliderInfoFont = op.fontFor(bc.getString("slider_info_font", null), bc.getString("slider_info_font_style", null));
        String sliderInfoColorText = bc.getString("slider_info_font_color", null);
        // If the color text is missing or fails to parse, the exception is swallowed and -1 is
        // kept. The same rule applies to all four colors.
        int sliderInfoColor = -1;
        try { sliderInfoColor = ColorParser.parse(sliderInfoColorText); } catch (Exception ignored) {}
        String sliderInfoColorRightText = bc.getString("slider_info_font_color_r", null);
        int sliderInfoColorRight = -1;
        try { sliderInfoColorRight = ColorParser.parse(sliderInfoColorRightText); } catch (Exception ignored) {}
        String sliderInfoColorPressedText = bc.getString("slider_info_font_color_p", null);
        int sliderInfoColorPressed = -1;
        try { sliderInfoColorPressed = ColorParser.parse(sliderInfoColorPressedText); } catch (Exception ignored) {}
        String sliderInfoColorDisabledText = bc.getString("slider_info_font_color_d", null);
        int sliderInfoColorDisabled = -1;
        try { sliderInfoColorDisabled = ColorParser.parse(sliderInfoColorDisabledText); } catch (Exception ignored) {}

        // Minimum is passed before maximum, matching the constructor's parameter order rather than
        // the field declaration order.
        return new SliderStyle(padding, minimum, maximum, slider, sliderOver, sliderKnob, sliderKnobRight, sliderKnobPressed, sliderKnobDisabled, sliderInfo, sliderInfoPadding, sliderInfoGapping, sliderInfoFont, sliderInfoColor, sliderInfoColorRight, sliderInfoColorPressed, sliderInfoColorDisabled);
    }

    @Override
    public final ModeDispatcher2 get() {
        return ValueSlider.KEY;
    }
}
