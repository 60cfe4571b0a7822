package unnamed;

public final class MappingTable {
    public ObjectList entries; // <MappingEntry>

    /**
     * Returns the first entry whose pair matches in order, or null; (a, b) does not match an entry
     * stored as (b, a).
     */
    public final MappingEntry findEntry(TimeUnitValue a, TimeUnitValue b) {
        for (int i = 0; i< entries.size; i++) {
            MappingEntry e = (MappingEntry) entries.get(i);
            // Uses equals, not identity, and throws on a null stored first or second.
            if (e.first.equals(a) && e.second.equals(b)) {
                return (MappingEntry) entries.get(i);
            }
        }

        return null;
    }

    /**
     * The conversion from one currency to another, as the cart totals look it up: the entry stored
     * for that ordered pair, matched as findEntry matches, or null when the table has none.
     */
    public final MappingEntry rateFor(Object from, Object to) {
        for (int i = 0; i < entries.size; i++) {
            MappingEntry e = (MappingEntry) entries.get(i);
            if (e.first.equals(from) && e.second.equals(to)) {
                return e;
            }
        }
        return null;
    }

    public static final TypedRecordCodec NO_ENTRY = new TypedRecordCodec((byte) 1);
}
