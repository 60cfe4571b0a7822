package unnamed;

/**
 * Combines both canvas interfaces into one type for drawing code.
 */
public interface DrawSurface extends Canvas, Canvas3 {}
