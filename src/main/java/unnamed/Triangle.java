package unnamed;

/**
 * The handler of a clicked nation, as a TaggedHandler of an unlisted kind passes the nation on to
 * it (handle), and the controller that a message's Open button (SwitchTask kind 8) reads the turn
 * in progress from (resolver, an ActionResolver). Nothing creates one: the kind that gives the
 * handling is not shown, so it is left to the class that is one.
 */
public abstract class Triangle {

    /** The turn in progress (an ActionResolver). */
    public Object resolver;

    /** Handles the nation that was clicked. */
    public abstract void handle(PlayerState player);
}
