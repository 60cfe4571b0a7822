package unnamed;

public abstract class StageActorBase extends AlignedLayout {
    /**
     * Uses the shared empty layout when none is given.
     */
    public StageActorBase(EntryState2 c) { super(EmptyLayout2.INSTANCE, c); }
    public StageActorBase(EmptyLayout2 l, EntryState2 c) { super(l, c); }
}
