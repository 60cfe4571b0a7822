package unnamed;

/**
 * Seals the per-request key material of an encrypted request for its receiver; the sealed bytes
 * go ahead of the encrypted request.
 */
public interface SignatureProvider {
    byte[] sign(byte[] keyMaterial);
}
