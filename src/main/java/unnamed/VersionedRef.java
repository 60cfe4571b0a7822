package unnamed;

/**
 * One locale's entry in a translation catalog: the catalog's summary item, and the item loaded
 * for the locale, which a later load replaces (null until a load brought one).
 */
public final class VersionedRef {
    public final Item summary;
    public Item current;
    /**
     * The catalog's phrases and those of them translated for the locale, as the statistics list
     * shows them (GameOptionsPanel.showStatistics); nothing here fills them yet.
     */
    public PhraseCount total;
    public PhraseCount translated;

    public VersionedRef(Item summary) {
        this.summary = summary;
    }

    /** The locale of the loaded item; null while none is loaded. */
    public final AppLocale locale() {
        return this.current != null ? this.current.key.locale() : null;
    }

    /** The language of that locale, as the download requests name it; null while none is loaded. */
    public final Language language() {
        AppLocale locale = this.locale();
        return locale != null ? locale.language : null;
    }

    /**
     * How far the locale is translated: the size of the loaded item (what the catalog's total
     * size adds up per locale), 0 while none is loaded. The statistics list puts the most
     * translated locales first by it.
     */
    public final long getVersion() {
        return this.current != null ? this.current.startPos : 0L;
    }
}
