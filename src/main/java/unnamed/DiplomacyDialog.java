/*
 * Builds one dialog (a SizedDialog) in one of three layouts, chosen by the constructor and
 * recorded in mode: declaring war on a nation (0), selling a province to another nation (1), or
 * disbanding or destroying a piece (2). The shared fields hold different widget types in each
 * mode, so each method casts them to the types of the mode it serves. A setter (setWarTarget,
 * setProvince or setDisbandTarget) stores the target in selectedTarget. It then shows or hides the
 * action point, happiness and outcome rows and enables or disables the action button, based on the
 * world's multipliers and settings and the player's pendingGold and cachedRank. In sell mode,
 * setProvince ends with updateSellPrice, which re-checks the button for the chosen buyer, and
 * onShow clears the target of the current mode each time the dialog appears.
 */
package unnamed;

public final class DiplomacyDialog extends SizedDialog {

    // 0 = declare war, 1 = sell a province, 2 = disband or destroy
    public final byte mode;
    // Sell mode: nation list; war mode: opponent happiness row; disband mode: per-resource amount panels
    public final Object targetList;
    /**
     * Sell mode: the commando warning, whose visibility also blocks Offer. War and disband modes:
     * the question line that the setters write.
     */
    public final TextLabel6 warningLabel;
    // Sell mode: price selector; war mode: troops warning label; disband mode: main yield amount
    public final Object amountSelector;
    /**
     * The action point row; the setters hide it when the cost is 0 or action points are off in the
     * settings.
     */
    public final BoxLayoutPanel actionPointsPanel;
    /**
     * Holds the cost negated; updateSellPrice negates it again to compare it with the player's
     * pendingGold.
     */
    public final ActionPointsPanel actionPointsValue;
    // Happiness value, or the amount selector in disband mode
    public final Object happinessChange;
    // Opponent or per-turn happiness row, or the per-resource rows in disband mode
    public final Object opponentHappinessPanel;
    // Opponent happiness value, or the selector's view in disband mode
    public final Content opponentHappinessChange;
    /**
     * The own-happiness row in war and sell modes, and the main resource yield row in disband
     * mode.
     */
    public final BoxLayoutPanel happinessPanel;
    /**
     * The Effect box (Outcome in disband mode) that wraps the rows; the setters hide it when none
     * of its rows applies.
     */
    public final StyledButton effectPanel;
    /**
     * Offer, Declare War or Disband/Destroy; the setters and updateSellPrice switch it between
     * enabled and disabled.
     */
    public final HighlightButton actionButton;
    /**
     * Holds a PlayerState in war mode, a Province in sell mode and an Effect in disband mode;
     * every setter compares the new target to it by reference before doing any work.
     */
    public Object selectedTarget;
    /**
     * The disband dialog's (mode 2) widgets under the names that its outcome handler (TaggedHandler
     * kind 15) reads them by: the count selector (happinessChange), the action button, the
     * per-resource yield amounts (targetList), the main yield amount (amountSelector) and the
     * action point value. They stay null in the other modes.
     */
    public Object amountControl;
    public HighlightButton confirmButton;
    public Object resourceLabels;
    public Object mainLabel;
    public ActionPointsPanel actionPointsLabel;
    /** The disband target (selectedTarget) under the name that the outcome handler prices it by. */
    public Object source;
    
