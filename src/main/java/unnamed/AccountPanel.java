package unnamed;

/**
 * The account panel: its sign-out (the language menu's kind 1 entry while logged in) logs the
 * session's user out.
 */
public final class AccountPanel extends BaseAction {

    public final void signOut() {
        ((NetworkInitializer) ClientState.session.appContext).peerStore.logout();
    }
}
