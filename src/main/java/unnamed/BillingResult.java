package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingResult {
    /**
     * The builder starts with response code 0 and an empty debug message.
     */
    public static ResultBuilder create() {
        ResultBuilder createRandom = new ResultBuilder((byte) 2);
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
