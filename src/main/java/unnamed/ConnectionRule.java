/*
 * Links two ids owned by two players, as a non-instant effect that runs only in static order.
 * buildAction resolves both players and refuses the link unless the caller is the first player,
 * the second is alive, the link fee is affordable and neither id is already queued. On success it
 * returns a RoadLink with a note cut to 512 characters. afterApply calls RoadLink.connect with the
 * same fields.
 */
package unnamed;

/**
 * An effect that connects two ids held by two players.
 */
public final class ConnectionRule extends
        TimedEffect2 {
    public static final ActionType TYPE = new ActionType(
            (byte) 0x7);

    public UnsignedByte from;
    public UnsignedByte to;
    public UnsignedByte fromRef;
    public UnsignedByte toRef;
    public String note;

    @Override
    public final void beforeApply(GameWorld backend) {
    }

    @Override
    public final void afterApply(GameWorld backend) {
        RoadLink.connect(backend, this.from, this.to,
                backend.findNationById(this.fromRef), backend.findNationById(this.toRef),
                this.note);
    }

    @Override
    public final ProcessingStep buildAction(
            PlayerState nation, GameWorld backend, DistanceMap cost) {
        UnsignedByte fromUid = this.from;
        UnsignedByte toUid = this.to;
        PlayerState fromNation = backend.findNationById(this.fromRef);
        PlayerState toNation = backend.findNationById(this.toRef);
        String name = this.note;

        // Only the first player may request the link; a null first player never equals the caller.
        if (!nation.equals(fromNation)) {
            return null;
        }

        // A missing or dead second player refuses the link.
        if (toNation == null || !toNation.alive) {
            return null;
        }

        if (backend.settings.costsEnabled &&
                nation.pendingGold < backend.regions.costs.linkFee) {
            return null;
        }

        // Either id already in its player's event queue refuses the link.
        if (fromNation.eventQueue.find(fromUid) != null || toNation.eventQueue.find(toUid) != null) {
            return null;
        }

        // A 600-character note keeps its first 512 characters; a null note stays null.
        String notes = name != null && name.length() > 512 ? name.substring(0, 512) : name;

        RoadLink action = new RoadLink();
        action.fromTrack = fromUid;
        action.toTrack = toUid;
        action.startTrack = fromNation.id;
        action.endTrack = toNation.id;
        action.label = notes;

        return action;
    }

    @Override
    public final int getPriority() {
        return 0x1F4;
    }

    @Override
    public final boolean canExecuteOrder(
            GameWorld backend, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    public ConnectionRule(long duration) {
        super(duration);
    }
}
