package unnamed;

/**
 * Restores a stored backup by its id (ActionHandler kind 21); the handler hears of the outcome and
 * closes the progress it shows.
 */
public interface BackupService {
	void restore(WrapperHandler handler, String backupId, boolean flag);
}
