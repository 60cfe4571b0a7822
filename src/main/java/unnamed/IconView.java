package unnamed;

/**
 * A leaf view that shows one drawable over its own bounds and takes the drawable's size (0 by 0
 * with none). setImage swaps the drawable while the view is shown; content is the drawable shown.
 */
public class IconView extends ConfigProvider {
    public Drawable content;

    public IconView(Drawable content) {
        this.content = content;
    }

    /** A drawable of another size asks for a new layout. */
    public final void setImage(Drawable image) {
        Drawable old = this.content;
        if (image == old) {
            return;
        }
        this.content = image;
        int oldWidth = old != null ? old.getWidth() : 0;
        int oldHeight = old != null ? old.getHeight() : 0;
        int newWidth = image != null ? image.getWidth() : 0;
        int newHeight = image != null ? image.getHeight() : 0;
        if (oldWidth != newWidth || oldHeight != newHeight) {
            requestLayout();
        }
    }

    /** setImage under the name the timed event rows set their tile by (ExpiryLabelUpdater). */
    public final void setValue(Drawable image) {
        setImage(image);
    }

    /** Shows a picture untinted at its own size, as ImageContent does; null shows nothing. */
    public final void setValue(ImageResource image) {
        setImage(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
    }

    @Override
    public int getPreferredWidth(int height) {
        return content != null ? content.getWidth() : 0;
    }

    @Override
    public int getPreferredHeight(int width) {
        return content != null ? content.getHeight() : 0;
    }

    /** The first drawing pass, the one that the window runs first. */
    @Override
    public void applyOverlay(Canvas canvas) {
        if (content != null) {
            content.draw(canvas, 0, 0, width, height, canvas.getTimestamp());
        }
    }
}
