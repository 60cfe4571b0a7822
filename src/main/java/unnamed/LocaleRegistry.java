/*
 * Turns tagged message strings into display text and loads locale bundles. A string such as
 * "Key[i18n]: Default" is split at the tag into a lookup key and a fallback text. translate then
 * gives a debug rendering for special locale codes, the widest text across all locales, or the
 * result of findTranslation, and falls back to the default otherwise. Strings tagged "[i18np]: ",
 * "[i18nx]: " or "[i18ni-" are formatted with parameters, delegated, or stripped of their prefix
 * instead.
 */
package unnamed;

public abstract class LocaleRegistry extends LogSettings {
	/**
	 * Length of "[i18n]: ", set to 8 in the static block; adding it to the tag's index skips to
	 * the default text.
	 */
	public static final byte TAG_LENGTH;
	public int getPriority() {
		return 100;
	}

	public AppLocale localeAt(int index) {
		throw new BitmapRuntimeException(UiUtils.concatWithInt(index, "No locale for index: ", "."));
	}

	public int localeCount() {
		return 0;
	}

	public static final LocaleEntry EMPTY_LOCALE = new LocaleEntry();

	public TextLayout cachedSettings = null;

	/**
	 * Guards cachedSettings while the widest-translation branch refreshes and uses it.
	 */
	public final Object lock = new Object();

	public final String translate(AppLocale code, String s) {
		if (s == null) {
			return "";
		}
		int index = s.indexOf("[i18n]: ");
		if (index >= 0) {
			if (code == null) {
				return s.substring(index + TAG_LENGTH);
			}
			if (LangPair.COLOMBIA.equals(code)) {
				return "[" + s.substring(0, index) + "]";
			}
			if (LangPair.GEORGIA.equals(code)) {
				// pads the text to simulate longer translations
				String text = s.substring(index + TAG_LENGTH);
				int length = text.length();
				// Example: a 10-character text gets n = 250, so k = 250 * 10 / 100 - 10 = 15
				// padding characters, 25 in all.
				int n;
				if (length <= 10)
					n = 250;
				else if (length <= 20)
					n = 190;
				else if (length <= 30)
					n = 170;
				else if (length <= 50)
					n = 150;
				else if (length <= 60)
					n = 140;
				else {
					n = 130;
				}
				int k = n * length / 100 - length;
				return new StringBuilder(text).append(StringUtils.repeatChar('\u2341', k)).toString();
			}
			String key = s.substring(0, index);
			String bestKey = null;
			String bestTranslation = null;
			if ((LangPair.NIGERIA.equals(code)) || (LangPair.SAO_TOME.equals(code))) {
				// picks the widest translation among all locales
				synchronized (this.lock) {
					ThemeFactory colors = ActionHandler.INSTANCE;
					TextLayout layout = colors != null ? colors.getAnimator() : null;
					if (layout != null) {
						if (this.cachedSettings != null) {
							this.cachedSettings.style = layout.style;
							this.cachedSettings.target = layout.target;
						} else {
							this.cachedSettings = new TextLayout(layout.style, layout.target);
						}
					} else {
						this.cachedSettings = null;
					}
					bestTranslation = s.substring(index + TAG_LENGTH);
					// Starting below any width lets the first translation found win; later ones
					// must be strictly wider, so on ties the higher locale index, visited first,
					// is kept.
					int bestLength = Integer.MIN_VALUE;
					int k = localeCount() - 1;
					for (;;) {
						if (k < 0) {
							break;
						}
						AppLocale translationCode = localeAt(k);
						String translation = findTranslation(translationCode, key);
						if (translation != null) {
							if (translation.startsWith("[i18na]")) {
								translation = translation.substring(7);
							}
							// Measures width through the copied text settings when a theme
							// animator exists, otherwise by character count.
							int length = this.cachedSettings != null ? this.cachedSettings.getWidth(translation)
									: translation.length();
							if (length > bestLength) {
								if (LangPair.SAO_TOME.equals(code)) {
									bestKey = StringUtils.toUpperLatin(translationCode.toCode()) + "|" + key;
								}
								bestTranslation = translation;
								bestLength = length;
							}
						}
						k--;
					}
					if (bestKey != null) {
						bestTranslation = "[" + bestKey + "]" + bestTranslation;
					}
					return bestTranslation;
				}
			}
			String translation = findTranslation(code, key);
			if (translation == null) {
				return s.substring(index + TAG_LENGTH);
			}
			// A registry whose priority is below the global log level ignores its translations and
			// shows the default.
			if (getPriority() < LogSettings.level) {
				return s.substring(index + TAG_LENGTH);
			}
			// Translations marked "[i18na]" are used only in verbose mode; otherwise the default
			// text stands.
			if (translation.startsWith("[i18na]")) {
				if (LogSettings.verbose) {
					return translation.substring(7);
				}
				return s.substring(index + TAG_LENGTH);
			}
			return translation;
		}
		if (s.startsWith("[i18np]: ")) {
			if (s.startsWith("[i18np]: ")) {
				// Example: "[i18np]: Hello {0} [p]: Bob" gives key "Hello {0}" and one argument
				// "Bob"; the key is translated through the global logger and formatted with it.
				int n = StringUtils.indexOfOrEnd(0, s, " [p]: ");
				String key = s.substring(9, n);
				key = StringUtils.unescapeBrackets(key);
				String pattern = LogSettings.logger.translate(code, key);
				Object[] args;
				if (n < s.length()) {
					Object[] buffer = new Object[8];
					int k;
					for (k = 0; n < s.length(); k++) {
						// Skips the 6-character " [p]: " separator; the loop ends once n reaches
						// the string's length.
						n += 6;
						int m = StringUtils.indexOfOrEnd(n, s, " [p]: ");
						String param = s.substring(n, m);
						param = StringUtils.unescapeBrackets(param);
						if (k == buffer.length) {
							// When the 8 slots fill, the buffer grows to 14 (8 * 1.75), then to
							// 24, keeping the arguments already stored.
							int newLength = (int) (k * 1.75F);
							if (8 >= newLength) {
								newLength = 8;
							}
							Object[] grown = new Object[newLength];
							System.arraycopy(buffer, 0, grown, 0, k <= newLength ? k : newLength);
							buffer = grown;
						}
						buffer[k] = param;
						n = m;
					}
					args = GameUtils.copyRange(buffer, 0, k, String.class);
				} else {
					args = GameUtils.EMPTY_OBJECTS;
				}
				return ActionHandler.formatLocalized(code, pattern, args);
			}
		} else {
			if (s.startsWith("[i18nx]: ")) {
				return CallbackAdapter.localize(code, s);
			}
			if (s.startsWith("[i18ni-")) {
				if (s.startsWith("[i18ni-")) {
					// Returns everything after the first "]", dropping the "[i18ni-...]" prefix.
					int end = s.indexOf("]");
					return s.substring(end + 1);
				}
				return null;
			}
		}
		return s;
	}

