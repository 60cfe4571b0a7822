package unnamed;

/**
 * The key that a panel is looked up by in a screen context (Context4.get / getCachedFont): the
 * context asks it once for its provider, which then builds a fresh panel for each lookup. Kind 10 is
 * the watch panel (WatchPanel.CREATOR), which the profile panel controller shows for the crew-end
 * faction (ProfilePanelController). It is the only kind that the code creates.
 */
public final class PanelCreator extends GameUtil {

    public final byte kind;

    public PanelCreator(byte kind) {
        super((byte) 21);
        this.kind = kind;
    }

    @Override
    public final ScreenProvider getSettings() {
        return new Provider(this);
    }

    /** Builds the panel of its key's kind in the context that looks it up. */
    public static final class Provider implements ScreenProvider {

        public final PanelCreator key;

        public Provider(PanelCreator key) {
            this.key = key;
        }

        @Override
        public final GameUtil getType() {
            return this.key;
        }

        @Override
        public final DelegatingWrapper create(Context4 context) {
            // Kind 10 (the watch panel) is the only kind that is created.
            return new WatchPanel(context);
        }
    }
}
