package unnamed;

/**
 * An avatar component that can be bought with coins (Listener2 kind 9): its name key, its price,
 * and for an addon the base component it needs.
 */
public final class ComponentInfo {
    public String id;
    /** The name, a translation key. */
    public String name;
    /** The price in coins. */
    public long price;
    /** Whether this is an addon that only works together with a base component. */
    public boolean requiresBase;
    /** The base component that an addon needs, or null. */
    public String baseComponent;

    public final String getId() {
        return id;
    }
}
