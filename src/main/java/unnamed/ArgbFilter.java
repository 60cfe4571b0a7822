package unnamed;

// Color filter that combines every color with a fixed ARGB value
public final class ArgbFilter extends ColorFilter {
	/**
	 * ARGB value combined with every color.
	 */
	public final int alpha;

	public ArgbFilter(int alpha) {
		this.alpha = alpha;
	}

	@Override
	public final int transform(int argb) {
		return GameUtils.colorWithAlpha(argb, alpha);
	}

	@Override
	public final byte getCode() {
		// Code 1 identifies this filter type.
		return (byte) 1;
	}

	@Override
	public final String getName() {
		// The name carries the ARGB value as hex.
		return "filter-argb(" + GameUtils.toHexString(alpha, true, true) + ")";
	}
}
