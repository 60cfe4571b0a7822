package unnamed;

/**
 * One callback for several requests, picked by kind, that goes on once the step before it (a
 * server reply read by TaskHandler kind 4 or ResponseDispatcher kinds 7 and 8, or the catalog and
 * cashier install) has finished:
 * kind 2 starts the store purchase of a product (Inventory.makePurchase),
 * kind 9 leaves a game room (MultiListener2), kind 10 removes a player from a room
 * (BillingEventLogger) and kind 11 creates a clan (IndexTask).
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

    /** The flag only tells this constructor apart; it is not stored. */
    public SwitchCallback2(Object listener, Object first, Object second, Object holder, byte kind, boolean unused) {
        this.kind = kind;
        this.listener = listener;
        this.first = first;
        this.second = second;
        this.holder = holder;
        this.info = second;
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
            default:
                Failures.fail(Byte.valueOf(this.kind), "Request kind not implemented: ");
        }
    }
}
