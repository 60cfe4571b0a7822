package unnamed;

/**
 * Checks on the random offers that the turn code makes to a nation.
 */
public final class Offers {

    private Offers() {
    }

    /**
     * An offer is new when the nation holds no open offer of the same topic on the same research
     * rule; the other terms are drawn afresh each turn and do not tell offers apart.
     */
    public static boolean isNew(PlayerState nation, ObjectiveTopic topic, StateSnapshot terms) {
        ObjectList offers = nation.resourcePool.list;
        for (int i = 0; i < offers.size; i++) {
            ObjectiveAction offer = (ObjectiveAction) offers.get(i);
            if (!offer.closed && offer.topic == topic && offer.owner.rule == terms.rule) {
                return false;
            }
        }
        return true;
    }
}
