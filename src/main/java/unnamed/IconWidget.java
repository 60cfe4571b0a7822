package unnamed;

/**
 * An icon view that starts empty or with one icon; setImage (from IconView) swaps the icon.
 */
public class IconWidget extends IconView {

    public IconWidget() {
        super(null);
    }

    public IconWidget(Drawable icon) {
        super(icon);
    }
}
