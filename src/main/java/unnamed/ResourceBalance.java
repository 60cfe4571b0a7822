package unnamed;

/**
 * The food balance of a nation as the stats panel shows it: the front resource's breakdown
 * (RakeBreakdown) read as harvest, what the military units and the settlements consume (needed and
 * actually paid) and the decay, plus the net proceeds.
 */
public final class ResourceBalance {
    public final RakeBreakdown breakdown;
    /** Food production and harvest. */
    public int foodIncome;
    /** What the military units consume, and the part of it that is paid. */
    public int foodNeed;
    public int foodCost;
    /** What the settlements consume, and the part of it that is paid. */
    public int shieldNeed;
    public int shieldCost;
    /** The decay: the front's end value as a percent of the stock. */
    public int shieldUpkeep;

    public ResourceBalance(StateKey front, byte kind) {
        this.breakdown = new RakeBreakdown(front, kind);
    }

    /** Recomputes the figures for the nation; a null nation gives zeros. */
    public final void update(GameWorld world, PlayerState nation) {
        breakdown.calculate(world, nation);
        this.foodIncome = breakdown.base;
        this.foodNeed = breakdown.rake;
        this.foodCost = breakdown.paid;
        this.shieldNeed = breakdown.fee;
        this.shieldCost = breakdown.overflow;
        this.shieldUpkeep = breakdown.percentAmount;
    }

    /** The net proceeds: the harvest less everything deducted. */
    public final int getProgress() {
        return this.breakdown.getSubtotal() - this.breakdown.getTotal();
    }
}
