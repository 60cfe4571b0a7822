package unnamed;

/**
 * The AI's choice of actions for one nation (AiUpdater.applyMind hands it the parameters: the
 * resolver, the analysis, the difficulty, the nation's mind and the side scores). The first
 * commit calls it under JsonParser, a name it also uses for the JSON reader, the pace options and
 * the style table; it is split out here under its own name.
 */
public final class AiChooser {

    private AiChooser() {
    }

    /**
     * Gives the nation's orders for the turn through its recorder, as the play screen's panels give
     * a human's: first a build in one of its provinces (the piece create dialog's order,
     * ActionRecorder.recordLabel), then each ready army one move (the move panel's order,
     * recordPath) to the reachable province nearest to a target by the side scores (secondary:
     * the distance to an enemy province at war, else to a neutral or unowned one). The friendly
     * difficulties (Casual, Normal on Easy: "friendly towards human players") send no army into a
     * human nation's province; the mind's random numbers break ties.
     */
    public static void chooseAction(EventBuilder params) {
        ActionResolver resolver = (ActionResolver) params.transportName;
        DistanceMap analysis = (DistanceMap) params.code;
        AiDifficulty difficulty = (AiDifficulty) params.payload;
        SeededRandom random = ((SlotTable) params.uptimeMillis).reader;
        short[] toTarget = (short[]) ((DataHolder) params.autoMetadata).secondary;
        GameWorld world = params.getConfig();
        PlayerState nation = resolver.provider.getPlayer();
        ActionRecorder orders = resolver.state;
        SpriteStatsCache provinces = world.regions;
        boolean friendly = difficulty.isAtMost(AiDifficulty.NORMAL_EASY);

        build:
        for (int i = 0; i < provinces.count(); i++) {
            Province province = provinces.get(i);
            if (!nation.equals(province.owner)) {
                continue;
            }
            for (int k = 0; k < world.fronts.order.size; k++) {
                Value kind = (Value) world.fronts.valueAt(k);
                ConditionRule rule = kind.transport;
                int affordable = kind.bold && kind.enabled ? rule.capacity(province, nation) : 0;
                // The build order's own checks (ConflictCheckRule), so that only a legal build is given.
                if (affordable > 0 && kind.access.allows(province) && rule.meetsRequirements(world, province)
                        && (!world.settings.costsEnabled || nation.pendingGold >= rule.cost)) {
                    // Capacity is in thousandths of a piece; a stacked kind is counted in them.
                    int amount = kind.italic ? affordable : affordable / 1000;
                    if (amount > 0) {
                        orders.recordLabel(province, kind, amount, null);
                        orders.flush();
                        break build;
                    }
                }
            }
        }

        ObjectList armies = new ObjectList(8, 0);
        for (int i = 0; i < world.getPieceCount(); i++) {
            Effect piece = world.getPiece(i);
            if (piece.alive && piece.movable && piece.marginEnabled && !piece.movement.finished
                    && piece.focusable && piece.focusState.isOwnerUnit(nation)) {
                armies.add(piece);
            }
        }
        for (int i = 0; i < armies.size; i++) {
            Effect army = (Effect) armies.get(i);
            Province from = army.owner.getTile();
            ObjectList reachable = new ObjectList(16, 0);
            army.layoutMode.collectReachable(reachable, world);
            int here = toTarget[provinces.indexOf(from)];
            Province best = null;
            int bestScore = here;
            int ties = 0;
            for (int j = 0; j < reachable.size; j++) {
                Province to = (Province) reachable.get(j);
                int score = toTarget[provinces.indexOf(to)];
                if (to.equals(from) || score >= here && score != 0 || friendly && to.owner != null && !AiDifficulty.isKnownKey(to.owner.civKey)) {
                    continue;
                }
                if (best == null || score < bestScore) {
                    best = to;
                    bestScore = score;
                    ties = 1;
                } else if (score == bestScore && random.nextInt(++ties) == 0) {
                    // Among provinces alike near a target, each is taken with equal chance.
                    best = to;
                }
            }
            if (best != null) {
                Province[] route = army.movement.computeSelection(analysis, world, best, false);
                if (route != null && route.length > 1 && MoveOrder.findReadyUnit(from, nation) != null) {
                    orders.recordPath(from, nation, route, army.border.level, army.focusState.commandoEnabled);
                    orders.applyPending();
                }
            }
        }
    }
}
