package unnamed;

/**
 * An item that a list sorts by its key (Comparators kind 10: the avatar makers are sorted in
 * place by it before their rows and type filter are built).
 */
public interface SortableItem {

    /**
     * The key the item sorts by: an avatar maker's avatar type and breed (GameEntity.toTeamSlot),
     * which compare by compareWith (type first, then breed).
     */
    OrderedPair key();
}
