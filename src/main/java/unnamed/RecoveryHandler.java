package unnamed;

/**
 * Result handler of the password recovery dialog (ActionTask4 kind 7): Recover is button 0,
 * Cancel button 1. It keeps the username and email fields, so it reads their values when a button
 * is chosen.
 */
public final class RecoveryHandler implements ValueListener3 {
    /** The action that built the dialog; its first object is the login panel. */
    public final ActionTask4 action;
    public final Dialog dialog;
    public final TextBuffer usernameField;
    public final TextBuffer emailField;

    public RecoveryHandler(ActionTask4 action, Dialog dialog, TextBuffer usernameField, TextBuffer emailField) {
        this.action = action;
        this.dialog = dialog;
        this.usernameField = usernameField;
        this.emailField = emailField;
    }

    @Override
    public void onIndex(int index) {
        // Cancel closes the dialog. The recovery request that Recover sends with the two values
        // (ResultCallback12's default kind reports its outcome) is not in the code.
        if (index != 0) {
            this.dialog.close();
        }
    }

    @Override
    public void refresh() {
        // The dialog has no state that follows the login panel while it is open.
    }
}
