package unnamed;

/**
 * A span that a settings panel shows in its two progress controls (start and end) together with
 * the entry selected in its list (GamePanelPresenter.applyMargins); no span shows 0, 0 and entry 0.
 */
public final class LinkHandler {
    public final int start;
    public final int end;
    public final int selection;

    public LinkHandler(int start, int end, int selection) {
        this.start = start;
        this.end = end;
        this.selection = selection;
    }
}
