/*
 * Connection source for a pack file that also returns digest bytes for an entry. getConnection and
 * open each return a new LoadTask over this resolver, and getConnection does not use its index.
 * getDigest uses the descriptor's digest when objectsEqual reports the package ID matches null.
 * Otherwise it uses the image bytes of the entry item with that ID, and it returns
 * GameUtils.emptyBytes whenever the entry, digest, item or image is missing.
 */
package unnamed;

public final class PackDigestResolver implements ConnectionSource {
    /**
     * lock is the same object as LOCK.
     */
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static final ProbingObjectMap DIGEST_CACHE = new ProbingObjectMap(16);
    public static final ProbingObjectMap SIGNATURE_CACHE = new ProbingObjectMap(16);
    public static final ProbingObjectMap CERT_CACHE = new ProbingObjectMap(16);
    public final ActionDispatcher3 manifest;
    public final FileNode source;
    public final UnsignedByte packageId;

    public PackDigestResolver(ActionDispatcher3 manifest, FileNode source, UnsignedByte packageId) {
        super();
        this.manifest = manifest;
        this.source = source;
        this.packageId = packageId;
    }

    public final ByteReader getConnection(int index) {
        return new LoadTask(this, (byte) 1);
    }

    public final byte[] getDigest(BaseEntry entry) {
        // Starts as the empty bytes so every path that finds nothing, including a null entry,
        // returns them.
        byte[] digest = GameUtils.emptyBytes;
        if (entry != null) {
            UnsignedByte id = this.packageId;
            if (GameUtils.objectsEqual(null, id)) {
                if (entry.getDescriptor().digest() != null) {
                    digest = entry.getDescriptor().digest().toBytes();
                }
            } else {
                ValueConstants.ZERO.equals(id);
                // A missing item is only logged; the empty digest is still returned.
                if (entry.findItem(id) == null) {
                    UiFactory.logWarning(new StringBuilder().append("No entry for pack digest \"").append(entry).append("\" and ID ").append(id).append(".").toString());
                } else if (entry.findItem(id).image != null) {
                    digest = entry.findItem(id).image.toByteArray();
                }
            }
        }

        return digest;
    }

    public final ByteReader open() {
        return new LoadTask(this, (byte) 1);
    }
}
