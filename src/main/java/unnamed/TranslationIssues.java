package unnamed;

/**
 * Rejects a translation with the reason given by its translation key.
 */
public final class TranslationIssues {

	public static void report(String key) throws TranslationException {
		throw new TranslationException(key, null);
	}
}
