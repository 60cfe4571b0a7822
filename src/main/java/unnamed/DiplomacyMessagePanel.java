/*
 * Builds and drives a 520 by 430 dialog for sending a diplomatic message to another nation. The
 * constructor lays out, from top to bottom, a nation info editor, a message-kind drop-down with a
 * cost label, titled sections for free text, happiness effects, trade, support and a war
 * objective, and Send and Cancel buttons. Its listeners are kind-coded handler objects that each
 * hold this panel. setTarget resets every control, hides every section, then refills the
 * message-kind list from the relation between the own nation and the target, keeping messageBuffer
 * parallel to that list. updateCost and setSendEnabled together decide, through canSend, whether
 * Send is enabled.
 */
package unnamed;

public final class DiplomacyMessagePanel extends BaseWidget2
{
    /**
     * Source of the game, own nation, selection and resource registry, both while the constructor
     * builds the controls and each time setTarget runs.
     */
    public final StatePlay statePlay;
    public final TextLabel6 costHint;
    public final TimedValueRange happinessChangeLabel;
    public final BoxLayoutPanel happinessPerTurnLabel;
    public final TimedValueRange opponentHappinessLabel;
    public final ActionPointsPanel costLabel;
    public final SelectBoxField supportItemList;
    public final Spinner supportButtons;
    public final ColumnLayout supportFeeText;
    public final SelectBoxField messageList;
    public final ObjectList messageBuffer;
    public final TurnInfoPanel2 messageEditor;
    public final TextInput textInput;
    public final StyledButton textMessageRow;
    public final StyledButton textMessageSection;
    public final StyledButton effectSection;
    public final SelectBoxField messageTypeList;
    public final SelectBoxField tradeItemList;
    public final Spinner tradeDownButtons;
    public final Spinner tradeUpButtons;
    public final ButtonStub sendButton;
    public final StyledButton tradeSection;
    public final StyledButton supportSection;
    public final ItemListView warTargetSelector;
    public final StyledButton objectiveSection;
    /**
     * The nation last passed to setTarget, possibly null; the messageEditor shows the same nation.
     */
    public PlayerState selectedNation;
    /**
     * If true, a message can currently be sent to the other nation.
     */
    public boolean canSend;
    /**
     * Told when the dialog closes (BoardTask kind 2): the target nation is cleared, so the next
     * opening starts without one.
     */
    public final CloseListener handler;

