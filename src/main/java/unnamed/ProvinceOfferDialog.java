/*
 * One dialog class is built in three layouts, chosen by the constructor and recorded in mode: 0
 * confirms cancelling a diplomatic relation, 1 picks an entry from a grid of icon buttons and
 * shows its research cost and turn estimate, and 2 sets a price to offer for a province. The same
 * widget fields hold different widget types in each mode, so each update method casts them to the
 * types its own constructor stored. Every constructor builds its widgets and then calls its update
 * method with null. After that, updateCancelRelation, updateOffer and updateResearch refresh the
 * rows for a new selection, and reset clears it through the method that matches mode.
 */
package unnamed;

public final class ProvinceOfferDialog extends SizedDialog
{
    /**
     * The current selection: a Province in mode 2 and a PlayerState in modes 0 and 1.
     * updateCancelRelation and updateOffer compare a new selection with it by reference and do
     * nothing when it is the same.
     */
    public Object target;

    /**
     * Records which constructor ran (0 cancel relation, 1 research, 2 province offer); reset
     * switches on it and sends any value other than 0 or 1 to updateOffer.
     */
    public final byte mode;
    /**
     * A Spinner price control in mode 2 and a text label in modes 0 and 1 (the question text, or
     * the selected entry's translated text); each constructor sets it once.
     */
    public final Object slider;
    /**
     * In modes 0 and 2 this is the StyledButton holding the effect rows, whose visibility follows
     * whether any row is shown. In mode 1 it is passed to estimateTurns as a CostBreakdown, and
     * reset sets it to null.
     */
    public Object effectWidget;
    /**
     * The action point row in modes 0 and 2; in mode 1 the details column, which updateResearch
     * shows only while an entry is selected.
     */
    public final BoxLayoutPanel actionPointsPanel;
    /**
     * In modes 0 and 2 an ActionPointsPanel holding the negated action point cost, which
     * updateOfferEnabled reads back; in mode 1 the "Select..." placeholder shown while nothing is
     * selected.
     */
    public final Content actionPointsWidget;
    /**
     * The happiness row in modes 0 and 2; in mode 1 the ItemVisibilityController of icon buttons,
     * whose filter is kept equal to the target player.
     */
    public final GuiGroup happinessPanel;
    /**
     * A TimedValueRange showing the player's own happiness change in modes 0 and 2; in mode 1 the
     * panel showing the selected entry's name.
     */
    public final Content happinessWidget;
    /**
     * The opponent happiness row in modes 0 and 2; in mode 1, updateResearch stores the current
     * selection here instead.
     */
    public Object opponentPanel;
    /**
     * A TimedValueRange for the opponent's happiness change in modes 0 and 2; in mode 1 the
     * AmountPanel showing the research cost.
     */
    public final Content opponentWidget;
    /**
     * In modes 0 and 2 the confirming HighlightButton, which the update methods enable or disable;
     * in mode 1 the label holding the formatted turn estimate.
     */
    public final Content offerButton;
    /**
     * The offered technology of the technology offer (SwitchTask code 7): the offer is queued for
     * the item to the target nation, then the target is set again as the research screen's
     * selection does (mode 1: icon filter and details).
     */
    public Invention item;