    /**
     * Sell-a-province layout (mode 1): an instruction line, the commando warning, a price
     * selector, the buyer list, an Effect box with action point, own happiness and opponent
     * happiness rows, and Offer and Cancel buttons.
     */
    public DiplomacyDialog(ViewHost viewHost, DialogOwner dialogOwner){
        super(viewHost, dialogOwner, LogSettings.instance.lookup("SellaProvince[i18n]: Sell a Province"), 510, 390);
        this.mode = (byte)1;
        // The outer box is vertical despite the variable name; the framed panel takes the spare
        // height (true) and the button row sits below it.
        BoxLayoutPanel horizontalBox = AppHelpers.createVerticalBox();
        this.setContent(horizontalBox);
        BoxLayoutPanel interfaceElement = AppHelpers.createVerticalBox();
        DefaultPanel panel = new DefaultPanel(interfaceElement);
        horizontalBox.addChild(panel, true);
        String str = LogSettings.instance.lookup("SelectProvinceSalesPriceAndNationETC[i18n]: Select the province sales price and nation to sell to.");
        interfaceElement.addChild(new TextLabel6((CharSequence)str), false);
        interfaceElement.addChild(AppHelpers.createVerticalSpacer(16), false);
        StringBuilder builder = new StringBuilder("{LINE}");
        Formatter.appendTranslation(LogSettings.instance, "Notice[i18n]: Notice", builder, "{/LINE}: ");
        CharSequence sequence = MarkupText.toCharSequence(builder.append(LogSettings.instance.lookup("WarningCommandoUnitOnTradeProvinceETC[i18n]: You cannot sell the province while your commando unit is stationed on it."))
                .toString());
        this.warningLabel = new TextLabel6(-40960, sequence, false);
        interfaceElement.addChild(this.warningLabel, false);
        interfaceElement.addChild(AppHelpers.createEmptySpacer(), true);
        ViewComponent control;
        Content selectorContent;
        NumberSelector inputField;
        // Slider input or a stepper with fixed increments
        if (NavigationController.getInstance().optionSlider) {
            // Both branches leave the same widget in amountSelector, which setProvince drives as a
            // NumberSelector, and in inputField; only selectorContent differs, because the slider
            // gets extra padding.
            RowLayoutPane slider = new RowLayoutPane(10000);
            control = slider;
            inputField = slider;
            this.amountSelector = control;
            selectorContent = AppHelpers.createPaddedBox(AppHelpers.createPaddingBox(control, 0, 110), 20, 20, 0, 0);
        } else {
            Spinner stepper = new Spinner(10000);
            control = stepper;
            inputField = stepper;
            // Step buttons with negative amounts go before the field and positive ones after it;
            // here they are ±10, ±100 and ±1000, against ±1 up to ±1000 in the disband selector.
            stepper.insertItemBefore(-10, "<");
            stepper.insertItemBefore(-100, "<<");
            stepper.insertItemBefore(-1000, "<<<");
            stepper.insertItemAfter(10, ">");
            stepper.insertItemAfter(100, ">>");
            stepper.insertItemAfter(1000, ">>>");
            this.amountSelector = control;
            selectorContent = control;
        }
        // The selector's model and the buyer list's listener are two separate PriceChangeListener
        // instances, both bound to this dialog.
        inputField.setModel(new PriceChangeListener(this));
        StringBuilder location = new StringBuilder();
        str = Formatter.translateWithSuffix(LogSettings.instance, "Price[i18n]: Price", location, ": ");
        Content[] arrscrollPanel = new Content[]{AppHelpers.createLeftPaddingBox(12, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextLabel6((CharSequence)str)))), AppHelpers.createEmptySpacer(), AppHelpers.createPaddingBox(selectorContent, 320, 0)};
        Object defaultOptionType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
        interfaceElement.addChild(new GameDisplayOptionsPanel(".-.", arrscrollPanel, (byte)1), false);
        // In sell mode targetList is the buyer ItemListView; it is empty here, and setProvince
        // refills it with the living nations each time a new province is set.
        this.targetList = new ItemListView(viewHost);
        ((ItemListView)this.targetList).view.list.reset();
        ((ItemListView)this.targetList).listener = new PriceChangeListener(this);
        location = new StringBuilder();
        str = Formatter.translateWithSuffix(LogSettings.instance, "Offerto[i18n]: Offer to", location, ": ");
        arrscrollPanel = new Content[]{AppHelpers.createLeftPaddingBox(12, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextLabel6((CharSequence)str)))), AppHelpers.createEmptySpacer(),
                AppHelpers.createPaddingBox((Content)this.targetList, 320, 0)};
        interfaceElement.addChild(new GameDisplayOptionsPanel(".-.", arrscrollPanel, (byte)1), false);
        interfaceElement.addChild(AppHelpers.createVerticalSpacer(12), false);
        BoxLayoutPanel effectBox = AppHelpers.createVerticalBox();
        String str3 = LogSettings.instance.lookup("Effect[i18n]: Effect");
        this.effectPanel = new StyledButton(effectBox, str3);
        interfaceElement.addChild(this.effectPanel, false);
        this.actionPointsPanel = AppHelpers.createHorizontalBox();
        effectBox.addChild(this.actionPointsPanel, false);
        location = new StringBuilder();
        str = Formatter.translateWithSuffix(LogSettings.instance, "ActionPoints[i18n]: Action Points", location, ": ");
        this.actionPointsPanel.addChild(new TextLabel6(-6776680, str, false), false);
        this.actionPointsPanel.addChild(AppHelpers.createEmptySpacer(), true);
        this.actionPointsValue = new ActionPointsPanel();
        this.actionPointsPanel.addChild(this.actionPointsValue, false);
        str3 = LogSettings.instance.lookup("ActionPointCostETC[i18n]: The action point cost.");
        this.actionPointsPanel.addChild(new PushButtonWidget(str3), false);
        effectBox.addChild(AppHelpers.createVerticalSpacer(5), false);
        this.happinessPanel = AppHelpers.createHorizontalBox();
        effectBox.addChild(this.happinessPanel, false);
        location = new StringBuilder();
        str = Formatter.translateWithSuffix(LogSettings.instance, "Happiness[i18n]: Happiness", location, ": ");
        this.happinessPanel.addChild(new TextLabel6(-6776680, str, false), false);
        this.happinessPanel.addChild(AppHelpers.createEmptySpacer(), true);
        this.happinessChange = new TimedValueRange((byte)0);
        this.happinessPanel.addChild((Content)this.happinessChange, false);
        str3 = LogSettings.instance.lookup("TooltipHappinessChangeETC[i18n]: Happiness change.");
        this.happinessPanel.addChild(new PushButtonWidget(str3), false);
        this.opponentHappinessPanel = AppHelpers.createHorizontalBox();
        effectBox.addChild((Content)this.opponentHappinessPanel, false);
        location = new StringBuilder();
        str = Formatter.translateWithSuffix(LogSettings.instance, "HappinessOpponent[i18n]: Happiness (Opponent)", location, ": ");
        ((BoxLayoutPanel)this.opponentHappinessPanel).addChild(new TextLabel6(-6776680, str, false), false);
        ((BoxLayoutPanel)this.opponentHappinessPanel).addChild(AppHelpers.createEmptySpacer(), true);
        this.opponentHappinessChange = new TimedValueRange((byte)0);
        ((BoxLayoutPanel)this.opponentHappinessPanel).addChild(this.opponentHappinessChange, false);
        str3 = LogSettings.instance.lookup("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.");
        ((BoxLayoutPanel)this.opponentHappinessPanel).addChild(new PushButtonWidget(str3), false);
        BoxLayoutPanel buttonPanel = AppHelpers.createHorizontalBox();
        horizontalBox.addChild(buttonPanel, false);
        str3 = LogSettings.instance.lookup("Offer[i18n]: Offer");
        this.actionButton = new HighlightButton(str3, null, true);
        // Offer and Cancel share SellOrderTask, told apart by kind 0 and 1; only Offer gets the
        // primary hotkey.
        this.actionButton.action = new SellOrderTask(this, dialogOwner, (byte)0);
        buttonPanel.addChild(AppContext.withHotkey(Tags.PRIMARY, this.actionButton), true);
        str3 = LogSettings.instance.lookup("Cancel[i18n]: Cancel");
        Button button = new HighlightButton(str3);
        button.action = new SellOrderTask(this, dialogOwner, (byte)1);
        buttonPanel.addChild(button, true);
        // selectedTarget is still null here, so the reference check in setProvince makes this call
        // change nothing; onShow makes the same call later to drop an earlier province.
        this.setProvince(null);
    }
    
    /**
     * Declare-war layout (mode 0): the question in warningLabel, the troops warning in
     * amountSelector, and an Effect box with action point, one-time happiness, per-turn happiness
     * range and opponent one-time happiness rows.
     */
    public DiplomacyDialog(ViewHost viewHost, WarDialogOwner warDialogOwner){
        super(viewHost, warDialogOwner, LogSettings.instance.lookup("DeclareWar[i18n]: Declare War"), 440, 310);
        this.mode = (byte)0;
        BoxLayoutPanel horizontalBox = AppHelpers.createVerticalBox();
        this.setContent(horizontalBox);
        BoxLayoutPanel panelLayout = AppHelpers.createVerticalBox();
        DefaultPanel panel = new DefaultPanel(panelLayout);
        horizontalBox.addChild(panel, true);
        // Starts blank; setWarTarget writes the question for the chosen nation into it and clears
        // it when the nation is null.
        this.warningLabel = new TextLabel6();
        panelLayout.addChild(this.warningLabel, false);
        panelLayout.addChild(AppHelpers.createVerticalSpacer(16), false);
        StringBuilder location = new StringBuilder("{LINE}");
        Formatter.appendTranslation(LogSettings.instance, "Warning[i18n]: Warning", location, "{/LINE}: ");
        CharSequence warningText = MarkupText.toCharSequence(location.append(LogSettings.instance.lookup("WarningTroopsInAttackedTerritoryETC[i18n]: Remove your troops from that nation's territory before declaring war or receive a heavy happiness penalty for your cowardliness!"))
                .toString());
        // The troops warning; setWarTarget shows it only when AttackOrder.findWarBonus for the
        // player and the target is nonzero.
        this.amountSelector = new TextLabel6(-40960, warningText, false);
        panelLayout.addChild((Content)this.amountSelector, false);
        panelLayout.addChild(AppHelpers.createEmptySpacer(), true);
        BoxLayoutPanel effectBox = AppHelpers.createVerticalBox();
        String informationPanel = LogSettings.instance.lookup("Effect[i18n]: Effect");
        this.effectPanel = new StyledButton(effectBox, informationPanel);
        panelLayout.addChild(this.effectPanel, false);
        this.actionPointsPanel = AppHelpers.createHorizontalBox();
        effectBox.addChild(this.actionPointsPanel, false);
        location = new StringBuilder();
        informationPanel = Formatter.translateWithSuffix(LogSettings.instance, "ActionPoints[i18n]: Action Points", location, ": ");
        this.actionPointsPanel.addChild(AppHelpers.createSpacedLabel(new TextLabel6(-6776680, informationPanel, false)), true);
        this.actionPointsValue = new ActionPointsPanel();
        this.actionPointsPanel.addChild(this.actionPointsValue, false);
        this.actionPointsPanel.addChild(new PushButtonWidget(LogSettings.instance.lookup("ActionPointCostETC[i18n]: The action point cost.")), false);
        effectBox.addChild(AppHelpers.createVerticalSpacer(5), false);
        this.happinessPanel = AppHelpers.createHorizontalBox();
        effectBox.addChild(this.happinessPanel, false);
        location = new StringBuilder();
        informationPanel = Formatter.translateWithSuffix(LogSettings.instance, "Happiness1x[i18n]: Happiness 1x", location, ": ");
        this.happinessPanel.addChild(AppHelpers.createSpacedLabel(new TextLabel6(-6776680, informationPanel, false)), true);
        this.happinessChange = new TimedValueRange((byte)0);
        this.happinessPanel.addChild((Content)this.happinessChange, false);
        this.happinessPanel.addChild(new PushButtonWidget(LogSettings.instance.lookup("TooltipHappinessChangeAppliedOnceETC[i18n]: Happiness change applied once.")), false);
        this.opponentHappinessPanel = AppHelpers.createHorizontalBox();
        effectBox.addChild((Content)this.opponentHappinessPanel, false);
        location = new StringBuilder();
        informationPanel = Formatter.translateWithSuffix(LogSettings.instance, "HappinessPerTurn[i18n]: Happiness per Turn", location, ": ");
        ((BoxLayoutPanel)this.opponentHappinessPanel).addChild(AppHelpers.createSpacedLabel(new TextLabel6(-6776680, informationPanel, false)), true);
        // The per-turn range is read from the multipliers once, here, so its text stays fixed and
        // setWarTarget only shows or hides the row. Example: min -2 and range 3 give the bounds -2
        // and 1, each tinted and followed by %.
        Multipliers multipliers = ((GameWorld)viewHost.getWorld()).regions.multipliers;
        int relationChange = multipliers.warHappinessPerTurnMin;
        int amount = multipliers.warHappinessPerTurnRange + relationChange;
        CharSequence mtextTxt = MarkupText.toCharSequence(GdxUtils.formatText("NumberXtoY[i18n]: {0} to {1}",
                UiUtils.appendWithSuffix(new StringBuilder("{TINT:").append(GameUtils.toTintHex(-40960, true, true)).append("}"), relationChange, "%{/TINT}"),
                UiUtils.appendWithSuffix(new StringBuilder("{TINT:").append(GameUtils.toTintHex(-40960, true, true)).append("}"), amount, "%{/TINT}")));
        ((BoxLayoutPanel)this.opponentHappinessPanel).addChild(new TextLabel6(mtextTxt), false);
        ((BoxLayoutPanel)this.opponentHappinessPanel)
                .addChild(new PushButtonWidget(LogSettings.instance.lookup("TooltipHappinessChangePerTurnUntilEndETC[i18n]: Happiness change per turn until the war ends. Can fluctuate and depend on how many other nations attack the selected nation.")),
                false);
        // In war mode targetList is the opponent's one-time happiness row, not a list;
        // setWarTarget casts it to BoxLayoutPanel.
        this.targetList = AppHelpers.createHorizontalBox();
        effectBox.addChild((Content)this.targetList, false);
        location = new StringBuilder();
        informationPanel = Formatter.translateWithSuffix(LogSettings.instance, "HappinessOpponent[i18n]: Happiness (Opponent)", location, ": ");
        ((BoxLayoutPanel)this.targetList).addChild(AppHelpers.createSpacedLabel(new TextLabel6(-6776680, informationPanel, false)), true);
        this.opponentHappinessChange = new TimedValueRange((byte)0);
        ((BoxLayoutPanel)this.targetList).addChild(this.opponentHappinessChange, false);
        ((BoxLayoutPanel)this.targetList)
                .addChild(new PushButtonWidget(LogSettings.instance.lookup("TooltipHappinessChangeAppliedOnceOtherETC[i18n]: Happiness change applied once for the opponent.")),
                false);
        BoxLayoutPanel buttonPanel = AppHelpers.createHorizontalBox();
        horizontalBox.addChild(buttonPanel, false);
        informationPanel = LogSettings.instance.lookup("DeclareWar[i18n]: Declare War");
        this.actionButton = new HighlightButton(informationPanel, null, true);
        // DeclareWarTask kind 0 backs the Declare War button, which gets the primary hotkey; kind
        // 1 backs Cancel.
        this.actionButton.action = new DeclareWarTask(this, warDialogOwner, (byte)0);
        buttonPanel.addChild(AppContext.withHotkey(Tags.PRIMARY, this.actionButton), true);
        informationPanel = LogSettings.instance.lookup("Cancel[i18n]: Cancel");
        Button cancelButton = new HighlightButton(informationPanel);
        cancelButton.action = new DeclareWarTask(this, warDialogOwner, (byte)1);
        buttonPanel.addChild(cancelButton, true);
        // This call also changes nothing at construction, because selectedTarget is still null.
        this.setWarTarget(null);
    }
    
    /**
     * Disband layout (mode 2): no title yet, because setDisbandTarget picks the Disband or Destroy
     * wording. It holds an Outcome box with action points, the main resource yield and one yield
     * row per resource, then a count selector and the buttons.
     */
    public DiplomacyDialog(ViewHost viewHost, MoveVisitor moveVisitor){
        super(viewHost, moveVisitor, null, 520, 350);
        this.mode = (byte)2;
        BoxLayoutPanel horizontalBox = AppHelpers.createVerticalBox();
        this.setContent(horizontalBox);
        BoxLayoutPanel panelLayout = AppHelpers.createVerticalBox();
        DefaultPanel panel = new DefaultPanel(panelLayout);
        horizontalBox.addChild(panel, true);
        this.warningLabel = new TextLabel6();
        panelLayout.addChild(this.warningLabel, true);
        BoxLayoutPanel outcomePanel = AppHelpers.createVerticalBox();
        String resource = LogSettings.instance.lookup("Outcome[i18n]: Outcome");
        this.effectPanel = new StyledButton(outcomePanel, resource);
        panelLayout.addChild(this.effectPanel, false);
        this.actionPointsPanel = AppHelpers.createHorizontalBox();
        outcomePanel.addChild(this.actionPointsPanel, false);
        StringBuilder location = new StringBuilder();
        resource = Formatter.translateWithSuffix(LogSettings.instance, "ActionPoints[i18n]: Action Points", location, ": ");
        this.actionPointsPanel.addChild(new TextLabel6(-6776680, resource, false), false);
        this.actionPointsPanel.addChild(AppHelpers.createEmptySpacer(), true);
        this.actionPointsValue = new ActionPointsPanel();
        this.actionPointsPanel.addChild(this.actionPointsValue, false);
        this.actionPointsPanel.addChild(new PushButtonWidget(LogSettings.instance.lookup("ActionPointCostETC[i18n]: The action point cost.")), false);
        // The main resource's yield row reuses happinessPanel and keeps its AmountPanel in
        // amountSelector; both use amount kind 2, like the per-resource panels.
        StateKey mainResource = ((GameWorld)viewHost.getWorld()).getMainResource();
        this.happinessPanel = AppHelpers.createHorizontalBox();
        outcomePanel.addChild(this.happinessPanel, false);
        Object[] resultLine = new Object[1];
        StringBuilder location2 = new StringBuilder();
        resultLine[0] = mainResource.toString();
        resource = Formatter.formatInto("YieldX[i18n]: Yield {0}", resultLine, location2, ": ");
        this.happinessPanel.addChild(new TextLabel6(-6776680, resource, false), false);
        this.happinessPanel.addChild(AppHelpers.createEmptySpacer(), true);
        this.amountSelector = new AmountPanel(viewHost, null, 0);
        ((AmountPanel)this.amountSelector).setAmountKind(2);
        this.happinessPanel.addChild((Content)this.amountSelector, false);
        this.happinessPanel.addChild(new PushButtonWidget(LogSettings.instance.lookup("MonetaryOutcomeETC[i18n]: The monetary outcome.")), false);
        // Both arrays get one slot per world resource; the row and the AmountPanel at index i are
        // built for getResource(i).
        this.opponentHappinessPanel = new BoxLayoutPanel[((GameWorld)viewHost.getWorld()).getResourceCount()];
        this.targetList = new AmountPanel[((GameWorld)viewHost.getWorld()).getResourceCount()];
        for (int i = 0; i < ((GameWorld)viewHost.getWorld()).getResourceCount(); i++) {
            StateKey resourceType = ((GameWorld)viewHost.getWorld()).getResource(i);
            ((BoxLayoutPanel[])this.opponentHappinessPanel)[i] = AppHelpers.createHorizontalBox();
            outcomePanel.addChild(((BoxLayoutPanel[])this.opponentHappinessPanel)[i], false);
            BoxLayoutPanel row = ((BoxLayoutPanel[])this.opponentHappinessPanel)[i];
            Object[] msgArgs = new Object[1];
            StringBuilder rowBuilder = new StringBuilder();
            msgArgs[0] = resourceType.toString();
            String rowLabel = Formatter.formatInto("YieldX[i18n]: Yield {0}", msgArgs, rowBuilder, ": ");
            row.addChild(new TextLabel6(-6776680, rowLabel, false), false);
            ((BoxLayoutPanel[])this.opponentHappinessPanel)[i].addChild(AppHelpers.createEmptySpacer(), true);
            ((AmountPanel[])this.targetList)[i] = new AmountPanel(viewHost, resourceType, 0);
            ((AmountPanel[])this.targetList)[i].setAmountKind(2);
            ((BoxLayoutPanel[])this.opponentHappinessPanel)[i].addChild(((AmountPanel[])this.targetList)[i], false);
            ((BoxLayoutPanel[])this.opponentHappinessPanel)[i].addChild(new PushButtonWidget(GdxUtils.formatText("XResultTooltipETC[i18n]: {0} result.", resourceType.toString())), false);
        }
        ViewComponent control;
        Content selectorContent;
        NumberSelector inputField;
        // Slider input or a stepper with fixed increments
        if (NavigationController.getInstance().optionSlider) {
            RowLayoutPane slider = new RowLayoutPane(1);
            control = slider;
            inputField = slider;
            this.happinessChange = control;
            selectorContent = AppHelpers.createPaddedBox(AppHelpers.createPaddingBox(control, 0, 110), 20, 20, 0, 0);
            // In slider mode opponentHappinessChange holds the padded wrapper, so when
            // setDisbandTarget hides it, the padding goes too. In stepper mode it holds the
            // control itself.
            this.opponentHappinessChange = selectorContent;
        } else {
            Spinner stepper = new Spinner(1);
            control = stepper;
            inputField = stepper;
            // The disband steps run from ±1 to ±1000, four buttons on each side.
            stepper.insertItemBefore(-1, "<");
            stepper.insertItemBefore(-10, "<<");
            stepper.insertItemBefore(-100, "<<<");
            stepper.insertItemBefore(-1000, "<<<<");
            stepper.insertItemAfter(1, ">");
            stepper.insertItemAfter(10, ">>");
            stepper.insertItemAfter(100, ">>>");
            stepper.insertItemAfter(1000, ">>>>");
            this.happinessChange = control;
            this.opponentHappinessChange = control;
            selectorContent = control;
        }
        // TaggedHandler kind 15 is the selector's model; setDisbandTarget calls
        // getModel().execute2() on it after each step change.
        inputField.setModel(new TaggedHandler(this, (byte)15));
        // Unlike the sell layout, the selector sits directly in the outer box, below the framed
        // panel and above the buttons.
        horizontalBox.addChild(selectorContent, false);
        BoxLayoutPanel buttonPanel = AppHelpers.createHorizontalBox();
        horizontalBox.addChild(buttonPanel, false);
        // No label yet; setDisbandTarget sets it. RequestCompleter kind 0 backs this button and
        // kind 1 backs Cancel, and onHide presses this button.
        this.actionButton = new HighlightButton(null, null, true);
        this.actionButton.action = new RequestCompleter(this, moveVisitor, (byte)0);
        buttonPanel.addChild(AppContext.withHotkeyAt(Tags.SECONDARY, this.actionButton, CompassDirection.SOUTH, 0, 0), true);
        resource = LogSettings.instance.lookup("Cancel[i18n]: Cancel");
        Button cancelButton = new HighlightButton(resource);
        cancelButton.action = new RequestCompleter(this, moveVisitor, (byte)1);
        buttonPanel.addChild(cancelButton, true);
        // The alias fields copy references, so they must be set after every widget exists;
        // reassigning an original field later would not update its alias.
        this.amountControl = this.happinessChange;
        this.confirmButton = this.actionButton;
        this.resourceLabels = this.targetList;
        this.mainLabel = this.amountSelector;
        this.actionPointsLabel = this.actionPointsValue;
        this.setDisbandTarget(null);
    }
    
    /**
     * Shows the outcome of declaring war on nation and whether that is allowed. It returns at once
     * when the same nation (by reference) is set again, and for null it only clears the question
     * text.
     */
    public final void setWarTarget(PlayerState nation){
        if (nation != (PlayerState)this.selectedTarget) {
            this.selectedTarget = nation;
            // In war mode targetList is the opponent's one-time row and opponentHappinessPanel is
            // the per-turn row.
            Element2 outcomePanel = (BoxLayoutPanel)this.targetList;
            Element2 outcomeAreas = (BoxLayoutPanel)this.opponentHappinessPanel;
            TextLabel6 msgText = this.warningLabel;
            if (nation != null) {
                ViewHost state2 = this.world;
                GameWorld gameWorld = (GameWorld)state2.getWorld();
                msgText.setText(GdxUtils.formatText("DeclareWarOnX[i18n]: Declare War on {0}?", ((PlayerState)this.selectedTarget).toString()));
                // The button starts enabled and each check below can only disable it, so the order
                // of the checks does not change the result.
                Enabled enableB = Enabled.ENABLED;
                HighlightButton hv = this.actionButton;
                hv.setState(enableB);
                Multipliers multipliers = gameWorld.regions.multipliers;
                int cost = multipliers.declareWarCost;
                Element2 clip1 = this.actionPointsPanel;
                boolean showEffectPanel = true;
                boolean anyShown;
                // Example: with declareWarCost 2 and action points on, the row shows -2. If
                // pendingGold is 1, the cost exceeds it, so the button is disabled and the value
                // is drawn in -40960, the colour of the warning texts.
                if (cost != 0 && gameWorld.settings.actionPointsEnabled) {
                    clip1.setVisibility(Visibility.VISIBLE);
                    ActionPointsPanel points = this.actionPointsValue;
                    points.setActionPoints(-cost);
                    int color;
                    if (cost > state2.getPlayer().pendingGold) {
                        hv.setState(Enabled.DISABLED);
                        color = -40960;
                    } else {
                        color = -3092272;
                    }
                    points.setPointsDisplay(color);
                    anyShown = true;
                } else {
                    clip1.setVisibility(Visibility.INVISIBLE_GONE);
                    anyShown = false;
                }
                ((TextLabel6)this.amountSelector).setVisibility(AttackOrder.findWarBonus(gameWorld, state2.getPlayer(), (PlayerState)this.selectedTarget) != 0 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                boolean happinessEnabled = gameWorld.settings.happinessEnabled;
                Element2 happyDisplay = this.happinessPanel;
                // The one-time row appears only when happiness is on and the penalty or the
                // modifier is nonzero; its value comes from AttackOrder.computeWarScore.
                if (happinessEnabled && (multipliers.warHappinessPenalty != 0 || multipliers.warHappinessModifier != 0)) {
                    ((TimedValueRange)this.happinessChange).setValue(AttackOrder.computeWarScore(gameWorld, state2.getPlayer(), (PlayerState)this.selectedTarget));
                    happyDisplay.setVisibility(Visibility.VISIBLE);
                    // updateWeight refreshes cachedRank before it is read. Example: a war score of
                    // -15 with rank 10 sums to -5, below 0, so the declaration is blocked.
                    PlayerState player = state2.getPlayer();
                    player.updateWeight(gameWorld);
                    int rank = player.cachedRank;
                    if (AttackOrder.computeWarScore(gameWorld, state2.getPlayer(), (PlayerState)this.selectedTarget) + rank < 0) {
                        hv.setState(Enabled.DISABLED);
                    }
                    anyShown = true;
                } else {
                    happyDisplay.setVisibility(Visibility.INVISIBLE_GONE);
                }
                // Only the visibility of the per-turn row is set here; its text was fixed in the
                // constructor.
                if (gameWorld.settings.happinessEnabled && multipliers.warHappinessPerTurnMin != 0) {
                    outcomeAreas.setVisibility(Visibility.VISIBLE);
                    anyShown = true;
                } else {
                    outcomeAreas.setVisibility(Visibility.INVISIBLE_GONE);
                }
                // The opponent row shows the plain opponentWarHappiness multiplier, the same for
                // every target.
                if (gameWorld.settings.happinessEnabled && multipliers.opponentWarHappiness != 0) {
                    TimedValueRange opponentValue = (TimedValueRange)this.opponentHappinessChange;
                    state2.getPlayer();
                    opponentValue.setValue(gameWorld.regions.multipliers.opponentWarHappiness);
                    outcomePanel.setVisibility(Visibility.VISIBLE);
                } else {
                    // When the opponent row is shown, the Effect box always shows; otherwise it
                    // follows anyShown.
                    outcomePanel.setVisibility(Visibility.INVISIBLE_GONE);
                    showEffectPanel = anyShown;
                }
                Visibility effectVisibility = showEffectPanel ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
                this.effectPanel.setVisibility(effectVisibility);
                return;
            }
            // For a null nation only the question text is cleared; the rows and the button keep
            // their last state.
            msgText.setText(null);
        }
    }
    
    /**
     * Sets the province to sell and rebuilds the buyer list and the Effect rows for it. An
     * unchanged province (by reference) returns at once, and null only clears selectedTarget.
     */
    public final void setProvince(Province province){
        if (province != (Province)this.selectedTarget) {
            this.selectedTarget = province;
            Element2 outcomeArea = (BoxLayoutPanel)this.opponentHappinessPanel;
            ItemListView vector1 = (ItemListView)this.targetList;
            if (province != null) {
                ViewHost state = this.world;
                Multipliers multipliers = ((GameWorld)state.getWorld()).regions.multipliers;
                // The commando warning shows only when the province holds the player's commando
                // unit; updateSellPrice then keeps Offer disabled.
                Visibility byDisplay = ((Province)this.selectedTarget).hasCommandoUnit(state.getPlayer()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
                this.warningLabel.setVisibility(byDisplay);
                NumberSelector iterator2 = (NumberSelector)this.amountSelector;
                boolean anyShown = false;
                iterator2.setStep(0);
                vector1.clearRows();
                // Buyers are the nations in world order, without the player and without dead
                // nations. None is selected afterwards, so updateSellPrice keeps Offer disabled
                // until a buyer is chosen.
                for (int i = 0; i < ((GameWorld)state.getWorld()).getNationCount(); i++) {
                    PlayerState nation = ((GameWorld)state.getWorld()).getNation(i);
                    if (!nation.equals(state.getPlayer()) && nation.alive) {
                        vector1.addRow(nation);
                    }
                }
                vector1.selectItem(null);
                // The list's PriceChangeListener is told that the rows changed.
                vector1.listener.notifyChanged();
                Multipliers costs = ((GameWorld)state.getWorld()).regions.multipliers;
                DiplomacyTopic sellAction = DiplomacyTopic.PLACE_SELL;
                int modifier = costs.getActionCost(sellAction);
                Element2 status = this.actionPointsPanel;
                boolean showEffectPanel = true;
                // Same test as for war, with the cost from getActionCost(PLACE_SELL). Here only
                // the colour is set, because updateSellPrice compares the cost with pendingGold
                // again.
                if (modifier != 0 && ((GameWorld)state.getWorld()).settings.actionPointsEnabled) {
                    status.setVisibility(Visibility.VISIBLE);
                    ActionPointsPanel bounds = this.actionPointsValue;
                    bounds.setActionPoints(-modifier);
                    bounds.setPointsDisplay(modifier > state.getPlayer().pendingGold ? -40960 : -3092272);
                    anyShown = true;
                } else {
                    status.setVisibility(Visibility.INVISIBLE_GONE);
                }
                GameWorld renderedText = (GameWorld)state.getWorld();
                PlayerState seller = state.getPlayer();
                // Before a buyer is chosen, both changes are computed with a null buyer; the own
                // change passes the seller as the last argument and the opponent change passes
                // null.
                int ownChange = DiplomacyModifier.computeModifier(renderedText, seller, null, sellAction, null, (Province)this.selectedTarget, seller);
                int opponentChange = DiplomacyModifier.computeModifier((GameWorld)state.getWorld(), state.getPlayer(), null, sellAction, null, (Province)this.selectedTarget, null);
                Element2 happyDisplay = this.happinessPanel;
                // Both rows depend on the same test, so if either change is nonzero both rows
                // show, a zero value included. Example: own 0 and opponent -5 shows both rows,
                // with 0 and -5.
                if (ownChange == 0 && opponentChange == 0) {
                    happyDisplay.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    ((TimedValueRange)this.happinessChange).setValue(ownChange);
                    happyDisplay.setVisibility(Visibility.VISIBLE);
                    anyShown = true;
                }
                // Only when both changes are zero does the Effect box fall back to anyShown, which
                // here reflects only the action point row.
                if (ownChange == 0 && opponentChange == 0) {
                    outcomeArea.setVisibility(Visibility.INVISIBLE_GONE);
                    showEffectPanel = anyShown;
                } else {
                    ((TimedValueRange)this.opponentHappinessChange).setValue(opponentChange);
                    outcomeArea.setVisibility(Visibility.VISIBLE);
                }
                Visibility bShowEffectPanel = showEffectPanel ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
                this.effectPanel.setVisibility(bShowEffectPanel);
                // Runs last because it reads the action point value and the warning visibility
                // that were just set.
                this.updateSellPrice();
            }
        }
    }
    
    /**
     * Sets the piece to disband or destroy and also stores it in source for the outcome handler.
     * An unchanged piece (by reference) returns at once.
     */
    public final void setDisbandTarget(Effect effect){
        if (effect != (Effect)this.selectedTarget) {
            this.selectedTarget = effect;
            this.source = effect;
            NumberSelector selector = (NumberSelector)this.happinessChange;
            TextLabel6 msgText = this.warningLabel;
            if (effect != null) {
                // A selectable piece gets the Disband wording for the title, question and button;
                // any other piece gets the Destroy wording.
                boolean selectable = effect.selectable;
                Button shortcutTag = this.actionButton;
                if (selectable) {
                    this.onShowLabel(LogSettings.instance.lookup("Disband[i18n]: Disband"));
                    msgText.setText(GdxUtils.formatText("DisbandX[i18n]: Disband the {0}?", ((Effect)this.selectedTarget).unitType.toString()));
                    shortcutTag.setLabel(LogSettings.instance.lookup("Disband[i18n]: Disband"));
                } else {
                    this.onShowLabel(LogSettings.instance.lookup("Destroy[i18n]: Destroy"));
                    msgText.setText(GdxUtils.formatText("DestroyX[i18n]: Destroy the {0}?", ((Effect)this.selectedTarget).unitType.toString()));
                    shortcutTag.setLabel(LogSettings.instance.lookup("Destroy[i18n]: Destroy"));
                }
                Effect entry = (Effect)this.selectedTarget;
                boolean partial = entry.marginEnabled;
                Content contentArea = this.opponentHappinessChange;
                // A count is offered only when marginEnabled holds and the value in gravity is
                // italic. The maximum is border.level, one less when focusState.reserved holds;
                // level 5 with reserved set gives 4.
                if (partial && ((Value) entry.gravity.value).italic) {
                    selector.setMaximum(entry.border.level - (entry.focusState.reserved ? 1 : 0));
                    selector.setStep(0);
                    // Both branches call the model's execute2 after setting the step; only this
                    // branch shows the selector.
                    selector.getModel().execute2();
                    contentArea.setVisibility(Visibility.VISIBLE);
                    return;
                }
                selector.setStep(1);
                selector.getModel().execute2();
                contentArea.setVisibility(Visibility.INVISIBLE_GONE);
                return;
            }
            // For a null piece the question is cleared and the Outcome box is hidden.
            msgText.setText(null);
            this.effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }
    
    /**
     * Re-checks the Offer button and recomputes both happiness values for the buyer now selected;
     * setProvince calls it once the province rows are set.
     */
    public final void updateSellPrice(){
        ItemListView vector1 = (ItemListView)this.targetList;
        TimedValueRange bounds = (TimedValueRange)this.happinessChange;
        // Offer starts enabled, and each of the checks that follow can only disable it.
        Enabled enableB = Enabled.ENABLED;
        HighlightButton hv = this.actionButton;
        hv.setState(enableB);
        // setProvince stored the cost negated, so negating it again gives the cost back; a stored
        // -3 against pendingGold 2 disables Offer.
        int modifier = -this.actionPointsValue.actionPoints;
        ViewHost state = this.world;
        if (modifier > state.getPlayer().pendingGold) {
            hv.setState(Enabled.DISABLED);
        }
        PlayerState player = state.getPlayer();
        player.updateWeight((GameWorld)state.getWorld());
        // rank is a long, so the sum in the last check is taken in long arithmetic.
        long rank = player.cachedRank;
        if (vector1.selectedItem() == null) {
            hv.setState(Enabled.DISABLED);
        }
        if (this.warningLabel.isVisible()) {
            hv.setState(Enabled.DISABLED);
        }
        // With a province set, both values are recomputed for the chosen buyer; the last argument
        // is the seller for the own row and the buyer for the opponent row. When no buyer is
        // selected, buyer is null and is passed through as is.
        if ((Province)this.selectedTarget != null) {
            PlayerState buyer = (PlayerState)vector1.selectedItem();
            GameWorld gameWorld = (GameWorld)state.getWorld();
            PlayerState seller = state.getPlayer();
            Province province = (Province)this.selectedTarget;
            DiplomacyTopic sellAction = DiplomacyTopic.PLACE_SELL;
            bounds.setValue(DiplomacyModifier.computeModifier(gameWorld, seller, buyer, sellAction, null, province, seller));
            ((TimedValueRange)this.opponentHappinessChange).setValue(DiplomacyModifier.computeModifier((GameWorld)state.getWorld(), state.getPlayer(), buyer, sellAction, null, (Province)this.selectedTarget, buyer));
        }
        // The last check adds rank to the time of the own-happiness widget's owner (a
        // TimeLabelWidget); a negative sum disables Offer. Example: -12 with rank 10 gives -2.
        if (((TimeLabelWidget)bounds.owner).time + rank < 0L) {
            hv.setState(Enabled.DISABLED);
        }
    }
    
    /**
     * Each time the dialog shows, the setter of its mode gets null, so an earlier target is
     * dropped and the next one is applied in full, even if it is the same object.
     */
    @Override
    public final void onShow(){
        switch (this.mode) {
            case 0:
                this.setWarTarget(null);
                return;
            case 1:
                this.setProvince(null);
                return;
            default:
                this.setDisbandTarget(null);
                return;
        }
    }
    
    /**
     * Only the disband dialog acts on hide: it presses its action button, which runs
     * RequestCompleter kind 0. The war and sell dialogs do nothing here.
     */
    @Override
    public final void onHide(){
        switch (this.mode) {
            case 2:
                this.actionButton.press();
                return;
            default:
                return;
        }
    }

    /**
     * The piece picked on the map, under the name that the map selection applies it by: only the
     * disband dialog is about a piece (the same modes as onShow; war and sale take other targets).
     */
    @Override
    public final void apply(Effect selection) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                this.setDisbandTarget(selection);
                return;
        }
    }
}
