package unnamed;

/**
 * A RefCountedBitmap that also implements ExtendedInterface; its constructor only forwards.
 */
public final class SizedLayer extends RefCountedBitmap implements ExtendedInterface {

    public SizedLayer(GlTexture texture, int offset, int count, int first, int last) {
        super(texture, offset, count, first, last);
    }
}
