package unnamed;

/**
 * One row of a player list: it shows a status line panel, keeps a link to the tab that holds the
 * row, and the ratio (a player's win probability) by which the rows are sorted.
 */
public final class RatioHolder extends DelegatingView2 {

    /** The status line panel that this row shows; the same object as owner. */
    public final StatusLinePanel content;
    /** Link whose owner is the tab that holds this row. */
    public PlayerKickHandler tabRef;
    public double ratio;

    public RatioHolder(StatusLinePanel content) {
        super(content);
        this.content = content;
    }
}
