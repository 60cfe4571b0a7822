/*
 * Sends one text segment to the Google Translate service through the game's HTTP request helper; a
 * TranslationCallback handles the reply, and encoding or sending failures go to the caller's error
 * callback.
 */
package unnamed;

import java.net.URLEncoder;

/**
 * Translate with Google text translation service. An API key is needed.
 */
public final class GoogleTranslator extends TextTranslator {
    public static final TranslationUrlBuilder GOOGLE_SERVICE = new TranslationUrlBuilder("Google", "Google Translate",
            (byte) 1);
    public final String apiKey;

    public GoogleTranslator(final String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public final SystemInfoBase getType() {
        return GoogleTranslator.GOOGLE_SERVICE;
    }

    @Override
    public final void translateSegment(final ErrorCallback connectionCallback, final String text,
                                       final AppLocale fromLocale, final AppLocale toLocale) {
        try {
            String locale = toLocale.toDashTag();
            // Google Translate API uses zh-CN for Chinese
            if ("zh".equals(locale)) {
                locale = "zh-CN";
            }
            // Only the key, the target language and the text go in the query; fromLocale is not
            // sent. The text is URL-encoded as UTF-8, so "a b" becomes "a+b".
            final String url = "https://www.googleapis.com/language/translate/v2?key=" + this.apiKey + "&target=" +
                    locale + "&q=" + URLEncoder.encode(text, "UTF-8");
            GameContext.sendRequest(
                    new TranslationCallback(connectionCallback, (byte) 1), HttpMethod.GET, null,
                    url, null, null);
        } catch (final Exception e) {
            // Any exception while building or sending the request ends here, and the caller hears
            // of it only through logError, with the segment text quoted in the message.
            connectionCallback.logError(
                    new WrappedIoException(Formatter.formatMessage("Google Translate: error encoding: \"", text, "\"."),
                            null));
        }
    }
}
