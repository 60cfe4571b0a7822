package unnamed;

/**
 * A pane of a channel panel (ChannelPanelBase.emptyPane and groupPane): one is shown while a group
 * is selected, the other while none is.
 */
public abstract class Pane extends BaseWidget {
    public Pane(ComponentSource tree) {
        super(tree);
    }
}
