package unnamed;

/**
 * Points at the panel that started a request, so that its completion can reach it (the clan
 * panel after a clan was created).
 */
public final class PanelLink {
    public final Object panel;

    public PanelLink(Object panel) {
        this.panel = panel;
    }
}
