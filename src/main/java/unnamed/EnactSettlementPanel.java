/*
 * Shows a dialog for enacting a chosen effect on a settlement: it lists what the effect would cost
 * and change, and enables the Enact button only when the player can pay. The constructor builds
 * the rows inside one collapsible effects section: action points, the world's currency, one row
 * per resource, happiness and population growth. updateSelection is the one place that fills these
 * rows. It hides rows whose cost or change is zero, colours each cost by whether the player covers
 * it, and combines those checks into the button state. resetState clears the selection through the
 * same method, and activateDefault hands the default action to the Enact button.
 */
package unnamed;

/**
 * The enact a settlement panel.
 */
public final class EnactSettlementPanel extends SizedDialog {
    /**
     * The effects row.
     */
    public final StyledButton effectsRow;

    /**
     * The panel that shows action points.
     * The action points bar.
     */
    public final BoxLayoutPanel actionPointsPanel;
    /**
     * Receives the negated action point cost and a colour chosen by affordability in
     * updateSelection.
     */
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
     * Parallel to neededPanels: slot i belongs to the world's resource i, so both arrays are as
     * long as the world's resource count and updateSelection indexes them with the same loop
     * counter.
     */
    public final AmountPanel[] neededBars;
    /**
     * The happiness sub panel.
     * The happiness value.
     */
    public final BoxLayoutPanel happinessPanel;
    /**
     * Shows the happiness change after updateSelection caps it, not the raw value from the entry.
     */
    public final TimedValueRange happinessValue;
    /**
     * The population sub panel.
     * The population value.
     */
    public final BoxLayoutPanel populationPanel;
    public final TimedValueRange populationValue;
    /**
     * The enact button.
     */
    public final HighlightButton enactButton;
    /**
     * The selection.
     */
    public Effect selection;
    /**
     * The selection info.
     */
    public ResourceEntry2 selectionInfo;

