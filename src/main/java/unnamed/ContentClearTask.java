package unnamed;

/**
 * The byte content of a remove-content panel for its copy-and-save menu (getValue), and the menu's
 * Remove Content entry (onComplete), which clears the content so the thumbnail shows the empty
 * icon.
 */
public final class ContentClearTask implements ValueHolder6, CompletionCallback {
	public final RemoveContentPanel owner;

	public ContentClearTask(RemoveContentPanel owner) {
		this.owner = owner;
	}

	@Override
	public final Object getValue() {
		return this.owner.content;
	}

	@Override
	public final void onComplete() {
		this.owner.setContent(null);
	}
}
