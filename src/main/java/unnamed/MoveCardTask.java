package unnamed;

/**
 * The step that ConflictCheckRule builds (priority 403): the province, the front, the new piece's
 * id, the piece number and the text, as TaggedSerializer kind 19 reads and writes them.
 */
public final class MoveCardTask extends ProcessingStep {
    public static final TaggedSerializer SPEC = new TaggedSerializer((byte) 19);
    public UnsignedByte sourceCard;
    public UnsignedByte targetZone;
    public UnsignedByte destination;
    public int amount;
    public String label;

    @Override
    public final int getPriority() {
        return 403;
    }

    @Override
    public final void preProcess(GameWorld world) {
        moveCard(world, world.regions.findProvince(this.sourceCard), world.findFrontById(this.targetZone),
                this.destination, this.amount, this.label);
    }

    /**
     * Builds a piece of the kind in the province for the province's owner, as the build order
     * (ConflictCheckRule) checked it: the owner pays the kind's action points when costs are on
     * (the order checks pendingGold against the kind's transport cost) and its cost table for the
     * amount of units; a kind with a population level takes that many residents per unit from the
     * province's settlement (the order's capacity check, ConditionRule.maxRate, allows only as many
     * as it has above 500); the new piece gets the id, the province owner as its focus
     * (GameWorld.newPiece2) and, for a stacked kind, the amount as its unit count. As the piece
     * placement step does (PlacePieceAction.placePiece), a piece whose kind ends the turn starts
     * with its move used up, and a given name becomes the province's custom name.
     */
    public static void moveCard(GameWorld world, Province province, Value kind, UnsignedByte id, int amount, String name) {
        PlayerState owner = province.owner;
        ConditionRule rule = kind.transport;
        if (world.settings.costsEnabled) {
            owner.pendingGold -= rule.cost;
        }
        rule.apply(amount, owner);
        if (rule.level > 0 && province.hasGarrison()) {
            ProvinceState settlement = province.garrison.titleState;
            settlement.setValue(world, settlement.value - rule.level * amount);
        }

        Effect piece = world.newPiece2(id, kind, province);
        if (piece.marginEnabled) {
            piece.border.level = amount;
        }
        if (piece.selectable && piece.gravity.enabled) {
            piece.layoutMode.ignoreCost = true;
            piece.layoutMode.finished = piece.layoutMode.ignoreCost;
        }
        if (name != null) {
            province.customName = name;
            province.label = name;
            province.cachedLabel = null;
        }
        world.clearPieceIds(piece);
    }
}
