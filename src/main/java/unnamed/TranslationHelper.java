package unnamed;

/** The static members of Formatter under the name some callers use. */
public final class TranslationHelper {
    private TranslationHelper() {
    }

    public static String translateWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.translateWithSuffix(localizer, key, builder, suffix);
    }

    public static String translateWithSuffix(String key, String suffix, StringBuilder builder) {
        return Formatter.translateWithSuffix(key, suffix, builder);
    }
}
