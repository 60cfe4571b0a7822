package unnamed;

/**
 * The province panel's (NationPanel) content view: it shows the container of the panel's entries,
 * which the panel adds as its content.
 */
public final class PanelContentView extends Wrapper {

    public final NationPanel panel;
    public final ChildContainer container;

    public PanelContentView(NationPanel panel, ChildContainer container) {
        super(container);
        this.panel = panel;
        this.container = container;
    }
}
