package unnamed;

/**
 * A building that a plot puts up: its type, its cost table (amount per good, negative for a
 * consumed good), how many units it yields (count), how many are still to come (remaining) and
 * whether it is complete.
 */
public final class Building {
    public final BuildingType type;
    public final Costs costs = new Costs();
    public int count;
    public int remaining;
    public boolean complete;

    public Building(BuildingType type) {
        this.type = type;
    }

    /** Goods (StateKey) in the order they were entered, and their amounts (Integer) by good. */
    public static final class Costs {
        public final ObjectList keys = new ObjectList();
        public final ProbingObjectMap values = new ProbingObjectMap();
    }
}
