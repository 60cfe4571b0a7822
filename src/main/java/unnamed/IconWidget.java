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

    /** Shows a picture untinted at its own size (as IconView.setValue does); null shows nothing. */
    public IconWidget(ImageResource icon) {
        super(icon != null ? new AssemblyLayer(icon, null, null, -1, -1) : null);
    }

    /** Swaps the icon for a picture, as the unit panel shows a combat type's icon. */
    public final void setImage(ImageResource icon) {
        setValue(icon);
    }
}
