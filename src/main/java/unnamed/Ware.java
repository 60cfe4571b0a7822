package unnamed;

/**
 * A game template ("ware") as the admin editors edit it: a view of the stored template record
 * (IdentifiedItem3, whose codec is IdentifiedItem3.HASHER) under the names SettingsPage reads. The
 * id is the record's key (null until the server has stored the template), by which quick-join
 * entries and events name their ware (SelectionScreen.findItem matches an entry's snapshot with the
 * record key), the name its label, spec its competition settings, created and updated its start
 * and end times.
 * SettingsPage.readWare edits a copy made by FACTORY; the apply handler stores it with SERIALIZER
 * (opcode 82 for a stored ware, 81 for a new one: CommandHandler kind 13, ResultDispatcher kind
 * 20), which writes the record with the edits applied.
 */
public final class Ware implements Typed {
    /** Copies a ware for editing, so the ware the editor was filled from stays as it was. */
    public static final Copier FACTORY = new Copier();

    /** Writes a ware into a request as its template record. */
    public static final Format SERIALIZER = new Format();

    public static final Format serializer = SERIALIZER;

    /** The record the ware was read from; null for a ware not stored yet. */
    public final IdentifiedItem3 item;
    public ComparableWrapper5 id;
    public String name;
    public WareSpec spec;
    public DateTime created;
    public DateTime updated;

    /**
     * The name and the spec under the names the template lists show a ware by (EntityRowBinder's
     * details rows): set with name and spec; SettingsPage.readWare sets title again with a new name.
     */
    public String title;
    public WareSpec info;

    /** The ware's game settings (the spec's record), as the template editor's update sends them. */
    public CompetitionRequest data;

    /**
     * The key the server gave a ware that is not stored yet (the reply of opcode 80, set by
     * ResultDispatcher kind 20 before it stores the ware with opcode 81): toItem builds the new
     * record on it. Null for a stored ware, whose record keeps its own key.
     */
    public Object type;

    public Ware(IdentifiedItem3 item) {
        this.item = item;
    }

    /** The ware of a stored template record; null gives null. */
    public static Ware of(IdentifiedItem3 item) {
        if (item == null) {
            return null;
        }
        Ware ware = new Ware(item);
        ware.id = item.key;
        ware.name = item.label;
        ware.spec = item.mode != null ? new WareSpec(item.mode) : null;
        ware.created = item.startTime;
        ware.updated = item.endTime;
        ware.title = ware.name;
        ware.info = ware.spec;
        ware.data = item.mode;
        return ware;
    }

    /**
     * The template record with this ware's edits: a copy of the record it was read from (a new
     * record for a new ware, on the key allocated for it) with name, settings and times set from the
     * ware.
     */
    public final IdentifiedItem3 toItem() {
        IdentifiedItem3 record = item != null ? (IdentifiedItem3) IdentifiedItem3.HASHER.copy(item) : new IdentifiedItem3(newKey());
        record.label = name;
        record.mode = spec != null ? spec.request : null;
        record.startTime = created;
        record.endTime = updated;
        return record;
    }

    /** The allocated key (type) as a record key; null when none was allocated. */
    private ComparableWrapper5 newKey() {
        if (type instanceof ComparableWrapper5) {
            return (ComparableWrapper5) type;
        }
        return type instanceof ComparableHolder2 ? new ComparableWrapper5(((ComparableHolder2) type).value) : null;
    }

    public static final class Copier {
        /**
         * A copy of the ware on the same record (the spec is shared: the editors change only name
         * and dates); null gives a blank ware that is not stored yet.
         */
        public final Object copyOf(Object value) {
            if (value == null) {
                return new Ware(null);
            }
            Ware ware = (Ware) value;
            Ware copy = new Ware(ware.item);
            copy.id = ware.id;
            copy.name = ware.name;
            copy.spec = ware.spec;
            copy.title = ware.title;
            copy.info = ware.info;
            copy.data = ware.data;
            copy.type = ware.type;
            copy.created = ware.created != null ? new DateTime(ware.created.millis) : null;
            copy.updated = ware.updated != null ? new DateTime(ware.updated.millis) : null;
            return copy;
        }
    }

    public static final class Format {
        /** Writes the ware's template record (toItem) as IdentifiedItem3.HASHER does; null writes an absent value. */
        public final void write(TaggedWriter writer, Object value) {
            IdentifiedItem3.HASHER.write(writer, value != null ? ((Ware) value).toItem() : null);
        }
    }
}
