package unnamed;

/**
 * Translates "key[i18n]: default text" strings for a locale; the current one is LogSettings.logger,
 * which configure() sets. The one-argument forms translate for the current locale.
 */
public abstract class Localizer extends LocaleRegistry {

	/** Whether the in-game localizer tool is switched on; the settings keep the saved choice. */
	public static boolean enabled;

	/** Turns translated text with markup into the styled text that labels show. */
	public static CharSequence translateText(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** Makes the loaded locales the current ones, with the language limit of the session's settings. */
	public static void applyLocale(LocaleRegistry locales, Session session) {
		LogSettings.configure((Localizer) locales, NavigationController.getSession());
	}

	/** The same, when the language setting arrives with the game settings being changed. */
	public static void applyLocale(LocaleRegistry locales, GameSettings settings) {
		LogSettings.configure((Localizer) locales, NavigationController.getSession());
	}

	public final String translate(String text) {
		return translateDefault(text);
	}

	public final String get(String text) {
		return translateDefault(text);
	}

	public final String g(String text) {
		return translateDefault(text);
	}

	public final String localize(String text) {
		return translateDefault(text);
	}

	public final String getText(String text) {
		return translateDefault(text);
	}

	public final String getTranslation(String text) {
		return translateDefault(text);
	}

	public final String lookup(String text) {
		return translateDefault(text);
	}

	public final String literal(String text) {
		return translateDefault(text);
	}

	public final String translateKey(String text) {
		return translateDefault(text);
	}

	public final String localizeRaw(String text) {
		return translateDefault(text);
	}

	/**
	 * Keeps the "key[i18n]: default" string as it is: MenuNode stores it as its key and translates it
	 * per locale in toString (cachedLocale), so it must not be translated when the node is built.
	 */
	public final String normalizeKey(String text) {
		return text;
	}

	public final String format(String text) {
		return translateDefault(text);
	}

	public final String text(String text) {
		return translateDefault(text);
	}

	public final String translateCurrent(String text) {
		return translateDefault(text);
	}

	public final String formatWith(AppLocale locale, String text, Object... args) {
		return format(locale, text, args);
	}

	public final String translateFor(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String lookup(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String translateIn(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String translateWith(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String localizeFor(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String localize(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String getFor(AppLocale locale, String text) {
		return translate(locale, text);
	}

	public final String translateFormat(AppLocale locale, String text, Object... args) {
		return format(locale, text, args);
	}

	public final String formatFor(AppLocale locale, String text, Object... args) {
		return format(locale, text, args);
	}

	public final String localizeWith(AppLocale locale, String text, Object... args) {
		return format(locale, text, args);
	}
}
