package unnamed;

/**
 * The key of the events screen that EventsPanelFactory builds (TypeSelector kind 27): its
 * settings (ComponentFactory5 kind 6) are that factory, which builds an OfficialEventsPanel.
 */
public final class EventResultsPanel {
    public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 6);

    private EventResultsPanel() {
    }
}
