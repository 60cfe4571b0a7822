/*
 * A processing step at priority 310 whose preProcess finds the nation by unitRef and charges it
 * through applyEmbarkCost; postProcess does nothing.
 */
package unnamed;

public final class TransportAction extends ProcessingStep {
    public static final TaggedSerializer defaultInstance = new TaggedSerializer((byte)10);
    public UnsignedByte unitRef;
    public ObjectList unitList;

    public static void applyEmbarkCost(GameWorld t, PlayerState d, ObjectList unitRefs) {
        // With costs on, 30 is also taken from pendingGold. Gold always drops by the carrier load,
        // the deadline becomes the current turn (so t.clock must be set), and bonus 10 is applied.
        if (t.settings.costsEnabled) {
            d.pendingGold -= 30;
        }

        int cost = computeCarrierLoad(t, d, unitRefs);
        d.setGoldRaw(d.gold - cost);
        d.deadlineTime = t.clock.turn;
        d.applyBonus(t, 10, unitRefs);
    }

    /**
     * Sums the income of each focusable, title-enabled piece the nation owns, counting at least 1
     * per piece. It uses unitRefs or, when that is null, every piece in the world, then takes 42 %
     * rounded down: incomes 0, 5 and 10 give 16 and a load of 6.
     */
    public static int computeCarrierLoad(GameWorld t, PlayerState d, ObjectList unitRefs) {
        int total = 0;
        int i;

        if (unitRefs != null) {
            for(i = 0; i < unitRefs.size; ++i) {
                Effect f = t.findPieceById((UnsignedByte)unitRefs.get(i));
                if (f.focusable && f.titleEnabled && f.focusState.isOwnedBy(d)) {
                    int l = f.titleState.getIncome(t, null);
                    if (l < 1) {
                        l = 1;
                    }
                    total += l;
                }
            }
        } else {
            for (i = 0; i < t.getPieceCount(); ++i) {
                Effect p = t.getPiece(i);
                if (p.focusable && p.titleEnabled && p.focusState.isOwnedBy(d)) {
                    int q = p.titleState.getIncome(t, null);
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
