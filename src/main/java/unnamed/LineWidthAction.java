/*
 * Copies a stored width onto the document's movie source and, when present, its backing frame, so
 * the two stay equal.
 */
package unnamed;

// LineWidthAction — 设置 movieSource（及其 view）的 width；width < 0 时不做修改。
public final class LineWidthAction extends FormattedMessage {

    /**
     * The constructor never sets this, so it is 0 until a caller assigns it.
     */
    public int width;

    @Override
    public final void apply(CanvasDocument rc, Consumer2 consumer) {
        if (this.width < 0) return;

        MovieFrame record = rc.movieSource;
        record.width = this.width;

        FilmData view = record.backingFrame;
        if (view != null) {
            view.width = this.width;
        }
    }

    public LineWidthAction(String label, Object[] args) {
        super(label, args);
    }
}
