package unnamed;

/**
 * What a viewport panel (ObjectSlotScreen) sits on: the panel takes the cursor frame from it
 * (cursorNode) and draws it over the whole panel before the bound item. It is not the Overlay
 * that is let go with release (ActionHandler, Position, RangeGroup, SystemInfoBase), which has no
 * cursor.
 */
public class CursorOverlay {

    /** The cursor frame the panel draws over its whole area. */
    public Bounds2 cursorNode;
}
