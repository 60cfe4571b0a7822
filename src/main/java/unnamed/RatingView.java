package unnamed;

/** The rating view of a profile header (HeaderModel.view): shows the rating a player gave. */
public interface RatingView {
    void show(Player player, RatingEntry entry);
}
