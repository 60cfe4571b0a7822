/*
 * Holds an effect stack and a slot index, and decides through isBlocked whether an effect is kept
 * off that stack. The delegate effect's item list and its limit serve as the rules.
 */
package unnamed;

public final class LevelBlockRule extends DelegatingWrapper {
    public static final RecordCodec DEFAULT_LEVEL = new RecordCodec((byte) 25);

    public int slotIndex;
    public ObjectArrayList stack;

    // An effect already on the stack is blocked; a matching toggle only allows stacking up to the limit.
    public final boolean isBlocked(Effect f) {
        if (!stack.contains(f)) {
            // The delegate must be an Effect, or this cast throws ClassCastException.
            ItemList3 items = ((Effect) this.delegate).items;
            Value config = f.config;

            for (int i = 0; i < items.items.length; i++) {
                ToggleState2 toggle = items.items[i];
                // An effect with no config, or one whose config is not locked, matches no toggle,
                // so the loop ends and false is returned.
                if (config != null && config.locked) {
                    boolean active = toggle.active;
                    ChildA style = config.style;
                    if (active == style.active && toggle.pinned == style.pinned) {
                        // The first toggle whose active and pinned flags equal the style's
                        // decides. For example, with a limit of 3 and 2 entries on the stack, this
                        // returns true.
                        return stack.size < ((Effect) this.delegate).items.limit;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public LevelBlockRule(byte b) {
        super(b);
    }
}
