package unnamed;

/**
 * One entry of an item list: a stack slot that matches a piece style with the same two flags.
 */
public final class ToggleState2 {
   public boolean active;
   public boolean pinned;
}
