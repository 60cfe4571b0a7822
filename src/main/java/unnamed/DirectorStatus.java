/*
 * Nine GamePhase constants get a second static name here, holding the same enum instances that the
 * director's phase fields store.
 */
package unnamed;

/** The constants of GamePhase under the name some callers use. */
public final class DirectorStatus {
    private DirectorStatus() {
    }

    /**
     * These are the GamePhase objects themselves, so a phase compares equal under == whichever
     * name it was read through.
     */
    public static final GamePhase SAVER = GamePhase.SAVER;
    public static final GamePhase SETUP = GamePhase.SETUP;
    public static final GamePhase ENTRY = GamePhase.ENTRY;
    public static final GamePhase DELAY_UNDO = GamePhase.DELAY_UNDO;
    public static final GamePhase DELAY_SKIP = GamePhase.DELAY_SKIP;
    public static final GamePhase DELAY_JOIN = GamePhase.DELAY_JOIN;
    public static final GamePhase DELAY_SEND = GamePhase.DELAY_SEND;
    public static final GamePhase DELAY_INIT = GamePhase.DELAY_INIT;
    public static final GamePhase DELAY_EXEC = GamePhase.DELAY_EXEC;
}
