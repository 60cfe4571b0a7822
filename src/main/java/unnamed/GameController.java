package unnamed;

/**
 * The settlement manage dialog: for the selected settlement it opens the output, pillage, abandon
 * and rename screens (ScreenSwitchAction kinds 0 to 3), and it hosts the enact panel, the
 * production info popup and the demolition view that those screens lead to.
 */
public final class GameController extends SizedDialog {
    /** The selection handler of the nation screen that the pillage screen reports to. */
    public final ActionHandler10 handler;
    /** Links the abandon and rename screens back to this dialog (ActionCommand kinds 14 and 19). */
    public final CombatTargetListener owner;

    /** The settlement that the screens opened from this dialog act on. */
    public Effect selectedEffect;
    /** The settlement that the enact panel and the demolition view act on. */
    public Effect pendingSelection;
    /** The settlement whose production the info popup shows. */
    public Effect activeEffect;

    /** The popup sizes on screens narrower than 800 pixels (ScreenSizeProvider). */
    public int preferredWidth;
    public int preferredHeight;

    public final TextLabel6 nameLabel;
    public final OutputRowPanel outputRow;
    public final PillageWindow pillageWindow;
    public final AbandonPanel abandonWindow;
    public final RenameSettlementPanel renameWindow;
    public final EnactSettlementPanel enactPanel;
    /** The production info popup of a production picked on the map (MapSelectionOverlay). */
    public final ProductionInfoPanel productionInfo;
    /** The same popup, under the name it is closed by once a production is picked for demolition. */
    public final ProductionInfoPanel popupHost;

    public GameController(ViewHost world, ActionHandler10 handler) {
        super(world, handler, Localizer.logger.translate("Manage[i18n]: Manage"));
        this.handler = handler;
        this.owner = new CombatTargetListener(world, this);
        // Narrow screens size the popups like this dialog's own default size.
        this.preferredWidth = 400;
        this.preferredHeight = 290;

        BoxLayoutPanel widget = UiFactory.createVerticalBox();
        this.setBody(widget);
        BoxLayoutPanel base = UiFactory.createVerticalBox();
        widget.addChild(new DefaultPanel(base), true);
        this.nameLabel = new TextLabel6();
        base.addChild(this.nameLabel, true);

        // One button per settlement screen, in the ScreenSwitchAction kind order.
        BoxLayoutPanel screens = UiFactory.createHorizontalBox();
        widget.addChild(screens, false);
        HighlightButton outputButton = new HighlightButton(Localizer.logger.translate("Output[i18n]: Output"));
        outputButton.action = new ScreenSwitchAction(this, (byte) 0);
        screens.addChild(outputButton, true);
        HighlightButton pillageButton = new HighlightButton(Localizer.logger.translate("Pillage[i18n]: Pillage"));
        pillageButton.action = new ScreenSwitchAction(this, (byte) 1);
        screens.addChild(pillageButton, true);
        HighlightButton abandonButton = new HighlightButton(Localizer.logger.translate("Abandoning[i18n]: Abandoning"));
        abandonButton.action = new ScreenSwitchAction(this, (byte) 2);
        screens.addChild(abandonButton, true);
        HighlightButton renameButton = new HighlightButton(Localizer.logger.translate("Rename[i18n]: Rename"));
        renameButton.action = new ScreenSwitchAction(this, (byte) 3);
        screens.addChild(renameButton, true);

        BoxLayoutPanel footer = UiFactory.createHorizontalBox();
        widget.addChild(footer, false);
        HighlightButton closeButton = new HighlightButton(Localizer.logger.translate("Close[i18n]: Close"));
        closeButton.action = new BaseAction() {
            @Override
            public void run() {
                dismiss();
            }
        };
        footer.addChild(closeButton, true);

        // Cancelling a screen opened from here returns to this dialog (phase 1); the production
        // popup and the demolition view dismiss it (phase 2).
        this.outputRow = new OutputRowPanel(world, new ScreenSizeProvider(this, (byte) 1),
                Localizer.logger.translate("Output[i18n]: Output"), 420, 350);
        this.pillageWindow = new PillageWindow(world, handler);
        this.abandonWindow = new AbandonPanel(world, this.owner, Localizer.logger.translate("Abandoning[i18n]: Abandoning"));
        this.renameWindow = new RenameSettlementPanel(world, this.owner);
        this.enactPanel = new EnactSettlementPanel(world, handler);
        this.productionInfo = new ProductionInfoPanel(world, new ScreenSizeProvider(this, (byte) 2),
                Localizer.logger.translate("Production[i18n]: Production"), 420, 350);
        this.popupHost = this.productionInfo;
    }

    @Override
    public final void onShow() {
        super.onShow();
        this.nameLabel.setContent(selectedEffect == null ? null : selectedEffect.config.toString());
    }

    /** Opens one of the settlement screens on top of this dialog. */
    public final void openScreen(SizedDialog screen) {
        UiFactory.screens.show(screen);
    }

    /** Opens a panel that a popup of this dialog led to (enact, demolish). */
    public final void openPanel(SizedDialog panel) {
        UiFactory.screens.show(panel);
    }

    /** Shows the production info popup over this dialog. */
    public final void showProductionInfo(ProductionInfoPanel info) {
        UiFactory.screens.show(info);
    }

    /** Closes this dialog. */
    public final void dismiss() {
        this.close();
    }

    /** The same as dismiss, under the name that the abandon screen closes the dialog by. */
    public final void hide() {
        dismiss();
    }

    /** Sets the settlement that the dialog and its screens act on; null clears it. */
    public final void setSelection(Effect settlement) {
        this.selectedEffect = settlement;
        this.pendingSelection = settlement;
        this.nameLabel.setContent(settlement == null ? null : settlement.config.toString());
    }

    /** The piece picked on the map, under the name that the map selection applies it by. */
    @Override
    public final void apply(Effect selection) {
        setSelection(selection);
    }
}
