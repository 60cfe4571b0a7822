package unnamed;

/**
 * An IP and hardware-ID ban as the ban editor (BanPanel, ConfigPanel2.buildBanEntry and
 * setBanFields) edits it: whether it is live, the IP pattern (four parts, '*' wildcards only at
 * the end), the hardware ID, the moderator's note, when it was made and when it was last made
 * live. Either the IP or the ID may be null, not both.
 */
public final class BanEntry {
    /** Gives the editor a copy of the ban it changes, or a blank ban when it adds one. */
    public static final Copier SERIALIZER = new Copier();

    /**
     * The ban's key in the blocker sheet (whose Provider, kind 5, writes keys as ComparableKey7);
     * null for a new ban, which the editor then offers no Delete for.
     */
    public final ComparableKey7 key;
    public boolean active;
    public String ip;
    public String hardwareId;
    public String note;
    public DateTime created;
    public DateTime activated;

    public BanEntry(ComparableKey7 key) {
        this.key = key;
    }

    /**
     * Copies a ban for editing, so that the entry the panel was filled from stays as it was until
     * the edited copy is applied; with no ban yet it starts a blank one.
     */
    public static final class Copier {
        public final Object copyOrCreate(Object value) {
            BanEntry copy = new BanEntry(value != null ? ((BanEntry) value).key : null);
            if (value != null) {
                BanEntry entry = (BanEntry) value;
                copy.active = entry.active;
                copy.ip = entry.ip;
                copy.hardwareId = entry.hardwareId;
                copy.note = entry.note;
                copy.created = entry.created != null ? new DateTime(entry.created.millis) : null;
                copy.activated = entry.activated != null ? new DateTime(entry.activated.millis) : null;
            }
            return copy;
        }
    }
}
