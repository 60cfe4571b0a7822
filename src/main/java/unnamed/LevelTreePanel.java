package unnamed;

/**
 * The level tree that a LevelNodeView of variant 0 frames (700 by 400, with the connector lines
 * from the root down to its two branches): it keeps the nodes picked in it, and the connector up
 * to the root is drawn only while one is picked. The tree handles its own input, so its input
 * handler is the panel itself. Nothing in the code builds a level tree yet.
 */
public final class LevelTreePanel {
    /** The handler of the tree's input: the panel itself, which keeps the selection. */
    public final LevelTreePanel inputHandler = this;

    /** The picked nodes, in the order they were picked; empty while nothing is picked. */
    public final ObjectList selection = new ObjectList(4, 0);
}
