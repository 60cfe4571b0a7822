/*
 * Holds one MapTexture reference, set once at construction.
 */
package unnamed;

public final class SettingsHolder {
    public final MapTexture settings;

    public SettingsHolder(MapTexture settings) {
        this.settings = settings;
    }
}
