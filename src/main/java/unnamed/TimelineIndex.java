/*
 * Keeps per-turn snapshots of every nation in timeline, together with a list of TimedValue entries
 * searched by nation. rebuildTimeline appends one bucket per call. findAtTime binary-searches the
 * buckets, so their times must be in ascending order.
 */
package unnamed;

public final class TimelineIndex {

    public ObjectList timeline;

    public ObjectList entries;

    public static final TaggedValueCodec2 DEFAULT_CAPACITY = new TaggedValueCodec2((byte) 16);
    /** The name the world codec saves and loads the world's timeline (GameWorld.scenario) under. */
    public static final TaggedValueCodec2 codec = DEFAULT_CAPACITY;

    public final TimedValue findEntry(PlayerState nation) {
        final ObjectList entries = this.entries;
        for (int i = 0; i < entries.size; i++) {
            if (((TimedValue) entries.get(i)).value.equals(nation)) return (TimedValue) entries.get(i);
        }
        return null;
    }

    public final TimeBucket findAtTime(long time) {
        final ObjectList timeline = this.timeline;
        int min = 0, i = timeline.size;
        if (i == 0) return null;
        // An empty timeline returns null before this point. A time at or below 0 returns the first
        // bucket without searching.
        if (time <= 0L) return (TimeBucket) timeline.get(0);
        // binary search for the last bucket that starts at or before the given time
        for (--i; i >= min; ) {
            // Example with bucket times 0, 10 and 20. Time 15 tests j = 1, finds 10 <= 15 < 20 and
            // returns that bucket. Time 25 moves min to 2 and returns the last bucket, since no
            // next bucket bounds it.
            final int j = (min + i) / 2;
            final long tick;
            if (time >= (tick = ((TimeBucket) timeline.get(j)).time)
                    && (j + 1 >= timeline.size || time < ((TimeBucket) timeline.get(j + 1)).time))
                return (TimeBucket) timeline.get(j);
            if (time > tick) min = j + 1;
            else i = j - 1;
        }
        // Reached, for example, when time is below the first bucket's time: 5 against times 10 and
        // 20 ends the loop with i = -1, so the first bucket is returned.
        return (TimeBucket) timeline.get(0);
    }

    public final void rebuildTimeline(GameWorld state) {
        final ObjectList timeline = this.timeline;
        final CashLedger cash = CashLedger.create(state.listener);
        final TimeBucket segment = new TimeBucket();
        segment.time = state.clock.turn;
        segment.head = new KeyedSortedCollection(state.getNationCount(), (byte) 1);
        segment.tail = new KeyedSortedCollection(state.getNationCount(), (byte) 1);
        segment.spare = new KeyedSortedCollection(state.getNationCount(), (byte) 1);
        for (int a = 0; a < state.getNationCount(); a++) {
            final PlayerState nation;
            segment.head.putValue(nation = state.getNation(a), cash.findByKey(nation).position.x);
            segment.tail.putValue(nation, nation.sumOutput(state));
            // Each nation's cachedRank is read after updateWeight has run for it. The head, tail
            // and spare values of one nation are filed under the same key.
            nation.updateWeight(state);
            segment.spare.putValue(nation, nation.cachedRank);
        }
        timeline.add(segment);
    }
}
