package unnamed;

/**
 * The text that a bounded range shows for its bounds, as in "[text]".
 */
public final class RangeBounds {
    public final String text;

    public RangeBounds(String text) {
        this.text = text;
    }
}
