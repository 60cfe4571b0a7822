/*
 * A timed effect that moves a unit along a path of region ids. It carries a piece id with a
 * fallback id, a step count and a wrap flag. buildAction checks a player's request against the
 * world and turns it into a MoveOrder whose route may be cut short. beforeApply and afterApply
 * pass the same path to MoveOrder's partial-move and route-advance helpers. The effect runs only
 * in the active sort order and reports itself as instant.
 */
package unnamed;

public final class MoveAction extends TimedEffect2 {
    public static final RecordCodec3 FACTORY = new RecordCodec3((byte) 19);
    public UnsignedByte source;
    public UnsignedByte fallback;
    public UnsignedByte pieceId;
    public int steps;
    public boolean wrap;
    public UnsignedByte[] path;
    public UnsignedByte destination;

    @Override
    public final int getPriority() {
        return 418;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_ACTIVE;
    }

    @Override
    public final void beforeApply(GameWorld world) {
        // If no piece has pieceId, the fallback id is tried. piece is still null when neither id
        // is found, and it is passed on as it is.
        Effect piece = world.findPieceById(this.pieceId);
        if (piece == null) {
            piece = world.findPieceById(this.fallback);
        }

        MoveOrder.applyPartialMove(world, piece, this.getTargets(world), this.pieceId, this.steps, this.wrap);
    }

    @Override
    public final void afterApply(GameWorld world) {
        Effect piece = world.findPieceById(this.pieceId);
        if (piece == null) {
            piece = world.findPieceById(this.fallback);
        }

        MoveOrder.advanceRoutes(world, piece, this.getTargets(world), false);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Province start = world.regions.get(this.source);
        PlayerState target = world.findNationById(this.destination);
        Province[] targets = this.getTargets(world);
        UnsignedByte pieceId = this.pieceId;
        int steps = this.steps;
        boolean wrap = this.wrap;
        Effect unit = MoveOrder.findReadyUnit(start, target);
        // steps must lie between 0 and 5,000,000 and the unit's marginEnabled must be set;
        // otherwise the request yields null.
        if (unit != null && steps >= 0 && steps <= 5000000 && unit.marginEnabled) {
            // If a piece already uses pieceId, it is reported with its config and owner and the
            // request is dropped, so no second piece gets that id here.
            if (world.findPieceById(pieceId) != null) {
                Effect existing = world.findPieceById(pieceId);
                StringBuilder builder = new StringBuilder("Event/Piece ID already exists: ").append(pieceId)
                        .append(" (Schema=").append(existing.config).append(", CompOwn=");
                String message = Formatter.finish(existing.focusable ? "Y;" + existing.focusState.getPlayer() : "N", ")", builder);
                BitmapRuntimeException error = new BitmapRuntimeException(message);
                UiFactory.reportError("Transportation Bug for \"" + player + "\"?", error);
                return null;
            }
            // Four checks, in this order. The requesting player must be the target nation and must
            // control the unit. Under rankLimited, the controlling player's rank must reach the
            // unit's requiredRank. The owner must be able to move freely, or steps must reach
            // border.level. Without wrap, a focusable unit that retains units needs border.level
            // above 1.
            if (player.equals(target) && unit.focusState.getPlayer().equals(player)
                    && (!world.settings.rankLimited || !unit.focusable || !unit.focusState.hasPlayer() || unit.focusState.getPlayer().rank >= unit.layoutParams.requiredRank)
                    && (unit.owner.canMoveFreely(world) || steps >= unit.border.level)
                    && (wrap || !unit.focusable || !unit.focusState.retainsUnit || unit.border.level > 1)) {
                int index = 0;
                // Every tile except the last must be enterable by the owner; the last tile is left
                // to the reachability checks below.
                for (int i = 0; i < targets.length - 1; i++) {
                    if (!unit.owner.canEnter(world, targets[i])) {
                        return null;
                    }
                }

                ObjectList reachable = new ObjectList(50, 0);
                unit.layoutMode.collectReachable(reachable, world);
                ObjectList route = new ObjectList(targets.length, 0);
                // With travelAqua the route is the longest reachable prefix, and it stops after
                // the first tile, from index 1 on, that borders an opposing army. For path A, B,
                // C, D where C borders one, the route is A, B, C. Without travelAqua the route is
                // all tiles or none, depending on whether the last tile is reachable.
                if (world.settings.travelAqua) {
                    // walk the path until a tile is unreachable or borders a blocking tile
                    walk:
                    for (int i = 0; i < targets.length; i++) {
                        Province tile = targets[i];
                        if (!reachable.contains(tile)) {
                            break;
                        }

                        route.add(tile);
                        if (i >= 1) {
                            RankingValueCell border = unit.border;
                            // The first tile is added without checking its neighbors.
                            for (int j = 0; j < tile.neighbors.size; j++) {
                                if (border.isOpposingSide(tile.getArmy(j))) {
                                    break walk;
                                }
                            }
                        }
                    }
                } else if (targets.length > 0 && reachable.contains(targets[targets.length - 1])) {
                    for (int i = 0; i < targets.length; i++) {
                        route.add(targets[i]);
                    }
                }

                // An empty path gives an empty route without an error. A non-empty path with no
                // route is logged and dropped.
                if (targets.length > 0 && route.size == 0) {
                    UiFactory.logError("Event/Movement Error: No path for movement/attack for {0} and tiles \"{1}\" --> \"{2}\" (travelAqua={3}).",
                            player, targets[0].id.value, targets[targets.length - 1].id.value, world.settings.travelAqua);
                    return null;
                }

                Province[] tiles = (Province[]) route.toArray(Province.class);
                // Without wrap, a unit that retains units keeps at least one. With border.level
                // 10, a request for 12 steps becomes 9.
                if (!wrap && unit.focusable && unit.focusState.retainsUnit) {
                    int level = unit.border.level;
                    if (steps >= level) {
                        steps = level - 1;
                    }
                }

                MoveOrder order = new MoveOrder();
                order.sourceRef = unit.key;
                order.routeRefs = new UnsignedByte[tiles.length];
                for (; index < tiles.length; index++) {
                    order.routeRefs[index] = tiles[index].id;
                }

                order.backupRef = pieceId;
                order.unitCount = steps;
                order.reversed = wrap;
                // The order ends at the route's last tile, or at the owner's tile when the route
                // is empty.
                return MoveOrder.fromSelection(order, world, tiles.length > 0 ? tiles[tiles.length - 1] : unit.owner.getTile(), unit.focusState.getPlayer());
            }
        }
        return null;
    }

    /**
     * Looks up one region per path id, in path order, fresh on each call.
     */
    public final Province[] getTargets(GameWorld world) {
        Province[] targets = new Province[this.path.length];

        for (int i = 0; i < this.path.length; ++i) {
            targets[i] = world.regions.get(this.path[i]);
        }

        return targets;
    }

    @Override
    public final boolean isInstant() {
        return true;
    }

    public MoveAction(long id) {
        super(id);
    }
}
