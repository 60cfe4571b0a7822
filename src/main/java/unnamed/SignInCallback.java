package unnamed;

/**
 * The end of logging in with a platform account (kind 11): the sign-in result (DispatchCallback
 * kind 19, whose target is the sign-in action ActionTask4 kind 8) hands the account's token on to
 * the login and waits here. Success closes the login panel, as a password login does; a failure
 * makes the panel usable again and shows the login error.
 */
public final class SignInCallback extends LoadScreen {
    public final Object owner;
    public final byte kind;

    public SignInCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The login panel that started the sign-in. */
    private LoginPanel2 panel() {
        return (LoginPanel2) ((ActionTask4) ((DispatchCallback) this.owner).target).loginPanel;
    }

    @Override
    public final void finish() {
        LoginPanel2 panel = panel();
        panel.setBusy(false);
        panel.dialog.close();
    }

    @Override
    public final void fail(Exception reason) {
        panel().setBusy(false);
        LoginPanel2.showLoginError(reason);
    }
}