    /**
     * Builds the whole widget tree once, and setTarget later changes only contents and visibility,
     * never the structure. playContext is used only through the messageEditor's callback.
     */
    public DiplomacyMessagePanel(final StatePlay statePlay, final PlayContext playContext)
    {
        super(null, 520, 430, Localizer.instance
                .translate("SendMessage[i18n]: Send Message"));
        this.statePlay = statePlay;
        // BoardTask kind 2. The same class also serves, with kind 0 the support spinner, kind 1
        // the war target selector, kind 3 the message type list, and kinds 4 and 5 the two trade
        // spinners, each instance holding this panel.
        this.handler = new BoardTask(this, (byte) 2);

        final BoxLayoutPanel messageColumn = UiFactory.column();
        this.setContent(messageColumn);

        final BoxLayoutPanel messageContents = UiFactory.column();
        final DefaultPanel messageComposite = new DefaultPanel(messageContents);
        messageColumn.add(messageComposite, true);

        // Shows the turn info of the target nation that setTarget passes in; the ContextCallback
        // of kind 13 is the only holder of playContext.
        this.messageEditor = new TurnInfoPanel2((ViewHost) statePlay.game, new ContextCallback(this, playContext,
                (byte) 13), false);
        final ComponentHandle messageEditorContents = UiFactory.padded(
                this.messageEditor, 8, 8, 8, 8);
        final DefaultPanel messageEditorComposite = new DefaultPanel(
                -14017280, messageEditorContents);
        messageContents.add(messageEditorComposite, false);

        messageContents.add(UiFactory.verticalSpace(4), false);

        {
            final BoxLayoutPanel messageTypeFrame = UiFactory.column();
            final String messageTypeText = Localizer.instance
                    .translate("MessageType[i18n]: Message Type");
            final StyledButton messageTypeComposite = new StyledButton(
                    messageTypeFrame, messageTypeText);
            messageContents.add(messageTypeComposite, false);

            final BoxLayoutPanel messageListPanel = UiFactory.spacedRow(8);
            messageTypeFrame.add(messageListPanel, false);

            messageListPanel.add(UiFactory.horizontalSpace(10), false);

            // Hidden and taking no space until updateCost gives it a value; setTarget hides it
            // again for each new target.
            this.costLabel = new ActionPointsPanel();
            this.costLabel.setVisibility(Visibility.INVISIBLE_GONE);
            messageListPanel.add(UiFactory.centerVertically(this.costLabel), false);

            messageListPanel.add(UiFactory.filler(), true);

            // holds the message kind of each entry in messageList
            this.messageBuffer = new ObjectList(32, 0);

            // Sized for 32 entries. setTarget adds at most 18 per call after clearing it: one send
            // entry, war, cancel, alliance, peace, two dependency entries, six cease-fires, two
            // trade, two help and one join-war inquiry.
            this.messageList = new SelectBoxField(32);
            this.messageList.makeDropDown();
            // StateUpdater kind 1. setTarget fires it right after clearing the list, so it has to
            // handle an empty list whose index is -1.
            this.messageList.listener = new StateUpdater(this, (ViewHost) statePlay.game, (byte) 1);
            // Tagged LIST and held at a fixed width of 270, the same width given to the spinners
            // and the war target selector.
            messageListPanel.add(ActionHandler.attach(Tags.LIST, UiFactory
                    .fixedWidth(270, this.messageList)), false);

            messageContents.add(UiFactory.verticalSpace(5), false);

            // setTarget empties this text and hides its row each time the target changes.
            this.textInput = new TextBuffer(512);
            final String textMessageText = Localizer.instance
                    .translate("TextMessage[i18n]: Text Message");
            final ScrollBar textInputLayout = new HorizontalLayout(this.textInput);
            textInputLayout.fillWidth = Boolean.TRUE;
            final StyledButton textMessageComposite = new StyledButton(
                    textInputLayout, textMessageText);
            this.textMessageRow = textMessageComposite;
            messageContents.add(textMessageComposite, true);

            this.costHint = new TextLabel6(-6776680);

            // Three fixed entries, one per Constants.MESSAGES text, each translated, cut by
            // StringUtils.truncate with 30, and shown as "Message: ...". setTarget selects entry 0
            // again and fires the listener.
            this.messageTypeList = new SelectBoxField(3);
            this.messageTypeList.makeDropDown();

            for (int i = 0; i < 3; i++)
            {
                this.messageTypeList.addItem(Dialogs.format("MessageX[i18n]: Message: {0}", StringUtils.truncate(
                        30, Localizer.instance.translate(Constants.MESSAGES[i]))), null,
                        null);
            }

            this.messageTypeList.listener = new BoardTask(this, (byte) 3);
            String title = Localizer.instance.translate("TextMessage[i18n]: Text Message");
            // In every ColumnLayout this constructor builds, the pattern string has one character
            // per element (".-" for two, "..-.." for five). The trailing byte is 2 for each
            // section's outer layout and 1 for the rows nested inside.
            ColumnLayout entries = new ColumnLayout(".-", new Element2[]
            {
                    this.messageTypeList,
                    UiFactory.border(5, UiFactory.background(150994943,
                            UiFactory.border(5, this.costHint)))
            }, (byte) 2);
            this.textMessageSection = new StyledButton(entries, title);
            messageContents.add(this.textMessageSection, true);
        }

        {
            final BoxLayoutPanel effectMessageFrame = UiFactory.column();
            final String effectMessageText = Localizer.instance
                    .translate("Effect[i18n]: Effect");
            this.effectSection = new StyledButton(
                    effectMessageFrame, effectMessageText);
            messageContents.add(this.effectSection, true);

            effectMessageFrame.add(UiFactory.verticalSpace(5), false);

            final String description = Localizer.instance
                    .translate("HappinessChangeETC[i18n]: Effect on happiness for the selected action.");
            effectMessageFrame.add(UiFactory.padded(new TextLabel6((CharSequence) description),
                    10, 0, 0, 0), false);

            effectMessageFrame.add(UiFactory.filler(), true);

            {
                final BoxLayoutPanel vlayout = UiFactory.row();
                effectMessageFrame.add(vlayout, false);

                vlayout.add(UiFactory.horizontalSpace(10), false);

                final String happinessText = Formatter.appendTranslated(Localizer.instance,
                        "Happiness1x[i18n]: Happiness 1x", new StringBuilder(), ": ");
                vlayout.add(new TextLabel6(-6776680, happinessText, false), false);

                vlayout.add(UiFactory.filler(), true);

                // Both happiness value views are TimedValueRange kind 0; nothing in this class
                // sets their values.
                this.happinessChangeLabel = new TimedValueRange((byte) 0);
                vlayout.add(this.happinessChangeLabel, false);

                String tooltipText = Localizer.instance
                        .translate("TooltipHappinessChangeAppliedOnceETC[i18n]: Happiness change applied once.");
                PushButtonWidget tooltipComposite = new PushButtonWidget(tooltipText);
                vlayout.add(tooltipComposite, false);

                vlayout.add(UiFactory.horizontalSpace(10), false);
            }

            // Despite its name this field is the whole per-turn row. The TextLabel6 added to it
            // below is a local with the same name, which shadows the field inside this block,
            // hence the explicit this. on each row call.
            this.happinessPerTurnLabel = UiFactory.row();
            effectMessageFrame.add(this.happinessPerTurnLabel, false);

            this.happinessPerTurnLabel.add(UiFactory.horizontalSpace(10), false);

            String happinessPerTurnText = Formatter.appendTranslated(Localizer.instance,
                    "HappinessPerTurn[i18n]: Happiness per Turn", new StringBuilder(), ": ");
            final TextLabel6 happinessPerTurnLabel = new TextLabel6(
                    -6776680, happinessPerTurnText, false);
            this.happinessPerTurnLabel.add(happinessPerTurnLabel, false);

            this.happinessPerTurnLabel.add(UiFactory.filler(), true);

            final CharSequence spinnerValues;
            {
                // The war rules are read only here, so the range text is fixed when the dialog is
                // built.
                final WarSettings warSettings = ((GameWorld) statePlay.getGame()).rules.war;
                final int warWeariness = warSettings.wearinessBase;
                // The upper bound is base plus range. With wearinessBase 2 and wearinessRange 3
                // the text reads 2% to 5%, each number and its percent sign wrapped in a TINT span
                // that parseMarkup handles.
                final int limitTo = warSettings.wearinessRange + warWeariness;
                spinnerValues = ClientContext.parseMarkup(Dialogs.format("NumberXtoY[i18n]: {0} to {1}",
                        MiscUtils.appendAndFinish(new StringBuilder("{TINT:").append(GameUtils.toHexColor(-40960,
                                true, true)).append("}"), warWeariness, "%{/TINT}"),
                        MiscUtils.appendAndFinish(new StringBuilder("{TINT:").append(GameUtils.toHexColor(-40960,
                                true, true)).append("}"), limitTo, "%{/TINT}")));
            }

            final TextLabel6 limitToLabel = new TextLabel6(spinnerValues);
            this.happinessPerTurnLabel.add(limitToLabel, false);

            String bottom = Localizer.instance
                    .translate("TooltipHappinessChangePerTurnUntilEndETC[i18n]: Happiness change per turn until the war ends. Can fluctuate and depend on how many other nations attack the selected nation.");
            PushButtonWidget helpButton = new PushButtonWidget(bottom);
            this.happinessPerTurnLabel.add(helpButton, false);

            this.happinessPerTurnLabel.add(UiFactory.horizontalSpace(10), false);

            {
                final BoxLayoutPanel vlayout = UiFactory.row();
                effectMessageFrame.add(vlayout, false);

                vlayout.add(UiFactory.horizontalSpace(10), false);

                final String otherNation = Formatter.appendTranslated(Localizer.instance,
                        "HappinessOpponent[i18n]: Happiness (Opponent)", new StringBuilder(), ": ");
                vlayout.add(new TextLabel6(-6776680, otherNation, false), false);

                vlayout.add(UiFactory.filler(), true);

                this.opponentHappinessLabel = new TimedValueRange((byte) 0);
                vlayout.add(this.opponentHappinessLabel, false);

                String bottomText = Localizer.instance
                        .translate("TooltipHappinessChangeAppliedOnceOtherETC[i18n]: Happiness change applied once for the opponent.");
                PushButtonWidget helpComposite = new PushButtonWidget(bottomText);
                vlayout.add(helpComposite, false);

                vlayout.add(UiFactory.horizontalSpace(10), false);
            }

            effectMessageFrame.add(UiFactory.verticalSpace(5), false);
        }

        {
            // One slot more than the resources this list receives. Resources are added in index
            // order, so list index i is resource i.
            int itemCount = ((Context3) this.statePlay.getGame()).getResourceCount() + 1;

            this.tradeItemList = new SelectBoxField(itemCount);
            this.tradeItemList.makeDropDown();
            this.tradeItemList.listener = new StateUpdater(this, (ViewHost) statePlay.game, (byte) 2);

            for (int i = 0; i < ((Context3) this.statePlay.getGame()).getResourceCount(); i++)
            {
                StateKey Register = ((GameWorld) this.statePlay
                        .getGame()).getResource(i);
                // Each entry shows the resource's toString text and its registry icon, passed for
                // both icon arguments.
                ImageResource icon = statePlay.getResourceRegistry().lookup(Register).icon;

                this.tradeItemList.addItem(Register.toString(), icon, icon);
            }

            // Amount spinner beside the trade item list, stepping by 1, 10 or 100 either way. Its
            // callback is GameEventHandler kind 19 and its listener BoardTask kind 4.
            this.tradeDownButtons = new Spinner(10000);
            this.tradeDownButtons.callback = new GameEventHandler((byte) 19);
            this.tradeDownButtons.listener = new BoardTask(this, (byte) 4);

            this.tradeDownButtons.addDecrement(-1, "<");
            this.tradeDownButtons.addDecrement(-10, "<<");
            this.tradeDownButtons.addDecrement(-100, "<<<");
            this.tradeDownButtons.addIncrement(1, ">");
            this.tradeDownButtons.addIncrement(10, ">>");
            this.tradeDownButtons.addIncrement(100, ">>>");

            // Amount spinner in the row labelled with the currency name, stepping by 10, 100 or
            // 1000 either way. Its callback is kind 20 and its listener BoardTask kind 5.
            this.tradeUpButtons = new Spinner(100000);
            this.tradeUpButtons.callback = new GameEventHandler((byte) 20);
            this.tradeUpButtons.listener = new BoardTask(this, (byte) 5);

            this.tradeUpButtons.addDecrement(-10, "<");
            this.tradeUpButtons.addDecrement(-100, "<<");
            this.tradeUpButtons.addDecrement(-1000, "<<<");
            this.tradeUpButtons.addIncrement(10, ">");
            this.tradeUpButtons.addIncrement(100, ">>");
            this.tradeUpButtons.addIncrement(1000, ">>>");

            String title = Localizer.instance.translate("Trade[i18n]: Trade");
            ColumnLayout entries = new ColumnLayout("..-..", new Element2[]{UiFactory.verticalSpace(5),
                    new ColumnLayout(".-", new Element2[]{UiFactory.horizontalSpace(10),
                            new TextLabel6((CharSequence) Localizer.instance
                                    .translate("InputTradeItemAndCashETC[i18n]: Input your desired trade."))},
                            (byte) 1), UiFactory.filler(),
                    new ColumnLayout(".-.",
                            new Element2[]{UiFactory.horizontalSpace(5), this.tradeItemList,
                                    UiFactory.fixedSize(
                                            this.tradeDownButtons, 270, 0)},
                            (byte) 1),
                    new ColumnLayout("-..",
                            new Element2[]
                                    {
                                            UiFactory.filler(),
                                            UiFactory.centerVertically(new TextLabel6((CharSequence) (((Context3) this.statePlay.getGame()).getCurrency() + ": "))),
                                            UiFactory.fixedSize(this.tradeUpButtons, 270, 0)},
                            (byte) 1)}, (byte) 2);
            this.tradeSection = new StyledButton(entries, title);
            messageContents.add(this.tradeSection, true);
        }

        {
            // Exactly the currency plus every resource, so this list fills all its slots.
            int itemCount = ((Context3) this.statePlay.getGame()).getResourceCount() + 1;

            this.supportItemList = new SelectBoxField(itemCount);
            this.supportItemList.makeDropDown();
            this.supportItemList.listener = new StateUpdater(this, (ViewHost) statePlay.game, (byte) 0);

            {
                // The currency goes in first, so index 0 is the currency and resource i sits at
                // index i + 1. setTarget's reset to index 0 therefore selects the currency.
                StateKey Register = ((GameWorld) this.statePlay
                        .getGame()).getCurrency();
                ImageResource icon = statePlay.getResourceRegistry().lookup(Register).icon;

                this.supportItemList.addItem(Register.toString(), icon, icon);
            }

            for (int i = 0; i < ((Context3) this.statePlay.getGame()).getResourceCount(); i++)
            {
                StateKey Register = ((GameWorld) this.statePlay
                        .getGame()).getResource(i);
                ImageResource icon = statePlay.getResourceRegistry().lookup(Register).icon;

                this.supportItemList.addItem(Register.toString(), icon, icon);
            }

            // Steps by 10, 100 or 1000 either way. Its callback is GameEventHandler kind 18 and
            // its listener BoardTask kind 0.
            this.supportButtons = new Spinner(10000);
            this.supportButtons.callback = new GameEventHandler((byte) 18);
            this.supportButtons.listener = new BoardTask(this, (byte) 0);

            this.supportButtons.addDecrement(-10, "<");
            this.supportButtons.addDecrement(-100, "<<");
            this.supportButtons.addDecrement(-1000, "<<<");
            this.supportButtons.addIncrement(10, ">");
            this.supportButtons.addIncrement(100, ">>");
            this.supportButtons.addIncrement(1000, ">>>");

            // Dialogs.format fills {0} with 10, so the notice states a fee of -10% inside the TINT
            // span.
            this.supportFeeText = new ColumnLayout(".-", new Element2[]{
                    UiFactory.horizontalSpace(10),
                    new TextLabel6(ClientContext.parseMarkup(Dialogs.format("InputSupportOfferXPercentCostETC[i18n]: IMPORTANT: a transaction fee of {TINT:ffff0000}-{0}%{/TINT} is assessed.", 10)))}, (byte) 1);

            String title = Localizer.instance.translate("Support[i18n]: Support");
            ColumnLayout entries = new ColumnLayout("..-..", new Element2[]{UiFactory.verticalSpace(5),
                    new ColumnLayout(".-", new Element2[]{UiFactory.horizontalSpace(10),
                            new TextLabel6((CharSequence) Localizer.instance
                                    .translate("InputSupportItemAndCashETC[i18n]: Input support item and amount."))},
                            (byte) 1), UiFactory.filler(),
                    this.supportFeeText,
                    new ColumnLayout(".-.",
                            new Element2[]
                                    {
                                            UiFactory.horizontalSpace(5),
                                            this.supportItemList,
                                            UiFactory.fixedSize(this.supportButtons, 270, 0)},
                            (byte) 1)}, (byte) 2);
            this.supportSection = new StyledButton(entries, title);
            messageContents.add(this.supportSection, true);
        }

        {
            // Empty until setTarget adds the nations the target could be asked to fight. Its view
            // is cast to DropDownHolder so that its list can be made a drop-down.
            this.warTargetSelector = new ItemListView(statePlay);
            ((DropDownHolder) this.warTargetSelector.view).list.makeDropDown();
            this.warTargetSelector.listener = new BoardTask(this, (byte) 1);

            String title = Localizer.instance.translate("Objective[i18n]: Objective");
            ColumnLayout entries = new ColumnLayout("..-.", new Element2[]{
                    UiFactory.verticalSpace(5),
                    new ColumnLayout(".-", new Element2[]{
                            UiFactory.horizontalSpace(10),
                            new TextLabel6((CharSequence) Localizer.instance.translate("SelectWarTargetETC[i18n]: Select the target you wish the other nation to declare war on (or cancel their relation)."))},
                            (byte) 1),
                    UiFactory.filler(),
                    new ColumnLayout("..-.", new Element2[]
                            {
                                    UiFactory.horizontalSpace(10),
                                    UiFactory.centerVertically(new TextLabel6((CharSequence) Formatter.appendTranslated(
                                            Localizer.instance, "Nation[i18n]: Nation", new StringBuilder(), ": "))),
                                    UiFactory.filler(),
                                    UiFactory.fixedWidth(270, this.warTargetSelector)},
                            (byte) 1)}, (byte) 2);
            this.objectiveSection = new StyledButton(entries, title);
            messageContents.add(this.objectiveSection, true);
        }

        {
            final BoxLayoutPanel localLayout = UiFactory.row();
            messageColumn.add(localLayout, false);

            final String sendText = Localizer.instance.translate("Send[i18n]: Send");
            // Starts disabled. Within this class only setSendEnabled turns it on, and only when
            // canSend holds.
            this.sendButton = new ButtonStub(sendText, null, true);
            this.sendButton.setState(Enabled.DISABLED);
            // ActionCommand kind 7 runs the send and is reached through the SUBMIT tag. Cancel
            // uses PanelTask kind 5. Both buttons are added with true.
            this.sendButton.action = new ActionCommand(this, statePlay, (byte) 7);
            localLayout.add(ActionHandler.attach(Tags.SUBMIT, this.sendButton), true);

            final String cancelText = Localizer.instance.translate("Cancel[i18n]: Cancel");
            final ButtonStub cancelButton = new ButtonStub(cancelText);
            cancelButton.action = new PanelTask(this, (byte) 5);
            localLayout.add(cancelButton, true);

        }
    }

