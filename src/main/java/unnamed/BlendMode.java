/*
 * Lists four blend modes, each carrying a translation key. toString translates that key for the
 * current locale, and ALL and VALUES each hold the values() array.
 */
package unnamed;

public enum BlendMode {
    DEF("default[i18n]: default"),
    ADD("additive[i18n]: additive"),
    ADD_COLOR("addColor[i18n]: add color"),
    ADD_SHADE("addShade[i18n]: add shade");
    public static final BlendMode[] ALL;
    public static final BlendMode[] VALUES = values();
    public final String label;

    BlendMode(final String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return Localizer.logger.translateFor(AppLocale.getCurrent(), this.label);
    }

    static {
        ALL = values();
    }
}
