package unnamed;

/**
 * The key of the selection screen that SelectionFactory2 builds (TypeSelector kind 28): its
 * settings (ComponentFactory5 kind 27) are that factory, which builds a SelectionView.
 */
public final class EventRankingPanel {
    public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 27);

    private EventRankingPanel() {
    }
}
