/*
 * Enumerates terrain and vegetation kinds, each with a short key used for lookup and a label that
 * toString localizes for the current locale.
 */
package unnamed;

public enum Biome {
    FLORA_PINE("Pine", "Pines[i18n]: Pines"),
    FLORA_LEAF("Leaf", "LeafTrees[i18n]: Leaf Trees"),
    FLORA_PALM("Palm", "Palms[i18n]: Palms"),
    FLORA_BUSH("Bush", "Bushes[i18n]: Bushes"),
    BLOCK_HILL("Hill", "Hill[i18n]: Hill"),
    BLOCK_ROCK("Rock", "Rock[i18n]: Rock"),
    BLOCK_FIRE("Fire", "Volcano[i18n]: Volcano"),
    RIVER("River", "River[i18n]: River");


    /**
     * Cached once because values() returns a new array on every call; fromKey scans this array.
     */
    public static final Biome[] VALUES = Biome.values();
    public final String key;
    public final String label;

    Biome(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * Case-insensitive linear match on key, so "pine" and "PINE" both give FLORA_PINE.
     */
    public static Biome fromKey(String key) {
        if (key != null) {
            for (int i = 0; i < VALUES.length; i++) {
                if (VALUES[i].key.equalsIgnoreCase(key)) {
                    return VALUES[i];
                }
            }
        }
        return null; // null if no value has the given key
    }

    @Override
    public String toString() {
        // Localized on every call, so the text follows the current locale.
        AppLocale locale = AppLocale.getCurrent();
        return Localizer.logger.localize(locale, this.label);
    }
}
