package unnamed;

/**
 * The research column of the nation screen (NationManagePanel, "Research Allocations"): it owns the
 * research offer dialog, the abort-research dialog and the invention information window, and the
 * nation's cost breakdown that the offer dialog estimates research turns with. Split from
 * ResearchSpendingPanel, the budget column, whose two dialogs are the festival dialogs.
 */
public final class ResearchColumnPanel extends BoxLayoutPanel {
    /** The game whose nation the column shows (ResearchActionRunnable reads the selection from it). */
    public final ViewHost session;
    /** The nation screen's updater, refreshed with the column once research changes. */
    public final ModelUpdater updater;
    /** Listener of both research dialogs: updates the screen's editor, then this column. */
    public final DeferredAction6 listener;
    /** The research offer dialog (ResearchActionRunnable mode 1, ProvinceOfferDialog mode 1). */
    public final SizedDialog exportButton;
    /** The abort-research dialog (ResearchActionRunnable mode 0). */
    public final SizedDialog importButton;
    /** The information window that the inventions' preview buttons open (SelectionChangeListener). */
    public final SizedDialog infoWindow;
    /** The nation's income and expenses; Cap.estimateTurns turns its subtotal into research per turn. */
    public CostBreakdown costBreakdown;

    public ResearchColumnPanel(ViewHost session, ModelUpdater updater) {
        super(Orientation.VERTICAL);
        this.session = session;
        this.updater = updater;
        // DeferredAction6 runs the same update and refresh for every kind.
        this.listener = new DeferredAction6(this, updater, (byte) 0);
        this.exportButton = new ProvinceOfferDialog(session, this.listener);
        this.importButton = new AbortResearchDialog(session, this.listener);
        // The window only shows a text; closing it tells nobody (ModeDispatcher2 keeps the
        // SoundMarker defaults).
        this.infoWindow = new InformationWindow(session, AppContext.defaultRenderer);
        // The column's two buttons open its dialogs (ResearchActionRunnable: mode 1 the offer
        // dialog, mode 0 the abort dialog); their words are the dialogs' titles. plainest.
        Button researchButton = new HighlightButton(Localizer.logger.translate("Research[i18n]: Research"));
        researchButton.action = new ResearchActionRunnable(this, session, (byte) 1);
        this.addChild(researchButton, false);
        Button abortButton = new HighlightButton(Localizer.logger.translate("AbortResearch[i18n]: Abort Research"));
        abortButton.action = new ResearchActionRunnable(this, session, (byte) 0);
        this.addChild(abortButton, false);
        this.refresh();
    }

    /** Recomputes the cost breakdown of the nation the column shows (none without a nation). */
    public final void refresh() {
        PlayerState state = this.session.getCurrentState();
        this.costBreakdown = state != null ? CostBreakdown.create((GameWorld) this.session.getWorld(), state) : null;
    }

    /** Opens one of the column's dialogs on top of the screen. */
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
