package unnamed;

/**
 * Builds the login dialog for kind 9 of ScreenFactory5: the guest login of the first commit's
 * name is the dialog's guest group ("Login as Guest", "Create a Guest Login"), so it is the same
 * LoginPanel2 that LayoutFactory2 builds. No code held a key of kind 9, so KEY is that key. The
 * kind only tells instances apart.
 */
public final class GuestLoginScreen implements ScreenProvider {
    /** The key of kind 9 of ScreenFactory5. */
    public static final ScreenFactory5 KEY = new ScreenFactory5((byte) 9);

    public final byte kind;

    public GuestLoginScreen(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return KEY;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new LoginPanel2(context);
    }
}
