package unnamed;

/**
 * An encoder of one value type into a message.
 */
public interface Encoder extends Marker3 {
    /** The stored form of a licence key: not shown, and no key is made here, so it refuses. */
    static String encode(LicenseToken token) {
        throw new BitmapRuntimeException("Not implemented.");
    }
}
