/*
 * Holds one shared text label for a value that is not available.
 */
package unnamed;

// NotAvailableValue — "n/a"（不可用）文本标签
public final class NotAvailableValue extends TextTranslator {

    public static final TranslationUrlBuilder NA = new TranslationUrlBuilder(null, "na[i18n]: n/a", (byte) 0);
}
