package unnamed;

/** Fallback chess engine that reports no engine and scores every position as 0. */
public abstract class EngineBase implements Lifecycle2 {
    public static final EngineHandler DEFAULT_HANDLER = new EngineHandler();
    public static final EngineChannel DEFAULT_CHANNEL = new EngineChannel();
    /**
     * Every position scores 0.
     */
    public int evaluate(ChessPosition w) { return 0; }
    /**
     * No move is produced; the call only logs that no engine exists.
     */
    public void think(RunOnceTask cb, ChessPosition b, EntryList data, int max) { AppHelpers.logUnknownError("Chess Engine: n/a."); }
}
