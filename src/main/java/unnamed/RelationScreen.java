package unnamed;

/**
 * A screen listing the diplomatic relations of one player (CallbackTask kind 5 edits a relation
 * and reloads it; nothing creates one yet). Each row is a ListRow from ownId to a target with its
 * stance, note and time; changedIds collects the targets whose relation was set since the last
 * reload.
 */
public abstract class RelationScreen {
    /** The player whose relations are listed: the owner of every row. */
    public MapTexture ownId;
    /** The relation rows (ListRow), at most one per target. */
    public final ObjectList relations = new ObjectList(16);
    /** The targets whose relation was set here. */
    public ChangedIds changedIds;
    /** When the relations were last loaded; MIN_VALUE makes the next reload run. */
    public long lastRefresh = Long.MIN_VALUE;

    /** Loads the relations again, then runs the follow-up task. */
    public abstract void reload(BaseTask next);

    /** The set that a changed relation's target is marked in. */
    public interface ChangedIds {
        void mark(MapTexture id);
    }
}
