/*
 * Holds the context, purchase listener and billing logger for two toggles created in the
 * constructor. The first toggle gets true and the second false, and each gets this controller.
 */
package unnamed;

import android.content.Context;

public final class PairedToggleController {

    public final Context context;

    public final GooglePurchaseListener prefs;

    public final BillingEventLogger reporter;

    public final ToggleControl primaryToggle;

    public final ToggleControl secondaryToggle;

    /**
     * Starts false; nothing shown here sets it.
     */
    public boolean initialized;

    public PairedToggleController(Context context, GooglePurchaseListener prefs, BillingEventLogger reporter) {
        this.context = context;
        this.prefs = prefs;
        this.reporter = reporter;

        primaryToggle = new ToggleControl(this, true);
        secondaryToggle = new ToggleControl(this, false);
    }
}
