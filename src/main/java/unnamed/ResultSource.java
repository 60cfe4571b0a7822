package unnamed;

public final class ResultSource extends Dialogs {
	public final byte kind;
	public final SinglePlayerGame owner;

	public ResultSource(SinglePlayerGame owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Context3 getSettings() {
		byte kind = this.kind;
		SinglePlayerGame owner = this.owner;
		// Both kinds return the same context.
		switch(kind) {
			case 0:
				return (Context3)owner.getContext();
			default:
				return (Context3)owner.getContext();
		}
	}
}
