package unnamed;

/**
 * The session header that opens every request on a connection: the key of the logged-in session,
 * for the endpoint whose salt the connection was built with. The connections cache one per key and
 * write it, or a null marker while nobody is logged in, before each request's opcode.
 */
public final class SessionConfig implements RuntimeConfig {

    public static final ByteCodec2 serializer = new ByteCodec2((byte) 32);

    /** The session key from the logon cookie. */
    public final SecretKey key;

    /** The salt of the endpoint the header is for. */
    public final SecretKey salt;

    public SessionConfig(SecretKey key, SecretKey salt) {
        this.key = key;
        this.salt = salt;
    }

    public static SessionConfig create(SecretKey key, SecretKey salt) {
        return new SessionConfig(key, salt);
    }
}
