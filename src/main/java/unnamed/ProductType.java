/*
 * Product kinds with the one-character codes C, P and M and translation keys; toString localizes
 * the key for the current locale, and CONSUMABLE_NOT carries the Possessable label.
 */
package unnamed;

public enum ProductType {
	CONSUMABLE('C', "Consumable[i18n]: Consumable"), CONSUMABLE_NOT('P', "Possessable[i18n]: Possessable"), MEMBERSHIP('M', "Membership[i18n]: Membership");
	public final String label;
	public final char code;
	public static final TypedCodec3 CODEC = new TypedCodec3((byte) 24);
	public static final ProductType[] VALUES = values();

	@Override
	public final String toString() {
		final AppLocale ml = AppLocale.getCurrent();
		return LogSettings.logger.localize(ml, label);
	}

	private ProductType(char code, String label) {
		this.code = code;
		this.label = label;
	}
}
