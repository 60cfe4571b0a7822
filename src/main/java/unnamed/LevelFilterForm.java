package unnamed;

/**
 * The filter form of the level select popup (PopupScreen.showLevelSelect, the ban filter editor):
 * it is bound to the options (a LevelOptions) that the popup edits, and keeps them, as the ban
 * table (MultiplayerSetupScreen.applyRequest) and the row binder (EntityRowBinder.applyOptions)
 * keep the options the popup hands them.
 */
public final class LevelFilterForm {
    public LevelOptions state;

    /** Binds the form to the options it edits. */
    public final void bindState(LevelOptions state) {
        this.state = state;
    }
}
