package unnamed;

/**
 * The model of the gift window's picture (GiftPanel.model), which the window hands to an image
 * view (AppHelpers.createImageView): it holds the view that shows the picture, and setImage
 * swaps the picture shown. Nothing in the code sets a picture yet.
 */
public final class ImageModel {
    /** The view that shows the picture; empty until setImage gives it one. */
    public final ImageView view = new ImageView();

    public final void setImage(Drawable image) {
        view.setImage(image);
    }
}
