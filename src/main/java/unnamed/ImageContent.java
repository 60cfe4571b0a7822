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
}
