/*
 * A topic entry keyed by a type id, which is sorted and updated from providers. fromProvider
 * creates the entry, seeds its cache with the provider's source series when there is one, and then
 * calls update. update checks the key against the provider's type and records the node, owner and
 * visibility. compareTo orders entries in reverse.
 */
package unnamed;

public final class SortableEntry implements Identifiable, Comparable {

    public final ComparableKey2 key;
    public ComparableWrapper owner;
    public ComparableWrapper parent;
    public boolean visible;
    public KeyedSortedCollection cache;
    public String subtitle, title;
    public long timestamp;
    public boolean selected;
    /** The specialized part of the topic; the topic rows do not show specialized topics. */
    public Object special;

    /** The same key, as the comm panel reads an entry's role and opens its tab by it. */
    public final ComparableKey2 kind;

    public SortableEntry(ComparableKey2 typeId) {
        this.key = typeId;
        this.kind = typeId;
    }

    /** The same entry, as a topic subscriber adds a new entry from a fetched provider. */
    public static SortableEntry create(IdentifiedProvider model) {
        return fromProvider(model);
    }

    public static SortableEntry fromProvider(IdentifiedProvider model) {
        TypedLink link = model.owner;
        SortableEntry entry = new SortableEntry(link.getType());
        // The returned node is not kept here; update reads the node again itself.
        link.getNode();

        // A provider with a source series gets a cache of capacity 2 holding that series; any
        // other provider starts with 16.
        KeyedSortedCollection cachePres = entry.cache = new KeyedSortedCollection(model.sourceSeries != null ? 2 : 16, (byte) 1);
        MapTexture srcNode = model.sourceSeries;
        if (srcNode != null) {
            cachePres.putValue(srcNode,
                    new SettingsHolder(srcNode));
        }

        // update must run after the cache exists because it writes into it; the key it checks was
        // taken from this same link's type.
        entry.update(model);

        return entry;
    }

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }

    @Override
    public final int compareTo(Object o) {
        // Owned entries sort before unowned ones. Owned entries go by owner, then by key for equal
        // owners, and unowned ones by key, all descending because the result is negated; a null
        // argument sorts after this entry.
        SortableEntry comp = (SortableEntry) o;
        if (comp == null) {
            return -1;
        } else {
            int result;
            if (comp.owner == null) {
                if (this.owner != null) {
                    return -1;
                }
                result = this.key.compareTo(comp.key);
            } else {
                if (this.owner == null) {
                    return 1;
                }
                result = this.owner
                        .equals(comp.owner) ? this.key.compareTo(comp.key) : this.owner.compareTo(comp.owner);
            }
            return -result;
        }
    }

    public final void update(IdentifiedProvider model) {
        TypedLink refSrc = model.owner;
        if (this.key
                .equals(refSrc.getType())) {
            // With a source series, nothing more is cached. Otherwise, when there is a source
            // item, the node is stored with a SettingsHolder, reusing any holder already stored
            // for that node; without one, the node goes in as a plain key.
            if (model.sourceSeries == null) {
                MemberRole2 srcNode = model.sourceItem;
                final KeyedSortedCollection cache = this.cache;
                if (srcNode != null) {
                    MapTexture node = refSrc.getNode();
                    SettingsHolder linker = (SettingsHolder) ((ProbingObjectMap) cache.store).get(node);
                    if (linker == null) {
                        linker = new SettingsHolder(
                                refSrc.getNode());
                    }
                    this.cache.putValue(refSrc.getNode(), linker);
                } else {
                    cache.put(refSrc.getNode());
                }
            }
            // owner and visible are replaced on every matching update, so a later provider can
            // move the entry into another owner group when sorting.
            this.owner = model.sourceBlock;
            this.visible = model.dirty;
        } else {
            // A provider of another type is reported here, and no field has been changed before
            // this point.
            Errors.throwMessage("State does not match.");
        }
    }

    @Override
    public final String toString() {
        // Title and subtitle are never set by this class, so an entry left without them prints
        // "null: null".
        return this.title + ": " + this.subtitle;
    }
}
