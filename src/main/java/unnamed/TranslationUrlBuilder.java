/*
 * Builds a web link that looks up a text in a translation service chosen by style. Style 0 gives
 * null, 1 Google Translate, 2 Bing Translator, 3 MyMemory, and any other value Yandex Translate.
 * Each link targets the current locale's language and URL-encodes the text with
 * GameContext.encodeUrl.
 */
package unnamed;

public final class TranslationUrlBuilder extends SystemInfoBase {
	public final byte style;

	public TranslationUrlBuilder(final String key, final String value, final byte style) {
		super(key, value);
		this.style = style;
	}

	/**
	 * The service's name as shown, in the current language.
	 */
	@Override
	public final String getTitle() {
		return toString();
	}

	@Override
	public final String translate(String text2) {
		switch (this.style) {
		case 0:
			return null;
		case 1:
			return "http://translate.google.com/#auto/" + AppLocale.getCurrent().language + "/" + GameContext.encodeUrl(text2, true);
		case 2:
			return "http://www.bing.com/translator/?to=" + AppLocale.getCurrent().language + "&text=" + GameContext.encodeUrl(text2, true);
		case 3:
			{
				// MyMemory uses the language code in both language slots of its path; the other
				// services insert the language object's string form.
				final String code = AppLocale.getCurrent().language.code;
				return "http://mymemory.translated.net/" + code + "/Autodetect/" + code + "/" + GameContext.encodeUrl(text2, true);
			}
		default:
			return "https://translate.yandex.com/?text=" + GameContext.encodeUrl(text2, true) + "&lang=en-" + AppLocale.getCurrent().language;
		}
	}
}
