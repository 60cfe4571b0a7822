package unnamed;

/**
 * What the province panel's two panel buttons (the main panel's and the side panel's, both
 * Tags.PANEL_BUTTON) act on: the panel and its action sink. On a press (UiActionTask codes 17 and
 * 18) the panel is cleared and the sink fills it in again.
 */
public final class NationPanelPair {

    public final NationPanel first;
    public final ActionSink second;

    public NationPanelPair(NationPanel first, ActionSink second) {
        this.first = first;
        this.second = second;
    }
}
