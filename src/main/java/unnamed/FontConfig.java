package unnamed;

import java.util.HashMap;

/**
 * The font names per locale that the game's text engine is built with (AppHelpers.initGame asks
 * for the default locale's first font): a lookup by locale and index in the names the config holds.
 */
public final class FontConfig {

    public static final FontConfig instance = new FontConfig();

    /** The font names of each locale, by index. */
    public final HashMap<AppLocale, String[]> fonts = new HashMap<>();

    /** The locale's font name at the index, or null when the config holds none for it. */
    public final String fontFor(AppLocale locale, int index) {
        String[] names = this.fonts.get(locale);
        return names != null && index >= 0 && index < names.length ? names[index] : null;
    }
}
