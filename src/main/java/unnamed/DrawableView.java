package unnamed;

/**
 * A view that shows one drawable over its whole bounds and takes the drawable's size, as IconView
 * does (an image preview); the drawable is held while the view exists and given back on dispose.
 */
public final class DrawableView extends IconView {
    public DrawableView(Drawable drawable) {
        super(drawable);
        if (drawable != null) {
            drawable.retain();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (content != null) {
            content.release();
        }
    }
}
