package unnamed;

/**
 * What the side panel tabs (SidePanelTabs) are made for, kept as their resources; the tabs read
 * nothing of it themselves.
 */
public interface PanelOwner {
}
