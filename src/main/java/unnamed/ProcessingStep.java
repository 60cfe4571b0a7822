package unnamed;

public abstract class ProcessingStep {
    public static final TaggedSerializer NO_OP_STEP = new TaggedSerializer((byte) 2);

    /**
     * Runs preProcess, then postProcess, then notifies the world listener once.
     */
    public final void process(GameWorld world) {
        preProcess(world);
        postProcess(world);
        world.listener.notifyChange();
    }

    /** The turn code applies a step under this name; it runs the same two steps as process. */
    public final void apply(GameWorld world) {
        process(world);
    }

    public void preProcess(GameWorld world) {
    }

    public void postProcess(GameWorld world) {
    }

    /**
     * Default priority is zero; subclasses override it.
     */
    public int getPriority() {
        return 0;
    }
}
