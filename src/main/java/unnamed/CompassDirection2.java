/*
 * Eight compass directions, one per 45 degrees in ordinal order, so the ordinal times 45 gives the
 * label's degrees: DEG_135 has ordinal 3 and the label "135".
 */
package unnamed;

public enum CompassDirection2 {

    DEG_000("000"),
    DEG_045("045"),
    DEG_090("090"),
    DEG_135("135"),
    DEG_180("180"),
    DEG_225("225"),
    DEG_270("270"),
    DEG_315("315");

    public final String label;

    CompassDirection2(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

    public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 12);

    /**
     * values() returns a new array on each call; VALUES is one shared copy, so writing into it
     * changes it for every reader.
     */
    public static final CompassDirection2[] VALUES = values();
    static {
        for (int i = 0; i < VALUES.length; i++) {
            final CompassDirection2[] values = VALUES;
            final CompassDirection2 meridian = values[i];
            final CompassDirection2 opposite = values[(meridian.ordinal() + 4) % 8];
            final CompassDirection2 left = values[(meridian.ordinal() + 8 - 1) % 8];
            final CompassDirection2 right = values[(meridian.ordinal() + 1) % 8];
        }
    }
}
