package unnamed;

/**
 * The mode is stored, but every run leaves the game the same way (the game menu's Leave Game item runs it).
 */
public final class ReleaseTask implements Callback {

	public final byte mode;

	public final NationStatusPanel parent;

	public ReleaseTask(NationStatusPanel owner, byte mode) {
		this.mode = mode;
		this.parent = owner;
	}

	@Override
	public final void run() {
		parent.owner.state.close();
	}

}
