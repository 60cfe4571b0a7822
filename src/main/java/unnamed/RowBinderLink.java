package unnamed;

/**
 * What a coin row (SettingsPanel4) reaches its row binder through, as ActionHandler7 kind 20 reads
 * it: the binder is held under kind, and its context is the DaemonScheduler that refreshes the row
 * (as PlayerSetupScreen.addEntry links a binder and its scheduler).
 */
public final class RowBinderLink {
    /** The row binder. */
    public EntityRowBinder kind;
}
