package unnamed;

/**
 * The end-of-turn food table of a nation (TableLayoutPass): the front resource's breakdown
 * (RakeBreakdown) read as what the military units need (count) and are given (weight), what the
 * settlements need (x) and are given (y), and the net change of the stock (getTotal: the harvest
 * less everything deducted). The pass scales each ration by the share that was actually given.
 */
public final class TableSizer {
    public final RakeBreakdown breakdown;
    /** The food the military units need, and the part of it they are given. */
    public int count;
    public int weight;
    /** The food the settlements need, and the part of it they are given. */
    public int x;
    public int y;
    /** The net change of the stock, set by calculate. */
    public int total;

    public TableSizer(StateKey front, byte kind) {
        this.breakdown = new RakeBreakdown(front, kind);
    }

    /** Works the table out for the nation; a null nation or a world without food gives zeros. */
    public final void calculate(GameWorld world, PlayerState nation) {
        breakdown.calculate(world, nation);
        this.count = breakdown.rake;
        this.weight = breakdown.paid;
        this.x = breakdown.fee;
        this.y = breakdown.overflow;
        this.total = breakdown.getSubtotal() - breakdown.getTotal();
    }

    /** The net change of the stock: the harvest less what the units, the settlements and the decay take. */
    public final int getTotal() {
        return this.total;
    }
}
