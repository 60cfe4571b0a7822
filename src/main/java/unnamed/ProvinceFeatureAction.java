package unnamed;

public final class ProvinceFeatureAction implements Task2 {
	/**
	 * This field is always null.
	 */
	public final ProvinceFeatureScreenHolder holderPlaceholder = null;

	/** With no screen holder there is no screen to open, so running the action does nothing. */
	@Override
	public final void execute3() {
	}
}
