package unnamed;

import java.util.HashMap;

/**
 * The session's map holder (NetworkComponentsProvider.holder) as the multiplayer setup reads it:
 * the entries it holds under map keys, looked up before a map is offered for sponsoring, and the
 * map version limit that the map details warn by. (The first commit named it ModelHolder there,
 * which elsewhere is a row view.)
 */
public final class MapEntryHolder {
    /** The held entries, by map key. */
    public final HashMap<PackProperty, Object> entries = new HashMap<>();

    /** The map version limit. */
    public VersionLimit limits = new VersionLimit();

    /** The entry held under the map key, or null. */
    public Object find(PackProperty key) {
        return this.entries.get(key);
    }
}
