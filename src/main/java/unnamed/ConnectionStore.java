package unnamed;

/**
 * The app model's store of saved connections (AppModel.store), as the connection list's delete
 * confirmation asks it to delete the selected one by its id (ActionAdapter.setLevel); the reply
 * goes to the delete task.
 */
public interface ConnectionStore {
	void delete(DeleteTask task, Object id);
}
