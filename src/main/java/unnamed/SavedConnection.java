package unnamed;

/**
 * A connection saved in the app model's store (AppModel.store), as the connection list shows it;
 * the store deletes it by its id (ActionAdapter.setLevel).
 */
public final class SavedConnection {
    public Object id;
}
