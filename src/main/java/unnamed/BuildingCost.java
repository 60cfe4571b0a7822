/*
 * Prices a plot's building against a nation's goods. Each entry of the building's cost map is a
 * per-unit gain, negative for goods that are consumed. That gain is scaled by a multiplier and
 * divided by 1000 when the building type is per-mille. canAfford checks the consumed goods and
 * applyCosts adds every scaled entry to the nation, while the other methods read the plot's count
 * and completion state.
 */
package unnamed;

public final class BuildingCost extends CostRule {
    public final boolean canAfford(final int initial, final PlayerState nation) {
        final Building building = ((Plot) this.owner).building;
        // A negative multiplier is never affordable, and for zero every scaled need is 0.
        if (initial >= 0) {
            for (int n = 0; n < building.costs.keys.size; ++n) {
                final StateKey goodId = (StateKey) building.costs.keys.get(n);
                final int goodGain = ((Integer) ((ObjectMap) building.costs.values).get(goodId));
                if (goodGain < 0) {
                    final int current = nation.getAmount(goodId);
                    // The need is the negated scaled gain with truncating division. For example,
                    // multiplier 4 and gain -500 per-mille give 4*-500/1000 = -2, so at least 2
                    // must be held.
                    if (current < -(initial * goodGain / (((BuildingType) building.type).perMille ? 1000 : 1))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final void applyCosts(final int initial, final PlayerState nation) {
        final Building building = ((Plot) this.owner).building;
        // Adds every entry, gains as well as costs, with no balance check, so canAfford has to run
        // first if stock must not go negative.
        for (int n = 0; n < building.costs.keys.size; ++n) {
            final StateKey goodId = (StateKey) building.costs.keys.get(n);
            final int current = nation.getAmount(goodId);
            nation.setAmount(goodId, current + initial * ((Integer) ((ObjectMap) building.costs.values).get(goodId)) / (((BuildingType) building.type).perMille ? 1000 : 1));
        }
    }

    public final int scaledCost(final StateKey goodId, final int initial) {
        final Building building = ((Plot) this.owner).building;
        final Integer cost = (Integer) ((ObjectMap) building.costs.values).get(goodId);
        // Goods absent from the cost map cost 0.
        return (cost != null) ? (cost * initial / (((BuildingType) building.type).perMille ? 1000 : 1)) : 0;
    }

    public final int clearOutcomeCount(final int initial) {
        final Plot plot = (Plot) this.owner;
        int result = plot.building.count;
        if (result > 0) {
            if (plot.clearing) {
                if (initial == 1) {
                    // While clearing, the count shrinks with progress but never below 1. Count 10
                    // at 3 of 8 gives 3, and count 2 at 1 of 8 gives 0, which is raised to 1.
                    result = result * plot.progress.current / plot.progress.total();
                    if (result == 0) {
                        result = 1;
                    }
                } else {
                    Log3.fail("CompGen: clear outcome count has to be 1.");
                    result = 0;
                }
            } else if (plot.scaled) {
                result *= initial;
            }
        }
        return result;
    }

    public final int remainingCount() {
        return ((Plot) this.owner).building.remaining;
    }

    public final boolean isComplete() {
        final Plot plot = (Plot) this.owner;
        return plot.building.complete && (!plot.queued || plot.queue.entries.size <= 0);
    }

    public BuildingCost(final byte formatCode) {
        super(formatCode);
    }
}
