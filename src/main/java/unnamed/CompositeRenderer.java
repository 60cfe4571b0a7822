package unnamed;

/**
 * The page navigator of the results screen: its window (SelectionListener) activates it when the
 * window is marked dirty and has it update itself otherwise.
 */
public interface CompositeRenderer {

    /** The results window was marked dirty: the navigator starts over from its current page. */
    void activate();

    /** The results window stays as it is: the navigator only refreshes its state. */
    void update();
}
