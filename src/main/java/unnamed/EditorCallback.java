package unnamed;

/**
 * Marker type that adds nothing to Layout; implementers only need SelectionState2's members.
 */
public interface EditorCallback extends Layout {
}
