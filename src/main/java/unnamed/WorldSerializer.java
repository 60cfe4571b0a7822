package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digest of a world: the world's bytes as its own codec (GameWorld.SERIALIZER) writes them,
 * hashed with SHA-256, so two players holding the same world state get the same digest.
 */
public final class WorldSerializer {

    public static final WorldSerializer DIGEST = new WorldSerializer("SHA-256");

    private final String algorithm;

    private WorldSerializer(String algorithm) {
        this.algorithm = algorithm;
    }

    /** A fresh MessageDigest per call, so concurrent callers never share its state. */
    public byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(this.algorithm).digest(data);
    }

    public static byte[] encode(GameWorld world) {
        return GameWorld.SERIALIZER.encode(world);
    }
}
