package unnamed;

/** Short ways to the texts of the language in use (LogSettings.logger) and to plain messages. */
public final class Texts {
	private Texts() {
	}

	/** The text of the key in the language in use. */
	public static String get(String key) {
		return LogSettings.logger.get(key);
	}

	/** The text of the key with {0} replaced by the value. */
	public static String format(String key, Object value) {
		return get(key).replace("{0}", String.valueOf(value));
	}

	/** The two parts one after the other. */
	public static String concat(Object first, Object second) {
		return String.valueOf(first).concat(String.valueOf(second));
	}

	/** The prefix followed by the number, as in "Index not implemented: 7". */
	public static String joinInt(int value, String prefix) {
		return prefix.concat(String.valueOf(value));
	}

	/** The two parts appended to the builder, as in "Map" + " (copy)"; the builder's whole text. */
	public static String join(String first, String second, StringBuilder builder) {
		return builder.append(first).append(second).toString();
	}

	/** The status popup that shows the translated key with the suffix, as Formatter.formatStatus makes it. */
	public static TextLabel progress(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
		return Formatter.formatStatus(localizer, key, builder, suffix, plainText);
	}
}
