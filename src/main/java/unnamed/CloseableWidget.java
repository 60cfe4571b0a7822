package unnamed;

/**
 * A widget that a button closes through UiActionTask kind 6: the task closes its target, and the
 * target need be no more than this.
 */
public interface CloseableWidget {
    void close();
}
