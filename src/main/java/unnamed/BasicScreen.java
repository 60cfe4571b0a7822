package unnamed;

/**
 * The screen that ScreenCommand shows for every kind but 9 (kind 1 is the one the account-erase
 * flow keeps in its screen slot, TimedTask kind 2). FACTORY is kind 31 of ComponentFactory2 (the
 * next kind that switch did not use), built by ComponentFactory7 kind 32. Its layout is not in the
 * code: its content is an empty spacer, as PlaceholderScreen's is (no content shown: plainest).
 */
public final class BasicScreen extends CoinsScreenBase {
    public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 31);

    public final Content content = AppHelpers.createEmptySpacer();

    public BasicScreen(Object context, byte kind) {
        super(context, kind);
    }

    @Override
    public final Content getContent() {
        return content;
    }

    /**
     * Shows the client again after the account is erased (TimedTask kind 2): without the erased
     * account, whose login is dropped as a refused login drops it (Listener.reset); the screen is
     * refreshed.
     */
    public final void showClient() {
        ((NetworkInitializer) ClientState.session.appContext).peerStore.reset();
        refresh();
    }
}
