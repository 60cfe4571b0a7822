package unnamed;

/** The view of a PagedScreen: the pages it has opened (ActionHandler11.onComplete pushes onto them). */
public class PagedView {
	public PageStack pages;
}
