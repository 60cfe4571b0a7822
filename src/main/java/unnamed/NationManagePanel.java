/*
 * Builds a tabbed nation-management screen and keeps its panels in step with the currently
 * selected nation. The constructor adds tabs to the inherited list screen in a fixed order.
 * Finances and Provinces are always added, while Resources, Research and Election depend on the
 * game's ruler count, piece total and settings. Every panel it stores in a field is later fed by
 * refreshPanels, which passes the selected nation to the panels that take one. onUpdate watches
 * the selection, its region set id and the active item index, and calls refreshPanels only when
 * one of them changes. onKeyEvent turns three remappable keys into festival actions on the
 * province selection panel.
 */
package unnamed;

public final class NationManagePanel extends BaseListScreen {
    /**
     * Budget column of the Finances tab; refreshPanels refreshes it without passing the nation.
     */
    public final ResearchSpendingPanel budgetPanel;
    /**
     * Finance graph that refreshPanels fills with the selected nation's values.
     */
    public final FinancePanel financeGraph;
    /**
     * Assigned only when the world has at least one ruler and has allocations; otherwise it stays
     * null, which refreshPanels checks before using it.
     */
    public NationOverviewPanel allocationsPanel;
    /**
     * Food and population summary, assigned under the same condition as allocationsPanel and null
     * otherwise.
     */
    public StatsPanel foodSummaryPanel;
    /**
     * Null when the ruler count is zero; otherwise it holds one slot per ruler minus one when
     * allocations exist, and slots are filled in order for rulers whose visible flag is false.
     */
    public NationOverviewPanel[] provinceResourceRows;
    /**
     * Heading of the Provinces tab, showing titleText.
     */
    public final LabeledTextPanel titleLabel;
    /**
     * Province action controller; the festival shortcuts in onKeyEvent call applyAction on it.
     */
    public final ViewStateController selectionPanel;
    public final DefaultLayout provinceList;
    /**
     * Settlement list whose source array also supplies the options of the sort box built next to
     * it.
     */
    public final NationOverviewPanel settlementList;
    public final ResearchColumnPanel researchPanel;
    /**
     * Wraps the RulesPanel held in its delegate; refreshPanels casts that delegate back to
     * RulesPanel to set the nation.
     */
    public final ForwardingLayer inventionsPanel;
    public final BallotPanel worldLeaderPanel;
    /**
     * Switches between the past-ballot panel and a second view through updateVisibility, which
     * refreshPanels calls on each refresh.
     */
    public final VisibilityController pastBallotPanel;
    /**
     * The screen's kind 7 task (DeferredTask) over the screen, its game, the map's property
     * controller and the button handler; set at the end of the constructor, before the first
     * selection and refresh.
     */
    public DeferredTask deferredTask;
    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * text already exists when titleLabel is created from it.
     */
    public final String titleText = Formatter.formatWith(Localizer.logger, "Manage[i18n]: Manage", new StringBuilder(), ": ...");

    /**
     * onUpdate compares this by reference with the context's selected nation; starting at null
     * means a first update with no selection triggers no refresh.
     */
    public PlayerState cachedSettlement = null;
    /**
     * Region set id of the cached nation, or -1 when no nation is cached.
     */
    public int cachedSettlementId = -1;
    /**
     * Index of the active selection item when the nation was cached or last checked, or -1 when
     * there is no selection state or no active item.
     */
    public int cachedTargetId = -1;

