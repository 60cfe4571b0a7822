/*
 * Translates text by issuing a GET request to the Yandex.Translate HTTP API and passing the
 * response to a TranslationCallback bound to the caller's loader. The request carries the API key,
 * the URL-encoded text, the target language code and a plain-text format flag. Any exception
 * raised while building or sending the request is reported to the loader instead of propagating.
 */
package unnamed;

import java.net.URLEncoder;

public final class YandexTranslator extends TextTranslator {
    /**
     * Service descriptor that getType returns for this translator.
     */
    public static final TranslationUrlBuilder SERVICE = new TranslationUrlBuilder("Yandex", "Yandex.Translate", (byte) 4);

    // external
    public final String apiKey;

    public YandexTranslator(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public final SystemInfoBase getType() {
        return SERVICE;
    }

    @Override
    public final void translateSegment(ErrorCallback loader, String text, AppLocale source, AppLocale targetLocale) {
        try {
            // Only the target language code is sent; the source locale is not part of the request.
            String requestLocale = targetLocale.language.code;
            // Encoded as UTF-8 so that spaces, ampersands and non-ASCII text don't break the query
            // string.
            String encodedText = URLEncoder.encode(text, "UTF-8");
            String url = "https://translate.yandex.net/api/v1.5/tr/translate?key=" + apiKey + "&text=" + encodedText + "&lang=" + requestLocale
                    + "&format=plain";
            // The reply is delivered asynchronously through the callback, kind 2, with no request
            // body or extra headers.
            GameContext.request(new TranslationCallback(loader, (byte) 2), HttpMethod.GET, null, url, null, null);
        } catch (Exception e) {
            // The text being translated is quoted in the error message for the loader.
            loader.logError(new WrappedIoException(Formatter.formatArgs("Yandex.Translate: error encoding: \"", text, "\"."), null));
        }
    }

}
