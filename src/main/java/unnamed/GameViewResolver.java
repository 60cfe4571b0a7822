package unnamed;

/** The controller of an events feed: opens the given play link in the feed. */
public interface GameViewResolver {
    void navigateTo(String uri);
}
