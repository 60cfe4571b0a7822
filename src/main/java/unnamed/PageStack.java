package unnamed;

/**
 * The pages a view has opened, newest last (ActionHandler11.onComplete pushes a page that keeps
 * the context of the current one).
 */
public final class PageStack {
	/** The pages, oldest first. */
	public final ObjectList pages = new ObjectList();

	/** Opens the page on top of the others. */
	public final void push(PageEntry page) {
		this.pages.add(page);
	}

	/** The newest page, or null while none is open. */
	public final PageEntry current() {
		int size = pages.size;
		return size > 0 ? (PageEntry) pages.get(size - 1) : null;
	}
}
