/*
 * Adds nothing to LocaleRegistry; it only gives that base a final type of its own.
 */
package unnamed;

public final class PlaceholderPanel extends LocaleRegistry {
}
