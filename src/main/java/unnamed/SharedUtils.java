package unnamed;

/**
 * Helpers the menu screens share: the QR code error correction levels in order of strength
 * (0 = L, 1 = M, 2 = Q, 3 = H, as QrCode takes them) and a translated key with a suffix.
 */
public final class SharedUtils {
    public static final int[] ECC_LEVELS = {0, 1, 2, 3};

    private SharedUtils() {
    }

    /** Appends the translation of key and then the suffix to builder and returns the builder's text. */
    public static String wrapTranslation(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.format(localizer, key, builder, suffix);
    }

    /** The same as wrapTranslation; the badge rows close their {LINE} markup with the suffix. */
    public static String appendTranslationWithSuffix(Localizer localizer, String key, StringBuilder builder, String suffix) {
        return Formatter.format(localizer, key, builder, suffix);
    }
}
