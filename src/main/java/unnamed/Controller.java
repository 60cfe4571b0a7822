package unnamed;

/**
 * What a donation dialog's sync handler reloads once the dialog is done or cancelled
 * (SyncHandler.onCancel, ActionCommand): the payload of the dispatch task its host wraps.
 */
public interface Controller {
	void reload();
}
