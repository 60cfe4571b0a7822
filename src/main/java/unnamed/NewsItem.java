package unnamed;

/**
 * One entry of a news feed: its marker in the feed, when it was posted, and the title and body
 * keys that the news list translates before it shows them.
 */
public final class NewsItem {
    public NewsMarker marker;
    public DateTime time;
    public String title;
    public String body;
}
