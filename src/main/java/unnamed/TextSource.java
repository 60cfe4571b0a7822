package unnamed;

/**
 * Text tied to a marker and a locale, stored as the pair (SerializedValue(marker, locale),
 * SortedEntry(text)).
 */
public final class TextSource extends ComparableHolder2 {
    public static final ValueSerializer SERIALIZER = new ValueSerializer((byte) 12);
    public static final ValueSerializer FACTORY = SERIALIZER;

    public TextSource(final MarkerValue marker, final AppLocale locale, final String value) {
        super(new SortablePair(new SerializedValue(marker, locale), new SortedEntry(value)));
    }

    public final AppLocale getLocale() {
        return ((SerializedValue) ((SortablePair) this.value).first).getValue();
    }

    /** The locale, under the name that the entries read it: null marks the default locale. */
    public final AppLocale getLanguage() {
        return getLocale();
    }

    public final MarkerValue getMarker() {
        // Reads the marker from the first element of the nested pair; this relies on the pair
        // shape built in the constructor.
        return (MarkerValue) ((Pair) ((SerializedValue) ((SortablePair) this.value).first).value).first;
    }

    public final String getText() {
        return (String) ((SortedEntry) ((SortablePair) this.value).second).value;
    }

    /** The text, as the serializer writes it after the marker and locale. */
    public final String getName() {
        return getText();
    }

    /** The text, under the name the translation requests send it. */
    public final String getKey() {
        return getText();
    }

    /** The marker, which the translation requests send as the phrase context. */
    public final MarkerValue getContext() {
        return getMarker();
    }

    /**
     * The key a list of pending values falls back to when their values are equal (Comparators
     * kind 12): the source itself, ordered by marker, then locale, then text.
     */
    public final TextSource sortKey() {
        return this;
    }

    /** The natural order of the sources (marker, locale, text), as the sort keys compare. */
    public final int compareWith(TextSource other) {
        return this.compareTo(other);
    }
}
