package unnamed;

/**
 * A view that shows one image; setImage swaps it. With keepAspect the image is drawn at the
 * largest size that keeps its proportions and fits the view, centred; else it fills the view.
 */
public final class ImageView extends IconView {
    public boolean keepAspect;

    /** An empty view, given its image later with setImage. */
    public ImageView() {
        super(null);
    }

    public ImageView(Drawable image) {
        super(image);
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        Drawable image = content;
        if (image == null || !keepAspect || image.getWidth() <= 0 || image.getHeight() <= 0) {
            super.applyOverlay(canvas);
            return;
        }
        int w = width;
        int h = w * image.getHeight() / image.getWidth();
        if (h > height) {
            h = height;
            w = h * image.getWidth() / image.getHeight();
        }
        image.draw(canvas, (width - w) / 2, (height - h) / 2, w, h, canvas.getTimestamp());
    }

    /** Shows a picture untinted at its own size, as ImageContent does; null shows nothing. */
    public final void setImage(ImageResource image) {
        setImage(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
    }
}
