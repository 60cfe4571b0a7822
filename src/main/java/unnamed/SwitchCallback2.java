package unnamed;

/**
 * One callback for several requests, picked by kind, that goes on once the step before it (a
 * server reply read by TaskHandler kind 4 or ResponseDispatcher kinds 7 and 8, or the catalog and
 * cashier install) has finished:
 * kind 2 starts the store purchase of a product (Inventory.makePurchase),
 * kind 9 leaves a game room (MultiListener2), kind 10 removes a player from a room
 * (BillingEventLogger), kind 11 creates a clan (IndexTask) and kind 12 shows the games of a play
 * (ActionTask4 kind 0, "All Games").
 * The four objects stand as listener, first, second and holder, in the order they are given. The
 * purchase steps that follow kind 2 read listener as the Inventory and first as the purchase's
 * OperationCallback, through the ActionRecorder that the store reports to.
 */
public final class SwitchCallback2 extends Callback4 {
    public final byte kind;
    public final Object listener;
    public final Object first;
    public final Object second;
    public final Object holder;
    /** The second object under the name the segment result step (TaggedCallback2 kind 12) reads it by. */
    public final Object info;
    /** Kind 12: the holders of the play's and the games' enrol records, in the order the room's ItemStore takes them. */
    public Object playEnrol, gameEnrol;

    /** The flag only tells this constructor apart; it is not stored. */
    public SwitchCallback2(Object listener, Object first, Object second, Object holder, byte kind, boolean unused) {
        this.kind = kind;
        this.listener = listener;
        this.first = first;
        this.second = second;
        this.holder = holder;
        this.info = second;
    }

    /**
     * Kind 12 (the next kind this switch did not use): the play (its record from the room's play
     * sheet) and the room's game sheet have loaded; the room's ItemStore of them goes to the games
     * list callback (listener). The room is second and info, as TaggedCallback2 kind 12 reads it.
     */
    public SwitchCallback2(Object play, Object playEnrol, Object gameEnrol, Object games, Object listener, Object room) {
        this.kind = 12;
        this.listener = listener;
        this.first = play;
        this.second = room;
        this.holder = games;
        this.info = room;
        this.playEnrol = playEnrol;
        this.gameEnrol = gameEnrol;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 2: {
                // The catalog and cashier are ready: the store buys the product under its catalog
                // key. The ActionRecorder only carries this callback (its target) and the store's
                // errors; the purchase steps reach the Inventory and the OperationCallback through it.
                Inventory inventory = (Inventory) this.listener;
                SkuItem item = (SkuItem) this.second;
                MapTexture gift = (MapTexture) this.holder;
                inventory.session.report(new ActionRecorder(this, (byte) 0), item.text.key, gift != null ? gift.asString() : null);
                return;
            }
            case 9:
            case 10:
                // The room accepted the request; the task that waits on it finishes.
                ((Callback4) this.holder).onSuccess();
                return;
            case 11:
                // The clan exists; the create task shows that it was created.
                ((Callback4) this.second).onSuccess();
                return;
            case 12: {
                // A key load answers one record: the play list of the store holds that play alone.
                Object play = ((ValueHolder3) this.first).value;
                IdentifiedObjectList plays = new IdentifiedObjectList(1L);
                if (play != null) {
                    plays.add((Identifiable) play);
                }
                ((ErrorCallback) this.listener).onResult(ItemStore.create((PlayRoomController) this.info, plays,
                        (IdentifiedObjectList) ((ValueHolder3) this.playEnrol).value, (IdentifiedObjectList) ((ValueHolder3) this.holder).value,
                        (IdentifiedObjectList) ((ValueHolder3) this.gameEnrol).value));
                return;
            }
            default:
                Failures.fail(Byte.valueOf(this.kind), "Request kind not implemented: ");
        }
    }

    @Override
    public final void onError(Exception error) {
        switch (this.kind) {
            case 2:
                ((OperationCallback) this.first).onError3(error);
                return;
            case 9:
            case 10:
                ((Callback4) this.holder).onError(error);
                return;
            case 11:
                ((Callback4) this.second).onError(error);
                return;
            case 12:
                ((ErrorCallback) this.listener).logError(error);
                return;
            default:
                Failures.fail(Byte.valueOf(this.kind), "Request kind not implemented: ");
        }
    }
}
