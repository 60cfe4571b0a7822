package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingResult {
    /**
     * A new result starts with response code 0 and an empty debug message; callers set the fields.
     */
    public static BillingResult create() {
        BillingResult createRandom = new BillingResult();
        createRandom.responseCode = 0;
        createRandom.debugMessage = "";
        return createRandom;
    }

    @Override
    public final String toString() {
        // The response code is formatted through the Play Billing helper, not shown as a raw
        // number.
        return "Response Code: " + zzc.zzl(this.responseCode) + ", Debug Message: " + this.debugMessage;
    }

    public int responseCode;
    public int debugCode;
    public String debugMessage;
}
