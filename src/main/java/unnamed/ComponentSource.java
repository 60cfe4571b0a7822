package unnamed;

/**
 * Combines LayoutMetrics and Renderable with no members of its own.
 */
public interface ComponentSource extends LayoutMetrics, Renderable {

}
