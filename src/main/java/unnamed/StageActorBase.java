package unnamed;

public abstract class StageActorBase extends AlignedLayout {
    /**
     * Uses the shared empty layout when none is given.
     */
    public StageActorBase(Content c) { super(EmptyLayout2.INSTANCE, c); }
    public StageActorBase(EmptyLayout2 l, Content c) { super(l, c); }
}
