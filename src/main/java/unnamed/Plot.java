package unnamed;

/**
 * A plot that a building goes up on. While it is being cleared (clearing) its yield follows the
 * clearing progress; a scaled plot multiplies the yield by the amount asked for; a queued plot is
 * complete only once its queue is empty.
 */
public final class Plot {
    public final Building building;
    public final Progress progress = new Progress();
    public final Queue queue = new Queue();
    public boolean clearing;
    public boolean scaled;
    public boolean queued;

    public Plot(Building building) {
        this.building = building;
    }

    /** How far the work on the plot is: current out of total steps. */
    public static final class Progress {
        public int current;
        public int steps;

        public final int total() {
            return this.steps;
        }
    }

    /** The orders that wait on the plot. */
    public static final class Queue {
        public final ObjectList entries = new ObjectList();
    }
}
