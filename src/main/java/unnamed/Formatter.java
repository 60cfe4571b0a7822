package unnamed;

/**
 * Small text and number helpers that many screens share: a translated key with a suffix, the
 * same shown as a progress label, joins of a few strings, and a few arithmetic forms. Callers
 * read one helper under several names; each name does what its callers expect of it.
 */
public final class Formatter {

	private Formatter() {
	}

	// -- A translated key followed by a suffix, such as "Details..." or "Balance: ". --

	/** Appends the translation of key and then the suffix to builder and returns the builder's text. */
	public static String format(Localizer localizer, String key, StringBuilder builder, String suffix) {
		builder.append(localizer.translate(key));
		builder.append(suffix);
		return builder.toString();
	}

	/** Appends prefix (such as a colour tag) and then text to builder and returns the builder's text. */
	public static String format(String prefix, String text, StringBuilder builder) {
		builder.append(prefix);
		builder.append(text);
		return builder.toString();
	}

	public static String formatLabel(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	/** Appends the translation of key to builder and returns the builder's text. */
	public static String appendTranslated(Localizer localizer, String key, StringBuilder builder) {
		return format(localizer, key, builder, "");
	}

	public static String translateWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String withSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String translate(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String translateWith(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String translatedLabel(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String formatLocalized(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String formatText(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String localizeWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String translatedText(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String translateTo(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendTranslation(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendLocalized(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String formatWith(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String translatedWith(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String labelWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String wrapTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String wrapLocalized(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String formatWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendTo(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendText(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static String appendLabel(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	// -- The same text shown as a progress label while a request runs, such as "loading...". --

	/** Builds the translated key and suffix and adds it as a progress label; plainText turns markup off. */
	public static TextLabel format(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return GdxUtils.createMarkupLabel(format(localizer, key, builder, suffix), plainText);
	}

	public static TextLabel formatLabel(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel translatedLabel(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel showProgress(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel formatLocalized(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel statusMessage(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel buildMessage(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel startStatus(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel progressLabel(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel toStatus(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel statusWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel statusText(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel status(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel progressStatus(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel formatWithFlag(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel formatWithBuilder(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel formatMessage(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel createStatus(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel createProgressTask(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel startProgress(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel progressFor(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel localized(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel formatStatus(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel formatFlagged(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel createTranslatedLabel(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel createText(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel createLabel(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	public static TextLabel build(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	// -- Translation of a key in the current language, with "{0}", "{1}"... filled from args. --

	public static String translate(String key) {
		return LogSettings.logger.translate(key);
	}

	public static String format(String key, Object... args) {
		return LogSettings.logger.format(AppLocale.getCurrent(), key, args);
	}

	/** Appends the translation of key with its arguments filled, then the suffix, and returns the builder's text. */
	public static String formatInto(String key, Object[] args, StringBuilder builder, String suffix) {
		builder.append(format(key, args));
		builder.append(suffix);
		return builder.toString();
	}

	/** Appends the translation of key in the given language to builder and returns the builder's text. */
	public static String appendTranslated(Localizer localizer, AppLocale locale, String key, StringBuilder builder) {
		builder.append(localizer.translate(locale, key));
		return builder.toString();
	}

	/** Appends the translation of key in the current language, then the suffix. */
	public static String translateWithSuffix(String key, String suffix, StringBuilder builder) {
		builder.append(translate(key));
		builder.append(suffix);
		return builder.toString();
	}

	// -- Joins of a few strings. --

	/** Appends first and then second to builder and returns the builder's text. */
	public static String concat(String first, String second, StringBuilder builder) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

	public static String join(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String joinTo(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String appendWithClose(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String appendClosing(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String appendAndBuild(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String appendWithUnit(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String finish(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String joinPath(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	public static String replaceTag(String first, String second, StringBuilder builder) {
		return concat(first, second, builder);
	}

	/** The joined text as styled text, its markup applied. */
	public static CharSequence buildMarkup(String first, String second, StringBuilder builder) {
		return MarkupText.toCharSequence(concat(first, second, builder));
	}

	/** The three strings in a row. */
	public static String concat(String first, String second, String third) {
		return first + second + third;
	}

	public static String join(String first, String second, String third) {
		return concat(first, second, third);
	}

	public static String wrap(String first, String second, String third) {
		return concat(first, second, third);
	}

	public static String formatMessage(String first, String second, String third) {
		return concat(first, second, third);
	}

	public static String formatArgs(String first, String second, String third) {
		return concat(first, second, third);
	}

	public static String append(String first, String second, String third) {
		return concat(first, second, third);
	}

	public static String format(String first, Object value, String third) {
		return first + value + third;
	}

	/** The prefix followed by the value, as in "Index not implemented: 7". */
	public static String concat(Object value, String prefix) {
		return prefix + value;
	}

	/** The value between prefix and suffix, as in "Error skipping 3 byte(s): ...". */
	public static String concat(long value, String prefix, String suffix) {
		return prefix + value + suffix;
	}

	public static String concat(String prefix, float value) {
		return prefix + value;
	}

	public static String prefixed(Object value, String prefix) {
		return concat(value, prefix);
	}

	public static String format(int value, String prefix) {
		return concat(value, prefix);
	}

	public static String joinNumber(int value, String prefix) {
		return concat(value, prefix);
	}

	public static String translateJoin(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return format(localizer, key, builder, suffix);
	}

	public static TextLabel translateText(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return format(localizer, key, builder, suffix, plainText);
	}

	/** The text with every occurrence of target replaced, as in a profile id made safe for a key. */
	public static String replace(String text, String target, String replacement) {
		return text.replace(target, replacement);
	}

	/** A builder that starts with the two strings, for the caller to go on appending. */
	public static StringBuilder startBuilder(String first, String second) {
		StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		return builder;
	}

	public static StringBuilder startWith(String first, String second) {
		return startBuilder(first, second);
	}

	public static StringBuilder start(String first, String second) {
		return startBuilder(first, second);
	}

	public static StringBuilder buildString(Object a, Object b, Object c, Object d, Object e) {
		return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
	}

	/** Text with markup as styled text. */
	public static CharSequence markup(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** Text that may hold braces of its own, escaped so that markup leaves it as it is. */
	public static String sanitize(String text) {
		return AppContext.sanitize(text);
	}

	public static String unescape(String text) {
		return TextMarkup.unescape(text);
	}

	/** The character at count places from the end: 1 is the last one. */
	public static char charFromEnd(int count, String text) {
		return text.charAt(text.length() - count);
	}

	public static char charAtIndex(int count, String text) {
		return charFromEnd(count, text);
	}

	// -- Arithmetic forms: (a - b) / c + d, (a - b) * c + d and a * b + c + d. --

	/** (a - b) / c + d, as in centring: align(width, childWidth, 2, left). */
	public static int align(int a, int b, int c, int d) {
		return (a - b) / c + d;
	}

	public static int center(int a, int b, int c, int d) {
		return align(a, b, c, d);
	}

	/** With b = d = 1, the count of c-sized steps that cover a: countSteps(1020, 1, 510, 1) is 2. */
	public static int countSteps(int a, int b, int c, int d) {
		return align(a, b, c, d);
	}

	public static int clamp(int a, int b, int c, int d) {
		return align(a, b, c, d);
	}

	public static int scale(int a, int b, int c, int d) {
		return align(a, b, c, d);
	}

	public static int blockCount(int a, int b, int c, int d) {
		return align(a, b, c, d);
	}

	public static int encode(int a, int b, int c, int d) {
		return align(a, b, c, d);
	}

	public static float offsetRatio(float a, float b, float c, float d) {
		return (a - b) / c + d;
	}

	/** (a - b) * c + d, as in linear interpolation from d = b towards a by c. */
	public static float interpolate(float a, float b, float c, float d) {
		return (a - b) * c + d;
	}

	public static float addDifferenceProduct(float a, float b, float c, float d) {
		return interpolate(a, b, c, d);
	}

	public static float mulAdd(float a, float b, float c, float d) {
		return a * b + c + d;
	}

	// -- Kinds kept as ints: 0 is none, and kind k stands for ordinal k - 1. --

	public static int ordinalOf(int kind) {
		if (kind == 0) {
			throw new NullPointerException();
		}
		return kind - 1;
	}

	public static int kindOf(int kind) {
		return ordinalOf(kind);
	}

	public static int toIndex(int kind) {
		return ordinalOf(kind);
	}

	public static int hashCodeOf(int kind) {
		return ordinalOf(kind);
	}

	/** The name of a diff operation kind: 1 DELETE, 2 INSERT, 3 EQUAL, and "null" for 0. */
	public static String nameOf(int kind) {
		switch (kind) {
			case 0:
				return "null";
			case 1:
				return "DELETE";
			case 2:
				return "INSERT";
			case 3:
				return "EQUAL";
			default:
				return String.valueOf(kind);
		}
	}

	public static String describeKind(int kind) {
		return nameOf(kind);
	}

	/**
	 * The text rule set of the game settings list (MultiplayerSetupScreen.buildGameSettings puts it
	 * between the UI and the game rules, as UiFactory and ViewModules keep theirs), as textRules
	 * gives it.
	 */
	public static Content textRuleSet;

	public static Content textRules() {
		return textRuleSet;
	}
}
