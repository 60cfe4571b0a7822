/*
 * A mutable record of a route for a player: start and end keys, indexes and labels, a path, a
 * style and a three-axis cursor.
 */
package unnamed;

public final class RouteState {
   public StateKey startPoint;
   public StateKey endPoint;
   public PlayerState owner;
   public Effect style;
   public Province path;
   public int startIndex;
   public int endIndex;
   public int cursorX;
   public int cursorY;
   public int cursorZ;
   public Cap startLabel;
   public Cap endLabel;
   public static final TaggedValueCodec2 EMPTY = new TaggedValueCodec2((byte)2);
}
