package unnamed;

import java.util.HashMap;

/**
 * A plain hash map by key, as a store's DLC catalog holds the DLC entry of each product key
 * (DlcCatalog.map, read by TaggedCallback3 kind 3).
 */
public final class ObjectHashSetMap {
	public final HashMap<Object, Object> entries = new HashMap<>();

	public final Object get(Object key) {
		return this.entries.get(key);
	}

	public final Object put(Object key, Object value) {
		return this.entries.put(key, value);
	}
}
