package unnamed;

/**
 * The receiver's public RSA key as the server sends it (two-byte exponent length, exponent,
 * modulus): it seals the key material of an encrypted request so that only the receiver can
 * read it.
 */
public final class EncryptedKey implements SignatureProvider {
    public final RsaEncryptor encryptor;

    /** Throws when the bytes are no key; the caller reports that as "Error creating encryptor." */
    public EncryptedKey(byte[] keyBytes) {
        // RsaEncryptor reads the key from its string form, whose 9-character prefix it skips.
        this.encryptor = new RsaEncryptor("rsa2048p_" + Base64Codec.encode(keyBytes));
    }

    @Override
    public final byte[] sign(byte[] keyMaterial) {
        return this.encryptor.encrypt(keyMaterial);
    }
}
