/*
 * Links a RemoveContentDialog to two callbacks: getValue yields the data of the dialog's selected
 * target, or null when nothing is selected, and onComplete calls the dialog's updateLabel with
 * null.
 */
package unnamed;

public final class ReleaseHandle implements ValueHolder6,CompletionCallback {
	public final RemoveContentDialog owner;

	public ReleaseHandle(RemoveContentDialog releasewatchersdialog) {
		this.owner=releasewatchersdialog;
	}

	@Override
	public final Object getValue() {
		SoundResource target;
		target=owner.selectedTarget;
		if(target!=null) {
			return target.data;
		}
		return null;
	}

	@Override
	public final void onComplete() {
		owner.updateLabel(null);
	}
}
