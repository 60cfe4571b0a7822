package unnamed;

/**
 * The id of a plan space (a playlist of plans), as the plan cache files spaces by it and an item
 * identity names its space; equality and ordering follow the wrapped value.
 */
public final class PlaylistKey extends ComparableHolder2 {

    public PlaylistKey(Comparable value) {
        super(value);
    }
}
