package unnamed;

/**
 * The password strength label of the password change dialog (PasswordChangeDialog.windowRef): a
 * status label (ChessPanel) on the context's label panel that starts empty in the plain mode, and
 * whose colour and text the dialog's text listener (ActionHandler4 kind 10) sets from the rated
 * strength of the typed password.
 */
public final class WindowRef extends ChessPanel {

    public WindowRef(AnchoredPanel panel) {
        super(panel, SafetyMode.NONE, null);
    }
}
