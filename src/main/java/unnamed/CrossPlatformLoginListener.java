package unnamed;

/**
 * The "Cross-Platform Login" link of the login dialog (LoginPanel2): activating it shows, beside
 * the link, how to log in on another device (AppHelpers.createLoginHelpPanel).
 */
public final class CrossPlatformLoginListener implements MessageListener2 {
    public final ExpandableText owner;
    public final byte kind;

    public CrossPlatformLoginListener(ExpandableText owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onMessage(String key) {
        AppHelpers.createLoginHelpPanel(this.owner);
    }
}
