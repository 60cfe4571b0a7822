/*
 * Gives Formatter's static formatting under another class name: each method passes its arguments
 * unchanged to the Formatter method of the same name and returns its result, so behaviour and
 * errors are Formatter's.
 */
package unnamed;

/** The static members of Formatter under the name some callers use. */
public final class TextFormats {
    /**
     * Private, so the class is never instantiated; it holds only static forwarders.
     */
    private TextFormats() {
    }

    public static String format(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.format(localizer, key, builder, suffix);
    }

    public static String format(String prefix, String text, StringBuilder builder) {
        return Formatter.format(prefix, text, builder);
    }

    public static TextLabel format(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
        return Formatter.format(localizer, key, builder, suffix, plainText);
    }

    public static String format(String key, Object... args) {
        return Formatter.format(key, args);
    }

    /**
     * A call such as format("a", x, "b") binds here rather than to the varargs overload, since
     * Java prefers fixed arity.
     */
    public static String format(String first, Object value, String third) {
        return Formatter.format(first, value, third);
    }

    public static String format(int value, String prefix) {
        return Formatter.format(value, prefix);
    }

    public static TextLabel createLabel(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
        return Formatter.createLabel(localizer, key, builder, suffix, plainText);
    }
}
