package unnamed;

/**
 * A drawing whose look depends on the settings (a toon's text and balloon layouts): it rebuilds
 * what depends on them when they change.
 */
public interface CopySource {

    /** Rebuilds what depends on the given settings, so that a change shows on the next draw. */
    void applySettings(Settings settings);

    /** Rebuilds against the current settings, as applySettings does with them. */
    void refreshSettings();
}
