/*
 * Holds the SKU and order ID of a store purchase and logs the outcome of acknowledging or
 * consuming it, from a billing result passed in. The no-argument constructor leaves both fields
 * null, and they then appear as null in the log lines.
 */
package unnamed;

public final class PurchaseRecord {
   public String sku;
   public String orderId;

   public PurchaseRecord(String sku, String orderId) {
      this.sku = sku;
      this.orderId = orderId;
   }

   public PurchaseRecord() {
   }

   public final void onAcknowledgeResult(BillingResult result) {
      String orderId = this.orderId;
      // A response code of 0 is logged as success; every other code logs a warning with the same
      // SKU and order.
      if(result.responseCode == 0) {
         UiFactory.logInfo("AndroidCashierGoogle: acknowledgement of purchase with SKU \"" + this.sku + "\" (order ID: " + orderId + ") successfully executed.");
      } else {
         UiFactory.logWarning("AndroidCashierGoogle: failed to acknowledge SKU \"" + this.sku + "\" (order ID: " + orderId + ").");
      }

   }

   public final void onConsumeResult(BillingResult result) {
      String orderId = this.orderId;
      if(result.responseCode == 0) {
         UiFactory.logInfo("AndroidCashierGoogle: consumption of purchase with SKU \"" + this.sku + "\" (order ID: " + orderId + ") successfully executed.");
      } else {
         UiFactory.logWarning("AndroidCashierGoogle: failed to consume SKU \"" + this.sku + "\" (order ID: " + orderId + ").");
      }

   }
}
