package unnamed;

/**
 * What the thank-you step of the donate dialog runs on (ActionCommand kind 26): the donation's detail
 * (its coin count), the ledger entry the coins go to, and the slot that holds the settings page whose
 * callback is the open dialog's fader. Nothing builds one yet.
 */
public final class ThankYouData {
    public DonationDetail detail;
    public LedgerEntryType ledgerType;
    /** Holds the SettingsPage whose callback the step hides (read by a cast, as ValueSlot readers do). */
    public ValueSlot holder;
}
