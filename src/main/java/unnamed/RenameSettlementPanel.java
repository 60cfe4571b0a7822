/*
 * Shows a dialog where the player types a new name for a selected settlement and sees what
 * renaming costs, with the Rename button enabled only when every cost is covered. The constructor
 * builds the name field and then cost rows for action points, the world's currency and each
 * resource. It adds a happiness row only when the world's rules enable happiness. updateSelection
 * is reached from apply when a settlement is picked and from resetState with null. It loads the
 * settlement's current custom name, reads the costs from the title's settings and title state, and
 * records the outcome in canRename.
 */
package unnamed;

/**
 * The rename a settlement panel.
 */
public final class RenameSettlementPanel extends SizedDialog {
    /**
     * The name field.
     */
    public final DefaultContainer nameField;
    /**
     * The effects row.
     */
    public final StyledButton effectsRow;
    /**
     * The panel that shows action points.
     * The action points bar.
     */
    public final BoxLayoutPanel actionPointsPanel;
    public final ActionPointsPanel actionPointsBar;
    /**
     * The cost sub panel.
     * The cost bar.
     */
    public final BoxLayoutPanel costPanel;
    public final AmountPanel costBar;
    /**
     * The needed sub panels.
     * The needed bars.
     */
    public final BoxLayoutPanel[] neededPanels;
    /**
     * Slot i matches the world's resource i; the arrays take their length from the resource count
     * at construction and updateSelection reads them with the same index.
     */
    public final AmountPanel[] neededBars;
    /**
     * The happiness sub panel.
     * The happiness value.
     */
    public BoxLayoutPanel happinessRow;
    /**
     * Both happiness fields stay null unless the world's happiness rule was on at construction,
     * which is why they are not final and why updateSelection tests happinessRow before use.
     */
    public TimedValueRange happinessValue;
    /**
     * The selection.
     */
    public Effect selection;
    /**
     * The dirty flag.
     */
    public boolean dirty;
    /**
     * The rename button.
     */
    public final ButtonEnabler renameButton;
    /**
     * The can rename.
     */
    public boolean canRename;

