package unnamed;

/**
 * A store entry filed under the platform it belongs to; the codec writes the kind of entry, its
 * own fields and then this key.
 */
public abstract class KeyBase {
    public StorePlatform key;

    protected KeyBase(StorePlatform key) {
        this.key = key;
    }
}
