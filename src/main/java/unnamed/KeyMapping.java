package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map kept in insertion order. Kind 1 maps names to text values (request headers and query
 * parameters; build gives the URL-encoded query); kind 2 maps key codes to key codes (the keyboard
 * mapping; serialize gives the settings text, e.g. "65<-66,67<-68"); kind 3 is the inventory's
 * purchase catalog, SKU key to SKU text (findByKey tells whether a product is known), kept as the
 * store cashiers' offers, with the products of the shop under their product id in its index (kind 4).
 */
public final class KeyMapping {
    public final byte kind;
    public final LinkedHashMap<Object, Object> entries;

    /** For the purchase catalog (kind 3): the shop's products by product id; null for other kinds. */
    public final KeyMapping index;

    /** For the purchase catalog (kind 3): its SKUs by key, as the store cashiers look them up (GoogleCashier). */
    public final OfferCatalog offers;

    public KeyMapping(int capacity, byte kind) {
        this.kind = kind;
        this.entries = new LinkedHashMap<>(capacity);
        this.index = kind == 3 ? new KeyMapping(capacity, (byte) 4) : null;
        this.offers = kind == 3 ? new OfferCatalog(new KeyedSortedCollection(capacity, (byte) 1)) : null;
    }

    /** Enters a SKU that the store answered for, under its key, so a later search finds it. */
    public final void register(LocaleText sku) {
        synchronized (this.offers) {
            this.offers.entries.put(sku.key, sku);
        }
    }

    /** Enters a product of the shop's product list under its product id. */
    public final synchronized void register(PurchaseRecord2 product) {
        this.entries.put(product.productId, product);
    }

    public final void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    public final Object findByKey(Object key) {
        if (this.offers != null) {
            return this.offers.findByKey((String) key);
        }
        return this.entries.get(key);
    }

    /** The query text "name=value&name=value", names and values URL-encoded. */
    public final String build() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<Object, Object> entry : this.entries.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(GameContext.encodeUrl(String.valueOf(entry.getKey()), false));
            query.append('=');
            query.append(GameContext.encodeUrl(String.valueOf(entry.getValue()), false));
        }
        return query.toString();
    }

    /** The pairs as "key<-key" joined by ',', each key by its code; GameSettings reads it back. */
    public final String serialize() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Object, Object> entry : this.entries.entrySet()) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(((KeyCode) entry.getKey()).code).append("<-").append(((KeyCode) entry.getValue()).code);
        }
        return text.toString();
    }
}
