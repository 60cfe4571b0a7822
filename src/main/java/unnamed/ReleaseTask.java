package unnamed;

/**
 * The mode is stored, but every run releases the owner's resource the same way.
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
		parent.owner.resource.release();
	}

}
