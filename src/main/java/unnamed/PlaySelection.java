package unnamed;

/**
 * The entry selected in play (StatePlay.getSelection): its value is the key that the diplomacy
 * message panel finds the selected field by (StatePlay.findField).
 */
public final class PlaySelection {
    public Object value;
}
