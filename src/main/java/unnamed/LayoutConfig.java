package unnamed;

/**
 * Immutable style record for a panel. Each section such as title, icon, body, footer, badge,
 * shadow or disabled has an Insets2, a Font2 and an int alignment.
 */
public final class LayoutConfig implements ActionSupplier {
    public final Insets2 background;
    public final BoxSize frame;
    public final Position leftEdge;
    public final Position rightEdge;
    public final Insets2 titleProperty;
    public final Font2 titleFont;
    public final int titleAlign;
    public final Insets2 iconProperty;
    public final Font2 iconFont;
    public final int iconAlign;
    public final Insets2 bodyProperty;
    public final Font2 bodyFont;
    public final int bodyAlign;
    public final Insets2 footerProperty;
    public final Font2 footerFont;
    public final int footerAlign;
    public final Insets2 badgeProperty;
    public final Font2 badgeFont;
    public final int badgeAlign;
    public final int padding;
    public final Insets2 shadowProperty;
    public final Font2 shadowFont;
    public final int shadowAlign;
    public final Insets2 hoverProperty;
    public final Insets2 pressedProperty;
    public final Insets2 disabledProperty;
    public final Font2 disabledFont;
    public final int disabledAlign;
    public final int gapX;
    public final int gapY;
    public final int gapZ;

    // hoverFont and hoverAlign are accepted but not stored
    public LayoutConfig(Insets2 background, BoxSize frame, Position leftEdge, Position rightEdge, Insets2 titleProperty, Font2 titleFont, int titleAlign, Insets2 iconProperty, Font2 iconFont, int iconAlign, Insets2 bodyProperty, Font2 bodyFont, int bodyAlign, Insets2 footerProperty, Font2 footerFont, int footerAlign, Insets2 badgeProperty, Font2 badgeFont, int badgeAlign, int padding, Insets2 shadowProperty, Font2 shadowFont, int shadowAlign, Insets2 hoverProperty, Font2 hoverFont, int hoverAlign, Insets2 pressedProperty, Insets2 disabledProperty, Font2 disabledFont, int disabledAlign, int gapX, int gapY, int gapZ) {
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

    @Override
    public final ModeDispatcher2 get() {
        return TextBlockView.DEFAULT_METRICS;
    }
}
