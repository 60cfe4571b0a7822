/*
 * Translates one text segment through the MyMemory web service. While the user's IP is unknown,
 * the request goes to an external-IP lookup together with a callback that carries the same
 * arguments, and nothing is sent. Once the IP is known, the language tags are cut to their
 * two-letter prefixes and a GET query is sent. Its answer goes to a callback that also receives
 * the prefixes.
 */
package unnamed;

public final class MyMemoryTranslator extends TextTranslator {
	public static final TranslationUrlBuilder PROVIDER;

	static {
		// This descriptor is shared by every instance and returned by getType.
		PROVIDER = new TranslationUrlBuilder("MyMemory", "MyMemory (Translate)",
			(byte) 3);
	}

	public final String email;

	public final String appName;

	public String userIp;

	public MyMemoryTranslator(final String email, final String appName) {
		this.email = email;
		this.appName = appName;
		// Because the IP starts out null, each translation call goes through the IP lookup until
		// this field holds a value.
		this.userIp = null;
	}

	@Override
	public final SystemInfoBase getType() {
		return MyMemoryTranslator.PROVIDER;
	}

	@Override
	public final void translateSegment(final ErrorCallback responder, final String s, final AppLocale languagePair,
			final AppLocale languagePair2) {
		if (this.userIp == null) {
			GameUtils.fetchExternalIp(0, new SyncTaskCallback(this, responder, s, languagePair, languagePair2, (byte) 3), false);
		}
		else {
			String from = languagePair.toDashTag();
			String to = languagePair2.toDashTag();
			// Only the first two characters of a tag are kept, so "en-US" becomes "en".
			if (from.length() > 2) {
				from = from.substring(0, 2);
			}
			if (to.length() > 2) {
				to = to.substring(0, 2);
			}
			// Both "en-US" to "en-GB" reduce to "en", so the input is handed back untranslated and
			// no request is made.
			if (from.equals(to)) {
				responder.onResult(s);
				return;
			}
			final KeyMapping httpRequestParams = new KeyMapping(4, (byte) 1);
			httpRequestParams.put("q", s);
			// The pair is sent as "from|to", for example "en|de".
			httpRequestParams.put("langpair", new StringBuilder(from).append("|").append(to).toString());
			if (this.email != null) {
				httpRequestParams.put("de", this.email);
			}
			if (this.userIp != null) {
				httpRequestParams.put("ip", this.userIp);
			}
			ClientSession.sendRequest(new TaskCallback7(responder, from, to, (byte) 12), HttpMethod.GET,
				null,
				"http://api.mymemory.translated.net/get",
				httpRequestParams.build(),
				null);
		}
	}
}
