package unnamed;

/**
 * The load callbacks of one batch-upload entry (TaggedCallback3), chosen by kind.
 * Kind 3 belongs to the entry's tag-6 step: it ends the entry, with "OK" or the error as its
 * status line, and goes on with the rest of the batch. Kind 2 belongs to the tag-5 step that
 * sends the entry (command 12): it hands the outcome of the send on to that step's target, the
 * entry's kind-3 callback.
 */
public final class TaggedLoadCallback extends LoadScreen {
	public final TaggedCallback3 owner;
	public final byte kind;

	public TaggedLoadCallback(TaggedCallback3 owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void finish() {
		switch (this.kind) {
			case 2:
				((LoadScreen) this.owner.target).onSuccess();
				break;
			default: {
				ObjectList results = (ObjectList) this.owner.target;
				results.add(GdxUtils.formatEntryStatus((ListenerBinding) this.owner.request, null));
				GdxUtils.handleBatchUpload((NetworkComponentsProvider) this.owner.session, (TextLabel) this.owner.dialog,
						(ObjectList) this.owner.context, results);
				break;
			}
		}
	}

	@Override
	public final void fail(Exception reason) {
		switch (this.kind) {
			case 2:
				((LoadScreen) this.owner.target).onError(reason);
				break;
			default:
				// The tag-6 error path: the entry's status line with the error, then the next entry.
				this.owner.onError(reason);
				break;
		}
	}
}
