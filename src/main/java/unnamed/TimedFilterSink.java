package unnamed;

/**
 * A drawable wrapper that uses a time variable for drawing.
 */
public final class TimedFilterSink extends BaseWrapper {

    /**
     * The animation time.
     */
    public long timestamp;

    /**
     * The document that the editor shows, as it last applied it; a CanvasDocument's clock offset
     * shifts the time that TimedRequestItem stamps here.
     */
    public DocumentLike document;

    /** The editor's zoom when it last applied its document. */
    public float scale;

    /** Takes the document that the editor shows (its layer). */
    public final void apply(DocumentLike document) {
        this.document = document;
    }

    /**
     * Constructor.
     */
    public TimedFilterSink() {
        // Starts with no wrapped drawable; every query below then answers 0 and drawing does
        // nothing.
        super.setWrapped(null);
        this.timestamp = 0;
    }

    /**
     * Draws with the stored timestamp rather than the caller's time, so the frame shown is fixed
     * by whoever sets timestamp.
     */
    @Override
    public final void draw(Canvas3 canvas, int x, int y, int w, int h, long time) {
        Drawable drawable = this.child;
        if (drawable != null) drawable.drawAt(canvas, x, y, w, h, this.timestamp);
    }

    @Override
    public final int widthFor(int x) {
        Drawable drawable = this.child;
        return drawable != null ? drawable.toSourceX(x) : 0;
    }

    @Override
    public final int getHeight() {
        Drawable drawable = this.child;
        return drawable != null ? drawable.getHeight() : 0;
    }

    @Override
    public final int heightFor(int y) {
        Drawable drawable = this.child;
        return drawable != null ? drawable.toSourceY(y) : 0;
    }

    @Override
    public final int getWidth() {
        Drawable drawable = this.child;
        return drawable != null ? drawable.getWidth() : 0;
    }
}
