package unnamed;

/**
 * The handler of a backup restore (ActionHandler kind 21, kind 23 here): it holds the action that
 * asked for the restore and the progress shown while it runs.
 */
public final class WrapperHandler {
	public final ActionHandler owner;
	public final ProgressDialog progress;
	public final byte kind;

	public WrapperHandler(ActionHandler owner, ProgressDialog progress, byte kind) {
		this.owner = owner;
		this.progress = progress;
		this.kind = kind;
	}
}
