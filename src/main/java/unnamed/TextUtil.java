package unnamed;

/**
 * Small string helpers: builder chains for messages, translated labels with a suffix, and scans
 * over a set of characters.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String prefix, float value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /** The value comes first in the call but last in the text. */
    public static String concat(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String prefixed(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /** Gives a builder holding the prefix, the value and the separator, for the caller to go on. */
    public static StringBuilder join(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static String join(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    public static String each(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String finish(String text, String suffix, StringBuilder builder) {
        return builder.append(text).append(suffix).toString();
    }

    /** Appends the translation of key and then suffix to builder. */
    public static StringBuilder appendTranslated(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return builder.append(localizer.translate(key)).append(suffix);
    }

    /** Appends the translation of key to builder and gives the whole text. */
    public static String appendTranslation(Localizer localizer, String key, StringBuilder builder) {
        return builder.append(localizer.translate(key)).toString();
    }

    /** The same, as the status labels read it. */
    public static CharSequence translateInto(Localizer localizer, String key, StringBuilder builder) {
        return appendTranslation(localizer, key, builder);
    }

    /** A file name without its extension, as the export offers it to save under. */
    public static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String localizedConcat(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return appendTranslated(localizer, key, builder, suffix).toString();
    }

    public static String translateWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return localizedConcat(localizer, key, builder, suffix);
    }

    public static String appendLocalized(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return localizedConcat(localizer, key, builder, suffix);
    }

    public static String localize(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return localizedConcat(localizer, key, builder, suffix);
    }

    /** Index of the first character at or after start that is one of chars, or -1. */
    public static int indexOfFirstIn(int start, String text, String chars) {
        for (int i = start; i < text.length(); i++) {
            if (chars.indexOf(text.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the first character at or after start that is none of chars, or the text length. */
    public static int indexOfFirstNotIn(int start, String text, String chars) {
        for (int i = start; i < text.length(); i++) {
            if (chars.indexOf(text.charAt(i)) < 0) {
                return i;
            }
        }
        return text.length();
    }

    /** Splits at each separator; empty parts are kept. */
    public static String[] split(String text, char separator) {
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                count++;
            }
        }
        String[] parts = new String[count];
        int start = 0;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                parts[index++] = text.substring(start, i);
                start = i + 1;
            }
        }
        parts[index] = text.substring(start);
        return parts;
    }

    /** A status label with the translated key and suffix, as the task dispatcher shows its progress. */
    public static TextLabel createStatus(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
        return Formatter.startProgress(localizer, key, builder, suffix, plainText);
    }

    /** The text as it is shown after a message (the export error names the file type): plainest. */
    public static String format(String text) {
        return String.valueOf(text);
    }
}
