package unnamed;

/**
 * A leaf node that draws itself over its own bounds: the background drawable it was made with
 * (none for the plain node), under what a subclass draws on top. It can be given a style region,
 * whose size is the node's preferred size; the frame's update lays the node out again when the
 * style has changed since the frame before.
 */
public abstract class BaseNode extends ConfigProvider {
    public final Drawable background;
    public Region style;
    public Region shownStyle;

    public BaseNode() {
        this.background = null;
    }

    public BaseNode(Drawable background) {
        this.background = background;
    }

    public void setStyle(Region style) {
        this.style = style;
    }

    public void update(Canvas frame) {
        if (style == null ? shownStyle != null : !style.equals(shownStyle)) {
            shownStyle = style;
            requestLayout();
        }
    }

    public void draw(Canvas canvas) {
        if (background != null) {
            background.draw(canvas, 0, 0, width, height, canvas.getTimestamp());
        }
    }

    @Override
    public int getPreferredWidth(int height) {
        return shownStyle != null ? shownStyle.size.width : 0;
    }

    @Override
    public int getPreferredHeight(int width) {
        return shownStyle != null ? shownStyle.size.height : 0;
    }

    /** The frame's update, as the parent passes it on to each visible child. */
    @Override
    public void onInput(Canvas frame) {
        update(frame);
    }

    /** The first drawing pass, the one that the window runs first. */
    @Override
    public void applyOverlay(Canvas canvas) {
        draw(canvas);
    }
}
