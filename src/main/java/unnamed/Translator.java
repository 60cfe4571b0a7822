package unnamed;

/**
 * The session's localizer holder under the name its readers use: Translator.instance, INSTANCE
 * and DEFAULT are the LogSettings fields that LogSettings.configure sets.
 */
public abstract class Translator extends LogSettings {

    /** The helpers of TextTranslator under the names callers here use; each call forwards unchanged. */
    public static SystemInfoBase[] getTypes() {
        return TextTranslator.getTypes();
    }
}
