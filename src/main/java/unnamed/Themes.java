package unnamed;

/**
 * AppContext under the name the theme setup code calls its static members by; it adds nothing,
 * so every such call lands in AppContext.
 */
public abstract class Themes extends AppContext {
}
