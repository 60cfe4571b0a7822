/*
 * Six outline shapes, each with a translation string and two flags; toString translates for the
 * current locale and ALL caches values(). NONE is filled but not bordered, and only the three oval
 * shapes are bordered.
 */
package unnamed;

public enum Shape {
    NONE("none[i18n]: none", true, false), 
    RECT("Rectangle[i18n]: Rectangle", false, false), 
    RECT_ROUND("RectangleRounded[i18n]: Rectangle (Rounded)", false, false), 
    OVAL("Ellipsis[i18n]: Ellipsis", true, true), 
    OVAL_SPIKE("EllipsisSpiked[i18n]: Ellipsis (Spiked)", true, true), 
    OVAL_CLOUD("EllipsisCloud[i18n]: Ellipsis (Cloud)", true, true);
    
    /**
     * One TypedRecordCodec built with kind 8 and shared by every reader of this field.
     */
    public static final TypedRecordCodec DEFAULT_RENDERER;
    public final String label;
    public static final Shape[] ALL;
    public final boolean filled;
    public final boolean bordered;
    
    private Shape(final String label, final boolean filled, final boolean bordered) {
        this.label = label;
        this.filled = filled;
        this.bordered = bordered;
    }
    
    @Override
    public final String toString() {
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), this.label);
    }
    
    static {
        DEFAULT_RENDERER = new TypedRecordCodec((byte)8);
        ALL = values();
    }
}
