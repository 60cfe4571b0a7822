package unnamed;

/**
 * The context of a game controller (SwitchTask codes 6 and 7): its session's world gives the number
 * of the current turn that new orders are stamped with.
 */
public final class ActionRecorderContext {
    public Session session;

    /** The session the controller records for. */
    public static final class Session {
        public World world;
    }

    /** The session's world. */
    public static final class World {
        public Turn turn;
    }

    /** The world's current turn. */
    public static final class Turn {
        public long number;
    }
}
