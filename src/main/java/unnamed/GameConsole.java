package unnamed;

/**
 * A console as the settings show it (SetupScreen's console icon buttons): its shape and its four
 * icons, left, right, front and back. A console linked to another one shows that one's front and
 * back icons and cannot be edited itself.
 */
public final class GameConsole {
    public Shape shape = Shape.NONE;
    public ImageResource leftIcon;
    public ImageResource rightIcon;
    public ImageResource frontIcon;
    public ImageResource backIcon;
    /** The console whose front and back this one takes over, or null. */
    public GameConsole linkSource;

    public final boolean isLinked() {
        return linkSource != null;
    }
}
