/*
 * Three sector relations that print as their labels; the static block, which runs after the
 * constants exist, sets CODEC with tag 2 and caches values() in VALUES.
 */
package unnamed;

public enum SectorRelation {
    SAME("Same"),
    AFAR_SECTOR("AfarSector"),
    AFAR_LEADER("AfarLeader");

    public static final TagSerializer CODEC;

    public static final SectorRelation[] VALUES;

    public final String label;

    SectorRelation(String label) {
        this.label = label;
    }

    public String toString() {
        return this.label;
    }

    static {
        CODEC = new TagSerializer((byte) 2);
        VALUES = values();
    }
}
