package unnamed;

/** Fallback chess engine that reports no engine and scores every position as 0. */
public abstract class EngineBase implements Lifecycle2 {
    public static final NullEngine DEFAULT_HANDLER = new NullEngine();
    public static final EmptyContainer DEFAULT_CHANNEL = new EmptyContainer();
    /**
     * Every position scores 0.
     */
    public int evaluate(ChessBoard w) { return 0; }
    /**
     * No move is produced; the call only logs that no engine exists.
     */
    public void think(RunOnceTask cb, ChessBoard b, EntryList data, int max) { AppHelpers.logUnknownError("Chess Engine: n/a."); }
}
