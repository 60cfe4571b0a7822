package unnamed;

/**
 * Builds one layout result from two content items.
 */
public interface LayoutCombiner {
    LayoutResult combine(Content a, Content b);
}
