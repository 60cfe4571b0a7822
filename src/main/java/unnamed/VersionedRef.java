package unnamed;

/**
 * One locale's entry in a translation catalog: the catalog's summary item, and the item loaded
 * for the locale, which a later load replaces (null until a load brought one).
 */
public final class VersionedRef {
    public final Item summary;
    public Item current;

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
}
