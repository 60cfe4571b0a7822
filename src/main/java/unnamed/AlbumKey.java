package unnamed;

import java.util.ArrayList;

/**
 * Id of a store product by its TimeUuid; the version byte of the id holds the product type.
 * Every key made through of is registered, so the known products can be listed.
 */
public final class AlbumKey extends ComparableHolder2 {
    public static final ByteCodec2 TYPE_KEY = new ByteCodec2((byte) 31);
    public static final ArrayList<AlbumKey> REGISTERED = new ArrayList<AlbumKey>();

    public AlbumKey(Comparable value) {
        super(value);
    }

    public static AlbumKey of(ProductType type, long time) {
        AlbumKey key = new AlbumKey(TimeUuid.create(time, 0, 0, ByteValue.CACHE[type.ordinal()], TimeUuid.defaultVariant));
        synchronized (REGISTERED) {
            REGISTERED.add(key);
        }
        return key;
    }
}
