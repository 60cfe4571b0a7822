package unnamed;

/**
 * What a file list row's handler targets when a pick in it is confirmed (DelayedAction2 type 0,
 * after SelectionTask's wait): it holds the dialog's callback, whose owner's listener is handed the
 * picked item. Nothing sets callback yet; a null callback skips the selection.
 */
public final class FilePickTarget {
	public Object callback;
}
