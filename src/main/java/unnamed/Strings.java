package unnamed;

/**
 * String helpers under the name some screens call them by; {@code instance} is the current
 * localizer that LogSettings.configure sets.
 */
public abstract class Strings extends LogSettings {

    /** Gives a builder holding the text and then the separator, for the caller to go on. */
    public static StringBuilder builder(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static StringBuilder builderOf(String text, String separator) {
        return builder(text, separator);
    }

    public static int indexOf(String text, char c) {
        return text.indexOf(c);
    }

    public static String[] split(String text, char separator) {
        return TextUtil.split(text, separator);
    }

    public static String capitalize(String text) {
        return TextUtil.capitalize(text);
    }
}
