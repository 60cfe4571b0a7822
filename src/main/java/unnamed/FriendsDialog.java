package unnamed;

/**
 * The friends dialog that a ButtonBinder serves: selecting a friend opens that player's profile in
 * the dialog's window (the session it shows).
 */
public final class FriendsDialog {
    public NetworkComponentsProvider window;
}
