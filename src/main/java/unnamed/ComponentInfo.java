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

    /** The id the coin charge request writes for the component (MultiActionCallback kind 6). */
    public ComparableValueBox item;

    public final String getId() {
        return id;
    }

    /**
     * The avatar maker that the avatar menu row holds (ViewModelHolder.controller), as Listener2 kind 9
     * reads it: its key, name and id. The maker record shows no price and no base component, so an
     * addon's base requirement stays off and the price 0. Nothing is bought or granted here.
     */
    public static ComponentInfo of(GameEntity maker) {
        if (maker == null) {
            return null;
        }
        ComponentInfo info = new ComponentInfo();
        info.id = maker.key;
        info.name = maker.name;
        info.item = maker.id;
        return info;
    }
}
