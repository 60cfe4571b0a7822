package unnamed;

/**
 * The answer to a rating submitted from a profile (CallbackTask kind 12 passes it, kind 7, with
 * the task that submits); no code reads any member of it.
 */
public final class RatingCallback {
	public final CallbackTask owner;
	public final byte kind;

	public RatingCallback(CallbackTask owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}
}
