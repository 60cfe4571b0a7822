package unnamed;

public final class ClientHolder extends CoinsScreenBase {

    public final NetworkComponentsProvider resources = ClientState.session;
    /** The same session, under the names that the login tasks read it by. */
    public final NetworkComponentsProvider client = this.resources;
    public final NetworkComponentsProvider components = this.resources;
    public PlayerSetupScreen overlay;

    public static final ElementFactory5 layoutKind = new ElementFactory5((byte)8);
    public static final ElementFactory5 TYPE = layoutKind;

    public ClientHolder(IconLinkResolver parentContext) {
        super(parentContext, (byte)9);
    }

    @Override
    public final void rejectVisual(TextLayout2 component, int left, int top) {
        throw new BitmapRuntimeException("XUI-component is non-visual: call one of the exeLogin*/Logout functions instead.");
    }

    /**
     * The login dialog's login (its Login, a registration's and a guest account's), whose task
     * (TaskRunner2 29 on the action) answers the dialog: a reset login, after which the session's
     * setup screen (the overlay) is marked logged in and shows its chat panel (LoadCallback5).
     */
    public final void exeLogin(RegisterAction action, String username, String password) {
        this.overlay = this.components.getNetworkState();
        LoadScreen dialog = new TaskRunner2(action, username, password, (byte) 29);
        action.view.state.login(new LoadCallback5(dialog, null, true, this.overlay, this.components), username, password, true, action.view.autoLogin);
    }

    /**
     * Synchronized so the overlay deactivation and the peer clear happen as one step; with no
     * peers nothing is touched.
     */
    public final synchronized void closeOverlay() {
        if (((NetworkInitializer) this.resources.appContext).peerStore.hasPeers()) {
            PlayerSetupScreen preview = overlay;
            if(null != preview)
                preview.setActive(false);
            ((NetworkInitializer) this.resources.appContext).peerStore.clearPeers();
        }
    }
}
