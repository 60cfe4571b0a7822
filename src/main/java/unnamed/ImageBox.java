package unnamed;

/**
 * A square box around a picture view (a flag in the team setup rows, a product picture in the
 * owned-products list). boxSize is the side last asked for; setFixedSize gives the box that side.
 * Built around a view alone, it takes the view's own size.
 */
public final class ImageBox extends SizedContainer {
    public int boxSize;

    public ImageBox(Content view) {
        this(view, view.getPreferredWidth(), view.getPreferredHeight());
    }

    public ImageBox(Content view, int width, int height) {
        super(view, width, height);
        this.boxSize = Math.max(width, height);
    }

    /** Both sides become size; the child is laid out again on the next update. */
    public final void setFixedSize(int size) {
        this.boxSize = size;
        if (this.preferredWidth != size || this.preferredHeight != size) {
            this.preferredWidth = size;
            this.preferredHeight = size;
            this.needsResize = true;
            this.requestLayout();
        }
    }
}
