package unnamed;

/**
 * A view that shows one image at its own size: a product image (drawn untinted, as an avatar
 * layer draws it) or a ready drawable such as a check mark. A null image shows nothing.
 */
public final class ImageContent extends IconView {

    public ImageContent(ImageResource image) {
        super(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
    }

    public ImageContent(Drawable image) {
        super(image);
    }

    /** Empty until an image is given (the image at the right of a labelled text panel). */
    public ImageContent() {
        super(null);
    }

    /** Shows a product image untinted at its own size, as the image constructor does; null shows nothing. */
    public final void setImage(ImageResource image) {
        setImage(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
    }
}
