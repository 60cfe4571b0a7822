package unnamed;

/**
 * A translation service implementation that uses Microsoft's Translator service.
 */
public final class MicrosoftTokenProvider extends TextTranslator
{
	/**
	 * The metadata for the Microsoft translation provider.
	 */
	public final static TranslationUrlBuilder PROVIDER = new TranslationUrlBuilder("Microsoft", "Microsoft Translator", (byte) 2);

	/**
	 * The subscription key used for authentication with the Microsoft API.
	 */
	public final String subscriptionKey;

	/**
	 * Constructs a new MicrosoftTokenProvider with the specified subscription key.
	 *
	 * @param subscriptionKey the Microsoft Translator subscription key.
	 */
	public MicrosoftTokenProvider(String subscriptionKey) {
		// The key is stored as given and sent as a request header on every translation.
		this.subscriptionKey = subscriptionKey;
	}

	@Override
	public final SystemInfoBase getType() {
		return PROVIDER;
	}

	/**
	 * Starts translating a segment of text by requesting an access token.
	 * <p>
	 * Note: The source language is ignored in this implementation.
	 *
	 * @param listener the callback listener.
	 * @param text     the text to translate.
	 * @param source   the source language.
	 * @param target   the target language.
	 */
	@Override
	public final void translateSegment(ErrorCallback listener, String text, AppLocale source, AppLocale target) {
		// The callback holds the text and target language and receives the token response; the
		// source language is not passed on.
		final TaskCallback7 callback = new TaskCallback7(target, listener, text, (byte) 11);
		final HttpMethod method = HttpMethod.POST;
		// The three headers ask for a JSON request, a JWT token response and authentication with
		// the subscription key.
		final KeyMapping headers;
		(headers = new KeyMapping(3, (byte) 1)).put("Content-Type", "application/json");
		headers.put("Accept", "application/jwt");
		headers.put("Ocp-Apim-Subscription-Key", this.subscriptionKey);

		// Request an access token from the Microsoft token service.
		GameContext.sendRequest(callback, method, headers, "https://api.cognitive.microsoft.com/sts/v1.0/issueToken", null, "");
	}
}
