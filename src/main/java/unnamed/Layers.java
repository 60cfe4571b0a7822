package unnamed;

/**
 * AppContext under the name the canvas layer code calls its static members by; it adds nothing,
 * so every such call lands in AppContext.
 */
public abstract class Layers extends AppContext {
}