    /**
     * Instantiates a new rename settlement panel.
     *
     * @param parent the parent
     * @param owner  the owner
     */
    public RenameSettlementPanel(ViewHost parent, DialogOwner owner) {
        // The dialog's context is a ModeDispatcher2 over the owner with kind 22, and its size is
        // fixed at 420 by 350; the buttons below use the owner directly.
        super(parent, new ModeDispatcher2(owner, (byte) 22), Localizer.current.translate("RenameSettlement[i18n]: Rename Settlement"), 420, 350);
        BoxLayoutPanel widget = UiFactory.createVerticalBox();
        this.setBody(widget);
        BoxLayoutPanel base = UiFactory.createVerticalBox();
        widget.addChild(new DefaultPanel(base), true);
        TextLabel6 label = new TextLabel6((CharSequence) Localizer.current.translate("RenameSettlementETC[i18n]: Enter the name you wish your settlement to be called by."));
        base.addChild(label, true);
        BoxLayoutPanel widget3 = UiFactory.createVerticalBox();
        base.addChild(new StyledButton(widget3, Localizer.current.translate("Name[i18n]: Name")), false);
        nameField = new DefaultContainer();
        nameField.setPlaceholder(Localizer.current.translate("EnterName[i18n]: Enter name") + "...");
        // At most 24 characters can be entered; layout is requested again once the limit and
        // placeholder are set.
        nameField.maxLength = 24;
        nameField.requestLayout();
        nameField.listener = new ActionHandler4(this, (byte) 1);
        widget3.addChild(nameField, false);
        base.addChild(UiFactory.createVerticalSpacer(5), false);
        BoxLayoutPanel sub = UiFactory.createVerticalBox();
        effectsRow = new StyledButton(sub, Localizer.current.translate("EffectAndExpenses[i18n]: Effect & Expenses"));
        base.addChild(effectsRow, false);
        actionPointsPanel = UiFactory.createHorizontalBox();
        sub.addChild(actionPointsPanel, false);
        actionPointsPanel.addChild(new TextLabel6(-6776680, Formatter.translateWithSuffix(Localizer.current, "ActionPoints[i18n]: Action Points", new StringBuilder(), ": "), false),
                false);
        actionPointsPanel.addChild(UiFactory.createEmptySpacer(), true);
        actionPointsBar = new ActionPointsPanel();
        actionPointsPanel.addChild(actionPointsBar, false);
        actionPointsPanel.addChild(new PushButtonWidget(Localizer.logger.translate("ActionPointCostETC[i18n]: The action point cost.")), false);
        // The currency key only feeds the Cost label; costBar is created with a null key, unlike
        // the resource bars.
        StateKey vitreoscale = ((GameWorld) parent.getWorld()).getCurrency();
        costPanel = UiFactory.createHorizontalBox();
        sub.addChild(costPanel, false);
        costPanel.addChild(new TextLabel6(-6776680,
                        GameUtils2.appendFormatted("CostX[i18n]: Cost {0}",
                                new Object[]{vitreoscale.toString()}, new StringBuilder(), ": "),
                        false),
                false);
        costPanel.addChild(UiFactory.createEmptySpacer(), true);
        costBar = new AmountPanel(parent, null, 0);
        costPanel.addChild(costBar, false);
        costPanel.addChild(new PushButtonWidget(Localizer.logger.translate("MonetaryCostETC[i18n]: The monetary cost.")), false);
        neededPanels = new BoxLayoutPanel[((GameWorld) parent.getWorld()).getResourceCount()];
        neededBars = new AmountPanel[((GameWorld) parent.getWorld()).getResourceCount()];
        for (int french = 0; french < ((GameWorld) parent.getWorld()).getResourceCount(); ++french) {
            StateKey emperofrance = ((GameWorld) parent.getWorld()).getResource(french);
            neededPanels[french] = UiFactory.createHorizontalBox();
            sub.addChild(neededPanels[french], false);
            neededPanels[french].addChild(new TextLabel6(-6776680,
                            GameUtils2.appendFormatted("CostX[i18n]: Cost {0}",
                                    new Object[]{emperofrance.toString()}, new StringBuilder(), ": "),
                            false),
                    false);
            neededPanels[french].addChild(UiFactory.createEmptySpacer(), true);
            neededBars[french] = new AmountPanel(parent, emperofrance, 0);
            neededPanels[french].addChild(neededBars[french], false);
            neededPanels[french].addChild(new PushButtonWidget(GdxUtils.formatText("NeededXTooltipETC[i18n]: {0} required.",
                            emperofrance.toString())),
                    false);
        }
        // The rule is checked once, here: if it is off, no row is built and the happiness fields
        // stay null for the panel's lifetime.
        if (((GameWorld) parent.getWorld()).rules.happiness) {
            happinessRow = UiFactory.createHorizontalBox();
            sub.addChild(happinessRow, false);
            happinessRow.addChild(new TextLabel6(-6776680, Formatter.translateWithSuffix(Localizer.current, "Happiness[i18n]: Happiness", new StringBuilder(), ": "), false),
                    false);
            happinessRow.addChild(UiFactory.createEmptySpacer(), true);
            happinessValue = new TimedValueRange((byte) 0);
            happinessRow.addChild(happinessValue, false);
            happinessRow.addChild(new PushButtonWidget(Localizer.logger.translate("RenameHappinessETC[i18n]: Happiness changes while renaming the settlement.")), false);
        }
        BoxLayoutPanel widget2 = UiFactory.createHorizontalBox();
        widget.addChild(widget2, false);
        // canRename starts false and is set only in updateSelection, so nothing counts as
        // renameable before a settlement is picked.
        canRename = false;
        // Rename is a ButtonEnabler bound to this panel, while Cancel is a plain HighlightButton;
        // their actions go to the owner with kinds 19 and 12.
        renameButton = new ButtonEnabler(this, Localizer.current.translate("Rename[i18n]: Rename"), (byte) 1);
        renameButton.action//
                = new ActionCommand(this, owner, //
                (byte) 19);
        widget2.addChild(renameButton, true);
        HighlightButton cancelButton = new HighlightButton(Localizer.current.translate("Cancel[i18n]: Cancel"));
        cancelButton.action//
                = new UiActionTask(this, owner, //
                (byte) 12);
        widget2.addChild(cancelButton, true);
        updateSelection(null);
    }

