/*
 * Single-constant enum whose text form follows the current app locale.
 */
package unnamed;

public enum SkullType {
	SKULL;

	public static final SkullType[] all = values();

	@Override
	public final String toString() {
		// The locale is read on each call, so a language change shows up in the next toString.
		AppLocale px = AppLocale.getCurrent();
		return LogSettings.logger.localize(px, "Skull[i18n]: Skull");
	}
}
