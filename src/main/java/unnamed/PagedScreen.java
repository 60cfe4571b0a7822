package unnamed;

/**
 * A screen whose view opens pages on a stack (ActionHandler11.onComplete reads the target's
 * view and pushes a page there that keeps the current page's context).
 */
public class PagedScreen {
	/** The view whose page stack new pages are opened on. */
	public PagedView view;
}
