/*
 * Handles replies for a Listener, with kind choosing the type: kind 0 carries an online count, any
 * other kind a SessionState2 for the profile. Kind 0 writes lastTime and nextRefresh under
 * owner.timeLock, setting the next refresh 30000 after now() on success and 90000 after now() on
 * failure. Other kinds report errors to Callback4.DEFAULT.
 */
package unnamed;

public final class StatusCallback extends UserInfoLoader {
    public final byte kind;
    public final Listener owner;

    @Override
    public final void onResult2(Object value) {
        switch (this.kind) {
            case 0:
                Long count = ((Long) value);
                if (!owner.isAuthenticated()) {
                    // An unauthenticated owner is counted in, so a reported 4 is stored as 5.
                    count++;
                }
                synchronized (owner.timeLock) {
                    this.owner.lastTime = count;
                    owner.nextRefresh = GameContext.current().now() + 30000L;
                    return;
                }
            default:
                final SessionState2 state = (SessionState2) value;
                // The profile is replaced only when one is already set; the clan cache, when
                // present, stores the new state under its key.
                if (owner.profile != null) {
                    owner.profile = state;
                    if (owner.clanCache != null) {
                        owner.clanCache.put(state.key, state);
                    }
                }
                break;
        }
    }

    @Override
    public final void onError(Exception error) {
        switch (this.kind) {
            case 0:
                AppHelpers.logException("Error obtaining ONLINE count via chat.", error);
                synchronized (this.owner.timeLock) {
                    this.owner.nextRefresh = GameContext.current().now() + 90000L;
                }
                break;
            default:
                Callback4.DEFAULT.report(error);
                break;
        }
    }

    public StatusCallback(final Listener owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
