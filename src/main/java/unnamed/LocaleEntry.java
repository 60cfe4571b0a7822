package unnamed;

/**
 * The empty locale: a localizer with no string tables, so every text keeps its default wording.
 * It stands in until the message bundles are loaded, and when none can be loaded.
 */
public final class LocaleEntry extends Localizer {
}
