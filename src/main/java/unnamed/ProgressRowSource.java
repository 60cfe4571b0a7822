package unnamed;

/** Where a tracked game comes from (ProgressRowState.source): whether it is a local game. */
public class ProgressRowSource {
    public boolean local;

    public final boolean isLocal() {
        return this.local;
    }
}
