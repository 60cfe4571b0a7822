package unnamed;

/**
 * What an avatar picker page keeps while it is open for an avatar settings panel: the window it
 * shows in (dismissed once the picked avatar is taken) and the loading task that opened it, whose
 * target leads back to the panel.
 */
public class ScreenInfoExport {
	/** The window the page shows in. */
	public final Object window;
	/** The task that opened the page. */
	public final Object task;

	public ScreenInfoExport(Object window, Object task) {
		this.window = window;
		this.task = task;
	}
}
