package unnamed;

/**
 * An icon that text can show inline: a drawable at a fixed scale, registered under its key.
 */
public final class Icon extends ScaledWidget {

    public final String key;

    public Icon(Drawable image, float scale, String key) {
        super(image, scale);
        this.key = key;
    }

    /** The width that the icon takes in a line of text. */
    public final int width() {
        return getWidth();
    }
}
