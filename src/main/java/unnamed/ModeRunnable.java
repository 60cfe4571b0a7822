/*
 * On close it finishes the target panel. For kind 1 it first records a tracking tag when the
 * weather list's selected index is 2.
 */
package unnamed;

public final class ModeRunnable implements CloseListener {
	public final byte kind;
	public final NationsTabPanel target;

	public ModeRunnable(NationsTabPanel target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override public final void onClose() {
		switch (this.kind) {
			case 0:
				target.finish();
				break;

			case 1:
				if (target.weatherDataList.selectedIndex == 2) {
					AppContext.track(Tags.TAG_140, null);
				}

				target.finish();
				break;

			default:
				target.finish();

		}
	}
}
