package unnamed;

/**
 * A tri-state selection: default, on and off.
 */
public enum TriStateChoice {

    /**
     * Default choice.
     */
    DEF(null, "default[i18n]: default"),
    /**
     * Boolean value "on".
     */
    VAL_ON(Boolean.TRUE, "On[i18n]: On"),
    /**
     * Boolean value "off".
     */
    VAL_OF(Boolean.FALSE, "Off[i18n]: Off");

    /**
     * All alternatives.
     */
    public static final TriStateChoice[] all = values();

    /**
     * Value as a Boolean.
     */
    public final Boolean value;
    /**
     * Text code of this.
     */
    public final String label;

    /**
     * @param val  Value as a Boolean.
     * @param name Text code of this.
     */
    TriStateChoice(Boolean val, String name) {
        value = val;
        label = name;
    }

    /**
     * Parses a choice.
     *
     * @param code Choice.
     * @return Parsed result, or DEFAULT if the result could not be parsed.
     */
    public static TriStateChoice parse(String code) {
        TriStateChoice result = DEF;
        // Null or empty input gives DEF. Any other text except "true", in any case, gives VAL_OF,
        // because Boolean.valueOf never throws.
        if (code != null && !"".equals(code)) {
            try {
                Boolean act = Boolean.valueOf(code);
                if (act) {
                    result = VAL_ON;
                } else {
                    result = VAL_OF;
                }
            } catch (Exception e) {
                AppHelpers.logException("Cannot parse code for choice (we return DEFAULT).", e);
            }
        }
        return result;
    }

    /**
     * Converts the value to code.
     *
     * @return Code for value.
     */
    public String toCode() {
        // DEF turns into null, so parse(toCode()) returns the same choice.
        return value == null ? null : value.toString();
    }

    /**
     * The code under the name the settings store uses.
     */
    public String getCode() {
        return toCode();
    }

    @Override
    public String toString() {
        AppLocale locale = AppLocale.getCurrent();
        String lbl = label;
        // The label is localized for the current locale on every call.
        return LogSettings.logger.localize(locale, lbl);
    }
}
