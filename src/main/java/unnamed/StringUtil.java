package unnamed;

import java.util.ArrayList;

/**
 * String helpers: literal splits (no patterns), a character swap and the message builders of
 * TextUtil under the names that the settings, codec and panel code use.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String join(Object value, String prefix, String suffix) {
        return TextUtil.join(prefix, value, suffix);
    }

    public static String localizedWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return TextUtil.localizedConcat(localizer, key, builder, suffix);
    }

    public static String replaceChar(String text, char from, char to) {
        return text.replace(from, to);
    }

    /** The lines of the text, split at '\n' with a '\r' before it dropped. */
    public static String[] splitEntries(String text) {
        String[] lines = splitOnChar(text, '\n');
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.endsWith("\r")) {
                lines[i] = line.substring(0, line.length() - 1);
            }
        }
        return lines;
    }

    /** Every part between separators, empty ones included; a text without one gives itself. */
    public static String[] splitOnChar(String text, char separator) {
        return splitOnText(text, String.valueOf(separator));
    }

    public static String[] splitOnText(String text, String separator) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        while ((index = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + separator.length();
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }
}
