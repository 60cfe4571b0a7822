/*
 * Holds bit-flag settings whose bits are all distinct and turns the bits set in a request into a
 * comma-separated, translated list of their names or descriptions. The constructor checks the bits
 * pairwise. describe makes one pass to count the set bits and a second to collect them, so the
 * output follows the order of the settings.
 */
package unnamed;

/**
 * Bit flag settings; describes which of them are set in a request.
 */
public abstract class FlagSet {

    public final BitFlagSpec[] settings;

    static {
        new BasicFlagSet(new BitFlagSpec[0]);
    }

    public FlagSet(final BitFlagSpec... settings) {
        // Pairwise check; two settings on bit 3, for example, throw "Setting for bit 3 already
        // exists."
        for (int i = 0; i < settings.length; i++) {
            for (int j = i + 1; j < settings.length; j++) {
                if (settings[i].bit == settings[j].bit) {
                    ExceptionHelper.throwIllegalArgument(UiUtils.buildMessage(new StringBuilder("Setting for bit "), settings[i].bit, " already exists."));
                    throw null;
                }
            }
        }
        this.settings = settings;
    }

    public final String describe(final CompetitionRequest request, final boolean description) {
        final AppLocale locale = AppLocale.getCurrent();
        // Stays null for a null request, so that case and a request with no matching bits both
        // return null rather than an empty string.
        BitFlagSpec[] set = null;

        if (request != null) {
            int count = 0;
            for (int i = 0; i < this.settings.length; i++) {
                if (request.bits.get(
                        this.settings[i].bit)) {
                    count++;
                }
            }
            set = new BitFlagSpec[count];
            int position = 0;
            for (int i = 0; i < this.settings.length; i++) {
                if (request.bits.get(
                        this.settings[i].bit)) {
                    set[position++] = this.settings[i];
                }
            }
        }
        if (set != null && set.length > 0) {
            String str = "";
            for (int i = 0; i < set.length; i++) {
                // ", " goes before every entry except the first, giving for example "A, B, C".
                if (i >= 1) {
                    str = str.concat(", ");
                }
                // The description flag chooses the description key over the name key, and each key
                // is translated in the current locale.
                str = UiUtils.appendTranslated(
                        Localizer.INSTANCE,
                        locale,
                        description ? set[i].description : set[i].name,
                        (new StringBuilder(str))
                );
            }
            return str;
        }
        return null;
    }

}
