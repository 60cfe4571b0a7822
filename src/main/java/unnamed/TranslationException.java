package unnamed;

/**
 * A translation that fails the checks of AppHelpers.verifyTranslation; the message is a
 * translation key with its arguments.
 */
public final class TranslationException extends FormattedException {

	public TranslationException(String key, Object[] args) {
		super(key, args);
	}
}
