package unnamed;

/**
 * The session's localizer holder under the name its readers use: Translator.instance, INSTANCE
 * and DEFAULT are the LogSettings fields that LogSettings.configure sets.
 */
public abstract class Translator extends LogSettings {
}
