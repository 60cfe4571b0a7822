package unnamed;

/**
 * A list of content (CoinsScreen.list): EntityRowBinder kind 8 sets its content and turns its
 * timed refresh off (autoRefresh false, an interval of Long.MAX_VALUE).
 */
public final class ContentList {
    public Content content;
    public boolean autoRefresh;
    public long refreshInterval;

    public final void setContent(Content content) {
        this.content = content;
    }
}
