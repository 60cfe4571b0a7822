/*
 * Holds texts per store platform under one key. The map behind them is created on the first put
 * with capacity 8, and every read and write locks the instance. Equality, hash code and string
 * form go by key alone, so two instances with the same key are equal whatever texts they hold. The
 * key is not final, so it must not change while the instance sits in a hash-based collection.
 */
package unnamed;

public final class LocaleText {
    public static final TypedRecordSerializer defaultFormatter = new TypedRecordSerializer((byte)3);
    public static final TaggedHandler sharedLock = new TaggedHandler();
    public String key;
    public final ProductType parent;
    public KeyedSortedCollection cache;

    /**
     * Returns null both when nothing was ever stored and when this platform has no entry; contains
     * tells the two apart.
     */
    public final String get(StorePlatform locale) {
        synchronized(this) {
            KeyedSortedCollection cache = this.cache;
            if (cache != null) {
                return (String)((ProbingObjectMap)cache.store).get(locale);
            }
        }
        return null;
    }

    public final boolean contains(StorePlatform locale) {
        boolean found;
        synchronized(this) {
            KeyedSortedCollection cache = this.cache;
            // Without a map nothing has been stored yet, so the answer is false without consulting
            // anything.
            if (cache == null) {
                return false;
            }
            found = ((ProbingObjectMap)cache.store).containsKey(locale);
        }
        return found;
    }

    /** Whether a text is held for the platform, as the bargain list asks before it shows that platform's SKU. */
    public final boolean has(StorePlatform platform) {
        return this.contains(platform);
    }

    /**
     * Synchronized like the readers, so creating the map lazily cannot race with another put or a
     * get.
     */
    public final synchronized void put(StorePlatform locale, String translation) {
        if (this.cache == null) {
            this.cache = new KeyedSortedCollection(8, (byte)1);
        }

        this.cache.putValue(locale, translation);
    }

    /** Stores a platform's special id (a text field's text; null while the field is empty), as the store-item editor sets it. */
    public final void putSpecialId(StorePlatform platform, CharSequence id) {
        this.put(platform, id == null ? null : id.toString());
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof LocaleText) {
            LocaleText otherText = (LocaleText)other;
            return this.key.equals(otherText.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return this.key;
    }

    public LocaleText(String key, ProductType parent) {
        this.key = key;
        this.parent = parent;
    }
}
