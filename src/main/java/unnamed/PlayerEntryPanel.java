package unnamed;

/**
 * One member row of a chat panel: the topic entry of the member, the member's profile when the
 * entry has no title, and the moderator task whose owner is the DiplomacyPanelHolder that wraps
 * this row. Its select button (Listener2 kind 19) puts the entry's key into the panel's picker.
 */
public final class PlayerEntryPanel extends PlayerEntryBase {
    /** The member's entry in the topic; null while the row shows no member. */
    public SortableEntry entry;
    /** The member's profile; its resource key names the member when the entry has no title. */
    public SessionState2 fallback;
    /** The task that links this row back to its holder and, through it, to the panel. */
    public ModeratorTask task;

    public PlayerEntryPanel(Object context, byte kind) {
        super(context, kind);
    }
}
