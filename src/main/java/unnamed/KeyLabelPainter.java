package unnamed;

/**
 * What a key icon's label is painted from (AppHelpers.createKeyIcon, which turns it into an image
 * with GdxUtils.toImage): the bold key-label text layout, whether the icon is the pressed one, and
 * the key.
 */
public final class KeyLabelPainter {
    public final CachedTextLayout layout;
    public final boolean pressed;
    public final KeyCode key;

    public KeyLabelPainter(CachedTextLayout layout, boolean pressed, KeyCode key) {
        this.layout = layout;
        this.pressed = pressed;
        this.key = key;
    }
}
