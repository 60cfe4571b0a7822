package unnamed;

/**
 * A synchronized, capacity-bounded cache whose entries can expire a fixed time after being stored.
 * Entries live in a KeyedSortedCollection whose order list is read from the front when evicting.
 * Reading a live entry stores it again, and reading an expired one drops it. When a listener is
 * set, a SessionState2 value being stored has its image given updateWith(null), and a value that
 * is replaced, dropped or cleared has its proxy released. The unsynchronized methods near the end
 * delegate to the synchronized ones.
 */
public final class ExpiringCache
{
    public final KeyedSortedCollection entries;
    public final int capacity;
    public final long expiryMillis;
    public GameEventHandler listener;

    public ExpiringCache(int capacity)
    {
        // Long.MAX_VALUE as expiry means entries never expire.
        this(capacity, Long.MAX_VALUE);
    }

    public ExpiringCache(int capacity, long expiryMillis)
    {
        this.entries = new KeyedSortedCollection(capacity, (byte) 1);
        this.capacity = capacity;
        this.expiryMillis = expiryMillis;
    }

    public final synchronized Object getValid(Object key)
    {
        ExpiringValue entry = (ExpiringValue) ((Map2) this.entries.store).get(key);
        if (entry != null)
        {
            // Expiry is inclusive: with expiry 6000, a read at time 6000 already finds the entry
            // gone and drops it.
            if (Clock.currentMillis() >= entry.expiry)
            {
                this.release(key);
                return null;
            }
            // A hit is stored again through put and putValue, the same pair of calls that
            // refreshes an existing key in put.
            this.entries.put(key);
            this.entries.putValue(key, entry);
            return entry.value;
        }
        return null;
    }

    public final synchronized boolean containsValid(Object key)
    {
        // An entry whose expiry time has passed is reported as absent, as getValid does.
        ExpiringValue entry = (ExpiringValue) ((Map2) this.entries.store).get(key);
        // The key must be present in the store; a present key whose entry is null counts as valid.
        return ((Map2) this.entries.store).containsKey(key) && (entry == null || Clock.currentMillis() < entry.expiry);
    }

    public final synchronized void put(Object key, Object value)
    {
        ExpiringValue entry = (ExpiringValue) ((Map2) this.entries.store).get(key);
        // Only a new key can trigger eviction; replacing an existing key never evicts.
        if (entry == null)
        {
            // Evict the oldest entries until there is room for the new one.
            while (this.entries.order.size >= this.capacity) this.release(this.entries.order.get(0));
            if (this.listener != null)
            {
                SessionState2 node = (SessionState2) value;
                if (node != null)
                {
                    ImageResource image = node.listener;
                    if (image != null) image.updateWith(null);
                }
            }
            this.entries.putValue(key, new ExpiringValue(this, value));
        }
        else
        {
            if (this.listener != null)
            {
                Object oldValue = entry.value;
                SessionState2 node = (SessionState2) value;
                SessionState2 oldNode = (SessionState2) oldValue;

                if (node != null)
                {
                    ImageResource image = node.listener;
                    if (image != null) image.updateWith(null);
                }

                // The incoming value's image is updated before the old value's proxy is released.
                if (oldNode != null)
                {
                    PictureProxy proxy = oldNode.listener;
                    if (proxy != null) proxy.release();
                }
            }
            entry.value = value;
            // The expiry restarts from now on each replacement; for example, expiryMillis 5000
            // stored again at time 1000 gives 6000. With Long.MAX_VALUE the addition is skipped,
            // so it cannot overflow.
            entry.expiry = entry.cache.expiryMillis == Long.MAX_VALUE ? Long.MAX_VALUE : Clock.currentMillis() + entry.cache.expiryMillis;
            this.entries.put(key);
            this.entries.putValue(key, entry);
        }
    }

    public final synchronized void release(Object key)
    {
        // Proxies are released only when a listener is set; the key is dropped either way.
        if (this.listener != null)
        {
            ExpiringValue entry = (ExpiringValue) ((Map2) this.entries.store).get(key);
            if (entry != null)
            {
                SessionState2 node = (SessionState2) entry.value;
                if (node != null)
                {
                    PictureProxy proxy = node.listener;
                    if (proxy != null) proxy.release();
                }
            }
        }
        // put(key) with no value is the call that drops the key; the eviction loop in put relies
        // on it reducing order's size.
        this.entries.put(key);
    }

    public final synchronized void clearAll()
    {
        if (this.listener != null)
        {
            for (int i0 = 0; i0 < this.entries.order.size; i0 += 1)
            {
                ExpiringValue entry = (ExpiringValue) this.entries.valueAt(i0);
                if (entry != null)
                {
                    SessionState2 node = (SessionState2) entry.value;
                    if (node != null)
                    {
                        PictureProxy proxy = node.listener;
                        if (proxy != null) proxy.release();
                    }
                }
            }
        }
        // Values are released first, then the whole collection is emptied.
        this.entries.clear();
    }

    public final Object get(Object key)
    {
        return getValid(key);
    }

    public final boolean contains(Object key)
    {
        return containsValid(key);
    }

    public final void invalidate(Object key)
    {
        release(key);
    }

    public final void clear()
    {
        clearAll();
    }

    /** Closing releases every entry, as clearAll does. */
    public final void close()
    {
        clearAll();
    }

    /**
     * Marks the key as known now: an absent key is put (with itself as value), a present one
     * becomes the newest; as a wall feed keeps the authors whose records it loaded.
     */
    public final synchronized void touch(Object key)
    {
        // A key that is already held and live is only stored again by getValid; an absent or
        // expired one is put with itself as its value.
        if (getValid(key) == null)
        {
            put(key, key);
        }
    }

    /** Puts a record, as the room stores the play records it loads. */
    public final void store(Object key, Object value)
    {
        put(key, value);
    }
}
