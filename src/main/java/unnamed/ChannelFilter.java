package unnamed;

/**
 * The filter of a channel panel (ChannelPanel.filter): a match info row's title binding
 * (EntityRowBinder.bindTitle) applies its selection to it, and the filter keeps the selection it
 * was last given.
 */
public final class ChannelFilter {
    public Selection selection;

    public final void apply(Selection selection) {
        this.selection = selection;
    }
}
