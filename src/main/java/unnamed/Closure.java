package unnamed;

/**
 * The values that a deferred call captured: the object it runs on (owner), its two arguments and
 * its text. The info screen's refresh after a save reads them back to repeat populatePlayers
 * (owner a GameInfoScreen2, arg0 the game, arg1 the player, label the init text); the state-text
 * refresh reads a room controller (arg0) whose state it describes into a text (arg1).
 */
public final class Closure {
    public final Object owner;
    public final Object arg0;
    public final Object arg1;
    public final Object label;

    public Closure(final Object owner, final Object arg0, final Object arg1, final Object label) {
        this.owner = owner;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.label = label;
    }
}
