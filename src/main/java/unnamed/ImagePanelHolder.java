package unnamed;

/**
 * Holds the image panel of the avatar form (the form's M, PopupScreen.showProfile): a is the
 * panel, which the profile popup casts to ImagePanel to set or clear the maker file it shows.
 */
public final class ImagePanelHolder {
    public Object a;
}
