package unnamed;

/**
 * A position in a text source, as a screen keeps the one it shows (ViewBinder kind 14): the screen
 * refreshes when its shown position is not the same as the source's latest one.
 */
public interface TextPosition {
    boolean sameAs(TextPosition other);
}
