package unnamed;

/**
 * The key of the list screen that ViewFactoryByType builds (TypeSelector kind 16): its settings
 * (ComponentFactory5 kind 7) are that factory, which builds a ListScreen.
 */
public final class EventListPanel {
    public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 7);

    private EventListPanel() {
    }
}
