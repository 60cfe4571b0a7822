package unnamed;

/**
 * Marker type that adds nothing to SelectionState2; implementers only need its members.
 */
public interface EditorCallback extends SelectionState2 {
}
