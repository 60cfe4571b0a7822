/*
 * Four point kinds, each keeping a label that toString localizes for the current locale through
 * the shared logger.
 */
package unnamed;

public enum PointType {
	AWARD("Award"),
	WORTH("worth"),
	QUOTA("Quota"),
	HONOR("Honor");

	/**
	 * values() is called once here, because each call returns a fresh array copy.
	 */
	public static final PointType[] ALL = values();
	public static final TaggedValueCodec CODEC = new TaggedValueCodec((byte)26);
	public final String label;

	private PointType(String format) {
		this.label = format;
	}

	@Override
	public final String toString() {
		AppLocale context = AppLocale.getCurrent();
		String resolved = LogSettings.logger.localize(context, this.label);
		return resolved;
	}
}