	public String findTranslation(AppLocale code, String key) {
		return null;
	}

	public final String format(AppLocale localeCode, String text, Object... args) {
		return ActionHandler.formatLocalized(localeCode, translate(localeCode, text),
				args);
	}

	public final String translateDefault(String text) {
		return translate(LangPair.getCurrent(), text);
	}

	public static LocalizedTable combine(ByteCursor... cursors) {
		KeyedSortedCollection table = new KeyedSortedCollection(cursors.length, (byte) 1);
		for (int i = 0; i < cursors.length; i++) {
			table.putValue(cursors[i].getBuffer(), cursors[i]);
		}
		return new LocalizedTable(cursors, table);
	}

	public static ValueHolder3 loadAsync(ProgressListener listener, AppLocale code) {
		FileNode directory = ClientSession.getCurrent().getFiles().withPath("txt/");
		ValueHolder3 holder = new ValueHolder3();
		// A null locale completes at once with the empty locale entry and reads no bundle.
		if (code == null) {
			listener.onLoaded(holder.value = EMPTY_LOCALE);
			return holder;
		}
		// The Cyrillic Serbian locale reads the Latin Serbian bundle, while the callback still
		// receives the requested code.
		AppLocale bundleCode = code.equals(AppLocale.SERBIAN_CYRILLIC) ? AppLocale.SERBIAN_LATIN : code;
		MultiCallback callback = new MultiCallback(listener, code, holder, directory, (byte) 3);
		MessageBundle.loadBundle(callback, bundleCode, directory);
		return holder;
	}

	public static void loadAllLocales(ErrorCallback callback) {
		FileNode directory = ClientSession.getCurrent().getFiles().withPath("txt/");
		ValueHolder3 holder = new ValueHolder3();
		AppLocale[] codes = MessageBundle.listBundleLocales(directory);
		// Forks one load per bundle found and submits one task holding all their holders; with no
		// bundles the callback gets the empty entry at once.
		if (codes.length > 0) {
			AsyncLoader2 runner = AsyncLoader2.current();
			ValueHolder3[] holders = new ValueHolder3[codes.length];
			for (int j = 0; j < codes.length; j++) {
				holders[j] = MessageBundle.loadBundle(runner.fork(), codes[j], directory);
			}
			TaskCallback4 task = new TaskCallback4(callback, holders, holder);
			runner.submit(task);
		} else {
			callback.onResult(holder.value = EMPTY_LOCALE);
		}
	}

	static {
		TAG_LENGTH = 8;
	}
}
