package unnamed;

/**
 * ThemeFactory under the name the theme and view-building code calls its static members by; it adds nothing,
 * so every such call lands in ThemeFactory.
 */
public abstract class Colors extends ThemeFactory {
}
