package unnamed;

/**
 * An image that a holder keeps for drawing (DualSurfaceHolder's primary and overlay images, which
 * its codec reads as ImageResources): it is drawn as a Drawable, held for a render context with
 * setOwner and let go with release.
 */
public interface Surface extends Drawable {

    /**
     * Takes a hold on the image for the given render context; null asks for none in particular.
     */
    void setOwner(TagInfo owner);
}
