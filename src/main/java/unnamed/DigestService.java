package unnamed;

/**
 * Fetches the digests of the given content keys; the result comes back to the callback.
 * force asks for them again even when they are known.
 */
public interface DigestService {
    void fetch(Callback2 callback, LoBuffer keys, boolean force);
}
