package unnamed;

/**
 * Immutable value holder: every field is final and assigned once from the constructor, with no
 * checks or copies.
 */
public final class TaskConfig extends BaseConfig {
    public final Sound2 config;
    public final SizeSpec beginValue;
    public final Insets2 sourceType;
    public final SizeSpec endValue;
    public final IntOption startCursor;
    public final IntOption endCursor;
    public final Font2 filter;
    public final int limit;
    public final SizeSpec offsetValue;
    public final Pool pageCursor;
    public final int pageSize;
    public final SizeSpec sortKey;
    public final Pool sortCursor;
    public final int retryCount;
    public final SizeSpec timeoutValue;
    public final Pool timeoutCursor;
    public final int batchSize;
    public final SizeSpec formatKey;
    public final Pool formatCursor;
    public final int depth;
    public final SizeSpec extraKey;
    public final Pool extraCursor;
    public final Pool finalCursor;

    /**
     * Argument order matters because several neighbouring parameters share a type, so a swap still
     * compiles.
     */
    public TaskConfig(EntryCategory category, AbstractEffect effect, Pool pool, Insets2 insets, SizeSpec size, SizeSpec minSize, Sound2 config, SizeSpec beginValue, Insets2 sourceType, SizeSpec endValue, IntOption startCursor, IntOption endCursor, Font2 filter, int limit, SizeSpec offsetValue, Pool pageCursor, int pageSize, SizeSpec sortKey, Pool sortCursor, int retryCount, SizeSpec timeoutValue, Pool timeoutCursor, int batchSize, SizeSpec formatKey, Pool formatCursor, int depth, SizeSpec extraKey, Pool extraCursor, Pool finalCursor) {
        // The first six arguments go to the base config; the rest map one-to-one onto the fields
        // in parameter order.
        super(category, effect, pool, insets, size, minSize);
        this.config = config;
        this.beginValue = beginValue;
        this.sourceType = sourceType;
        this.endValue = endValue;
        this.startCursor = startCursor;
        this.endCursor = endCursor;
        this.filter = filter;
        this.limit = limit;
        this.offsetValue = offsetValue;
        this.pageCursor = pageCursor;
        this.pageSize = pageSize;
        this.sortKey = sortKey;
        this.sortCursor = sortCursor;
        this.retryCount = retryCount;
        this.timeoutValue = timeoutValue;
        this.timeoutCursor = timeoutCursor;
        this.batchSize = batchSize;
        this.formatKey = formatKey;
        this.formatCursor = formatCursor;
        this.depth = depth;
        this.extraKey = extraKey;
        this.extraCursor = extraCursor;
        this.finalCursor = finalCursor;
    }

    /**
     * Always returns the same shared factory, whatever the field values are.
     */
    @Override
    public final ModeDispatcher2 getModeDispatcher() {
        return StyledTextRenderer.FACTORY;
    }
}
