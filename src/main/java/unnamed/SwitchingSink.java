/*
 * A drawing forwarder that sends every call to the primary entry's current image, or to the
 * fallback when the primary has none. acquire and release count holders in depth. While depth is
 * above zero, resolve keeps a hold on the primary's image, and it lets go when depth falls to zero
 * or when the primary's source changes.
 */
package unnamed;

public final class SwitchingSink extends BlitForwarder {
    public final ThemeEntry primary;
    public final PictureProxy fallback;
    public int depth;
    public ImageResource current;

    public SwitchingSink(ThemeEntry primary, PictureProxy fallback) {
        this.primary = primary;
        this.fallback = fallback;
        this.depth = 0;
        this.current = null;
    }

    @Override
    public final void drawPiece(Canvas3 canvas3, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, long time) {
        resolve().drawPiece(canvas3, i, i2, i3, i4, i5, i6, i7, i8, time);
    }

    // holds the primary image while acquired, otherwise releases it
    public final ImageResource resolve() {
        int depth = this.depth;
        ImageResource current = this.current;
        ThemeEntry primary = this.primary;
        // At depth 0, any image still held is released.
        if (depth == 0) {
            if (current != null) {
                current.release();
                this.current = null;
            }
        } else {
            // The primary's source may have changed since it was held; the old one is released so
            // that the current one is taken below.
            if (current != primary.source && current != null) {
                current.release();
                this.current = null;
                current = null;
            }
            if (current == null) {
                ImageResource source = primary.source;
                if (source != null) {
                    this.current = source;
                    source.updateWith(null);
                }
            }
        }
        // The returned image is the primary's current source even at depth 0, not only while it is
        // held.
        ImageResource source = primary.source;
        if (source == null) {
            return this.fallback;
        }
        return source;
    }

    @Override
    public final void release() {
        // Calls pair with acquire: a release at depth 1 takes it to 0, and the resolve that
        // follows frees the held image.
        this.depth--;
        resolve();
    }

    @Override
    public final void acquire() {
        this.depth++;
        resolve();
    }

    @Override
    public final int indexOf(int index) {
        return resolve().indexOf(index);
    }

    @Override
    public final int getWidth() {
        return resolve().getWidth();
    }

    @Override
    public final int sizeOf(int index) {
        return resolve().sizeOf(index);
    }

    @Override
    public final int getHeight() {
        return resolve().getHeight();
    }
}
