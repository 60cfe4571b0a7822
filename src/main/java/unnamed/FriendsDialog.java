package unnamed;

/**
 * The friends dialog that a ButtonBinder serves: selecting a friend opens that player's profile in
 * the dialog's window (the session it shows), as does a friend request's accept/reject prompt,
 * which reads the same session as context.
 */
public final class FriendsDialog {
    public final NetworkComponentsProvider window;
    /** The same session, under the name the accept/reject prompt reads it by (AcceptRejectPrompt). */
    public final NetworkComponentsProvider context;

    public FriendsDialog(NetworkComponentsProvider window) {
        this.window = window;
        this.context = window;
    }
}
