package unnamed;

public abstract class KeyedRecord implements Describable {

    /**
     * A shared key constant built with tag 0x04.
     */
    public static final EmptyKey EMPTY_KEY = new EmptyKey((byte) 0x04);
    public StyleSheet styleSheet;
    public long groupId;
    public ResourceRef3 permission;
    public boolean closed;

    public KeyedRecord(StyleSheet styleSheet, long groupId, ResourceRef3 permission) {
        this.styleSheet = styleSheet;
        this.groupId = groupId;
        this.permission = permission;
        this.closed = false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses only the style sheet; group, permission and mark are ignored. A null style
        // sheet here throws.
        return obj != null && obj instanceof KeyedRecord && this.styleSheet.equals(((KeyedRecord) obj).styleSheet);
    }

    @Override
    public final int hashCode() {
        // Hashes on the style sheet id, which matches equals only if equal style sheets share an
        // id.
        return this.styleSheet.id;
    }

    public abstract String formatName(GameWorld world, LocaleFormat localeFormat);

    public abstract String formatDetails(GameWorld world, LocaleFormat localeFormat);
}
