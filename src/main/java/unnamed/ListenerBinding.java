package unnamed;

/**
 * Binds listeners for one scope to a timeline and to each of its items, keyed by the item's key.
 */
public final class ListenerBinding {

    /** The bundle store the scope was read from. */
    public final ActionDispatcher3 store;
    public final FileNode scope;
    public final BaseEntry timeline;
    /** The timeline under the names the campaign setup (game) and the map setup (scenarios) read it by. */
    public final BaseEntry game, scenarios;
    /** The timeline under the name the auto setup lists the installed bundles by (name and label). */
    public final BaseEntry value;
    /** The list of installed bundles that shows this one; deleting the bundle refreshes it (MultiActionCallback kind 18). */
    public BundleListPanel panel;
    /** The cached image that the session's image cache finds under an image id of this pack (PlayerKickHandler2.find). */
    public ImageCacheEntry entry;

    public ListenerBinding(ActionDispatcher3 dispatcher, FileNode scope, BaseEntry timeline) {
        this.store = dispatcher;
        this.scope = scope;
        this.timeline = timeline;
        this.game = this.scenarios = timeline;
        this.value = timeline;
        // The descriptor listener has a null key, which sets it apart from the item listeners
        // below.
        timeline.getDescriptor().setListener(new PackDigestPicture(dispatcher, scope, null));
        for (int i = 0; i < this.timeline.size(); i++) {
            TaggedItem item = this.timeline.getItem(i);
            item.image = new PackDigestPicture(dispatcher, scope, item.key);
        }
    }

    /**
     * インスタンス同士の等価性を判定します。
     *
     * @param object 比較対象
     * @return 等価であれば true
     */
    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object instanceof ListenerBinding) {
            ListenerBinding other = (ListenerBinding) object;
            // Equality, hash and text all depend only on the scope, never on the timeline.
            return this.scope.equals(other.scope);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.scope.hashCode();
    }

    @Override
    public final String toString() {
        return this.scope.toString();
    }
}
