/*
 * Routes a billing result by kind. Kind 0 asks the target KeyRow to query product details, passing
 * a holder built from two new empty lists. Kind 1 passes the result to the target PurchaseRecord's
 * consume handler, and any other kind passes it to that record's acknowledge handler.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class ResultConsumer implements Consumer {
    public final Object target;
    public final byte kind;

    public ResultConsumer(PurchaseHandler handler, PurchaseRecord record) {
        // Kind 1 sends results to the record's onConsumeResult.
        this.kind = 1;
        this.target = record;
    }

    public ResultConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                BillingResult result = (BillingResult) value;
                TaggedHolder holder = new TaggedHolder(new ArrayList(), new ArrayList(), (byte) 14);
                ((KeyRow) target).queryProductDetails(result, holder);
                break;
            case 1:
                ((PurchaseRecord) target).onConsumeResult((BillingResult) value);
                break;
            default:
                ((PurchaseRecord) target).onAcknowledgeResult((BillingResult) value);
        }

    }
}
