package unnamed;

/**
 * The game model whose details the tooltip of the game screen shows: a Model2 that also holds the
 * pair of the game's entry (left) and its snapshot (right), from which the shown game is resolved.
 */
public interface DetailsModel extends Model2 {
    /** The entry and snapshot of the game, or null while there is none. */
    PairHolder getPair();
}
