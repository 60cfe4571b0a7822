/*
 * Holder whose value is a KeyValuePair of a ComparableValueBox key and a texture.
 */
package unnamed;

public final class IdWrapper extends ComparableHolder2 {

    public IdWrapper(ComparableValueBox key, MapTexture value) {
        super(new KeyValuePair(key, value));
    }
}
