/*
 * Plain mutable record of a transition between two state keys and their indices. It also carries a
 * rule, a size, a style, a shape, a palette, a filter, and start and end cells. create fills every
 * field in one call.
 */
package unnamed;

public final class StateSnapshot {

    public static final RecordCodec CODEC;

    /**
     * Each argument goes straight into the field of the same name. Nothing is checked, and objects
     * are stored by reference, so the snapshot shares them with the caller.
     */
    public static StateSnapshot create(StateKey origin, int originIndex, StateKey target, int targetIndex, Cap rule, int width, int height, Effect style, Value shape, UnsignedByte palette, Province filter, PlayerState startCell, PlayerState endCell) {
        StateSnapshot snapshot = new StateSnapshot();
        snapshot.origin = origin;
        snapshot.originIndex = originIndex;
        snapshot.target = target;
        snapshot.targetIndex = targetIndex;
        snapshot.rule = rule;
        snapshot.width = width;
        snapshot.height = height;
        snapshot.style = style;
        snapshot.shape = shape;
        snapshot.palette = palette;
        snapshot.filter = filter;
        snapshot.startCell = startCell;
        snapshot.endCell = endCell;
        return snapshot;
    }

    /** The same as create, under the name the tween effect builds its snapshot by. */
    public static StateSnapshot of(StateKey origin, int originIndex, StateKey target, int targetIndex, Cap rule, int width, int height, Effect style, Value shape, UnsignedByte palette, Province filter, PlayerState startCell, PlayerState endCell) {
        return create(origin, originIndex, target, targetIndex, rule, width, height, style, shape, palette, filter, startCell, endCell);
    }

    /**
     * The fields stay public and writable, so a snapshot can also be filled field by field after
     * new StateSnapshot().
     */
    public StateKey origin, target;

    public int originIndex, targetIndex, width, height;

    public Cap rule;

    public Effect style;
    public Value shape;
    public UnsignedByte palette;
    public Province filter;

    public PlayerState startCell, endCell;

    static {
        CODEC = new RecordCodec((byte) 7);
    }
}
