package unnamed;

/**
 * The option set that a "Kind" picker built without one shows (DelayPicker(NodeView): the room
 * settings' and the item editor's kind pickers). The code names no set for them; the one set held
 * under the name of kinds is TeamRoster.KINDS (the categories a new roster takes its kind from),
 * so DEFAULT is that set (plainest).
 */
public final class OptionSets {
    public static final DiscoveryCashierAdapter DEFAULT = TeamRoster.KINDS;

    private OptionSets() {
    }
}
