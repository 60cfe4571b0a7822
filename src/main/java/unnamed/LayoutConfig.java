/*
 * Holds a fixed set of layout values for a styled element: a background inset, a frame size, two
 * edge positions, then for title, icon, body, footer, badge, shadow and disabled an Insets2, a
 * TextMeasurer and an int alignment each, plus padding and three gaps. Every field is final and
 * set once in the constructor, so an instance cannot change after it is built. As an
 * ActionSupplier it hands out the shared TextBlockView.DEFAULT_METRICS from get, whatever values
 * the instance holds.
 */
package unnamed;

public final class LayoutConfig implements ActionSupplier {
    public final Insets2 background;
    public final BoxSize frame;
    public final Position leftEdge;
    public final Position rightEdge;
    public final Insets2 titleProperty;
    public final TextMeasurer titleFont;
    public final int titleAlign;
    public final Insets2 iconProperty;
    public final TextMeasurer iconFont;
    public final int iconAlign;
    public final Insets2 bodyProperty;
    public final TextMeasurer bodyFont;
    public final int bodyAlign;
    public final Insets2 footerProperty;
    public final TextMeasurer footerFont;
    public final int footerAlign;
    public final Insets2 badgeProperty;
    public final TextMeasurer badgeFont;
    public final int badgeAlign;
    public final int padding;
    public final Insets2 shadowProperty;
    public final TextMeasurer shadowFont;
    public final int shadowAlign;
    /**
     * Hover and pressed keep only their Insets2, unlike the other parts, so no field of this class
     * gives a font or an alignment for those two states.
     */
    public final Insets2 hoverProperty;
    public final Insets2 pressedProperty;
    public final Insets2 disabledProperty;
    public final TextMeasurer disabledFont;
    public final int disabledAlign;
    /**
     * Three plain int spacings; the constructor copies them without checking their sign or range.
     */
    public final int gapX;
    public final int gapY;
    public final int gapZ;

    // hoverFont and hoverAlign are accepted but not stored
    public LayoutConfig(Insets2 background, BoxSize frame, Position leftEdge, Position rightEdge, Insets2 titleProperty, TextMeasurer titleFont, int titleAlign, Insets2 iconProperty, TextMeasurer iconFont, int iconAlign, Insets2 bodyProperty, TextMeasurer bodyFont, int bodyAlign, Insets2 footerProperty, TextMeasurer footerFont, int footerAlign, Insets2 badgeProperty, TextMeasurer badgeFont, int badgeAlign, int padding, Insets2 shadowProperty, TextMeasurer shadowFont, int shadowAlign, Insets2 hoverProperty, TextMeasurer hoverFont, int hoverAlign, Insets2 pressedProperty, Insets2 disabledProperty, TextMeasurer disabledFont, int disabledAlign, int gapX, int gapY, int gapZ) {
        this.background = background;
        this.frame = frame;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.titleProperty = titleProperty;
        this.titleFont = titleFont;
        this.titleAlign = titleAlign;
        this.iconProperty = iconProperty;
        this.iconFont = iconFont;
        this.iconAlign = iconAlign;
        this.bodyProperty = bodyProperty;
        this.bodyFont = bodyFont;
        this.bodyAlign = bodyAlign;
        this.footerProperty = footerProperty;
        this.footerFont = footerFont;
        this.footerAlign = footerAlign;
        this.badgeProperty = badgeProperty;
        this.badgeFont = badgeFont;
        this.badgeAlign = badgeAlign;
        this.padding = padding;
        this.shadowProperty = shadowProperty;
        this.shadowFont = shadowFont;
        this.shadowAlign = shadowAlign;
        this.hoverProperty = hoverProperty;
        this.pressedProperty = pressedProperty;
        this.disabledProperty = disabledProperty;
        this.disabledFont = disabledFont;
        this.disabledAlign = disabledAlign;
        this.gapX = gapX;
        this.gapY = gapY;
        this.gapZ = gapZ;
    }

    /**
     * get reads none of the fields and returns the one static value, so two configs with different
     * values supply the same object.
     */
    @Override
    public final ModeDispatcher2 get() {
        return TextBlockView.DEFAULT_METRICS;
    }
}
