package unnamed;

/**
 * The target of ChatActionHandler kinds 8 and up: the chat panel whose room controller gets the
 * play link, as kind 7 reaches it through the chat action (UiActionTask kind 27).
 */
public final class PlayRoomAction {
    public ChatPanel context;
}
