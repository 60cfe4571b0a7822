package unnamed;

/**
 * The mode is stored, but every run releases the owner's resource the same way.
 */
public final class ReleaseTask implements Callback {

	public final byte mode;

	public final NationStatusPanel owner;

	public ReleaseTask(NationStatusPanel owner, byte mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.resource.release();
	}

}
