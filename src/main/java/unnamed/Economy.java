package unnamed;

/**
 * A nation's income for one turn, as the turn processing reads it: the figures of the nation's
 * CostBreakdown under the names of the turn events (gold events, tax season, research).
 */
public final class Economy {

    /** The breakdown the figures come from. */
    public final CostBreakdown costs;

    /** Taxes of the nation's own settlements (CostBreakdown.primaryValue). */
    public final int taxIncome;

    /** Tribute of the nation's protectorates (CostBreakdown.protectorValue). */
    public final int tribute;

    /** The part of the income that goes to research, capped at what the research still needs (CostBreakdown.limitValue). */
    public final int researchIncome;

    /** Taxes, levies and production together (primary, secondary and tertiary values). */
    public final int revenue;

    public Economy(CostBreakdown costs) {
        this.costs = costs;
        this.taxIncome = costs.primaryValue;
        this.tribute = costs.protectorValue;
        this.researchIncome = costs.limitValue;
        this.revenue = costs.primaryValue + costs.secondaryValue + costs.tertiaryValue;
    }

    /** The economy of the nation in the world as it stands. */
    public static Economy compute(GameWorld world, PlayerState nation) {
        return new Economy(CostBreakdown.create(world, nation));
    }

    /**
     * The nation's revenue without building the whole breakdown: taxes, levies and production, as
     * the random offers scale their cost by it.
     */
    public static int wealth(GameWorld world, PlayerState nation) {
        return CostBreakdown.computeBase(world, nation) + CostBreakdown.computeBaseSum(world, nation)
                + CostBreakdown.computeBaseTotal(world, nation);
    }
}
