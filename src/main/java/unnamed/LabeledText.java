package unnamed;

/** A text paired with a translation key; toString returns the translated key. */
public final class LabeledText {
    public String text;
    public String key;

    public static LabeledText of(String text, String key) {
        LabeledText label = new LabeledText();
        label.text = text;
        label.key = key;
        return label;
    }

    /**
     * The text is not used here; the output comes only from the key.
     */
    @Override
    public final String toString() { return LogSettings.logger.translateFor(AppLocale.getCurrent(), key); }
}
