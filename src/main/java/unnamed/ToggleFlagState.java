package unnamed;

/**
 * The state a toggle shows: its flags, where any set flag reads as toggled on (the ledger list
 * syncs its entries' toggles from it, NationOverviewPanel).
 */
public final class ToggleFlagState {
    public int flags;
}
