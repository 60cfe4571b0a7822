package unnamed;

/**
 * The nations screen's drop-down listener under the name that the screen sets it by: the
 * ModeRunnable of the same kind (0 nations, 1 weather, 2 people) does the work, which
 * runs the screen's tab listener again so the map and legends follow the entry just chosen.
 */
public final class NationsPopupHandler implements CloseListener {
	public final NationsTabPanel owner;
	public final byte kind;

	public NationsPopupHandler(NationsTabPanel owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onClose() {
		new ModeRunnable(this.owner, this.kind).onClose();
	}
}
