package unnamed;

/**
 * A view that the donate popup's sync step refreshes once the donation has been sent.
 */
public interface SyncView {
    void refresh();
}
