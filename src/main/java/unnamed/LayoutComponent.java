package unnamed;

/**
 * A framed box (the frame is the style it is made with) that lays itself out again on every
 * drawing pass: applyLayout draws the box, and a subclass (LayoutUpdater) first lets it draw and
 * then fits its dock and padding to the app's current size.
 */
public class LayoutComponent extends DecoratedContainer {

    public LayoutComponent(PaintableBox frame, byte kind) {
        super(frame, kind);
    }

    /** A box that its source sizes and draws, without a frame style (LayoutUpdater's mode 3). */
    public LayoutComponent(ComponentSource source, byte kind) {
        super(source, kind);
    }

    /** The drawing pass of this box and its content. */
    public void applyLayout(DrawSurface surface) {
        super.paint((Canvas) surface);
    }

    /** A full drawing surface goes through applyLayout; any other canvas only draws. */
    @Override
    public void paint(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            applyLayout((DrawSurface) canvas);
        } else {
            super.paint(canvas);
        }
    }
}
