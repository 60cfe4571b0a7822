package unnamed;

/**
 * What the badges of one set share: the text that Badge.localize shows for a store that has no
 * text of its own.
 */
public final class BadgeContext {
    public final Object defaultText;

    public BadgeContext(Object defaultText) {
        this.defaultText = defaultText;
    }
}
