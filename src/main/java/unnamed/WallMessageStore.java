package unnamed;

/**
 * The store behind a message wall feed: the model of the users who wrote on it.
 */
public final class WallMessageStore {

    /** The wall's users, their latest messages and details, by the same index. */
    public final WallDataModel dataModel = new WallDataModel();
}
