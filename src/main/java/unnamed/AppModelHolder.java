package unnamed;

/**
 * Holds the app model whose user listener (peerStore) the game list compares its rows' local flag
 * with (GameListScreen.holder, read by RenderOrderComparator). Starts empty.
 */
public class AppModelHolder {
    public AppModel value;
}
