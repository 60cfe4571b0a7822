package unnamed;

/**
 * Parts of a map animation played one after another; each starts when the one before it ends.
 */
public final class SegmentSequence extends DispatchChain {
    /** Index of the part that is playing. */
    public int current;

    public SegmentSequence(EffectTimer first) {
        add(first);
    }

    public SegmentSequence(EffectTimer first, EffectTimer second) {
        add(first);
        add(second);
    }

    public SegmentSequence(EffectTimer first, EffectTimer second, EffectTimer third) {
        add(first);
        add(second);
        add(third);
    }

    public SegmentSequence(EffectTimer first, EffectTimer second, EffectTimer third, EffectTimer fourth) {
        add(first);
        add(second);
        add(third);
        add(fourth);
    }

    /** Prefers the playing part, then the latest part before it that shows the piece. */
    @Override
    public final EffectTimer findApplicable(Effect f) {
        for (int i = Math.min(current, items.size - 1); i >= 0; i--) {
            if (get(i).matchesOwner(f)) {
                return get(i);
            }
        }
        return super.findApplicable(f);
    }

    @Override
    public final boolean isActiveFor(PlayerState d) {
        return findMatching(d) != null;
    }

    @Override
    public final boolean matchesOwner(Effect f) {
        return super.findApplicable(f) != null;
    }

    /** Parts before the one that is playing are run to their end, so each ends once. */
    @Override
    public final boolean advance(long dt) {
        long start = 0L;
        for (int i = 0; i < items.size; i++) {
            EffectTimer part = get(i);
            long duration = Math.max(0L, part.getDuration());
            if (dt < start + duration) {
                current = i;
                part.advance(dt - start);
                return true;
            }
            part.advance(duration);
            start += duration;
        }
        current = items.size - 1;
        return false;
    }

    /** The sum of the parts' durations; negative ones count as 0. */
    @Override
    public final long getDuration() {
        long total = 0L;
        for (int i = 0; i < items.size; i++) {
            total += Math.max(0L, get(i).getDuration());
        }
        return total;
    }
}
