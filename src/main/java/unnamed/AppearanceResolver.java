package unnamed;

public final class AppearanceResolver extends DelegatingView2 {
	public MultiListener2 layout;
	public OpenState type;
	public ItemIdentity context;

	/**
	 * START and TRAVEL use the start date and HOME uses the end date. Any other type throws
	 * through the helper, and the null return is never reached then.
	 */
	public final DateTime resolveAppearance() {
		switch(this.type) {
			case START:
				return this.context.info.startDate;
			case TRAVEL:
				return this.context.info.startDate;
			case HOME:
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
