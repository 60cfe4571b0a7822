package unnamed;

/**
 * An icon view that starts empty and is given its drawable later by setImage: the gain row's 40 by
 * 40 icon (GainPanel) and the product card's labelled image (PopupScreen.showLevelList).
 */
public final class ImageHolder extends IconView {

    public ImageHolder() {
        super(null);
    }
}