    /**
     * Instantiates a new enact settlement panel.
     *
     * @param parent  the parent
     * @param context the context
     */
    public EnactSettlementPanel(ViewHost parent, EventHandler context) {
        super(parent, context, Localizer.current.translate("Enact[i18n]: Enact"));
        BoxLayoutPanel widget = UiFactory.createVerticalBox();
        // widget is the body; its first child holds the details and the second, added near the
        // end, holds the two buttons.
        this.setBody(widget);
        BoxLayoutPanel base = UiFactory.createVerticalBox();
        widget.addChild(new DefaultPanel(base), true);
        nameLabel = new TextLabel6();
        base.addChild(nameLabel, true);
        BoxLayoutPanel sub = UiFactory.createVerticalBox();
        // effectsRow wraps sub, so every cost and change row below is added to sub and sits inside
        // this one section; hiding effectsRow hides all of them at once.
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
        // The currency key is used here only for the label text; costBar itself is built with a
        // null key, while each resource bar gets its own key.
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
        // Both arrays are sized from the world at construction time; updateSelection later loops
        // over the client's world, so the two must report the same resource count or the loop
        // indexes past the arrays.
        neededPanels = new BoxLayoutPanel[((GameWorld) parent.getWorld()).getResourceCount()];
        neededBars = new AmountPanel[((GameWorld) parent.getWorld()).getResourceCount()];
        for (int emperor = 0; emperor < ((GameWorld) parent.getWorld()).getResourceCount(); ++emperor) {
            StateKey emperofrance = ((GameWorld) parent.getWorld()).getResource(emperor);
            neededPanels[emperor] = UiFactory.createHorizontalBox();
            sub.addChild(neededPanels[emperor], false);
            // Each label reuses the Cost {0} pattern with the resource's name, the same way the
            // currency row does, followed by the ": " suffix.
            neededPanels[emperor].addChild(new TextLabel6(-6776680,
                            GameUtils2.appendFormatted("CostX[i18n]: Cost {0}",
                                    new Object[]{emperofrance.toString()}, new StringBuilder(), ": "),
                            false),
                    false);
            neededPanels[emperor].addChild(UiFactory.createEmptySpacer(), true);
            neededBars[emperor] = new AmountPanel(parent, emperofrance, 0);
            neededPanels[emperor].addChild(neededBars[emperor], false);
            neededPanels[emperor].addChild(new PushButtonWidget(GdxUtils.formatText("NeededXTooltipETC[i18n]: {0} required.",
                            emperofrance.toString())),
                    false);
        }
        happinessPanel = UiFactory.createHorizontalBox();
        sub.addChild(happinessPanel, false);
        happinessPanel.addChild(new TextLabel6(-6776680, Formatter.translateWithSuffix(Localizer.current, "Happiness[i18n]: Happiness", new StringBuilder(), ": "), false),
                false);
        happinessPanel.addChild(UiFactory.createEmptySpacer(), true);
        happinessValue = new TimedValueRange((byte) 0);
        happinessPanel.addChild(happinessValue, false);
        happinessPanel.addChild(new PushButtonWidget(Localizer.logger.translate("TooltipOutputHappinessETC[i18n]: Happiness increase.")), false);
        populationPanel = UiFactory.createHorizontalBox();
        sub.addChild(populationPanel, false);
        populationPanel.addChild(
                new TextLabel6(-6776680, Formatter.translateWithSuffix(Localizer.current, "PopulationGrowth[i18n]: Population Growth", new StringBuilder(), ": "), false),
                false);
        populationPanel.addChild(UiFactory.createEmptySpacer(), true);
        populationValue = new TimedValueRange((byte) 0);
        populationPanel.addChild(populationValue, false);
        populationPanel.addChild(new PushButtonWidget(Localizer.logger.translate("TooltipOutputResidentsETC[i18n]: Population growth factor.")), false);
        BoxLayoutPanel widget2 = UiFactory.createHorizontalBox();
        widget.addChild(widget2, false);
        enactButton = new HighlightButton(Localizer.current.translate("Enact[i18n]: Enact"), null, true);
        // Enact and Cancel both get a StreamCloser over this dialog and context; only the byte
        // differs, 0 for Enact and 1 for Cancel.
        enactButton.action//
                = new StreamCloser(this, context, //
                (byte) 0);
        widget2.addChild(enactButton, true);
        HighlightButton cancelButton = new HighlightButton(Localizer.current.translate("Cancel[i18n]: Cancel"));
        cancelButton.action//
                = new StreamCloser(this, context, //
                (byte) 1);
        widget2.addChild(cancelButton, true);
        this.updateSelection(null, null);
    }

