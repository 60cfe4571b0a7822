package unnamed;

/**
 * The provider of kind 14 of ScreenFactory5 (the save-conflict dialog of the first commit's name).
 * No code holds a key of kind 14 or shows that dialog's content, so the plainest working form is
 * the placeholder screen that holds the place of one not built yet (PlaceholderScreen). The kind
 * only tells instances apart.
 */
public final class SaveConflictDialogScreen implements ScreenProvider {
    /** The key of kind 14 of ScreenFactory5. */
    public static final ScreenFactory5 KEY = new ScreenFactory5((byte) 14);

    public final byte kind;

    public SaveConflictDialogScreen(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return KEY;
    }

    /** No dialog content shown: plainest. */
    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new PlaceholderScreen();
    }
}
