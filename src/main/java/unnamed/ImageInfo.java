package unnamed;

/**
 * The image section of a scheduled game's window (the default branch of UiActionTask): shown to
 * admins, or to the owner while the game is not closed. The window takes it from the sync
 * section's factory, clears the image left from an earlier group and then sets the group.
 */
public final class ImageInfo extends CoinsScreenBase {
    /**
     * The key the section is built by. No code shows which factory key builds this screen, so it
     * is left unset.
     */
    public static GameUtil KEY;

    /** The image shown for the group; null until one is loaded for the current group. */
    public ImageResource image;
    /** The group whose image the section shows. */
    public GameGroup group;

    public ImageInfo(Object context, byte kind) {
        super(context, kind);
    }
}