    /**
     * Builds the province offer layout from top to bottom: instructions, a price row, the Effect
     * section with action point, own happiness and opponent happiness rows, then Offer and Cancel
     * buttons whose ActionTask8 actions carry kinds 0 and 1.
     */
    public ProvinceOfferDialog(ViewHost view, final PlayActionHandler target)
    {
        super(view, target, LogSettings.logger.translate("ProvinceCOLOfferooBuy[i18n]: Province: Offer to Buy"), 510, 390);
        mode = 2;

        // Layout containers
        final BoxLayoutPanel outerBox = AppHelpers.createVerticalBox();
        setContentPane(outerBox);
        final BoxLayoutPanel panel1 = AppHelpers.createVerticalBox();
        outerBox.addChild(new DefaultPanel(panel1), true);

        String msg1 = LogSettings.logger.translate("SelectProvincePurchasePriceAndNationETC[i18n]: Select the purchase price you are willing to pay for the province.");
        final TextLabel6 instructions = new TextLabel6((CharSequence)msg1);
        panel1.addChild(instructions, false);

        panel1.addChild(AppHelpers.createVerticalSpacer(16), false);
        panel1.addChild(AppHelpers.createEmptySpacer(), true);

        ViewComponent model;
        Content priceInput;
        ValueControl priceControl;

        // When the session's optionSlider is set, the spinner appears plain inside padding.
        // Otherwise it appears directly with six step buttons that move the value by 10, 100 or
        // 1000 in either direction.
        if (NavigationController.getSession().optionSlider)
        {
            // Control to manage the base price of the province
            final Spinner spinner = new Spinner(10000);
            model = spinner;
            priceControl = spinner;
            // Both branches store the spinner in slider, which updateOffer later casts to
            // ValueControl to set the starting price and step.
            slider = model;
            priceInput = AppHelpers.createPaddedBox(AppHelpers.createPaddingBox(model, 0, 110), 20, 20, 0, 0);
        }
        else
        {
            // Control to manage the base price of the province
            final Spinner sliderPanel = new Spinner(10000);
            model = sliderPanel;
            priceControl = sliderPanel;

            // Step buttons
            sliderPanel.insertItemBefore(-10, "<");
            sliderPanel.insertItemBefore(-100, "<<");
            sliderPanel.insertItemBefore(-1000, "<<<");
            sliderPanel.insertItemAfter(10, ">");
            sliderPanel.insertItemAfter(100, ">>");
            sliderPanel.insertItemAfter(1000, ">>>");

            slider = model;
            priceInput = model;
        }
        // Price changes reach this dialog through a TaggedHandler of kind 8, whichever of the two
        // controls was built above.
        priceControl.withModel(new TaggedHandler(this, (byte)8));

        final String msg2 = TextFormat.translateWithSuffix(LogSettings.logger, "Price[i18n]: Price", new StringBuilder(), ": ");
        final TextLabel6 label = new TextLabel6((CharSequence)msg2);
        final Content firstComponent = AppHelpers.withFontSize(12, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, label)));
        final Content[] px = {firstComponent, AppHelpers.createEmptySpacer(), AppHelpers.createPaddingBox(priceInput, 320, 0)};
        final GameDisplayOptionsPanel priceRow = new GameDisplayOptionsPanel(".-.", px, (byte)1);
        panel1.addChild(priceRow, false);

        // Padding
        panel1.addChild(AppHelpers.createVerticalSpacer(12), false);

        final BoxLayoutPanel effectPanel = AppHelpers.createVerticalBox();

        String msg3 = LogSettings.logger.translate("Effect[i18n]: Effect");
        // effectPanel is never added to panel1 directly, so the effect rows appear in the dialog
        // only inside this StyledButton.
        final StyledButton styledButton = new StyledButton(effectPanel, msg3);
        effectWidget = styledButton;

        panel1.addChild(styledButton, false);

        //================  Action Points
        actionPointsPanel = AppHelpers.createHorizontalBox();
        effectPanel.addChild(actionPointsPanel, false);

        final String msg4 = TextFormat.translateWithSuffix(LogSettings.logger, "ActionPoints[i18n]: Action Points", new StringBuilder(), ": ");
        final Content contributions2 = new TextLabel6(-6776680, msg4, false);
        actionPointsPanel.addChild(contributions2, false);
        actionPointsPanel.addChild(AppHelpers.createEmptySpacer(), true);

        actionPointsWidget = new ActionPointsPanel();
        actionPointsPanel.addChild(actionPointsWidget, false);

        String msg5 = LogSettings.logger.translate("ActionPointCostETC[i18n]: The action point cost.");
        actionPointsPanel.addChild(new PushButtonWidget(msg5), false);


        //================  Happy
        effectPanel.addChild(AppHelpers.createVerticalSpacer(5), false);
        happinessPanel = AppHelpers.createHorizontalBox();
        effectPanel.addChild(happinessPanel, false);

        final String msg6 = TextFormat.translateWithSuffix(LogSettings.logger, "Happiness[i18n]: Happiness", new StringBuilder(), ": ");
        final TextLabel6 sliderText = new TextLabel6(-6776680, msg6, false);
        ((BoxLayoutPanel)happinessPanel).addChild(sliderText, false);
        ((BoxLayoutPanel)happinessPanel).addChild(AppHelpers.createEmptySpacer(), true);

        happinessWidget = new TimedValueRange((byte)0);
        ((BoxLayoutPanel)happinessPanel).addChild(happinessWidget, false);

        String msg7 = LogSettings.logger.translate("TooltipHappinessChangeETC[i18n]: Happiness change.");
        ((BoxLayoutPanel)happinessPanel).addChild(new PushButtonWidget(msg7), false);


        //================  Happy (Opponent)
        final BoxLayoutPanel nameBox = AppHelpers.createHorizontalBox();
        opponentPanel = nameBox;
        effectPanel.addChild(nameBox, false);

        final String msg8 = TextFormat.translateWithSuffix(LogSettings.logger, "HappinessOpponent[i18n]: Happiness (Opponent)", new StringBuilder(), ": ");
        final TextLabel6 slider2 = new TextLabel6(-6776680, msg8, false);
        nameBox.addChild(slider2, false);
        nameBox.addChild(AppHelpers.createEmptySpacer(), true);

        opponentWidget = new TimedValueRange((byte)0);
        nameBox.addChild(opponentWidget, false);

        String msg9 = LogSettings.logger.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.");
        nameBox.addChild(new PushButtonWidget(msg9), false);

        //================  Buttons
        final BoxLayoutPanel topRow = AppHelpers.createHorizontalBox();
        outerBox.addChild(topRow, false);

        String msg10 = LogSettings.logger.translate("Offer[i18n]: Offer");
        // Kept in a field so that updateOffer and updateOfferEnabled can disable it; it is wrapped
        // under TAG_2 before being added to the row.
        offerButton = new HighlightButton(msg10, null, true);
        ((Button)offerButton).action = new ActionTask8(this, target, (byte)0);
        topRow.addChild(AppContext.wrapTagged(Tags.TAG_2, offerButton), true);

        String msg11 = LogSettings.logger.translate("Cancel[i18n]: Cancel");
        final Button statusIcon2 = new HighlightButton(msg11);
        statusIcon2.action = new ActionTask8(this, target, (byte)1);
        topRow.addChild(statusIcon2, true);

        // Refreshes with no province. This changes nothing while target is still null, so the rows
        // stay as built until a province is chosen.
        updateOffer(null);
    }

    public ProvinceOfferDialog(ViewHost view, DeferredAction6 target)
    {
        // Unlike the other two layouts, which pass their handler directly, the research layout
        // wraps its handler in a TaggedHandler of kind 5 before passing it to the base dialog.
        super(view, new TaggedHandler(target, (byte)5), LogSettings.logger.translate("Research[i18n]: Research"), 520, 480);
        mode = 1;

        // Layout containers
        final BoxLayoutPanel root = AppHelpers.createHorizontalBox();
        setContentPane(root);
        final BoxLayoutPanel panel1 = AppHelpers.createVerticalBox();
        final Content b = AppContext.wrapTaggedAnchored(Tags.TAG_38, panel1, CompassDirection.NORTH, 344, -334);
        final Content backBtn = AppHelpers.createFixedWidthBox(196, b);
        root.addChild(backBtn, false);

        // Menu of inventions to choose from
        final TaggedHandler selectHandler = new TaggedHandler(this, (byte)6);
        // The tracker keeps two parallel lists per entry, the padded cell and its button, each
        // pre-sized to the game state's front total; updateItemVisibilityByTrack decides which
        // cells show.
        final ItemVisibilityController tracker = new ItemVisibilityController();
        tracker.host = view;
        final GameStateReader n1 = (GameStateReader)view.getGameState();
        final int totalAlliances1 = n1.getFrontTotal();
        tracker.itemViews = new ObjectList(totalAlliances1, 0);
        final int totalAlliances = n1.getFrontTotal();
        tracker.otherViews = new ObjectList(totalAlliances, 0);
        // Creates one 64x64 icon button per alliance entry. Pressing a button sends that entry,
        // through an ActionCommand, to selectHandler, this dialog's kind 6 handler.
        for (int i = 0; i < n1.getAllianceCount(); i++)
        {
            final Cap allianceRef = n1.getAlliance(i);
            final CityInfo empireIcon = view.getModel().getCityInfo(allianceRef);
            final DefaultPanel dialog2 = new DefaultPanel();
            final Button button = new HighlightButton();
            button.action = new ActionCommand((byte)22, selectHandler, allianceRef, false);
            dialog2.setChild(button);
            button.setIcon(empireIcon.image);
            final PaddedBox t = AppHelpers.createPaddedBox(AppHelpers.createFilledBox(dialog2, 64, 64), 0, 1, 0, 1);
            tracker.itemViews.add(t);
            tracker.otherViews.add(button);
            tracker.addItem(t);
        }
        // Visibility is computed once after all cells exist, and again whenever the filter
        // changes, either below or in reset.
        tracker.updateItemVisibilityByTrack();

        happinessPanel = tracker;
        final Content dialog = AppContext.wrapTaggedAnchored(Tags.TAG_36, happinessPanel, CompassDirection.NORTH, -120, 0);
        panel1.addChild(dialog, false);

        // Separator
        root.addChild(new OrientedPanel(Orientation.VERTICAL), false);

        final String msg13 = TextFormat.translateWithSuffix(LogSettings.logger, "Select[i18n]: Select", new StringBuilder(), "...");
        // Shown while nothing is selected; updateResearch swaps it with the details column.
        actionPointsWidget = new MultiplayerSetupScreen(msg13);
        root.addChild(actionPointsWidget, true);
        actionPointsPanel = AppHelpers.createVerticalBox();
        root.addChild(actionPointsPanel, true);

        happinessWidget = new LabeledTextPanel();
        actionPointsPanel.addChild(happinessWidget, false);
        // Holds the selected entry's translated text, which updateResearch fills in.
        slider = new TextLabel6();
        actionPointsPanel.addChild(new DefaultPanel((Content)slider), true);

        // Details
        final StateKey techName = ((GameStateReader)view.getGameState()).getResearchCurrency();
        final BoxLayoutPanel panel2 = AppHelpers.createHorizontalBox();
        final Object[] px1 = new Object[1];
        px1[0] = techName.toString();
        // The cost caption is formatted once here, from the research currency's toString, with a
        // ": " suffix.
        final String msg14 = GameUtils2.formatWithSuffix("CostX[i18n]: Cost {0}", px1, new StringBuilder(), ": ");
        final Content firstComponent = AppHelpers.alignLeft(new TextLabel6(-6776680, msg14, false));
        panel2.addChild(firstComponent, true);

        // Shows the negated research cost set by updateResearch, or 0 when nothing is selected.
        opponentWidget = new AmountPanel(view, null, 0);
        panel2.addChild(opponentWidget, false);

        String msg15 = LogSettings.logger.translate("CostToResearchETC[i18n]: The cost to research the invention.");
        panel2.addChild(new PushButtonWidget(msg15), false);

        final BoxLayoutPanel panel4 = AppHelpers.createHorizontalBox();

        final String msg16 = TextFormat.translateWithSuffix(LogSettings.logger, "TimeEstimate[i18n]: Time Estimate", new StringBuilder(), ": ");
        final Content firstComponent2 = AppHelpers.alignLeft(new TextLabel6(-6776680, msg16, false));
        panel4.addChild(firstComponent2, true);

        offerButton = new TextLabel6();
        panel4.addChild(offerButton, false);

        String msg17 = LogSettings.logger.translate("EstimatedTurnsToCompleteResearchETC[i18n]: The estimated number of turns to complete the research.");
        panel4.addChild(new PushButtonWidget(msg17), false);

        final Content[] px2 = {panel2, panel4};
        final GameDisplayOptionsPanel goldSelection = new GameDisplayOptionsPanel("..", px2, (byte)2);
        actionPointsPanel.addChild(new DefaultPanel(goldSelection), false);

        String msg18 = LogSettings.logger.translate("Research[i18n]: Research");
        final Button button2 = new HighlightButton(msg18, null, true);
        // The Research button's SwitchTask of kind 5 gets this dialog, the view and the unwrapped
        // target handler.
        button2.action = new SwitchTask(ProvinceOfferDialog.this, view, target, (byte)5);
        final Content dialog1 = AppContext.wrapTagged(Tags.TAG_37, button2);
        actionPointsPanel.addChild(dialog1, false);

        // Points the tracker's filter at the current target and recomputes visibility only when
        // the filter actually changes.
        final PlayerState current = (PlayerState)this.target;
        if (current != (PlayerState)((ItemVisibilityController)happinessPanel).filter)
        {
            ((ItemVisibilityController)happinessPanel).filter = current;
            ((ItemVisibilityController)happinessPanel).updateItemVisibilityByTrack();
        }

        // Starts with nothing selected, so the placeholder shows and the details column is hidden.
        updateResearch(null);
    }

    /**
     * Refreshes the cancel-relation rows for a newly chosen player; a selection equal to target by
     * reference returns at once. target is set first because the stance lookups below read it
     * back.
     */
    public final void updateCancelRelation(PlayerState selection)
    {
        if (selection!= (PlayerState)target)
        {
            target = selection;
            final BoxLayoutPanel panel2 = (BoxLayoutPanel)opponentPanel;
            final BoxLayoutPanel sliderPanel = (BoxLayoutPanel)happinessPanel;
            final ActionPointsPanel sliderWidget = (ActionPointsPanel)actionPointsWidget;
            final HighlightButton styledButton2 = (HighlightButton)offerButton;
            final TextLabel6 name = (TextLabel6)slider;
            // With a null selection, only the question text is cleared; the rows keep whatever
            // state they had.
            if (selection!= null)
            {
                // Name
                final String text = GdxUtils.formatText("CancelDiploWithXETC[i18n]: Cancel the diplomatic relation with {0}?", selection.toString());
                name.setContent(text);
                // The button starts enabled each time; only the action point and own-happiness
                // checks below can disable it again.
                styledButton2.setEnabledState(Enabled.ENABLED);

                final ViewHost view = world;
                boolean contributionsVisible = false;

                final Multipliers cd = ((GameWorld)view.getGameState()).regions.multipliers;
                // The action point cost comes from the multiplier for the current player's stance
                // toward the new target.
                final int apModifier = ((GameWorld)view.getGameState()).regions.multipliers.getValueFor(view.getCurrentPlayer().diplomacy.getStance((PlayerState)target));
                // The row shows only for a nonzero cost with action points enabled in the
                // settings, and the widget shows the cost negated. Example: a cost of 3 with
                // pendingGold 2 exceeds what is held, so the button is disabled and the first
                // colour is used; with pendingGold 3 the button stays enabled.
                if (apModifier != 0 && ((GameWorld)view.getGameState()).settings.actionPointsEnabled)
                {
                    actionPointsPanel.setVisibility(Visibility.VISIBLE);
                    sliderWidget.setActionPoints(-apModifier);
                    final int pointsColor;
                    if (apModifier > view.getCurrentPlayer().pendingGold)
                    {
                        styledButton2.setEnabledState(Enabled.DISABLED);
                        pointsColor = -40960;
                    }
                    else
                    {
                        pointsColor = -3092272;
                    }
                    sliderWidget.setPointsDisplay(pointsColor);
                    contributionsVisible = true;
                }
                else
                {
                    actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
                }

                // Happiness changes depend on the kind of relation being cancelled
                final DiplomaticStance stance = view.getCurrentPlayer().diplomacy.getStance((PlayerState)target);
                int happyDiploModifier;
                int happyOtherDiploModifier;
                // The stance ordinal picks the pair of multipliers for the player and the
                // opponent: 1 treaty, 2 full contact, 3 embassy exchange, 4 defensive pact.
                switch (stance.ordinal())
                {
                    case 1:
                        happyDiploModifier = cd.treatyHappiness;
                        happyOtherDiploModifier = cd.treatyHappinessOpponent;
                        break;
                    case 2:
                        happyDiploModifier = cd.fullContactHappiness;
                        happyOtherDiploModifier = cd.fullContactHappinessOpponent;
                        break;
                    case 3:
                        happyDiploModifier = cd.embassyExchangeHappiness;
                        happyOtherDiploModifier = cd.embassyExchangeHappinessOpponent;
                        break;
                    case 4:
                        happyDiploModifier = cd.defensivePactHappiness;
                        happyOtherDiploModifier = cd.defensivePactHappinessOpponent;
                        break;
                    default:
                        // For any other ordinal, ThrowHelper is called with the stance and a
                        // message, and the method leaves the rows untouched. The return also keeps
                        // both modifiers definitely assigned for the code below.
                        ThrowHelper.throwWithMessage(stance, "We cannot cancel the following relation: ");
                        return;
                }


                // Happy Diplomacy Effect
                if (happyDiploModifier != 0)
                {
                    ((TimedValueRange)happinessWidget).setChange(happyDiploModifier);
                    sliderPanel.setVisibility(Visibility.VISIBLE);

                    final PlayerState currentPlayer = view.getCurrentPlayer();
                    // cachedRank is read right after updateWeight on the game world. Example:
                    // cachedRank 3 with a change of -5 gives -2, which is below zero, so the
                    // button is disabled; a change of -3 gives 0 and leaves it enabled.
                    currentPlayer.updateWeight((GameWorld)view.getGameState());
                    if ((currentPlayer.cachedRank + happyDiploModifier) < 0)
                    {
                        styledButton2.setEnabledState(Enabled.DISABLED);
                    }
                    contributionsVisible = true;
                }
                else
                {
                    sliderPanel.setVisibility(Visibility.INVISIBLE_GONE);
                }


                // Happy Diplomacy Effect (opponent)
                if (happyOtherDiploModifier != 0)
                {
                    // The opponent's change is only displayed and never disables the button.
                    // contributionsVisible, set whenever any row is shown, decides whether the
                    // whole Effect section appears.
                    contributionsVisible = true;
                    ((TimedValueRange)opponentWidget).setChange(happyOtherDiploModifier);
                    panel2.setVisibility(Visibility.VISIBLE);
                }
                else
                {
                    panel2.setVisibility(Visibility.INVISIBLE_GONE);
                }

                ((StyledButton)effectWidget).setVisibility((contributionsVisible ?
                        Visibility.VISIBLE :
                        Visibility.INVISIBLE_GONE));
            }
            else
            {
                name.setContent(null);
            }
        }
    }

    /**
     * Refreshes the offer rows for a new province, again skipping a selection equal to target; a
     * null province only clears target.
     */
    public final void updateOffer(Province selection)
    {
        if (selection!= (Province)target)
        {
            target = selection;
            final BoxLayoutPanel panel2 = (BoxLayoutPanel)opponentPanel;
            final BoxLayoutPanel sliderPanel = (BoxLayoutPanel)happinessPanel;
            final ActionPointsPanel sliderWidget = (ActionPointsPanel)actionPointsWidget;
            final ValueControl styledButton2 = (ValueControl)slider;
            if (selection!= null)
            {
                final ViewHost view = world;
                boolean contributionsVisible = false;

                final Multipliers pd = ((GameWorld)view.getGameState()).regions.multipliers;

                // The price starts at the player's gold, or at 0 when gold is negative (for
                // example, -50 becomes 0). The step is then set to 0.
                if (view.getCurrentPlayer().gold >= 0)
                    styledButton2.setValue(view.getCurrentPlayer().gold);
                else
                    styledButton2.setValue(0);
                styledButton2.setStep(0);

                final Multipliers cd = ((GameWorld)view.getGameState()).regions.multipliers;
                final DiplomacyTopic diplomaticRelation = DiplomacyTopic.PLACE_CALL;
                // The action point cost is that of the PLACE_CALL topic, so it is the same for
                // every province. Here it only sets the colour; updateOfferEnabled decides whether
                // to disable the button.
                final int apModifier = cd.getCostFor(diplomaticRelation);
                if (apModifier != 0 && ((GameWorld)view.getGameState()).settings.actionPointsEnabled)
                {
                    actionPointsPanel.setVisibility(Visibility.VISIBLE);
                    sliderWidget.setActionPoints(-apModifier);
                    sliderWidget.setPointsDisplay(
                            (apModifier > view.getCurrentPlayer().pendingGold) ? -40960 : -3092272);
                    contributionsVisible = true;
                }
                else
                {
                    actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
                }

                final GameWorld state = (GameWorld)view.getGameState();
                final PlayerState buyer = view.getCurrentPlayer();
                final Province province = (Province)target;
                // Both happiness changes use the same call with the buyer and the province owner.
                // Only the last argument differs: the buyer for the player's own row, and the
                // seller for the opponent's row.
                final int happyDiploModifier = DiplomacyModifier.computeModifier(
                        state,
                        buyer, province.owner,
                        diplomaticRelation, null, province, buyer);
                final GameWorld state2 = (GameWorld)view.getGameState();
                final PlayerState buyer2 = view.getCurrentPlayer();
                final Province province2 = (Province)target;
                final PlayerState seller = province2.owner;
                final int happyOtherDiploModifier = DiplomacyModifier.computeModifier(
                        state2,
                        buyer2, seller,
                        diplomaticRelation, null, province2, seller);


                // Happy Diplomacy Effect
                if (happyDiploModifier != 0)
                {
                    contributionsVisible = true;
                    ((TimedValueRange)happinessWidget).setChange(happyDiploModifier);
                    sliderPanel.setVisibility(Visibility.VISIBLE);
                }
                else
                {
                    ((TimedValueRange)happinessWidget).setChange(0);
                    // Unlike the cancel layout, the hidden row's widget is also reset to 0, so it
                    // keeps no change from an earlier province; updateOfferEnabled reads this
                    // widget for its happiness check.
                    sliderPanel.setVisibility(Visibility.INVISIBLE_GONE);
                }

                // Happy Diplomacy Effect (opponent)
                if (happyOtherDiploModifier != 0)
                {
                    contributionsVisible = true;
                    ((TimedValueRange)opponentWidget).setChange(happyOtherDiploModifier);
                    panel2.setVisibility(Visibility.VISIBLE);
                }
                else
                {
                    panel2.setVisibility(Visibility.INVISIBLE_GONE);
                }

                ((StyledButton)effectWidget).setVisibility((contributionsVisible ?
                        Visibility.VISIBLE :
                        Visibility.INVISIBLE_GONE));

                // Enabling is decided last, once the action point and happiness widgets hold this
                // province's values.
                updateOfferEnabled();
            }
        }
    }

    /**
     * Recomputes the Offer button from what the widgets hold. It is enabled by default, and
     * disabled when the action point cost exceeds pendingGold or when the happiness value plus
     * cachedRank falls below zero.
     */
    public final void updateOfferEnabled()
    {
        final HighlightButton offerBtn = (HighlightButton)offerButton;
        offerBtn.setEnabledState(Enabled.ENABLED);

        // The panel stores the cost negated, so negating it again gives the cost. Example: a
        // stored -3 gives a cost of 3, and with pendingGold 2 the button is disabled.
        final int actionPointCost = -((ActionPointsPanel)actionPointsWidget).actionPoints;
        final ViewHost view = world;
        if (actionPointCost > view.getCurrentPlayer().pendingGold)
        {
            offerBtn.setEnabledState(Enabled.DISABLED);
        }

        final PlayerState currentPlayer = view.getCurrentPlayer();
        currentPlayer.updateWeight((GameWorld)view.getGameState());
        final long happiness = currentPlayer.cachedRank;
        // Example: a widget value of -4 with cachedRank 2 gives -2, which is below zero, so the
        // button is disabled; with cachedRank 4 the sum is 0 and the button stays enabled.
        if ((((TimeLabelWidget)((TimedValueRange)happinessWidget).owner).time + happiness) < 0L)
        {
            offerBtn.setEnabledState(Enabled.DISABLED);
        }
    }

    /**
     * Shows the details for an entry, or the placeholder for null. Unlike the other update
     * methods, it runs even when the selection is unchanged. The placeholder and the details are
     * both hidden first, and exactly one of them is shown again.
     */
    public final void updateResearch(Cap selection)
    {
        final TextLabel6 offer = (TextLabel6)offerButton;
        final AmountPanel costPanel = (AmountPanel)opponentWidget;
        final TextLabel6 slider = (TextLabel6)this.slider;
        // The selection is kept in opponentPanel, which holds no widget in this layout.
        opponentPanel = selection;
        final MultiplayerSetupScreen sliderWidget = (MultiplayerSetupScreen)actionPointsWidget;
        sliderWidget.setVisibility(Visibility.INVISIBLE_GONE);
        final BoxLayoutPanel sliderPanel = actionPointsPanel;
        sliderPanel.setVisibility(Visibility.INVISIBLE_GONE);
        final LabeledTextPanel name = (LabeledTextPanel)happinessWidget;
        name.setText(null);

        if (selection!= null)
        {
            sliderPanel.setVisibility(Visibility.VISIBLE);
            name.setText(selection.toString());
            final String textValue = LogSettings.logger.translate(selection.text);
            slider.setContent(textValue);
            // The cost is shown negated, in the research currency read again from the game state.
            costPanel.setAmount(-selection.getCost(((GameStateReader)world.getGameState()).getResearchCurrency()));
            // The turn estimate is computed for the target player, with whatever effectWidget
            // holds passed as the CostBreakdown.
            final String contributions = TurnMarker.formatTurns(selection.estimateTurns((PlayerState)target, (CostBreakdown)effectWidget));
            offer.setContent(contributions);
            // Returns early so the placeholder stays hidden while an entry is shown.
            return;
        }

        slider.setContent(null);
        costPanel.setAmount(0);
        offer.setContent(null);
        sliderWidget.setVisibility(Visibility.VISIBLE);
    }

    /**
     * Clears the selection in the way each layout needs. Modes 0 and 2 pass null to their update
     * methods, while mode 1 does nothing when target is already null.
     */
    @Override
    public final void reset()
    {
        switch (mode)
        {
            case 0:
                updateCancelRelation(null);
                break;
            case 1:
                // For research, this clears target, effectWidget and the tracker filter,
                // recomputes icon visibility only if the filter was set, and then shows the
                // placeholder.
                if ((PlayerState)target!= null)
                {
                    target = null;
                    effectWidget = null;
                    final ItemVisibilityController object = (ItemVisibilityController)happinessPanel;
                    if ((PlayerState)object.filter!= null)
                    {
                        object.filter = null;
                        object.updateItemVisibilityByTrack();
                    }
                    updateResearch(null);
                }
                break;
            default:
                updateOffer(null);
        }
    }

    // ---------------------------------------------------------------

    public ProvinceOfferDialog(ViewHost view, final ButtonActionHandler2 handler)
    {
        // The cancel-relation layout: the question text, the same Effect section as the offer
        // layout, then End Relation and Cancel buttons whose CloseTask2 actions carry kinds 0 and
        // 1.
        super(view, handler, LogSettings.logger.translate("CancelRelation[i18n]: Cancel Relation"));
        mode = 0;

        // Layout containers
        final BoxLayoutPanel outerBox = AppHelpers.createVerticalBox();
        setContentPane(outerBox);
        final BoxLayoutPanel panel1 = AppHelpers.createVerticalBox();
        outerBox.addChild(new DefaultPanel(panel1), true);

        // Text Instructions
        slider = new TextLabel6();
        // The question text takes the free height; updateCancelRelation fills it with the target's
        // name.
        panel1.addChild((Content)slider, true);

        //================ Effect - start
        final BoxLayoutPanel effectPanel = AppHelpers.createVerticalBox();

        String msg2 = LogSettings.logger.translate("Effect[i18n]: Effect");
        final StyledButton styledButton = new StyledButton(effectPanel, msg2);
        effectWidget = styledButton;
        panel1.addChild(styledButton, false);

        //================  Action Points
        actionPointsPanel = AppHelpers.createHorizontalBox();
        effectPanel.addChild(actionPointsPanel, false);

        final String msg3 = TextFormat.translateWithSuffix(LogSettings.logger, "ActionPoints[i18n]: Action Points", new StringBuilder(), ": ");
        final Content contributions4 = new TextLabel6(-6776680, msg3, false);
        actionPointsPanel.addChild(contributions4, false);
        actionPointsPanel.addChild(AppHelpers.createEmptySpacer(), true);
        actionPointsWidget = new ActionPointsPanel();
        actionPointsPanel.addChild(actionPointsWidget, false);
        String msg6 = LogSettings.logger.translate("ActionPointCostETC[i18n]: The action point cost.");
        actionPointsPanel.addChild(new PushButtonWidget(msg6), false);

        //================  Happy
        effectPanel.addChild(AppHelpers.createVerticalSpacer(5), false);

        happinessPanel = AppHelpers.createHorizontalBox();
        effectPanel.addChild(happinessPanel, false);

        final String msg8 = TextFormat.translateWithSuffix(LogSettings.logger, "Happiness[i18n]: Happiness", new StringBuilder(), ": ");
        final TextLabel6 sliderText = new TextLabel6(-6776680, msg8, false);
        ((BoxLayoutPanel)happinessPanel).addChild(sliderText, false);
        ((BoxLayoutPanel)happinessPanel).addChild(AppHelpers.createEmptySpacer(), true);

        happinessWidget = new TimedValueRange((byte)0);
        ((BoxLayoutPanel)happinessPanel).addChild(happinessWidget, false);

        String msg9 = LogSettings.logger.translate("TooltipHappinessChangeETC[i18n]: Happiness change.");
        ((BoxLayoutPanel)happinessPanel).addChild(new PushButtonWidget(msg9), false);

        //================  Happy (Opponent)
        final BoxLayoutPanel nameBox = AppHelpers.createHorizontalBox();
        opponentPanel = nameBox;
        effectPanel.addChild(nameBox, false);

        final String msg10 = TextFormat.translateWithSuffix(LogSettings.logger, "HappinessOpponent[i18n]: Happiness (Opponent)", new StringBuilder(), ": ");
        final TextLabel6 slider2 = new TextLabel6(-6776680, msg10, false);
        nameBox.addChild(slider2, false);
        nameBox.addChild(AppHelpers.createEmptySpacer(), true);

        opponentWidget = new TimedValueRange((byte)0);
        nameBox.addChild(opponentWidget, false);

        String msg11 = LogSettings.logger.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.");
        nameBox.addChild(new PushButtonWidget(msg11), false);

        //================ Effect - end

        // Buttons to confirm or cancel
        final BoxLayoutPanel panel3 = AppHelpers.createHorizontalBox();
        outerBox.addChild(panel3, false);

        final String msg14 = LogSettings.logger.translate("EndRelation[i18n]: End Relation");
        offerButton = new HighlightButton(msg14, null, true);
        ((Button)offerButton).action = new CloseTask2(this, handler, (byte)0);

        final Content b = AppContext.wrapTagged(Tags.TAG_2, offerButton);

        panel3.addChild(b, true);

        final String msg15 = LogSettings.logger.translate("Cancel[i18n]: Cancel");
        final Button styledButton2 = new HighlightButton(msg15);
        styledButton2.action = new CloseTask2(this, handler, (byte)1);
        panel3.addChild(styledButton2, true);

        // As in the offer layout, this null refresh leaves the rows as built while target is still
        // null.
        updateCancelRelation(null);
    }
}
