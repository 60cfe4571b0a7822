package unnamed;

/**
 * The popup that an ActionHandler7 holds for the battle results screen: its dialog node, whose game
 * screen plays the outcome sound once.
 */
public final class NodeHolder {
    /** Readers cast it to DialogNode. */
    public Object d_2;
}
