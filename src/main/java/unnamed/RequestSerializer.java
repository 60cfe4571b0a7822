package unnamed;

/**
 * Serializer of the request that an encrypted request carries: the request's own codec, so the
 * receiver decodes the decrypted bytes as it decodes that request elsewhere.
 */
public final class RequestSerializer {
    public static final TypedCodec2 INSTANCE = LocalizedItem.DEFAULT_OPTIONS;

    private RequestSerializer() {
    }
}
