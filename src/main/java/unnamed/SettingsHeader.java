package unnamed;

/**
 * The header of the profile screen's account page (ProfileScreen2.header): the comm panel shows
 * the signed-in account in it, with the listener's pending request and the role style (marked as
 * an administrator's or plain). It holds what it was last shown; no screen lays it out yet, so it
 * draws nothing of its own. Plainest.
 */
public final class SettingsHeader {
    /** The account record shown; null before show. */
    public SessionState2 profile;
    /** The listener's pending request at the time of show (null when none). */
    public PendingRequest pending;
    /** How the account is shown: plainly or as an administrator's. */
    public RoleStyle style = RoleStyle.DEFAULT;

    /** Shows the account, its pending request and its role style. */
    public void show(SessionState2 profile, PendingRequest pending, RoleStyle style) {
        this.profile = profile;
        this.pending = pending;
        this.style = style;
    }
}
