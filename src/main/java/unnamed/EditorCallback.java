package unnamed;

/**
 * Marker type that adds nothing to Layout; implementers only need SelectionState2's members.
 */
public interface EditorCallback extends Layout {
	/** Attaches the style to the scroll view it draws, as layout does (a scroll bar delegate binds its view by it). */
	default void bind(TextLayout2 widget) {
		layout(widget);
	}
}