    /**
     * Update selection.
     *
     * @param city  the city
     * @param other the other
     */
    public final void updateSelection(Effect city, ResourceEntry2 other) {
        // Callers can invoke this on every refresh, because rows are recomputed only when the
        // effect or its entry changes, compared by identity; an entry object whose fields changed
        // in place is not redrawn.
        if (city != this.selection || other != this.selectionInfo) {
            this.selection = city;
            this.selectionInfo = other;
            // The client comes from the dialog itself; a null player, like a null selection, takes
            // the else branch and hides the whole section.
            Client v = this.client;
            PlayerState player = v.getPlayer();
            if (this.selection != null && player != null) {
                nameLabel.setContent(Localizer.current.translate(selectionInfo.path));
                // d starts true and is cleared by any visible cost the player cannot cover; hidden
                // rows never affect it.
                boolean d = true;
                // The action point row appears only when the entry's index is non-zero and the
                // world rules enable action points. index is the point cost and is shown negated:
                // with index 3 and pendingGold 2 the bar gets -40960 and d becomes false; with
                // pendingGold 3 it passes, since only a strictly greater cost fails.
                if (selectionInfo.index != 0 && ((GameWorld) v.getWorld()).rules.actionPoints) {
                    actionPointsPanel.setVisibility(Visibility.VISIBLE);
                    actionPointsBar.setActionPoints(-selectionInfo.index);
                    actionPointsBar.setPointsDisplay(selectionInfo.index > player.pendingGold ? -40960 : -3092272);
                    if (selectionInfo.index > player.pendingGold) {
                        d = false;
                    }
                } else {
                    actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
                }
                // The currency row is shown when the entry lists a positive count of currency, but
                // the amount drawn is getLimit for this effect and the colour comes from isReady,
                // so the figure shown need not equal that count.
                if ((selectionInfo.getCount((((GameWorld) v.getWorld())).getCurrency())) > 0) {
                    costPanel.setVisibility(Visibility.VISIBLE);
                    costBar.setAmount(-selectionInfo.getLimit(this.selection, (((GameWorld) v.getWorld())).getCurrency()));
                    boolean ready = selectionInfo.isReady(player,
                            this.selection, (((GameWorld) v.getWorld())).getCurrency());
                    costBar.setColor(ready ? //
                            -3092272 //
                            : -40960);
                    d = d & ready;
                } else costPanel.setVisibility(Visibility.INVISIBLE_GONE);
                // Same rule per resource: a positive count shows row i with its negated limit, and
                // each resource that is not ready clears d.
                for (int i = 0; i < (((GameWorld) v.getWorld())).getResourceCount(); ++i) {
                    StateKey res = (((GameWorld) v.getWorld())).getResource(i);
                    if ((selectionInfo.getCount(res)) > 0) {
                        neededPanels[i].setVisibility(Visibility.VISIBLE);
                        neededBars[i].setAmount(-selectionInfo.getLimit(this.selection, res));
                        boolean ready = selectionInfo.isReady(player, this.selection, res);
                        neededBars[i].setColor(ready ? //
                                -3092272 //
                                : -40960);
                        d = d & ready;
                    } else neededPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
                int happinessChange = selectionInfo.offsetX;
                if (happinessChange != 0) {
                    // Example of the cap: with morale 90 and a change of 20 the sum 110 exceeds
                    // 100, so 10 is shown; with a change of 5 the sum is 95 and 5 is shown. Only
                    // the upper bound is applied, so a negative change is shown as it is.
                    byte happiness = this.selection.titleState.morale;
                    // the shown increase is capped so that happiness does not exceed 100
                    happinessChange = happiness + happinessChange > 100 ? 100 - happiness : happinessChange;
                    happinessValue.setValue(happinessChange);
                    happinessPanel.setVisibility(Visibility.VISIBLE);
                } else happinessPanel.setVisibility(Visibility.INVISIBLE_GONE);
                // Population growth has no cap; any non-zero offsetY is shown unchanged.
                long population = selectionInfo.offsetY;
                if (population != 0L) {
                    populationValue.setValue(population);
                    populationPanel.setVisibility(Visibility.VISIBLE);
                } else populationPanel.setVisibility(Visibility.INVISIBLE_GONE);
                // The button state depends only on the checks above, action points, currency and
                // resources; happiness and population never disable it.
                if (d) enactButton.setEnabledState(Enabled.ENABLED);
                else enactButton.setEnabledState(Enabled.DISABLED);
                effectsRow.setVisibility(Visibility.VISIBLE);
            } else {
                // Clearing only blanks the name and hides the effects section; the rows inside
                // keep their last values until the next non-null selection refills them.
                nameLabel.setContent(null);
                effectsRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
    }

    /**
     * Clears the selection.
     */
    @Override
    public final void resetState() {
        // Passing null for both goes through the same identity check, so a dialog that is already
        // cleared is left alone.
        this.updateSelection(null, null);
    }

    @Override
    public final void activateDefault() {
        // Delegates the dialog's default action to the Enact button.
        enactButton.activate();
    }

    /**
     * The name label.
     */
    public final TextLabel6 nameLabel;
}
