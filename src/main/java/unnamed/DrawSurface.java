package unnamed;

/**
 * Combines the canvas interfaces into one type for drawing code.
 */
public interface DrawSurface extends Canvas, Canvas3, Canvas2 {
}
