package unnamed;

/**
 * The model of the gift window's picture (GiftPanel.model), which the window hands to an image
 * view (AppHelpers.createImageView). The code reads and sets no member of it yet.
 */
public final class ImageModel {
}