    /** Closes the dialog and then tells the close handler, which clears the target nation. */
    @Override
    public final void close()
    {
        super.close();
        this.handler.onClose();
    }

    /**
     * If the message list's drop-down is open when the dialog hides, the current index is selected
     * again. The item-count test skips this for the empty list that setTarget can leave, whose
     * index is -1.
     */
    @Override
    public final void onHide()
    {
        SelectBoxField list = messageList;
        if (list.getItemCount() > 0 && list.isOpen())
        {
            list.select(list.selectedIndex);
        }
    }

    /**
     * Shows n on the cost label and recomputes canSend from the own nation's pending gold. The
     * label turns the first colour when affordable and the second when not. setSendEnabled(true)
     * then enables Send only if canSend holds, so an unaffordable cost leaves Send disabled.
     */
    public final void updateCost(final int n)
    {
        final ActionPointsPanel costLabel = this.costLabel;
        costLabel.setActionPoints(n);

        // Compares against the negated stored value. With actionPoints -50, pendingGold 50 passes
        // and 30 fails. With actionPoints 0, any pendingGold of 0 or more passes.
        this.canSend = (this.statePlay.getOwnNation().pendingGold >= -costLabel.actionPoints);
        costLabel.setVisibility(Visibility.VISIBLE);
        costLabel.setColor((this.canSend) ? -3092272
                : -40960);
        this.setSendEnabled(true);
    }

