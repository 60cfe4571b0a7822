package unnamed;

public final class TransportAction extends ProcessingStep {
    public static final TaggedSerializer defaultInstance = new TaggedSerializer((byte)10);
    public UnsignedByte unitRef;
    public ObjectList unitList;

    /**
     * Charges a flat 30 from pending gold when the setting is on, then the carrier load from gold,
     * then records the current turn.
     */
    public static void applyEmbarkCost(GameWorld t, PlayerState d, ObjectList unitRefs) {
        if (t.settings.b) {
            d.pendingGold -= 30;
        }

        int cost = computeCarrierLoad(t, d, unitRefs);
        d.setGoldRaw(d.gold - cost);
        d.d0 = t.J.c;
        d.applyBonus(t, 10, unitRefs);
    }

    /**
     * A null list means every piece in the world is counted. Each qualifying piece adds at least
     * 1; the sum is scaled to 42%, rounding down, e.g. 10 units give 4.
     */
    public static int computeCarrierLoad(GameWorld t, PlayerState d, ObjectList unitRefs) {
        int total = 0;
        int i;

        if (unitRefs != null) {
            for(i = 0; i < unitRefs.b; ++i) {
                Effect f = t.findPieceById((UnsignedByte)unitRefs.g(i));
                if (f.W && f.w && f.y.i1(d)) {
                    int l = f.Y.N1(t, null);
                    if (l < 1) {
                        l = 1;
                    }
                    total += l;
                }
            }
        } else {
            for (i = 0; i < t.d0(); ++i) {
                Effect p = t.b0(i);
                if (p.W && p.w && p.y.i1(d)) {
                    int q = p.Y.N1(t, null);
                    if (q < 1) {
                        q = 1;
                    }

                    total += q;
                }
            }
        }

        return total * 42 / 100;
    }

    @Override
    public final void postProcess(GameWorld t) {}

    @Override
    public final int getPriority() {
        return 310;
    }

    @Override
    public final void preProcess(GameWorld t) {
        PlayerState d = t.findNationById(this.unitRef);
        applyEmbarkCost(t, d, this.unitList);
    }
}
