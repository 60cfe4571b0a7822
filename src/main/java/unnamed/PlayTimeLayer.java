/*
 * Wraps a texture, which must be a RefCountedBitmap, in an ImageDrawable of the bitmap's full
 * size. Kind 1 also registers that drawable with MarkupText under ":play-time:"; other kinds only
 * wrap.
 */
package unnamed;

public final class PlayTimeLayer {
    public final ImageDrawable layer;
    
    public PlayTimeLayer(final Texture texture, final byte kind) {
        switch (kind) {
            default: {
                this.layer = new ImageDrawable(0, 0, ((RefCountedBitmap) texture).width, ((RefCountedBitmap) texture).height, texture);
                break;
            }
            case 1: {
                MarkupText.createEntry(this.layer = new ImageDrawable(0, 0, ((RefCountedBitmap) texture).width, ((RefCountedBitmap) texture).height, texture), ":play-time:");
                break;
            }
        }
    }
}
