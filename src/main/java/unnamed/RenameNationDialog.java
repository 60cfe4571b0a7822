/*
 * Dialog for renaming a nation, with a name field of at most 32 characters, an effects group that
 * shows the action-point and main-resource costs, and Rename and Cancel buttons wired to the
 * listener given at construction. setNation fills the field from the nation and picks the
 * own-nation or other-nation costs from the world's cost table. It shows each cost row only when
 * that cost applies, and enables Rename only when the current nation covers every cost shown.
 * Showing the dialog clears the selection, so a nation has to be set after onShow.
 */
package unnamed;

public final class RenameNationDialog extends SizedDialog
{
    /**
     * setNation compares this by reference and does nothing when it is given the same object
     * again.
     */
    public PlayerState selectedNation;
    public boolean updating;
    public final DefaultContainer nameField;
    public final StyledButton effectRow;
    public final BoxLayoutPanel actionPointsBox;
    public final ActionPointsPanel actionPointsValue;
    public final BoxLayoutPanel costBox;
    public final AmountPanel costValue;
    /**
     * Holds the Rename state as setNation last computed it. It starts false.
     */
    public boolean renameEnabled;
    public final ButtonEnabler renameButton;
    
    /**
     * Builds the layout from top to bottom: the instruction label, the name group, a spacer of 5,
     * the effects group with its action-point and cost rows, and then the button row.
     */
    public RenameNationDialog(final ViewHost host, final TransferPanelListener listener) {
        super(host, new ModeDispatcher2(listener, (byte)21), LogSettings.logger.translate("RenameNation[i18n]: Rename Nation"), 420, 350);
        final BoxLayoutPanel verticalBox = AppHelpers.createVerticalBox();
        this.setContent(verticalBox);
        final BoxLayoutPanel verticalBox2 = AppHelpers.createVerticalBox();
        verticalBox.addChild(new DefaultPanel(verticalBox2), true);
        final String translate = LogSettings.logger.translate("RenameNationETC[i18n]: Enter the name you wish the nation to be called by.");
        verticalBox2.addChild(new TextLabel6((CharSequence)translate), true);
        final BoxLayoutPanel verticalBox3 = AppHelpers.createVerticalBox();
        final String translate2 = LogSettings.logger.translate("Name[i18n]: Name");
        verticalBox2.addChild(new StyledButton(verticalBox3, translate2), false);
        // The field is relaid out only after its hint and 32-character cap are both set.
        this.nameField = new DefaultContainer();
        this.nameField.setHint(LogSettings.logger.translate("EnterName[i18n]: Enter name") + "...");
        this.nameField.maxLength = 32;
        this.nameField.requestLayout();
        this.nameField.listener = new ActionHandler4(this, (byte)0);
        verticalBox3.addChild(this.nameField, false);
        verticalBox2.addChild(AppHelpers.createVerticalSpacer(5), false);
        final BoxLayoutPanel verticalBox4 = AppHelpers.createVerticalBox();
        final String translate3 = LogSettings.logger.translate("EffectAndExpenses[i18n]: Effect & Expenses");
        this.effectRow = new StyledButton(verticalBox4, translate3);
        verticalBox2.addChild(this.effectRow, false);
        verticalBox4.addChild(this.actionPointsBox = AppHelpers.createHorizontalBox(), false);
        final StringBuilder sb = new StringBuilder();
        final String appendTo = Formatter.appendTo(LogSettings.logger, "ActionPoints[i18n]: Action Points", sb, ": ");
        this.actionPointsBox.addChild(new TextLabel6(-6776680, appendTo, false), false);
        this.actionPointsBox.addChild(AppHelpers.createEmptySpacer(), true);
        this.actionPointsBox.addChild(this.actionPointsValue = new ActionPointsPanel(), false);
        final String translate4 = LogSettings.logger.translate("ActionPointCostETC[i18n]: The action point cost.");
        this.actionPointsBox.addChild(new PushButtonWidget(translate4), false);
        // The cost row's label names the world's main resource through its toString, and it is
        // fixed once here.
        final StateKey currentStateKey = ((GameWorld)host.getWorld()).getMainResource();
        verticalBox4.addChild(this.costBox = AppHelpers.createHorizontalBox(), false);
        final Object[] array = { currentStateKey.toString() };
        final StringBuilder sb2 = new StringBuilder();
        final String formatted = GameUtils2.appendFormatted("CostX[i18n]: Cost {0}", array, sb2, ": ");
        this.costBox.addChild(new TextLabel6(-6776680, formatted, false), false);
        this.costBox.addChild(AppHelpers.createEmptySpacer(), true);
        this.costBox.addChild(this.costValue = new AmountPanel(host, null, 0), false);
        final String translate5 = LogSettings.logger.translate("MonetaryCostETC[i18n]: The monetary cost.");
        this.costBox.addChild(new PushButtonWidget(translate5), false);
        final BoxLayoutPanel horizontalBox = AppHelpers.createHorizontalBox();
        verticalBox.addChild(horizontalBox, false);
        this.renameEnabled = false;
        final String translate6 = LogSettings.logger.translate("Rename[i18n]: Rename");
        this.renameButton = new ButtonEnabler(this, translate6, (byte)0);
        // Rename and Cancel report to the same listener but use different byte codes, 13 and 9.
        this.renameButton.action = new ActionCommand(this, listener, (byte)13);
        horizontalBox.addChild(this.renameButton, true);
        final String translate7 = LogSettings.logger.translate("Cancel[i18n]: Cancel");
        final HighlightButton highlightButton = new HighlightButton(translate7);
        highlightButton.action = new UiActionTask(this, listener, (byte)9);
        horizontalBox.addChild(highlightButton, true);
        // The field is still null here, so this call returns without touching any widget. The
        // effects group keeps its built visibility until a real nation is set.
        this.setNation(null);
    }
    
