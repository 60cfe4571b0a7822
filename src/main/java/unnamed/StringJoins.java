package unnamed;

/**
 * Joins the translation of a text key and a suffix onto a builder, with the text dictionary
 * translating, as the campaign panels build their "by: " and "[Download] " labels.
 */
public final class StringJoins {
    private StringJoins() {
    }

    /** Appends the translation of key and then the suffix to builder and returns the builder's text. */
    public static String joinTranslated(Context4 dictionary, String key, StringBuilder builder, String suffix) {
        builder.append(dictionary.translate(key));
        builder.append(suffix);
        return builder.toString();
    }

    /** The same join; the caller keeps using the builder afterwards. */
    public static String appendTranslated(Context4 dictionary, String key, StringBuilder builder, String suffix) {
        return joinTranslated(dictionary, key, builder, suffix);
    }
}
