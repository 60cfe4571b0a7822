package unnamed;

/**
 * One entry of an ExpiringCache: the value and the time it expires.
 */
public final class ExpiringValue {
    public final ExpiringCache cache;
    public Object value;
    public long expiry;

    /**
     * The expiry is the cache's lifetime from now; Long.MAX_VALUE stays never expiring instead of
     * letting the addition overflow.
     */
    public ExpiringValue(ExpiringCache cache, Object value) {
        this.cache = cache;
        this.value = value;
        this.expiry = cache.expiryMillis == Long.MAX_VALUE ? Long.MAX_VALUE : Clock.currentMillis() + cache.expiryMillis;
    }
}
