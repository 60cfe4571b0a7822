package unnamed;

/**
 * The budget column of the nation screen's Finances tab: three drop-downs for the player's view,
 * export and import steps, the governors check box and the money and fertility festival buttons
 * with their dialogs. NationManagePanel builds its rows and fills these fields. (The research
 * column, which NationManagePanel builds with the host and its updater, is ResearchColumnPanel.)
 */
public final class ResearchSpendingPanel extends BoxLayoutPanel {
    /** The game the panel reads the player's steps from and records the player's choices in. */
    public ViewHost session;
    /** The view-step drop-down (SettingsUpdater kind 0) and the row that shows it. */
    public ItemPlaceholder itemList;
    public StyledButton currentLabel;
    /** The export-step drop-down (SettingsUpdater kind 1) and its docked row. */
    public ItemPlaceholder researchBar;
    public StyledButton noResearchLabel;
    /** The import-step drop-down (SettingsUpdater kind 2) and its row; null unless the world enables it. */
    public ItemPlaceholder timeBar;
    public StyledButton spendingSlider;
    /** The governors check box; null unless the world enables it. */
    public EmptyOverlay progressLabel;
    /** The money festival button and the fertility festival button; each is null unless enabled. */
    public HighlightButton timeLabel;
    public HighlightButton inventionButton;
    /** The money festival dialog (CostRefreshAction kind 0) and the fertility festival dialog (kind 1). */
    public SizedDialog exportButton;
    public SizedDialog importButton;

    public ResearchSpendingPanel(Orientation orientation, int capacity) {
        super(orientation, capacity);
    }

    /**
     * Selects in each drop-down the step the player has now, by the same index that SettingsUpdater
     * compares with; selecting does not tell the drop-down's listener, so nothing is recorded.
     */
    public final void refresh() {
        var state = this.session.getCurrentState();
        if (state == null) {
            return;
        }
        this.itemList.setSelectedIndex(state.hpSlot.ordinal());
        this.researchBar.setSelectedIndex(state.attackSlot.ordinal());
        if (this.timeBar != null) {
            this.timeBar.setSelectedIndex(state.defenseSlot.ordinal());
        }
    }

    /**
     * Takes the panel off the screen once a festival has been ordered from it (ActionCommand kinds
     * 11 and 12); without an order it stays.
     */
    public final void hide() {
        setVisibility(Visibility.INVISIBLE_GONE);
    }

    /** Opens one of the panel's dialogs on top of the screen. */
    public final void showPanel(SizedDialog dialog) {
        AppHelpers.app.showPanel(dialog);
    }

    public final void showWindow(SizedDialog dialog) {
        showPanel(dialog);
    }

    public final void addWidget(SizedDialog dialog) {
        showPanel(dialog);
    }
}
