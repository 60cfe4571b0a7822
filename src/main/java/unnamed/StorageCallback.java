package unnamed;

/**
 * Callbacks of the game settings pages that hand their result back to the settings (owner).
 * Kind 0 is the callback of the storage paths: when a path changes, the session's adapter has
 * the owner write the settings (refresh). Kind 17 answers the proxy form: a confirmed entry
 * becomes the settings' proxy; a cancel keeps the settings as they are. Kind 18 is the callback
 * of the auto translator page.
 */
public final class StorageCallback implements ResultListener3 {
    public final byte kind;
    public final GameSettings owner;

    public StorageCallback(GameSettings owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The proxy form was confirmed with the given entry. */
    @Override
    public final void onEvent(ProxyEntry value) {
        if (this.kind == 17) {
            this.owner.setProxy(value);
        }
    }

    /** A storage path changed (kind 0): the owner writes the settings. */
    public final void refresh() {
        if (this.kind == 0) {
            this.owner.refresh();
        }
    }

    /** The proxy form was cancelled: the settings keep their proxy. */
    @Override
    public final void onComplete3() {
    }
}
