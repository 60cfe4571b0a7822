package unnamed;

/**
 * The style of a label, as the themes hand it out (StyleSheet is the one they build).
 */
public interface LabelStyle extends Markup {

    /** The key that a theme's default label style is registered under (StyleSheet's key). */
    ModeDispatcher2 DEFAULT = StyleSheet.DEFAULT_ICON;

    /**
     * Sets the colour (ARGB) that the label's text is drawn with. The label styles are text blocks
     * (StyleSheet), whose colour the block paints its lines with.
     */
    default void setColor(int argb) {
        ((TextBlock) this).color = argb;
    }
}
