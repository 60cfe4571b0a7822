/*
 * Wraps a SessionState2 built from a NodeIndex, plus the index's status image, as an identifiable
 * list entry. Equality, hash, id and text all delegate to that node.
 */
package unnamed;

/**
 * Entry in the theme list.
 */
public final class ThemeEntry implements Identifiable {

    /** Data. */
    public SessionState2 node;

    /** Icon. */
    public ImageResource source;

    /**
     * Creates an entry from a key and a connection number.
     *
     * @param key           Key.
     * @param connectionNum Connection number.
     * @return The created entry.
     */
    public static ThemeEntry createEntry(NodeIndex key, int connectionNum) {
        ThemeEntry entry = new ThemeEntry();
        String keyName = key.name;
        UserType typeToUse = UserType.PEER;
        // The connection number is split into its top byte and its low 24 bits, so 0x01000005
        // gives 1 and 5.
        TimeUuid uuid = TimeUuid.create(1422725900000L, (connectionNum >> 24) & 0xFF, connectionNum
                & 0xFFFFFF, ByteValue.CACHE[0], TimeUuid.fixedVariant);
        MapTexture tuid = new MapTexture(uuid);
        SessionState2 data = SessionState2.create(tuid, GdxUtils.translateText(keyName), keyName,
                null);
        data.listener = new ListenerHolder(data);
        entry.node = data;
        data.quaternaryRef = key.userId;
        data.gender = key.rank;
        // Wraps the holder assigned above together with this entry. The holder has to be set first
        // because its reference is passed into the wrapper.
        data.listener = new TransformedCursor(entry, entry.node.listener);
        entry.source = key.status;
        return entry;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq;
        if (obj instanceof ThemeEntry) {
            ThemeEntry sc = (ThemeEntry) obj;
            eq = node.equals(sc.node);
        } else {
            eq = false;
        }
        return eq;
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }

    @Override
    public ComparableValueBox id() {
        return node.key;
    }

    @Override
    public String toString() {
        return node.name;
    }
}
