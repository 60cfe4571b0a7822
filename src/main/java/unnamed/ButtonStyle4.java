/*
 * Reads a button style from a set of string attributes, parsing each one into its typed value, and
 * keeps the results in public final fields that never change after construction. The static
 * fromAttributes method is the parsing path; it passes everything to the constructor in one fixed
 * order. Indication and background images are built from two separate texture sources, while the
 * overlay comes from the style sheet. As an ActionSupplier it always supplies ButtonTypes.PRIMARY.
 */
package unnamed;

public final class ButtonStyle4 implements ActionSupplier {
    /**
     * Each attribute is read with a null default, so a missing key hands null to its parser. The
     * eleven parsed values plus the sheet's view background become the thirteen constructor
     * arguments.
     */
    public static ButtonStyle4 fromAttributes(UiSkin styleSheet, ConfigStore attributes, Texture rendererResources, Texture viewResources) {
        AbstractEffect contentView = ThemeFactory.parseTransition(attributes.getString("transition", null));
        AbstractEffect contentHandler = ThemeFactory.parseTransition(attributes.getString("transition_out", null));
        Insets2 contentLayout = Insets2.parse(attributes.getString("padding", null));
        IntOption contentElement = IntOption.parse(attributes.getString("gapping", null));
        BoxSize contentFactory = BoxSize.parseMinimum(attributes.getString("minimum", null));
        BoxSize contentBuilder = BoxSize.parseMaximum(attributes.getString("maximum", null));
        TextMeasurer contentRenderer = styleSheet.createFont(attributes.getString("font", null), attributes.getString("font_style", null));
        // -1 is kept as the font colour when "font_color" is absent or cannot be parsed.
        int contentWidget = -1;
        {
            final String font_color = attributes.getString("font_color", null);

            // Any exception from the colour parser is swallowed, so a bad colour string leaves -1
            // instead of failing the whole style.
            try {
                contentWidget = ColorParser.parse(font_color);
            } catch (Exception e) {
            }
        }
        FitMode contentState = ThemeFactory.parseJustify(attributes.getString("font_justify_x", null));
        FitMode contentContainer = ThemeFactory.parseJustify(attributes.getString("font_justify_y", null));
        // The indication image is built from rendererResources and the background from
        // viewResources, so swapping the two texture arguments swaps where each image is looked
        // up.
        Drawable contentBehavior = ThemeFactory.buildView(rendererResources, attributes.getString("indication", null));
        Drawable contentPages = ThemeFactory.buildView(viewResources, attributes.getString("background", null));
        // The overlay takes no attribute; it is always the style sheet's viewBackground.
        Drawable contentCore = styleSheet.viewBackground;
        final ButtonStyle4 contentRuntime = new ButtonStyle4(contentView, contentHandler, contentLayout, contentElement, contentFactory, contentBuilder, contentRenderer, contentWidget, contentState, contentContainer, contentBehavior, contentPages, contentCore);
        return contentRuntime;
    }

    public final int fontColor;
    public final Drawable overlay;
    public final Drawable indication;
    public final Insets2 padding;
    public final IntOption gapping;
    public final BoxSize maximum;
    public final BoxSize minimum;
    public final Drawable background;
    public final TextMeasurer font;
    public final AbstractEffect transitionIn;
    public final FitMode fontJustifyX;
    public final FitMode fontJustifyY;
    public final AbstractEffect transitionOut;

    /**
     * Arguments map by position: contentFactory goes to minimum and contentBuilder to maximum,
     * even though the fields declare maximum first. Keep the call in fromAttributes in this order.
     */
    public ButtonStyle4(AbstractEffect contentView, AbstractEffect contentHandler, Insets2 contentLayout, IntOption contentElement, BoxSize contentFactory, BoxSize contentBuilder, TextMeasurer contentRenderer, int contentWidget, FitMode contentState, FitMode contentContainer, Drawable contentBehavior, Drawable contentPages, Drawable contentCore) {
        this.transitionIn = contentView;
        this.transitionOut = contentHandler;
        this.padding = contentLayout;
        this.gapping = contentElement;
        this.minimum = contentFactory;
        this.maximum = contentBuilder;
        this.font = contentRenderer;
        this.fontColor = contentWidget;
        this.fontJustifyX = contentState;
        this.fontJustifyY = contentContainer;
        this.indication = contentBehavior;
        this.background = contentPages;
        this.overlay = contentCore;
    }

    /**
     * Returns the same shared constant on every call; no field affects it.
     */
    @Override
    public ModeDispatcher2 get() {
        return ButtonTypes.PRIMARY;
    }
}
