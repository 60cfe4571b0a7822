package unnamed;

/**
 * A forwarding view over a screen or panel model, as in Adapter: what it shows is the owner's
 * current content. The communication panel shows one in place of a clan or crew panel and tells
 * it which tab it stands for; presenters subclass it and read the owner as their model.
 */
public class PanelAdapter extends Adapter {
    /** The owner under the name that the presenters read it by. */
    public final CoinsScreenBase model;

    /** The tab of the communication panel that this view stands in for, or null. */
    public TabKind tabKind;

    public PanelAdapter(CoinsScreenBase owner) {
        super(owner);
        this.model = owner;
    }

    public void setTabKind(TabKind kind) {
        this.tabKind = kind;
    }
}
