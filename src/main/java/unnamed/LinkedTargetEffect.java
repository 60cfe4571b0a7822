/*
 * An instant effect with priority 307 that runs only in the static sort order. It ties a target
 * nation to a deal entry. beforeApply finds the nation by targetKey and the entry by sourceKey in
 * the world's deals, then makes that entry, or null, the nation's effect list. buildAction instead
 * returns an AssignOwnerAction, built only for the player who is the target.
 */
package unnamed;

public final class LinkedTargetEffect extends TimedEffect2 {
    public UnsignedByte targetKey;
    public UnsignedByte sourceKey;
    public static final TypeCodec3 KEY = new TypeCodec3((byte) 29);

    public LinkedTargetEffect(long duration) {
        super(duration);
    }

    @Override
    public final void afterApply(GameWorld gl) {
    }

    @Override
    public final void beforeApply(GameWorld arr) {
        PlayerState old = arr.findNationById(this.targetKey);
        UnsignedByte ref = this.sourceKey;
        // A null sourceKey means no entry, so the nation's effect list is cleared.
        KeyedEntry next = ref != null ? (KeyedEntry) arr.deals.entries.get(ref) : null;

        KeyedEntry curr = old.effectList;
        if (curr != null) {
            // Only an old entry whose parent is this nation is detached; one whose parent is
            // another nation keeps it.
            if (old.equals(curr.parent)) {
                curr.parent = null;
            }
        }

        old.effectList = next;
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap arr) {
        PlayerState old = world.findNationById(this.targetKey);
        UnsignedByte ref = this.sourceKey;
        KeyedEntry next = ref != null ? (KeyedEntry) world.deals.entries
                .get(ref) : null;

        if (old != null && old.equals(player)) {
            AssignOwnerAction a = new AssignOwnerAction();
            a.targetId = old.entityRef;
            if (next != null) {
                // The action carries the entry's key as the new owner, or null when no entry was
                // found.
                a.ownerId = next.key;
            } else {
                a.ownerId = null;
            }

            return a;
        } else {
            // Any other player, or a target that is not found, gets no action.
            return null;
        }
    }

    @Override
    public final int getPriority() {
        return 307;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld ge, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final boolean isInstant() {
        return true;
    }
}
