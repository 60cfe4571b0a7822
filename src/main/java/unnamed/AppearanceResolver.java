package unnamed;

public final class AppearanceResolver extends DelegatingView2 {
	public MultiListener2 layout;
	public OpenState type;
	public ItemIdentity context;

	/**
	 * OPEN and OPENED use the start date and OPENED_FINISHED the end date. Any other type throws
	 * through the helper, and the null return is never reached then.
	 */
	public final DateTime resolveAppearance() {
		switch(this.type) {
			case OPEN:
				return this.context.info.startDate;
			case OPENED:
				return this.context.info.startDate;
			case OPENED_FINISHED:
				return this.context.info.endDate;
			default:
				ThrowHelper.throwWithPrefix(type, "Type not implemented: ");
				return null;
		}
	}

	public AppearanceResolver(CoinsScreenBase filter) {
		super(filter);
	}
}
