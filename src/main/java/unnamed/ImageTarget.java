package unnamed;

/**
 * A leaf view that shows a game's picture at its own size (0 by 0 with none), as the game's
 * header shows the game's thumbnail; setImage swaps the image shown.
 */
public class ImageTarget extends ConfigProvider {
    public Drawable content;

    public ImageTarget(ImageResource picture) {
        // Shown untinted at its own size, as IconView shows a picture.
        this.content = picture != null ? new AssemblyLayer(picture, null, null, -1, -1) : null;
    }

    /**
     * Shows a texture (the resolved image of ActionCommand kind 28), a picture (a ship type's
     * image in the production panel) or a drawable; null clears it. One method for all of them, as
     * callers also pass a bare null. An image of another size asks for a new layout.
     */
    public final void setImage(Object image) {
        Drawable old = this.content;
        Drawable shown;
        if (image instanceof Texture) {
            shown = new ImageDrawable((Texture) image);
        } else if (image instanceof ImageResource) {
            shown = new AssemblyLayer((ImageResource) image, null, null, -1, -1);
        } else {
            shown = (Drawable) image;
        }
        this.content = shown;
        int oldWidth = old != null ? old.getWidth() : 0;
        int oldHeight = old != null ? old.getHeight() : 0;
        int newWidth = shown != null ? shown.getWidth() : 0;
        int newHeight = shown != null ? shown.getHeight() : 0;
        if (oldWidth != newWidth || oldHeight != newHeight) {
            requestLayout();
        }
    }

    @Override
    public int getPreferredWidth(int height) {
        return content != null ? content.getWidth() : 0;
    }

    @Override
    public int getPreferredHeight(int width) {
        return content != null ? content.getHeight() : 0;
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        if (content != null) {
            content.draw(canvas, 0, 0, width, height, canvas.getTimestamp());
        }
    }
}
