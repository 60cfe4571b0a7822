package unnamed;

/**
 * The select box that owns a context group's channel state (ChannelState.owner), as
 * MultiActionCallback's entry selection from a tree reads it: its state is the channel state
 * whose owner is the zone card to close. The first commit named it ComboField, which is also a
 * name of SelectBox; SelectBox's state is a MoveMode4, never a channel state.
 */
public final class ChannelSelectBox {
    public ChannelState state;
}