    /**
     * Send is enabled only when flag and canSend are both true. canSend keeps the result of the
     * last updateCost call, and setTarget leaves it unchanged.
     */
    public final void setSendEnabled(final boolean flag)
    {
        final ButtonStub sendButton = this.sendButton;
        if (flag && this.canSend)
        {
            sendButton.setState(Enabled.ENABLED);
        }
        else
        {
            sendButton.setState(Enabled.DISABLED);
        }
    }

    /**
     * Resets the dialog for a new target, or for none when Node is null, then rebuilds the
     * message-kind list. The reset runs in both cases. Every section and the cost label go
     * INVISIBLE_GONE, text and spinners go to empty or zero, and each list's listener is fired
     * after its index changes so that dependent views follow the reset.
     */
    public final void setTarget(PlayerState Node)
    {
        this.selectedNation = Node;

        this.messageEditor.setTurnInfo(Node);

        Visibility hidden = Visibility.INVISIBLE_GONE;
        this.costLabel.setVisibility(hidden);
        SelectBoxField messageList = this.messageList;
        // Clearing, then setting -1, then firing, in that order, makes the listener see an empty
        // list with no selection.
        messageList.clearItems();
        messageList.setSelectedIndex(-1);
        messageList.listener.fire();
        ObjectList messageBuffer = this.messageBuffer;
        // Cleared together with messageList. Both are filled in the same order below, so within
        // setTarget entry i of the list and entry i of the buffer name the same message kind. The
        // first four kinds are stored as the numbers 0 to 3 and the rest as DiplomacyTopic values.
        messageBuffer.clear();
        this.textMessageRow.setVisibility(hidden);
        this.textInput.setText("");
        this.textMessageSection.setVisibility(hidden);
        this.messageTypeList.setSelectedIndex(0);
        this.messageTypeList.listener.fire();
        this.effectSection.setVisibility(hidden);
        this.objectiveSection.setVisibility(hidden);
        // Emptied here so that nations collected for an earlier target are not kept when the loop
        // below adds new ones.
        this.warTargetSelector.clear();
        this.tradeSection.setVisibility(hidden);
        this.tradeItemList.setSelectedIndex(0);
        this.tradeItemList.listener.fire();
        this.tradeDownButtons.setValue(0);
        this.tradeUpButtons.setValue(0);
        this.supportSection.setVisibility(hidden);
        this.supportItemList.setSelectedIndex(0);
        this.supportItemList.listener.fire();
        this.supportButtons.setValue(0);

        if (Node != null)
        {
            StatePlay statePlay = this.statePlay;
            GameWorld game = (GameWorld) statePlay.getGame();
            PlayerState ownNation = statePlay.getOwnNation();
            DiplomaticStance relationStatus = ownNation.diplomacy.get(Node);
            // The diplomatic kinds need two things: no message to this target logged during the
            // current turn, and diplomacy enabled in the game settings. The trade and help entries
            // further down do not check this flag.
            boolean diplomacyAllowed = !ownNation.messageLog.sentDuring(Node, game.clock.turn)
                    && game.settings.diplomacyEnabled;
            // Controls only the SUBMIT_DEMAND and SUBMIT_OFFER entries.
            boolean relationsEnabled = game.settings.vassalageEnabled;
            GameField knownNation = null;

            // knownNation stays null when nothing is selected; only the player branch below reads
            // it.
            if (statePlay.getSelection() != null)
            {
                knownNation = statePlay.findField(statePlay.getSelection().value);
            }

            // A player target gets send kind 0 only when no field is selected or the selected
            // field's status is open. A non-player target always gets kind 1. The two tests
            // exclude each other, so at most one send entry is added.
            if (Node.isPlayer())
            {
                if (knownNation == null || knownNation.status.isOpen())
                {
                    messageBuffer.add(0);
                    messageList.addItem(Localizer.instance
                            .translate("SendMessage[i18n]: Send Message"), null, null);
                }
            }

            if (!Node.isPlayer())
            {
                messageBuffer.add(1);
                messageList.addItem(Localizer.instance
                        .translate("SendMessage[i18n]: Send Message"), null, null);
            }

            // War needs a stance other than AT_WAR, a stance whose warDeclarable is set, and own
            // relations that do not block war on this target.
            if (diplomacyAllowed && relationStatus != Flag2.AT_WAR && relationStatus.warDeclarable
                    && !ownNation.relations.blocksWar(game, Node))
            {
                messageBuffer.add(2);
                messageList.addItem(Localizer.instance
                        .translate("DeclareWar[i18n]: Declare War"), null, null);
            }

            if (diplomacyAllowed && relationStatus.cancelable)
            {
                messageBuffer.add(3);
                messageList.addItem(Localizer.instance
                        .translate("CancelRelation[i18n]: Cancel Relation"), null, null);
            }

            // Alliance and peace requests are each left out only when that relation already holds,
            // so both can appear together.
            if (diplomacyAllowed && relationStatus != Flag2.ALLIANCE)
            {
                messageBuffer.add(DiplomacyTopic.ALLIANCE);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.ALLIANCE), null, null);
            }

