package unnamed;

/**
 * The wrapper the language menu caches on the session's account holder (ActionHandler6.delegate),
 * as NetworkComponentsProvider caches its ScreenWrapper on current: created lazily with its
 * account panel (AccountPanel) as the delegate, whose sign-out the menu's kind 1 entry runs.
 */
public final class AccountPanelWrapper extends DelegatingWrapper {

    public AccountPanelWrapper(byte kind) {
        super(new AccountPanel(), kind);
    }
}