    /**
     * Update selection.
     *
     * @param city the city
     */
    public final void updateSelection(Effect city) {
        // Compared by identity: picking the settlement that is already selected changes nothing,
        // so the typed name and dirty flag survive; only a different settlement, or null, reloads
        // the field.
        if (city != this.selection) {
            this.selection = city;
            if (this.selection != null) {
                // The owner tile's stored custom name passes through the translator before it
                // fills the field; a tile with no custom name gives an empty field, which leaves
                // only the placeholder showing.
                if (this.selection.owner.getTile().customName != null) this.nameField.setText(Localizer.current.translate(city.owner.getTile()
                        .customName));
                else this.nameField.setText("");
                // dirty is cleared on every new selection, since the field now holds the loaded
                // name rather than typed input.
                this.dirty = false;
                Client client = this.client;
                boolean d = true;
                // Three conditions must hold for the action point row: the rule is on, the title
                // is enabled, and the rename cost in the title's settings is non-zero. Example: a
                // cost of 2 with pendingGold 1 sets tooExpensive and clears d; pendingGold 2
                // passes, since only a strictly larger cost fails.
                if (((GameWorld) client.getWorld()).rules.actionPoints//
                        && this.selection.titleEnabled//
                        && ((Effect) this.selection.titleState.delegate).settings.renameActionPointCost != 0) {
                    this.actionPointsPanel.setVisibility(Visibility.VISIBLE);
                    this.actionPointsBar.setActionPoints(-((Effect) this.selection.titleState.delegate).settings.renameActionPointCost);
                    boolean tooExpensive = ((Effect) this.selection.titleState.delegate).settings.renameActionPointCost//
                            > client.getPlayer().pendingGold;
                    this.actionPointsBar.setPointsDisplay(tooExpensive ? //
                            -40960 : -3092272);
                    if (tooExpensive) d = false;
                } else this.actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
                // The currency cost comes from the title state's count of the currency and is
                // compared with the player's gold. A count of 50 against gold 40 shows -50 with
                // -40960 and clears d; gold 50 passes because the test is <=.
                if ((this.selection.titleState.getCountOfL((((GameWorld) client.getWorld()).getCurrency()))) > 0) {
                    this.costPanel.setVisibility(Visibility.VISIBLE);
                    this.costBar.setAmount(-this.selection.titleState.getCountOfL((((GameWorld) client.getWorld()).getCurrency())));
                    boolean affordable = this.selection.titleState.getCountOfL((((GameWorld) client.getWorld()).getCurrency())) <= client.getPlayer().gold;
                    this.costBar.setColor(affordable ? //
                            -3092272 //
                            : -40960);
                    d = d & affordable;
                } else this.costPanel.setVisibility(Visibility.INVISIBLE_GONE);
                // Each resource row repeats that test against the player's holding of that
                // resource via getGold(res); rows with a zero count are hidden and do not affect
                // d.
                for (int i = 0; i < (((GameWorld) client.getWorld())).getResourceCount(); ++i) {
                    StateKey res = (((GameWorld) client.getWorld())).getResource(i);
                    if ((this.selection.titleState.getCountOfL(res)) > 0) {
                        this.neededPanels[i].setVisibility(Visibility.VISIBLE);
                        this.neededBars[i].setAmount(-this.selection.titleState.getCountOfL(res));
                        boolean affordable = selection.titleState.getCountOfL(res) <= client.getPlayer().getGold(res);
                        this.neededBars[i].setColor(affordable ? //
                                -3092272 //
                                : -40960);
                        d = d & affordable;
                    } else this.neededPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
                // canRename keeps the combined result so other code can read it without
                // recomputing; the button state is set from the same value.
                this.canRename = d;
                if (d) this.renameButton.setEnabledState(Enabled.ENABLED);
                else this.renameButton.setEnabledState(Enabled.DISABLED);
                // The happiness row, when built, is never hidden: it shows renameHappiness from
                // the title settings even when that is zero, and it plays no part in canRename.
                if (happinessRow != null) {
                    long up = ((Effect) this.selection.titleState.delegate).settings.renameHappiness;
                    happinessValue.setValue(up);
                }
                this.effectsRow.setVisibility(Visibility.VISIBLE);
            } else this.effectsRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    /**
     * Clears the selection.
     */
    @Override
    public final void resetState() {
        // Same as a null pick: it clears the selection and hides the effects section, unless
        // nothing was selected.
        updateSelection(null);
    }

    /** The piece picked on the map, under the name that the map selection applies it by. */
    @Override
    public final void apply(Effect selection) {
        // Because updateSelection compares by identity, picking the same settlement again keeps
        // whatever name the player has typed.
        updateSelection(selection);
    }
}
