package unnamed;

/**
 * Entry whose equality and hash depend only on kind; two entries with the same kind are equal
 * whatever their table.
 */
public final class ResourceEntry2 implements UpdateCallback {

    public int index;
    public Invention[] sources;
    public LocalizedLabel parent;
    public Cap[] children;
    public int offsetX;
    public int offsetY;
    public int anchorX;
    public int anchorY;
    public KeyedSortedCollection table;
    public long start;
    public long end;
    public String name;
    public UnsignedByte kind;
    public boolean enabled;
    public String path;
    /**
     * The id (kind) and the second text (path, read after the name) under the names the resource
     * lists (key) and the text export (description) read them by; TypeCodec5 sets them with the
     * originals.
     */
    public UnsignedByte key;
    public String description;
    /** The id (kind) again, under the name the keyed entries write their profile by; set with it. */
    public UnsignedByte id;
    /**
     * The rule sets (children) the owner must hold and the inventions (sources) the settlement
     * must have built, under the names the settlement's building check reads them by; set with
     * the originals.
     */
    public Cap[] requirements;
    public Invention[] inventions;
    /** Non-zero for a building that the settlement may only build when the rules unlock all (ProvinceState.isAllowed). */
    public int requiredFlag;

    public final static UnsignedByte TYPE_A = UnsignedByte.of(1);
    public final static UnsignedByte TYPE_B = UnsignedByte.of(2);
    public final static UnsignedByte TYPE_C = UnsignedByte.of(3);
    /**
     * The festival profiles under the names the city sort options read them by: TYPE_B is the
     * happiness festival (key H) and TYPE_C the fertility festival (key F), which raises population;
     * TYPE_A is the inauguration party (key G).
     */
    public final static UnsignedByte HAPPINESS_KEY = TYPE_B;
    public final static UnsignedByte POPULATION_KEY = TYPE_C;

    public final static TypeCodec5 COMPARATOR = new TypeCodec5((byte) 3);
    /** The name TypedCodec reads this codec under. */
    public final static TypeCodec5 codec = COMPARATOR;

    /**
     * False when the title is disabled; otherwise true only when every key in table order meets
     * its limit, and an empty table gives true.
     */
    public final boolean canRun(PlayerState obj, Effect state) {
        if (state.titleEnabled) {
            int i = 0;
            while (i < this.table.order.size) {
                ResourceEntry2 entry = this;
                if (!(entry.isReady(obj, state, ((StateKey) this.table.order.get(i))))) {
                    return false;
                }
                ++i;
            }
        } else return false;
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof ResourceEntry2)) {
            return false;
        }
        return this.kind.equals(((ResourceEntry2) other).kind);
    }

    @Override
    public final int hashCode() {
        return this.kind.value;
    }

    /**
     * Keys absent from the table count as zero.
     */
    public final int getCount(StateKey res) {
        Integer integer = (Integer) ((ProbingObjectMap) this.table.store).get(res);
        if (integer != null) {
            return integer;
        }
        return 0;
    }

    /** The same as getCount. */
    public final int get(StateKey res) {
        return getCount(res);
    }

    @Override
    public final Object getKey() {
        return this.kind;
    }

    public final boolean isReady(PlayerState obj, Effect state, StateKey res) {
        return state.titleEnabled && (obj.getGold(res) >= this.getLimit(state, res));
    }

    /**
     * Scaled limit uses a multiplier in millionths: 250 with multiplier 2,000,000 gives 500, with
     * 500,000 gives 125.
     */
    public final int getLimit(Effect state, StateKey res) {
        if (!state.titleEnabled) {
            return 0;
        } else {
            int lc = state.titleState.multiplier;
            // Unboxing here throws when res is not in the table, unlike getCount.
            int count = (Integer) ((ProbingObjectMap) this.table.store).get(res);
            if (this.enabled) {
                count = (count * lc) / 1_000_000;
                // Scaling never rounds a positive base down to zero; the minimum then is 1.
                if ((Integer) ((ProbingObjectMap) this.table.store).get(res) > 0 && count == 0) {
                    return 1;
                }
            }
            return count;
        }
    }

    @Override
    public final String toString() {
        LocaleCheck.ensureReady();
        return LogSettings.logger.translateDefault(this.name);
    }
}
