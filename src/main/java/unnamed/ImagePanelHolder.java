package unnamed;

/**
 * Holds the image panel of the avatar form (the form's imageHolder, PopupScreen.showProfile): the profile
 * popup casts the panel to MenuScreen3 to set or clear the image file it shows.
 */
public final class ImagePanelHolder {
    public Object panel;
}
