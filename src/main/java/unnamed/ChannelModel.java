package unnamed;

/**
 * The model of a channel panel (ChannelPanel.model): the number of entries it holds. The match
 * info rows (EntityRowBinder kind 13) show the panel on, and the player panel (PlayerPanelAdapter)
 * starts it expanded, only while the count is not zero.
 */
public final class ChannelModel {
    public int count;
}
