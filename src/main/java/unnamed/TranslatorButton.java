package unnamed;

/**
 * The button of the settings page's "Translator (Auto)" row: its caption names the translation
 * services of the settings, in the order they are tried (e.g. "MyMemory, Google"), or "n/a" when
 * none is set; its action opens the translator dialog.
 */
public final class TranslatorButton extends Button {
    public final GameSettings settings;

    public TranslatorButton(IconLabelView style, GameSettings settings) {
        super(style, describe(settings.translator));
        this.settings = settings;
    }

    /** The services of translator joined by ", "; "n/a" for no translator or an empty one. */
    public static String describe(RetryingTranslator translator) {
        StringBuilder names = new StringBuilder();
        if (translator != null) {
            synchronized (translator.lock) {
                for (int i = 0; i < translator.entries.size; i++) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(translator.entries.get(i).toString());
                }
            }
        }
        return names.length() > 0 ? names.toString() : LogSettings.logger.translate("n/a");
    }
}
