package unnamed;

/**
 * The value of an entry that ResultCallbackAdapter3 reads: the user key (data) that it lists.
 */
public final class GameCoinData {

    public MapTexture data;
}