    /**
     * Builds the tabs in this order: Finances, then Resources when rulers exist, Provinces,
     * Research when the piece total check passes, and Election when scaling is enabled; each
     * becomes a row through addRow with a translated title.
     */
    public NationManagePanel(ViewHost world, ButtonActionHandler2 buttonHandler, PropertyController properties) {
        super(world, Tags.TAG_52, Tags.TAG_53, Tags.TAG_57, Tags.TAG_59, Tags.TAG_62);
        // The primary key supplies the icon and the title text of the Finances tab headers, and
        // the first front supplies the icons of the Resources tab headers.
        StateKey primaryKey = ((GameWorld)world.getWorld()).getPrimaryKey();
        StateKey frontKey = ((GameWorld)world.getWorld()).findFirstFront();
        BoxLayoutPanel column = UiFactory.createVerticalBox();
        column.addChild(new LabeledTextPanel(Localizer.logger.translate("Allocations[i18n]: Allocations"), world.getResourceManager().findImageEntry(primaryKey).image), false);
        // One updater per section: this one is shared by the budget's dropdown and governor
        // handlers, and the variable is reassigned before the allocations, provinces and research
        // sections.
        ModelUpdater updater = new ModelUpdater(this);
        ResearchSpendingPanel budget = new ResearchSpendingPanel(Orientation.VERTICAL, 16);
        budget.session = world;
        budget.itemList = new ItemPlaceholder();

        int i;
        // Each dropdown list gets one item per ShortEnumType step label, so all three budget
        // dropdowns offer the same choices in the same order.
        for(i = 0; i < ShortEnumType.allSteps.length; ++i) {
            budget.itemList.addItem(ShortEnumType.allSteps[i].label);
        }

        // The byte given to SettingsUpdater tells apart the three dropdowns: 0 for this one, 1 for
        // researchBar and 2 for timeBar.
        budget.itemList.decor = new SettingsUpdater(budget, world, updater, (byte)0);
        budget.currentLabel = new StyledButton(budget.itemList, null);
        budget.addChild(UiFactory.createSpacer(0, 5), false);
        budget.addChild(budget.currentLabel, false);
        budget.researchBar = new ItemPlaceholder();

        for(i = 0; i < ShortEnumType.allSteps.length; ++i) {
            budget.researchBar.addItem(ShortEnumType.allSteps[i].label);
        }

        budget.researchBar.decor = new SettingsUpdater(budget, world, updater, (byte)1);
        // The second dropdown is wrapped in a panel docked to the north with TAG_56 and a
        // horizontal offset of -80 before it is put in a button.
        budget.noResearchLabel = new StyledButton(AppContext.createDockedPanel(Tags.TAG_56, budget.researchBar, CompassDirection.NORTH, -80, 0), null);
        budget.addChild(UiFactory.createSpacer(0, 5), false);
        budget.addChild(budget.noResearchLabel, false);
        // The third dropdown is created only when the renderFps setting is on; otherwise timeBar
        // and spendingSlider are not assigned here.
        if (((GameWorld)world.getWorld()).settings.renderFps) {
            budget.timeBar = new ItemPlaceholder();

            for(i = 0; i < ShortEnumType.allSteps.length; ++i) {
                budget.timeBar.addItem(ShortEnumType.allSteps[i].label);
            }

            budget.timeBar.decor = new SettingsUpdater(budget, world, updater, (byte)2);
            budget.spendingSlider = new StyledButton(budget.timeBar, null);
            budget.addChild(UiFactory.createSpacer(0, 5), false);
            budget.addChild(budget.spendingSlider, false);
        }

        budget.addChild(UiFactory.createEmptySpacer(), true);
        // The governors row is added only under the renderCandy setting: a 9 pixel spacer, the
        // progressLabel overlay driven by StateUpdateTask code 1, and a padded title and
        // description column.
        if (((GameWorld)world.getWorld()).settings.renderCandy) {
            budget.progressLabel = new EmptyOverlay();
            budget.progressLabel.listener = new StateUpdateTask(budget, world, updater, (byte)1);
            Spacer governorSpacer = UiFactory.createHorizontalSpacer(9);
            String governorTitle = Localizer.logger.translate("EmployGovernors[i18n]: Employ Governors");
            AlignedLayout governorTitleBox = UiFactory.createLeftMiddleBox(new TextLabel6((CharSequence)governorTitle));
            String governorText = Localizer.logger.translate("EmployGovernorsETC[i18n]: Governors manage happiness of the provinces and will make sure they keep paying taxes.");
            Element2[] governorTexts = new Element2[]{governorTitleBox, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextLabel6(governorText, true)))};
            ColumnLayout governorTextColumn = new ColumnLayout("..", governorTexts, (byte)2);
            Element2[] governorRow = new Element2[]{governorSpacer, budget.progressLabel, UiFactory.createPaddedBox(governorTextColumn, 5, 18, 6, 0)};
            ColumnLayout governorLayout = new ColumnLayout("..-", governorRow, (byte)1);
            budget.addChild(UiFactory.createLeftMiddleBox(governorLayout), false);
        }

        // The money festival row needs both renderCandy and scalingPercent, whereas the fertility
        // row below needs only scalingPercent.
        if (((GameWorld)world.getWorld()).settings.renderCandy && ((GameWorld)world.getWorld()).settings.scalingPercent) {
            // Chooses the description text: in year 1900 or later the peasants wording is used,
            // and in 1899 or earlier the population wording.
            boolean peasantsEra = ((GameWorld)world.getWorld()).calendar.date.year >= 1900;
            budget.timeLabel = new HighlightButton();
            budget.timeLabel.setIcon(new ImageDrawable(136, 0, 24, 24, ModMusicAssets.radioView));
            // The overlay uses its own ImageDrawable cut from the same 24 by 24 region at x 136 as
            // the icon, wrapped in an OffsetWrapper.
            ImageDrawable moneyIcon = new ImageDrawable(136, 0, 24, 24, ModMusicAssets.radioView);
            budget.timeLabel.setOverlay(new OffsetWrapper(moneyIcon, -16777216));
            // CostRefreshAction code 0 belongs to the money button and code 1 to the fertility
            // button.
            budget.timeLabel.action = new CostRefreshAction(budget, (byte)0);
            Spacer moneySpacer = UiFactory.createHorizontalSpacer(9);
            AlignedLayout moneyButtonBox = UiFactory.createLeftMiddleBox(budget.timeLabel);
            String moneyTitle = Localizer.logger.translate("DistributeMoney[i18n]: Distribute Money");
            AlignedLayout moneyTitleBox = UiFactory.createLeftMiddleBox(new TextLabel6((CharSequence)moneyTitle));
            String moneyText = Localizer.logger.translate(peasantsEra ? "PartyNationDistributeMoneyETC[i18n]: Hold a festival across your nation to increase the happiness of your peasants." : "PartyNationDistributeMoneyPopETC[i18n]: Hold a festival across your nation to increase the happiness of your population.");
            Element2[] moneyTexts = new Element2[]{moneyTitleBox, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextLabel6(moneyText, true)))};
            ColumnLayout moneyTextColumn = new ColumnLayout("..", moneyTexts, (byte)2);
            Element2[] moneyRow = new Element2[]{moneySpacer, moneyButtonBox, UiFactory.createPaddedBox(moneyTextColumn, 5, 18, 6, 0)};
            ColumnLayout moneyLayout = new ColumnLayout("..-", moneyRow, (byte)1);
            budget.addChild(UiFactory.createLeftMiddleBox(moneyLayout), false);
            ResultHandle moneyResult = new ResultHandle(budget, world);
            // The money dialog and the fertility dialog each get their own ResultHandle over the
            // budget and world; the fertility dialog uses the three-argument constructor with
            // false.
            budget.exportButton = new FestivalDialog(world, moneyResult);
        }

        if (((GameWorld)world.getWorld()).settings.scalingPercent) {
            budget.inventionButton = new HighlightButton();
            budget.inventionButton.setIcon(new ImageDrawable(160, 0, 24, 24, ModMusicAssets.radioView));
            ImageDrawable fertilityIcon = new ImageDrawable(160, 0, 24, 24, ModMusicAssets.radioView);
            budget.inventionButton.setOverlay(new OffsetWrapper(fertilityIcon, -16777216));
            budget.inventionButton.action = new CostRefreshAction(budget, (byte)1);
            Spacer fertilitySpacer = UiFactory.createHorizontalSpacer(9);
            AlignedLayout fertilityButtonBox = UiFactory.createLeftMiddleBox(budget.inventionButton);
            String fertilityTitle = Localizer.logger.translate("FertilityFestival[i18n]: Fertility Festival");
            AlignedLayout fertilityTitleBox = UiFactory.createLeftMiddleBox(new TextLabel6((CharSequence)fertilityTitle));
            String fertilityText = Localizer.logger.translate("PartyNationFertilityFestivalETC[i18n]: Hold a festival across your nation to induce population growth.");
            Element2[] fertilityTexts = new Element2[]{fertilityTitleBox, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextLabel6(fertilityText, true)))};
            ColumnLayout fertilityTextColumn = new ColumnLayout("..", fertilityTexts, (byte)2);
            Element2[] fertilityRow = new Element2[]{fertilitySpacer, fertilityButtonBox, UiFactory.createPaddedBox(fertilityTextColumn, 5, 18, 6, 0)};
            ColumnLayout fertilityLayout = new ColumnLayout("..-", fertilityRow, (byte)1);
            budget.addChild(UiFactory.createLeftMiddleBox(fertilityLayout), false);
            ResultHandle fertilityResult = new ResultHandle(budget, world);
            budget.importButton = new FestivalDialog(world, fertilityResult, false);
        }

        // Runs once every optional control for the current settings has been assigned, so the
        // first refresh sees the final set of controls.
        budget.refresh();
        this.budgetPanel = budget;
        column.addChild(this.budgetPanel, true);
        BoxLayoutPanel financeBox = UiFactory.createVerticalBox();
        // The finance header shows the primary key's text next to the same image used for the
        // Allocations header.
        financeBox.addChild(new LabeledTextPanel(primaryKey.toString(), world.getResourceManager().findImageEntry(primaryKey).image), false);
        this.financeGraph = new FinancePanel(world, true);
        financeBox.addChild(AppContext.createDockedPanel(Tags.TAG_54, this.financeGraph, CompassDirection.NORTH, -160, 0), true);
        // Within the Finances tab the budget column gets the flags false, true, false and the
        // finance box gets true, true, true.
        FlexContainer tab = new FlexContainer(16, new MinYCondition(600));
        tab.setChildFlags(column, false, true, false);
        tab.setChildFlags(financeBox, true, true, true);
        this.addRow(tab, Localizer.logger.translate("Finances[i18n]: Finances"));
        // The Resources tab exists only when at least one ruler exists.
        if (((Context3)world.getWorld()).getRulerCount() > 0) {
            FlexContainer resourcesTab = new FlexContainer(32, new MinYCondition(600));
            // The allocations and food panels are built only when allocations exist; without them
            // only the per-ruler rows are added.
            if (((Context3)world.getWorld()).hasAllocations()) {
                resourcesTab.addWeightedChild(new LabeledTextPanel(Localizer.logger.translate("Allocations[i18n]: Allocations"), world.getResourceManager().findImageEntry(frontKey).image));
                updater = new ModelUpdater(this);
                NationOverviewPanel allocations = new NationOverviewPanel(Orientation.VERTICAL, 16, (byte)1);
                allocations.context = world;
                // The first allocations dropdown exists only under renderFps, like the third
                // budget dropdown; the second one below is always built.
                if (((GameWorld)world.getWorld()).settings.renderFps) {
                    allocations.model = new ItemPlaceholder();

                    for(i = 0; i < ShortEnumType.allSteps.length; ++i) {
                        ((ItemPlaceholder) allocations.model).addItem(ProgressStep.allSteps[i].label);
                    }

                    ((ItemPlaceholder) allocations.model).decor = new TabSelectionUpdater(allocations, world, updater, (byte)0);
                    allocations.delegate = new StyledButton((ItemPlaceholder) allocations.model, null);
                    allocations.addChild(UiFactory.createSpacer(0, 5), false);
                    allocations.addChild((StyledButton) allocations.delegate, false);
                }

                allocations.target = new ItemPlaceholder();

                for(i = 0; i < ShortEnumType.allSteps.length; ++i) {
                    ((ItemPlaceholder) allocations.target).addItem(ProgressStep.allSteps[i].label);
                }

                ((ItemPlaceholder) allocations.target).decor = new TabSelectionUpdater(allocations, world, updater, (byte)1);
                allocations.companion = new StyledButton((ItemPlaceholder) allocations.target, null);
                allocations.addChild(UiFactory.createSpacer(0, 5), false);
                allocations.addChild((StyledButton) allocations.companion, false);
                // Rows are filled only after both dropdowns have been attached to the panel.
                allocations.refreshRows();
                this.allocationsPanel = allocations;
                resourcesTab.setChildFlags(this.allocationsPanel, true, true, true);
                resourcesTab.addWeightedChild(new LabeledTextPanel(frontKey.toString(), world.getResourceManager().findImageEntry(frontKey).image));
                StatsPanel food = new StatsPanel(Orientation.VERTICAL, 32);
                food.gameRef = world;
                GameWorld context = (GameWorld)world.getWorld();
                StateKey front = context.findFirstFront();
                // The food balance is computed for the first front with mode 2 and updated against
                // the game context before the panel receives it.
                ResourceBalance stats = new ResourceBalance(front, (byte)2);
                stats.update(context, null);
                food.stats = stats;
                food.foodLabel = food.addLabelSection(Localizer.logger.translate("FoodProductionHarvest[i18n]: Food Production/Harvest"));
                food.addSeparator();
                food.needFoodLabel = food.addLabelSection(Localizer.logger.translate("ConsumeMilitaryUnits[i18n]: Consume/Military Units"));
                food.needShieldLabel = food.addLabelSection(Localizer.logger.translate("ConsumeSettlements[i18n]: Consume/Settlements"));
                // The decay label puts the first front's end value into the percent placeholder.
                food.shieldLabel = food.addLabelSection(GdxUtils.formatText("DecayXPER[i18n]: Decay ({0}%)", ((GameWorld)world.getWorld()).findFirstFront().end));
                food.addSeparator();
                String netProceedsText = Localizer.logger.translate("NetProceeds[i18n]: Net Proceeds");
                BoxLayoutPanel netProceedsRow = UiFactory.createHorizontalBox();
                food.addChild(netProceedsRow, false);
                netProceedsRow.addChild(UiFactory.createCenteredText(new TextLabel6(-6776680, netProceedsText, false)), true);
                TimedValueRange netProceedsRange = new TimedValueRange((byte)1);
                netProceedsRow.addChild(netProceedsRange, false);
                food.progressBar = netProceedsRange;
                food.addSeparator();
                food.addChild(UiFactory.createEmptySpacer(), true);
                String populationText = Localizer.logger.translate("PopulationStatistics[i18n]: Population Statistics");
                food.addChild(new TextLabel6(-6776680, populationText, true), false);
                food.addSeparator();
                food.upkeepLabel = food.addLabelSection(Localizer.logger.translate("Inhabitants[i18n]: Inhabitants"));
                String growthText = Localizer.logger.translate("InhabitantsGrowthEstimate[i18n]: Inhabitants Growth (Estimate)");
                BoxLayoutPanel growthRow = UiFactory.createHorizontalBox();
                food.addChild(growthRow, false);
                growthRow.addChild(UiFactory.createCenteredText(new TextLabel6(-6776680, growthText, false)), true);
                // Net proceeds use the byte constructor while growth uses the long constructor
                // with 10.
                TimedValueRange growthRange = new TimedValueRange(10L);
                growthRow.addChild(growthRange, false);
                food.taxBar = growthRange;
                food.addSeparator();
                food.addChild(UiFactory.createSpacer(0, 40), false);
                String noteText = Localizer.logger.translate("FoodBalanceNoteETC[i18n]: Please note that food production is likely lower during the winter. Save accordingly.");
                food.addChild(new TextLabel6(-6776680, noteText, true), false);
                // The first fill has no nation; refreshPanels later passes the selected nation.
                food.refresh(null);
                this.foodSummaryPanel = food;
                // The food panel is docked north with TAG_58 and a vertical offset of -188.
                resourcesTab.setChildFlags(AppContext.createDockedPanel(Tags.TAG_58, this.foodSummaryPanel, CompassDirection.NORTH, 0, -188), true, true, true);
            }

            // Example: with 3 rulers and allocations present the array has 2 slots; without
            // allocations it has 3.
            this.provinceResourceRows = new NationOverviewPanel[((Context3)world.getWorld()).getRulerCount() - (((Context3)world.getWorld()).hasAllocations() ? 1 : 0)];
            if (this.provinceResourceRows.length > 0) {
                resourcesTab.setChildFlags(UiFactory.createEmptySpacer(), false, true, true);
                int rowIndex = 0;

                // The loop walks every ruler index, but only rulers whose visible flag is false
                // get a panel, and rowIndex counts those placed so far.
                for(i = 0; i < ((Context3)world.getWorld()).getRulerCount(); ++i) {
                    StateKey ruler = ((GameWorld)world.getWorld()).getRuler(i);
                    if (!ruler.visible) {
                        BoxLayoutPanel pairRow;
                        // Rulers are laid out two per row.
                        if (rowIndex % 2 == 0) {
                            pairRow = UiFactory.createHorizontalBox();
                            resourcesTab.setChildFlags(UiFactory.createPaddedBox(pairRow, 0, 0, 5, 0), false, false, false);
                        } else {
                            // This relies on the padded box from the previous even count still
                            // being the tab's last child, since nothing else is added to the tab
                            // between the two rulers.
                            pairRow = (BoxLayoutPanel)((Wrapper)resourcesTab.getChildAt(resourcesTab.children.size - 1)).getContent();
                            pairRow.addChild(UiFactory.createHorizontalSpacer(5), false);
                        }

                        BoxLayoutPanel rulerBox = UiFactory.createVerticalBox();
                        pairRow.addChild(rulerBox, true);
                        rulerBox.addChild(new LabeledTextPanel(ruler.toString(), world.getResourceManager().findImageEntry(ruler).image), false);
                        // Each row panel is built for its own ruler, and refreshPanels later
                        // updates its balances with the selected nation.
                        this.provinceResourceRows[rowIndex] = new NationOverviewPanel(world, ruler);
                        rulerBox.addChild(this.provinceResourceRows[rowIndex], false);
                        ++rowIndex;
                    }
                }

                // An odd total leaves the last row with one panel; a 5 pixel spacer and an empty
                // spacer take the second slot. For example, 3 rulers leave the third alone on its
                // row.
                if (rowIndex % 2 != 0) {
                    BoxLayoutPanel lastRow = (BoxLayoutPanel)((Wrapper)resourcesTab.getChildAt(resourcesTab.children.size - 1)).getContent();
                    lastRow.addChild(UiFactory.createHorizontalSpacer(5), false);
                    lastRow.addChild(UiFactory.createEmptySpacer(), true);
                }
            }

            this.addRow(resourcesTab, Localizer.logger.translate("Resources[i18n]: Resources"));
        }

        // The Provinces tab's right side holds the title, the selection controller and the
        // province list, with 8 pixels between them.
        BoxLayoutPanel provinceBox = UiFactory.createVerticalBoxSpaced(8);
        this.titleLabel = new LabeledTextPanel(this.titleText, null);
        provinceBox.addChild(this.titleLabel, false);
        updater = new ModelUpdater(this);
        ViewStateController selection = new ViewStateController(Orientation.VERTICAL, 8);
        selection.session = world;
        selection.displayMode = PieceCategory.PIECE_CIV;
        long lastTickTime = MultiplayerSetupScreen.lastTickTime;
        String selectText = Formatter.formatWith(Localizer.logger, "Select[i18n]: Select", new StringBuilder(), " \u27b2");
        selection.addChild(selection.headerView = UiFactory.createPaddingBox(new MultiplayerSetupScreen(selectText), 0, 63), true);
        // Each ActionHandler10 code from 0 to 8 is used once: 4, 7 and 8 serve the manage group, 0
        // to 3 the repair group, and 5 and 6 the enhance group, all sharing this section's
        // updater.
        ActionHandler10 handler = new ActionHandler10(selection, world, updater, (byte)4);
        selection.gameController = new GameController(world, handler);
        handler = new ActionHandler10(selection, world, updater, (byte)7);
        selection.controller = new EnactSettlementPanel(world, handler);
        handler = new ActionHandler10(selection, world, updater, (byte)8);
        selection.prevButton = new CombatStancePanel(world, (SelectionListener2)handler);
        // Each action group has its own detail panel: GameEventHandler code 1 for manage,
        // ModeDispatcher2 code 29 for repair, and GameEventHandler code 0 for enhance.
        GameEventHandler eventHandler = new GameEventHandler((byte)1);
        selection.titleLabel = new ProvinceDetailPanel(world, eventHandler, false);
        BoxLayoutPanel manageButtons = UiFactory.createHorizontalBoxSpaced(6);
        // Each button group sits in a two-column layout beside a horizontal ActionButton, and the
        // layout is stored as the header, footer, detail or extra view of the controller.
        Element2[] manageRow = new Element2[]{UiFactory.createFillXMiddleBox(manageButtons), new ActionButton(Orientation.HORIZONTAL)};
        selection.addChild(selection.footerView = new ColumnLayout("..", manageRow, (byte)2), true);
        HighlightButton manageButton = new HighlightButton(Localizer.logger.translate("Manage[i18n]: Manage"));
        manageButton.setIcon(new MarginWrapper(new ImageDrawable(69, 0, 32, 32, ModMusicAssets.checkView), 5, 0, 0, 0));
        // ViewActionHandler codes are unique across the controller: 9 to 13 and 0 for manage, 1 to
        // 5 for repair, and 6 to 8 for enhance.
        manageButton.action = new ViewActionHandler(selection, (byte)9);
        manageButtons.addChild(UiFactory.createFilledBox(manageButton, 130, 60), false);
        selection.ratingToggle = new HighlightButton();
        ImageDrawable inaugurationIcon = new ImageDrawable(545, 0, 32, 32, ModMusicAssets.checkView);
        selection.ratingToggle.setIcon(inaugurationIcon);
        selection.ratingToggle.setOverlay(new OffsetWrapper(inaugurationIcon, 553648127));
        selection.ratingToggle.action = new ViewActionHandler(selection, (byte)10);
        // The tooltip starts with the key tag of defaultKeyG; onKeyEvent handles that same key,
        // just as it handles the H and F keys named in the next two tooltips.
        manageButtons.addChild(UiFactory.createFilledBox(new HoverTextNode(selection.ratingToggle, ClientContext.toCharSequence((new StringBuilder(Context4.toKeyTag(Client.defaultKeyG, true))).append(" ").append(Localizer.logger.translate("HoldInaugurationToIncreaseHappinessETC[i18n]: Hold an inauguration festival to increase happiness.")).toString())), 60, 60), false);
        selection.commentToggle = new HighlightButton();
        ImageDrawable moneyFestivalIcon = new ImageDrawable(579, 0, 32, 32, ModMusicAssets.checkView);
        selection.commentToggle.setIcon(moneyFestivalIcon);
        selection.commentToggle.setOverlay(new OffsetWrapper(moneyFestivalIcon, 553648127));
        selection.commentToggle.action = new ViewActionHandler(selection, (byte)11);
        manageButtons.addChild(UiFactory.createFilledBox(new HoverTextNode(selection.commentToggle, ClientContext.toCharSequence((new StringBuilder(Context4.toKeyTag(Client.defaultKeyH, true))).append(" ").append(Localizer.logger.translate("DistributeMoneyToIncreaseHappinessETC[i18n]: Distribute money to increase happiness.")).toString())), 60, 60), false);
        selection.shareToggle = new HighlightButton();
        ImageDrawable fertilityFestivalIcon = new ImageDrawable(613, 0, 32, 32, ModMusicAssets.checkView);
        selection.shareToggle.setIcon(fertilityFestivalIcon);
        selection.shareToggle.setOverlay(new OffsetWrapper(fertilityFestivalIcon, 553648127));
        selection.shareToggle.action = new ViewActionHandler(selection, (byte)12);
        manageButtons.addChild(UiFactory.createFilledBox(new HoverTextNode(selection.shareToggle, ClientContext.toCharSequence((new StringBuilder(Context4.toKeyTag(Client.defaultKeyF, true))).append(" ").append(Localizer.logger.translate("HoldAFertilityFestivalETC[i18n]: Hold a fertility festival.")).toString())), 60, 60), false);
        // This button is set up but never added to the layout.
        HighlightButton iconButton = new HighlightButton();
        iconButton.setIcon(BaseFactory2.createIconLarge());
        iconButton.action = new ViewActionHandler(selection, (byte)13);
        // This empty spacer is added with the true flag, between the festival buttons and the
        // final small icon button of the row.
        manageButtons.addChild(UiFactory.createEmptySpacer(), true);
        iconButton = new HighlightButton();
        iconButton.setIcon(BaseFactory2.createIconSmall());
        iconButton.action = new ViewActionHandler(selection, (byte)0);
        manageButtons.addChild(UiFactory.createFilledBox(iconButton, 60, 60), false);
        handler = new ActionHandler10(selection, world, updater, (byte)0);
        selection.repairRowButton = new RepairUpgradePanel(world, (RemovalListener)handler);
        handler = new ActionHandler10(selection, world, updater, (byte)1);
        selection.favToggle = new CombatStancePanel(world, (ResultReceiver2)handler);
        handler = new ActionHandler10(selection, world, updater, (byte)2);
        selection.closeButton = new CombatStancePanel(world, (SelectionListener2)handler);
        handler = new ActionHandler10(selection, world, updater, (byte)3);
        selection.layout = new DiplomacyDialog(world, handler);
        ModeDispatcher2 dispatcher = new ModeDispatcher2((byte)29);
        selection.subtitleLabel = new ProvinceDetailPanel(world, dispatcher, false);
        BoxLayoutPanel repairButtons = UiFactory.createHorizontalBoxSpaced(6);
        Element2[] repairRow = new Element2[]{UiFactory.createFillXMiddleBox(repairButtons), new ActionButton(Orientation.HORIZONTAL)};
        selection.addChild(selection.detailView = new ColumnLayout("..", repairRow, (byte)2), true);
        HighlightButton repairButton = new HighlightButton(Localizer.logger.translate("Repair[i18n]: Repair"));
        // The repair button is kept as viewToggle, and later the enhance and pillage buttons are
        // kept as saveToggle and deleteToggle, so the controller can reach them.
        selection.viewToggle = repairButton;
        MarginWrapper marginWrapper = new MarginWrapper(new ImageDrawable(443, 0, 32, 32, ModMusicAssets.checkView), 5, 0, 0, 0);
        repairButton.setIcon(marginWrapper);
        repairButton.setOverlay(new OffsetWrapper(marginWrapper, 553648127));
        repairButton.action = new ViewActionHandler(selection, (byte)1);
        repairButtons.addChild(UiFactory.createFilledBox(repairButton, 130, 60), false);
        selection.repairIconToggle = new HighlightButton();
        selection.repairIconToggle.setIcon(new ImageDrawable(409, 0, 32, 32, ModMusicAssets.checkView));
        selection.repairIconToggle.action = new ViewActionHandler(selection, (byte)2);
        repairButtons.addChild(UiFactory.createFilledBox(selection.repairIconToggle, 60, 60), false);
        selection.flagToggle = new HighlightButton();
        selection.flagToggle.setIcon(BaseFactory2.createIconLarge());
        selection.flagToggle.action = new ViewActionHandler(selection, (byte)3);
        repairButtons.addChild(UiFactory.createFilledBox(selection.flagToggle, 60, 60), false);
        HighlightButton toolButton = new HighlightButton();
        toolButton.setIcon(new ImageDrawable(137, 0, 32, 32, ModMusicAssets.checkView));
        toolButton.action = new ViewActionHandler(selection, (byte)4);
        repairButtons.addChild(UiFactory.createFilledBox(toolButton, 60, 60), false);
        repairButtons.addChild(UiFactory.createEmptySpacer(), true);
        toolButton = new HighlightButton();
        toolButton.setIcon(BaseFactory2.createIconSmall());
        toolButton.action = new ViewActionHandler(selection, (byte)5);
        repairButtons.addChild(UiFactory.createFilledBox(toolButton, 60, 60), false);
        handler = new ActionHandler10(selection, world, updater, (byte)5);
        selection.tagRow = new RepairUpgradePanel(world, (Selectable2)handler);
        handler = new ActionHandler10(selection, world, updater, (byte)6);
        selection.menuRef = new PillageWindow(world, handler);
        eventHandler = new GameEventHandler((byte)0);
        selection.summaryLabel = new ProvinceDetailPanel(world, eventHandler, false);
        BoxLayoutPanel enhanceButtons = UiFactory.createHorizontalBoxSpaced(6);
        Element2[] enhanceRow = new Element2[]{UiFactory.createFillXMiddleBox(enhanceButtons), new ActionButton(Orientation.HORIZONTAL)};
        selection.addChild(selection.extraView = new ColumnLayout("..", enhanceRow, (byte)2), true);
        HighlightButton enhanceButton = new HighlightButton(Localizer.logger.translate("Enhance[i18n]: Enhance"));
        selection.saveToggle = enhanceButton;
        MarginWrapper enhanceIcon = new MarginWrapper(new ImageDrawable(205, 0, 32, 32, ModMusicAssets.checkView), 5, 0, 0, 0);
        enhanceButton.setIcon(enhanceIcon);
        enhanceButton.setOverlay(new OffsetWrapper(enhanceIcon, 553648127));
        enhanceButton.action = new ViewActionHandler(selection, (byte)6);
        enhanceButtons.addChild(UiFactory.createFilledBox(enhanceButton, 130, 60), false);
        enhanceButton = new HighlightButton(Localizer.logger.translate("Pillage[i18n]: Pillage"));
        selection.deleteToggle = enhanceButton;
        enhanceIcon = new MarginWrapper(new ImageDrawable(659, 0, 32, 32, ModMusicAssets.checkView), 5, 0, 0, 0);
        enhanceButton.setIcon(enhanceIcon);
        enhanceButton.setOverlay(new OffsetWrapper(enhanceIcon, 553648127));
        enhanceButton.action = new ViewActionHandler(selection, (byte)7);
        enhanceButtons.addChild(UiFactory.createFilledBox(enhanceButton, 130, 60), false);
        enhanceButtons.addChild(UiFactory.createEmptySpacer(), true);
        toolButton = new HighlightButton();
        toolButton.setIcon(BaseFactory2.createIconSmall());
        toolButton.action = new ViewActionHandler(selection, (byte)8);
        enhanceButtons.addChild(UiFactory.createFilledBox(toolButton, 60, 60), false);
        // Called once, after all three action groups and their views exist, with no effect passed.
        selection.updateVisibility((Effect) null);
        this.selectionPanel = selection;
        provinceBox.addChild(this.selectionPanel, false);
        this.provinceList = new DefaultLayout();
        provinceBox.addChild(new LegendPanel2(this.provinceList, true), true);
        BoxLayoutPanel settlementBox = UiFactory.createVerticalBoxSpaced(8);
        // Callback code 16 ties settlement list events to this screen and the property controller,
        // while code 17 below ties sort box changes to this screen.
        this.settlementList = new NationOverviewPanel(new CallbackAdapter(this, properties, (byte)16), world);
        // The sort box has one entry per source element, labelled with the translated toString of
        // that element, and starts on index 0.
        SelectBox sortBox = new SelectBox(((Combinable[])this.settlementList.source).length);

        for(i = 0; i < ((Combinable[])this.settlementList.source).length; ++i) {
            sortBox.addItemWithActions(Localizer.logger.translate(((Combinable[])this.settlementList.source)[i].toString()), null, null);
        }

        sortBox.setSelectedIndex(0);
        sortBox.popupController = new CallbackAdapter(this, sortBox, (byte)17);
        settlementBox.addChild(new LabeledTextPanel(Localizer.logger.translate("YourSettlements[i18n]: Your Settlements"), null), false);
        String sortByText = Formatter.formatWith(Localizer.logger, "SortBy[i18n]: Sort by", new StringBuilder(), ": ");
        Element2[] sortRow = new Element2[]{UiFactory.createLeftPaddingBox(27, UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory.createCenteredText(new TextLabel6((CharSequence)sortByText))))), UiFactory.createPaddingBox(sortBox, 160, 0)};
        settlementBox.addChild(new ColumnLayout("-.", sortRow, (byte)1), false);
        settlementBox.addChild(new ActionButton(Orientation.HORIZONTAL), false);
        settlementBox.addChild(new HorizontalLayout(this.settlementList), true);
        // Settlements go on the left of the Provinces tab and the province box on the right.
        tab = new FlexContainer(16, new MinYCondition(600));
        tab.setChildFlags(settlementBox, false, true, true);
        tab.setChildFlags(provinceBox, true, true, false);
        this.addRow(tab, Localizer.logger.translate("Provinces[i18n]: Provinces"));
        column = UiFactory.createVerticalBox();
        column.addChild(new LabeledTextPanel(Localizer.logger.translate("ResearchAllocations[i18n]: Research Allocations"), null), false);
        updater = new ModelUpdater(this);
        // The research panel gets its own updater and is also the target of the inventions
        // selection listener below.
        this.researchPanel = new ResearchColumnPanel(world, updater);
        column.addChild(this.researchPanel, true);
        column.addChild(UiFactory.createVerticalSpacer(5), false);
        BoxLayoutPanel inventionsBox = UiFactory.createVerticalBox();
        inventionsBox.addChild(new LabeledTextPanel(Localizer.logger.translate("Inventions[i18n]: Inventions"), null), false);
        ForwardingLayer inventions = new ForwardingLayer(Orientation.VERTICAL, 4);
        inventions.addChild(UiFactory.createSpacer(0, 2), false);
        SelectionChangeListener selectionListener = new SelectionChangeListener(this.researchPanel);
        RulesPanel rules = new RulesPanel(Orientation.VERTICAL, 64);
        rules.host = world;
        TaggedHandler taggedHandler = new TaggedHandler(selectionListener, (byte)26);
        Context3 allianceSource = (Context3)world.getWorld();
        // Both arrays hold one entry per alliance: a preview panel in victoryLabel and a 64 by 64
        // filled box in turnLabel, at the same index.
        rules.victoryLabel = new PreviewPanel[allianceSource.getAllianceCount()];
        rules.turnLabel = new Element2[allianceSource.getAllianceCount()];

        for(i = 0; i < allianceSource.getAllianceCount(); ++i) {
            ((PreviewPanel[])rules.victoryLabel)[i] = new PreviewPanel(world, taggedHandler);
            PreviewPanel preview = ((PreviewPanel[])rules.victoryLabel)[i];
            preview.reference = allianceSource.getAlliance(i);
            Button previewButton = preview.button;
            // An alliance slot that returns null gets a preview with no icon.
            if (preview.reference != null) {
                previewButton.setIcon(preview.actions.getResourceManager().findIcon(preview.reference).image);
            } else {
                previewButton.setIcon(null);
            }

            ((Element2[])rules.turnLabel)[i] = UiFactory.createFilledBox(UiFactory.createColorBox(352321535, new ConfigPanel2((ButtonStyle) null)), 64, 64);
        }

        // level counts the level sections already added to the rules panel; sections are created
        // only up to the deepest alliance seen so far.
        int level = 0;

        for(int alliance = 0; alliance < allianceSource.getAllianceCount(); ++alliance) {
            int depth = RulesPanel.computeTreeDepth(allianceSource.getAlliance(alliance));
            if (depth > level) {
                // Each level adds a header row followed by a row holding its entries.
                while(level < depth) {
                    Element2[] levelHeader = new Element2[]{new TextLabel6(-10461088, GameUtils2.appendFormatted("LevelX[i18n]: Level {0}", new Object[]{++level}, new StringBuilder(), " "), true), UiFactory.createFillXMiddleBox(new ActionButton(Orientation.HORIZONTAL))};
                    ColumnLayout levelHeaderLayout = new ColumnLayout(".-", levelHeader, (byte)1);
                    rules.addChild(levelHeaderLayout, false);
                    AppContext.styleSource.lookup(FlowStyle.key);
                    rules.addChild(UiFactory.createPaddedBox(new FlowLayoutBase(new FlowStyle(), 16), 25, 0, 0, 0), false);
                }

                level = depth;
            }

            // Level d's flow row is child 2d - 1, after its header at 2d - 2, assuming the panel
            // had no children of its own. For example, depth 2 gives child 3, whose first child is
            // the FlowLayoutBase inside the padded box.
            FlowLayoutBase levelRow = (FlowLayoutBase)rules.getChildAt((depth << 1) - 1).getChildAt(0);
            levelRow.addChild(UiFactory.createFourSidedBox(4, ((PreviewPanel[])rules.victoryLabel)[alliance]));
            levelRow.addChild(UiFactory.createFourSidedBox(4, (Content) ((Element2[])rules.turnLabel)[alliance]));
        }

        // Visibility is updated again after the panel is wrapped and headerLabel is cleared;
        // refreshPanels later sets headerLabel to the selected nation.
        rules.updateVisibility();
        inventions.delegate = rules;
        inventions.addChild(new HorizontalLayout(rules), true);
        rules.headerLabel = null;
        rules.updateVisibility();
        this.inventionsPanel = inventions;
        inventionsBox.addChild(this.inventionsPanel, true);
        // The research column and inventions panel are built even when this tab is not added,
        // because refreshPanels refreshes them either way.
        if (((Context3)world.getWorld()).getPieceTotal()) {
            tab = new FlexContainer(16, new MinYCondition(600));
            tab.setChildFlags(column, false, false, false);
            tab.setChildFlags(AppContext.createDockedPanel(Tags.TAG_60, inventionsBox, CompassDirection.NORTH, 0, -188), true, true, true);
            this.addRow(tab, Localizer.logger.translate("Research[i18n]: Research"));
        }

        column = UiFactory.createVerticalBox();
        column.addChild(new LabeledTextPanel(Localizer.logger.translate("WorldLeader[i18n]: World Leader"), null), false);
        this.worldLeaderPanel = new BallotPanel(world, buttonHandler);
        column.addChild(this.worldLeaderPanel, true);
        BoxLayoutPanel ballotBox = UiFactory.createVerticalBox();
        ballotBox.addChild(new LabeledTextPanel(Localizer.logger.translate("PastBallot[i18n]: Past Ballot"), null), false);
        VisibilityController ballotViews = new VisibilityController(Orientation.VERTICAL, 4);
        ballotViews.game = world;
        // The past ballot view pairs the second ballot panel with a secondary view, and the
        // controller's updateVisibility chooses between them.
        ballotViews.primaryView = new BallotPanel2(world, buttonHandler, properties, false);
        ballotViews.addChild(ballotViews.primaryView, true);
        ballotViews.secondaryView = new MultiplayerSetupScreen((byte)14);
        ballotViews.addChild(ballotViews.secondaryView, true);
        ballotViews.updateVisibility();
        this.pastBallotPanel = ballotViews;
        ballotBox.addChild(this.pastBallotPanel, true);
        // The Election tab is added only when scalingEnabled is set, yet both ballot panels exist
        // anyway because refreshPanels uses them unconditionally.
        if (((GameWorld)world.getWorld()).settings.scalingEnabled) {
            tab = new FlexContainer(16, new MinYCondition(600));
            tab.setChildFlags(column, false, true, true);
            tab.setChildFlags(ballotBox, true, true, true);
            this.addRow(tab, Localizer.logger.translate("Election[i18n]: Election"));
        }

        this.deferredTask = new DeferredTask(this, world, properties, buttonHandler, (byte)7);
        // refreshPanels comes last because it dereferences every final panel field, which is
        // assigned only by this point.
        this.notifySelection();
        this.refreshPanels();
    }

    @Override
    public final void onUpdate(Canvas time) {
        boolean needsUpdate = false;

        NodeKey currentSettlement = this.gameContext.getSelectedNation();
        if (this.cachedSettlement != currentSettlement) {
            needsUpdate = true;
            // When the selection changes, both ids are cached again; a newly null selection resets
            // them to -1.
            this.cachedSettlement = this.gameContext.getSelectedNation();
            if (this.cachedSettlement != null) {
                this.cachedSettlementId = this.cachedSettlement.regionSet.id;
                // The active item index is -1 whenever there is no selection state or it has no
                // active item.
                this.cachedTargetId = this.gameContext.getSelectionState() != null && this.gameContext.getSelectionState().getActiveItem() != null
                    ? this.gameContext.getSelectionState().getActiveItem().entry.index
                    : -1;
            } else {
                this.cachedSettlementId = -1;
                this.cachedTargetId = -1;
            }
        } else {
            // With an unchanged null selection nothing else is compared, so no refresh happens.
            if (this.cachedSettlement != null) {
                if (this.cachedSettlement.regionSet.id != this.cachedSettlementId) {
                    this.cachedSettlementId = this.cachedSettlement.regionSet.id;
                    needsUpdate = true;
                }

                // The region id check and this target check may both change in one update, but
                // refreshPanels still runs once.
                int targetId = this.gameContext.getSelectionState() != null && this.gameContext.getSelectionState().getActiveItem() != null
                    ? this.gameContext.getSelectionState().getActiveItem().entry.index
                    : -1;
                if (targetId != this.cachedTargetId) {
                    this.cachedTargetId = targetId;
                    needsUpdate = true;
                }
            }
        }

        if (needsUpdate) {
            this.refreshPanels();
        }

        // The base update runs on every call, after any refresh.
        super.onUpdate(time);
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean b) {
        boolean handled = false;
        if (!super.onKeyEvent(event, keyCode, b)) {
            if (!b && !event.isAltDown()) {
                // Each shortcut compares against the remapped form of its default key, so the G, H
                // and F shortcuts follow any user remapping.
                KeyCode remappedKey = UiFactory.remapKey(Client.defaultKeyG);
                ViewStateController menuPanel = this.selectionPanel;
                if (keyCode == remappedKey) {
                    if (menuPanel != null) {
                        // G, H and F look up the profiles TYPE_A, TYPE_B and TYPE_C from the world
                        // each time and pass them to the selection panel.
                        menuPanel.applyAction(((Context3)menuPanel.session.getWorld()).findProfile(ResourceEntry2.TYPE_A));
                    }

                    // The key counts as handled once it matches, whether or not the panel was
                    // there to act on it.
                    handled = true;
                }

                remappedKey = UiFactory.remapKey(Client.defaultKeyH);
                if (keyCode == remappedKey) {
                    if (menuPanel != null) {
                        menuPanel.applyAction(((Context3)menuPanel.session.getWorld()).findProfile(ResourceEntry2.TYPE_B));
                    }

                    handled = true;
                }

                remappedKey = UiFactory.remapKey(Client.defaultKeyF);
                if (keyCode == remappedKey) {
                    if (menuPanel != null) {
                        menuPanel.applyAction(((Context3)menuPanel.session.getWorld()).findProfile(ResourceEntry2.TYPE_C));
                    }

                    handled = true;
                }
            }

            return handled;
        } else {
            return true;
        }
    }

    /** After a change to the player's settings every panel is refreshed, as refreshPanels does. */
    public final void refreshEditor() {
        this.refreshPanels();
    }

    /** The same as refreshEditor. */
    public final void notifyChanged() {
        this.refreshPanels();
    }

    /** The same as refreshEditor. */
    public final void redraw() {
        this.refreshPanels();
    }

    /** The same as refreshEditor, under the name that the festival and research actions call. */
    public final void update() {
        this.refreshPanels();
    }

    /**
     * Reads the selected nation once, which may be null, and hands that value to the finance
     * graph, the food summary, every ruler row and the inventions panel. The optional allocations,
     * food and ruler panels are skipped when their fields are null.
     */
    public final void refreshPanels() {
        PlayerState selectedNation = this.gameContext.getSelectedNation();
        this.budgetPanel.refresh();
        this.financeGraph.refreshValues(selectedNation);
        if (this.allocationsPanel != null) {
            this.allocationsPanel.refreshRows();
        }

        if (this.foodSummaryPanel != null) {
            this.foodSummaryPanel.refresh(selectedNation);
        }

        if (this.provinceResourceRows != null) {
            for(int i = 0; i < this.provinceResourceRows.length; ++i) {
                this.provinceResourceRows[i].updateBalances(selectedNation);
            }
        }

        this.researchPanel.refresh();
        ((RulesPanel)this.inventionsPanel.delegate).headerLabel = selectedNation;
        ((RulesPanel)this.inventionsPanel.delegate).updateVisibility();
        this.worldLeaderPanel.refresh();
        this.pastBallotPanel.updateVisibility();
    }
}
