package unnamed;

public final class ProvinceFeatureAction implements Task2 {
	/**
	 * This field is always null.
	 */
	public final ProvinceFeatureScreenHolder holderPlaceholder = null;
}
