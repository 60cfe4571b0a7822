package unnamed;

/**
 * A key icon's label as an image (GdxUtils.toImage, for AppHelpers.createKeyIcon): the key's
 * label in the painter's bold layout, one line sized to the text. Whether the key is pressed is
 * shown by the icon's ChoiceGroup, which gets the same flag.
 */
public final class KeyLabelImage extends TextLabel3 implements Image {
    /** The painter the image was made from. */
    public final KeyLabelPainter painter;

    public KeyLabelImage(KeyLabelPainter painter) {
        // No colour shown: plainest, white (-1), the colour most single-line labels take.
        super(painter.layout, painter.key.label, -1);
        this.painter = painter;
    }
}
