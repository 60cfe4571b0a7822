package unnamed;

/**
 * One relation that a user keeps to another user: who holds it, whom it is about, its kind, the
 * note written with it and when it was set. A user keeps at most one relation per target, so the
 * target identifies the row.
 */
public final class ListRow implements Identifiable {
    public final MapTexture owner;
    public final MapTexture target;
    public final DiplomaticStance type;
    public final String note;
    public final DateTime time;

    public ListRow(MapTexture owner, MapTexture target, DiplomaticStance type, String note, DateTime time) {
        this.owner = owner;
        this.target = target;
        this.type = type;
        this.note = note;
        this.time = time;
    }

    public static ListRow create(MapTexture owner, MapTexture target, DiplomaticStance type, String note, DateTime time) {
        return new ListRow(owner, target, type, note, time);
    }

    /** The user that the relation is about. */
    public final MapTexture target() {
        return this.target;
    }

    @Override
    public final ComparableValueBox id() {
        return this.target;
    }

    /** The kind of the relation. */
    public final DiplomaticStance state() {
        return this.type;
    }
}
