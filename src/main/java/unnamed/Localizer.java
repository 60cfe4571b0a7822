package unnamed;

/**
 * Translates "key[i18n]: default text" strings for a locale; the current one is LogSettings.logger.
 */
public abstract class Localizer extends LocaleRegistry {
}
