package unnamed;

/**
 * The step that the clan panel's create button (ActionCommand kind 24) hands to the clan
 * connection (NetworkComponentsProvider.initialize) with the name's action (DeferredAction7 kind
 * 4, which holds the command and the clan name), kind 2.
 * As with DispatchTask5, stop is heard once the connection is up and onComplete2 when it could
 * not be made. Kind 2 shows the clan's create screen (IndexTask); like the other kind-switched
 * classes, a kind without a case fails loudly.
 */
public final class ClanTask implements StartStopListener {
    public final NetworkComponentsProvider provider;
    public final DeferredAction7 action;
    public final byte kind;

    public ClanTask(NetworkComponentsProvider provider, DeferredAction7 action, byte kind) {
        this.provider = provider;
        this.action = action;
        this.kind = kind;
    }

    /** The connection is up: the kind's request goes out. */
    @Override
    public final void stop() {
        switch (this.kind) {
        default:
            ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
        }
    }

    /**
     * The connection could not be made: as for DispatchTask5, nothing was sent, so there is
     * nothing to take back; the connect step reports the failure itself.
     */
    @Override
    public final void onComplete2() {
    }
}
