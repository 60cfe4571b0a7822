package unnamed;

/**
 * The style of a menu's text cells (StyledTextRenderer): nothing reads it through this type, so it
 * adds no members to what the renderer declares.
 */
public interface TextRenderable {
}
