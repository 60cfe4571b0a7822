package unnamed;

/**
 * The match row of a room list (Panel2 on a download queue): the row binder over the match panel
 * that the room's key gives, as PreferencesPanel builds it (EntityRowBinder kind 13, no criteria,
 * the channel toggle left disabled).
 */
public final class RoomPanel extends EntityRowBinder {

    public RoomPanel(MatchInfoPanel panel) {
        super(panel);
    }
}
