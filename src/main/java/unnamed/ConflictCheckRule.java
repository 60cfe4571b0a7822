/*
 * Decides whether a piece may move from a province to a front, and performs the move as an instant
 * effect that runs only in static order. buildAction looks up the province and front, then runs a
 * chain of checks: id range, front enabled, province ownership, unused piece id, transport
 * capacity, access, requirements, no pending transports and gold. Any failed check returns null,
 * and only a full pass yields a MoveCardTask filled from the rule's fields. afterApply does the
 * move directly through MoveCardTask.moveCard.
 */
package unnamed;

/**
 * A {@link TimedEffect2} that moves a piece from a province to a front.
 */
public final class ConflictCheckRule extends
        TimedEffect2 {
    public static final RecordCodec3 TYPE =
            new RecordCodec3((byte) 12);

    public UnsignedByte schema;
    public UnsignedByte owner;
    public UnsignedByte eventRef;
    public int pieceId;
    public String data;

    @Override
    public final void beforeApply(GameWorld world) {
    }

    @Override
    public final void afterApply(GameWorld world) {
        MoveCardTask.moveCard(world, world.regions.findProvince(this.schema), world.findFrontById(this.owner),
                eventRef, pieceId, data);
    }

    @Override
    public final ProcessingStep buildAction(
            PlayerState self, GameWorld backend, DistanceMap map) {
        Province source = backend.regions.findProvince(this.schema);
        Value active = backend.findFrontById(this.owner);

        UnsignedByte cardUid = this.eventRef;
        int pieceId = this.pieceId;
        String data = this.data;

        // pieceId must lie in 0 to 1000000 inclusive, so -1 or 1000001 is refused, and only the
        // province's owner may start the move.
        boolean valid = pieceId >= 0 && pieceId <= 1000000 && active.enabled && self.equals(source.owner);
        if (!valid) {
            return null;
        }

        {
            // A piece already stored under this id makes the move fail; the clash is logged with
            // its schema and company ownership before refusing.
            Effect piece = backend.findPieceById(cardUid);
            if (piece != null) {
                Effect card = piece;

                // The id is already in use: report it and refuse the move.
                StringBuilder builder = new StringBuilder("Event/Piece ID already exists: ").append(cardUid)
                        .append(" (Schema=").append(card.schema.toString()).append(", CompOwn=");
                String message = Formatter.concat(card.companyOwned ? "Y;" + card.owner.describe() : "N",
                        ")", builder);

                UiFactory.logFailure("Transportation Bug for \"" + self + "\"?",
                        new BitmapRuntimeException(message));

                return null;
            }
        }

        // The transport must have room from this province for this player; zero or less refuses.
        if (active.transport.capacity(source, self) <= 0) {
            return null;
        }

        if (!active.access.allows(source)) {
            return null;
        }

        if (!active.transport.meetsRequirements(backend, source)) {
            return null;
        }

        if (active.transport.pendingCount() > 0) {
            return null;
        }

        // Gold is checked only when costs are on, and only strictly less is refused: 50 gold
        // against a cost of 50 passes.
        if (backend.settings.costsEnabled &&
                self.pendingGold < active.transport.cost) {
            return null;
        }

        MoveCardTask action = new MoveCardTask();

        // The task copies ids rather than objects: the province id, the front's source, the piece
        // id, the amount and the label.
        action.sourceCard = source.id;
        action.targetZone = active.source;
        action.destination = cardUid;
        action.amount = pieceId;
        action.label = data;

        return action;
    }

    @Override
    public final int getPriority() {
        return 0x193;
    }

    @Override
    public final boolean canExecuteOrder(
            GameWorld backend, SortOrder order) {
        // Only the static order may run this rule.
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final boolean isInstant() {
        return true;
    }

    public ConflictCheckRule(long duration) {
        super(duration);
    }
}
