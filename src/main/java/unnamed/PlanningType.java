/*
 * Planning modes, each with a one-character code and a translation key; toString gives the key
 * localized for the current locale, and VALUES caches values().
 */
package unnamed;

public enum PlanningType {
	NONE('-', "none[i18n]: none"), AUTO('A', "Auto[i18n]: Auto"), PLAN('P', "Plan[i18n]: Plan");
	public final String label;
	public final char code;
	public static final TypedCodec3 CODEC = new TypedCodec3((byte) 17);
	public static final PlanningType[] VALUES = values();

	@Override
	public final String toString() {
		final AppLocale ml = AppLocale.getCurrent();
		return LogSettings.logger.localize(ml, label);
	}

	private PlanningType(char code, String label) {
		this.code = code;
		this.label = label;
	}
}
