package unnamed;

/**
 * The common type of every laid-out node: Content extends it, and panels that are no Content
 * yet (ExpandableListView, PressableButton) implement it directly.
 */
public interface TextLayout2 {
}
