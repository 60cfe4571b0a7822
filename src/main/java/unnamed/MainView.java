package unnamed;

/** The session's main view; its navigator steps back from the page it shows (ActionHandler.onCancel). */
public class MainView {
	public Navigator navigator;

	/** Steps back to the previous page. */
	public interface Navigator {
		void back();
	}
}