            if (diplomacyAllowed && relationStatus != Flag2.AT_PEACE)
            {
                messageBuffer.add(DiplomacyTopic.PEACE);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.PEACE), null, null);
            }

            // The stance must be neither PROTECTOR nor PROTECTORATE. Then SUBMIT_DEMAND needs an
            // independent target and SUBMIT_OFFER an independent own nation, so both can appear.
            // These two entries show the topic text without the "Request:" wrapper.
            if (diplomacyAllowed && relationsEnabled && relationStatus != Flag2.PROTECTOR &&
                    relationStatus != Flag2.PROTECTORATE)
            {
                if (!Node.relations.isDependent())
                {
                    DiplomacyTopic type = DiplomacyTopic.SUBMIT_DEMAND;
                    messageBuffer.add(type);
                    messageList.addItem(type.toString(), null, null);
                }

                if (!ownNation.relations.isDependent())
                {
                    DiplomacyTopic type = DiplomacyTopic.SUBMIT_OFFER;
                    messageBuffer.add(type);
                    messageList.addItem(type.toString(), null, null);
                }
            }

            // All six cease-fire requests are offered together whenever diplomacyAllowed holds.
            if (diplomacyAllowed)
            {
                messageBuffer.add(DiplomacyTopic.CEASE_FIRE_2);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.CEASE_FIRE_2.toString()), null, null);
                messageBuffer.add(DiplomacyTopic.CEASE_FIRE_3);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.CEASE_FIRE_3.toString()), null, null);
                messageBuffer.add(DiplomacyTopic.CEASE_FIRE_4);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.CEASE_FIRE_4.toString()), null, null);
                messageBuffer.add(DiplomacyTopic.CEASE_FIRE_5);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.CEASE_FIRE_5.toString()), null, null);
                messageBuffer.add(DiplomacyTopic.CEASE_FIRE_6);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.CEASE_FIRE_6.toString()), null, null);
                messageBuffer.add(DiplomacyTopic.CEASE_FIRE_7);
                messageList.addItem(Dialogs.format("RequestX[i18n]: Request: {0}",
                        DiplomacyTopic.CEASE_FIRE_7.toString()), null, null);
            }

            // Buy and Sell need trade enabled and at least one resource. The help pair needs trade
            // enabled and connected areas for the two nations.
            if (((GameWorld) statePlay.getGame()).settings.tradeEnabled)
            {
                if (((Context3) statePlay.getGame()).getResourceCount() > 0)
                {
                    messageBuffer.add(DiplomacyTopic.TRADE_CALL);
                    messageList.addItem(Localizer.instance
                            .translate("TradeBuy[i18n]: Trade: Buy"), null, null);
                    messageBuffer.add(DiplomacyTopic.TRADE_SELL);
                    messageList.addItem(Localizer.instance
                            .translate("TradeSell[i18n]: Trade: Sell"), null, null);
                }

                if (GameUtils.areConnected(ownNation.area, Node.area))
                {
                    messageBuffer.add(DiplomacyTopic.SUPPORT_OFFER);
                    messageList.addItem(Localizer.instance
                            .translate("HelpOffer[i18n]: Help: Offer"), null, null);
                    messageBuffer.add(DiplomacyTopic.SUPPORT_QUERY);
                    messageList.addItem(Localizer.instance
                            .translate("HelpRequest[i18n]: Help: Request"), null, null);
                }
            }

            // Collects into warTargetSelector every third nation that the own nation is at war
            // with and toward which the target is NEUTRAL or in a cancelable relation. For
            // example, with own nation A, target B and nation C, if A is at war with C and B is
            // neutral toward C, then C is added and the join-war inquiry appears.
            if (diplomacyAllowed)
            {
                boolean atWarWithThirdParty = false;

                for (int i = 0; i < game.getNationCount(); i++)
                {
                    PlayerState other = game.getNation(i);
                    // equals skips the own nation and the target. The own side's war state comes
                    // from relations, while the target's stance toward the third nation comes from
                    // diplomacy.
                    if (!ownNation.equals(other) && !Node.equals(other) && ownNation.relations
                            .get(other) == Flag2.AT_WAR)
                    {
                        DiplomaticStance third_party_relation = Node.diplomacy
                                .get(other);

                        if ((third_party_relation.cancelable || third_party_relation == Flag2.NEUTRAL))
                        {
                            warTargetSelector.add(other);
                            atWarWithThirdParty = true;
                        }
                    }
                }

                if (atWarWithThirdParty)
                {
                    messageBuffer.add(DiplomacyTopic.JOIN_WAR);
                    messageList.addItem(Dialogs.format("InquiryX[i18n]: Inquiry: {0}",
                            DiplomacyTopic.JOIN_WAR.toString()), null, null);
                }
            }

            // Send stays off after a rebuild until setSendEnabled enables it. With a null target
            // this line is skipped and the button keeps its earlier state.
            this.sendButton.setState(Enabled.DISABLED);
        }
    }
}
