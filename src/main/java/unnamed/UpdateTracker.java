package unnamed;

/**
 * The image area of a screen that pages through pictures (StatsScreen): it shows the current
 * picture at its own size, and each page step hands it the next one.
 */
public final class UpdateTracker extends IconView {

    /** Empty until the first picture is given. */
    public UpdateTracker() {
        super(null);
    }

    /** Shows the picture, as the page step does. */
    public final void update(Drawable picture) {
        setImage(picture);
    }

    /** Shows the picture, as the screen does when it is opened with its pictures. */
    public final void setSource(Drawable picture) {
        setImage(picture);
    }
}
