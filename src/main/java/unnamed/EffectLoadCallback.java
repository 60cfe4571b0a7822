/*
 * Receives the outcome of an asynchronous effect load for a sound player. Mode 0 fills the
 * player's current effect, and any other mode fills its fallback. A loaded effect is registered
 * with the session only while the player has references and the slot is still empty; otherwise it
 * is disposed. On failure, mode 0 logs and sets paused, and other modes only log.
 */
package unnamed;

public final class EffectLoadCallback extends ErrorCallback {
    public final byte mode;
    public final SoundPlayer2 owner;
    public EffectLoadCallback(SoundPlayer2 owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object obj) {
        boolean avail;
        switch (mode) {
            case 0: {
                Looper2 eff = (Looper2) obj;
                synchronized (owner.lock) {
                    // refCount above zero means the player is still in use, so a load that
                    // finishes after the last release is disposed instead of registered.
                    avail = owner.refCount > 0;
                }
                if (avail) {
                    if (owner.current == null) {
                        owner.current = NavigationController.getSession().effectRegistry.register(eff);
                        owner.paused = false;
                    } else {
                        eff.dispose();
                    }
                } else {
                    eff.dispose();
                }
                break;
            }
            default:
                Looper2 eff = (Looper2) obj;
                synchronized (owner.lock) { avail = owner.refCount > 0; }
                if (avail) {
                    if (owner.fallback == null) {
                        owner.fallback = NavigationController.getSession().effectRegistry.register(eff);
                    } else {
                        eff.dispose();
                    }
                } else {
                    eff.dispose();
                }
                break;
        }
    }
    @Override
    public final void logError(Exception ex) {
        switch (mode) {
            case 0:
                AppHelpers.logException("Cannot load requested effect, using fallback instead.", ex);
                // Only a failed main load sets paused; a failed alternate load leaves it
                // unchanged.
                owner.paused = true;
                break;
            default:
                AppHelpers.logException("Cannot load requested alternate effect.", ex);
        }
    }
}