    /**
     * Passing null hides the effects group and leaves everything else as it was. Passing a new
     * nation recomputes both cost rows and the Rename state from scratch. Example: renaming your
     * own nation with renameCostOwn 100 while the current nation holds 80 gold shows -100 in the
     * cost row with color -40960, and disables Rename.
     */
    public final void setNation(final PlayerState selectedNation) {
        if (selectedNation != this.selectedNation) {
            this.selectedNation = selectedNation;
            final BaseWidget baseWidget = this.effectRow;
            if (selectedNation != null) {
                this.nameField.setText(selectedNation.toString());
                boolean b = true;
                this.updating = false;
                int n;
                int n2;
                // renaming the current nation has its own costs
                if (this.selectedNation.equals(this.world.getCurrentNation())) {
                    n = ((GameWorld)this.world.getWorld()).regions.costs.renameCostOwn;
                    n2 = ((GameWorld)this.world.getWorld()).regions.costs.renameActionPointsOwn;
                }
                else {
                    n = ((GameWorld)this.world.getWorld()).regions.costs.renameCostOther;
                    n2 = ((GameWorld)this.world.getWorld()).regions.costs.renameActionPointsOther;
                }
                final BaseWidget baseWidget3 = this.actionPointsBox;
                // The action-point row needs both the world's actionPointsEnabled setting and a
                // nonzero cost. The cost is shown negated. If it exceeds the current nation's
                // pendingGold, the row uses -40960 and blocks Rename; otherwise it uses -3092272.
                if (((GameWorld)this.world.getWorld()).settings.actionPointsEnabled && n2 != 0) {
                    baseWidget3.setVisibility(Visibility.VISIBLE);
                    this.actionPointsValue.setActionPoints(-n2);
                    final ActionPointsPanel actionPointsValue = this.actionPointsValue;
                    int n3;
                    if (n2 > this.world.getCurrentNation().pendingGold) {
                        b = false;
                        n3 = -40960;
                    }
                    else {
                        n3 = -3092272;
                    }
                    actionPointsValue.setPointsDisplay(n3);
                }
                else {
                    baseWidget3.setVisibility(Visibility.INVISIBLE_GONE);
                }
                final BaseWidget baseWidget4 = this.costBox;
                // Only a positive monetary cost shows this row. A zero or negative cost hides it
                // and never blocks Rename.
                if (n > 0) {
                    baseWidget4.setVisibility(Visibility.VISIBLE);
                    this.costValue.setAmount(-n);
                    if (n > this.world.getCurrentNation().gold) {
                        b = false;
                        this.costValue.setColor(-40960);
                    }
                    else {
                        this.costValue.setColor(-3092272);
                    }
                }
                else {
                    baseWidget4.setVisibility(Visibility.INVISIBLE_GONE);
                }
                // b starts true and either row can clear it, so Rename is enabled only when every
                // shown cost is covered.
                this.renameEnabled = b;
                final HighlightButton renameButton = this.renameButton;
                if (b) {
                    renameButton.setEnabledState(Enabled.ENABLED);
                }
                else {
                    renameButton.setEnabledState(Enabled.DISABLED);
                }
                baseWidget.setVisibility(Visibility.VISIBLE);
                return;
            }
            baseWidget.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }
    
    /**
     * The selection is cleared on every show, which hides the effects group until setNation
     * receives a nation.
     */
    @Override
    public final void onShow() {
        this.setNation(null);
    }
}
