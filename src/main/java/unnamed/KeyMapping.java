package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map kept in insertion order. Kind 1 maps names to text values (request headers and query
 * parameters; build gives the URL-encoded query); kind 2 maps key codes to key codes (the keyboard
 * mapping; serialize gives the settings text, e.g. "65<-66,67<-68").
 */
public final class KeyMapping {
    public final byte kind;
    public final LinkedHashMap<Object, Object> entries;

    public KeyMapping(int capacity, byte kind) {
        this.kind = kind;
        this.entries = new LinkedHashMap<>(capacity);
    }

    public final void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    public final Object findByKey(Object key) {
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
