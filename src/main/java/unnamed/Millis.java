package unnamed;

/**
 * One timed entry of a sender's list: the slot pair it belongs to (null when absent), the two
 * wrapped keys, the time in milliseconds and a flag, read in that stream order by CallbackAdapter.
 */
public final class Millis {

    public final SlotPair slots;
    public ComparableWrapper first;
    public ComparableWrapper second;
    public long time;
    public boolean flag;

    public Millis(SlotPair slots) {
        this.slots = slots;
    }
}
