package unnamed;

/**
 * Icons and guide tags that pages use without a sheet of their own.
 */
public final class Icons {

    /** No icon: the default sprite of a button bar page whose buttons bring none. */
    public static final Icon NONE = null;

    /**
     * The guide tag of a game page's menu button (ButtonBarPage, bottom right corner): the options
     * button's tag, which NationStatusPanel gives its game menu button (the same PopupScreen menu).
     */
    public static final IntTag BADGE = Tags.OPTIONS_BUTTON;

    /**
     * The icon that a team with no league style shows in the setup list (SetupTask). Nothing in the
     * code names its image, so it stays unset until a sheet provides one.
     */
    public static ImageResource DEFAULT;

    private Icons() {
    }
}
