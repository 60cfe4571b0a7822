package unnamed;

/**
 * A ranking data panel as the ranking handler reaches it from a router's owner: the slot of its
 * area listener and the slot of its data model (the screen whose container holds the rows).
 */
public final class DataPanel {
    public ValueSlot listener;
    public ValueSlot dataModel;
}
