/*
 * Bundles a small type code with two untyped references, so one class can serve as the action
 * behind many buttons, list entries and dialog callbacks. When run, the switch on the code casts
 * target and payload to the types that branch expects, then does its step. The steps include
 * opening dialogs, recording game orders through an ActionRecorder and flushing them, updating
 * panels, or building a multiplayer game dashboard. Code 26 calls a private helper that sends a
 * thank-you ledger message over the network. Since every cast depends on the code, whoever creates
 * the command must pair each code with the matching target and payload types, or run fails with a
 * ClassCastException.
 */
package unnamed;

/**
 * All three fields are final and set only in the constructors. The objects they refer to are still
 * changed by run.
 */
public final class ActionCommand extends BaseAction {
    /**
     * Selects the branch in run. Each value from 0 to 28 has its own case, and any other value
     * falls into the default branch, which builds the game dashboard.
     */
    public final byte actionType;
    /**
     * Receiver of the action. Its runtime type depends on actionType: for example a MapEditor for
     * 0, a ViewHost for 7 and 8, and a Component for the default branch.
     */
    public final Object target;
    /**
     * Second argument, often the dialog or panel that triggered the action. Several branches close
     * it before doing their work.
     */
    public final Object payload;

    /**
     * Handles actionType 26, with target a NetworkComponentsProvider and payload a ThankYouData.
     * The network send, cashier refresh and notice happen only when the detail count is positive.
     * Hiding the option panel and reloading the controller happen whatever the count.
     */
    private final void sendThankYou() {
        final NetworkComponentsProvider hostScreen = (NetworkComponentsProvider) this.target;
        final ThankYouData data = (ThankYouData) this.payload;
        // A count of zero or below sends nothing, so no empty ledger entry is ever written.
        if(data.detail.count > 0) {
            final CachedLoader relay = ((NetworkInitializer) hostScreen.appContext).clock;
            final LedgerEntryType entryType = data.ledgerType;
            final long amount = data.detail.count;
            // The connection and the identifier are both read from the same relay before any
            // writing starts.
            final RenderSessionBase session = (RenderSessionBase) relay.connection;
            final ComparableValueBox identifier = relay.getIdentifier();
            try {
                // Message layout: header byte, ledger type, amount as a long, then a presence
                // flag, followed by the identifier block only when the flag is true. A reader must
                // consume the fields in exactly this order.
                final StreamWrapper wrapper = session.openWriter();
                wrapper.writeHeader((byte) 24);
                LedgerEntryType.CODEC.write(wrapper, entryType);
                wrapper.writeLong(amount);
                // A null identifier is written as a false flag with no block after it, so the
                // receiver can tell it was absent.
                if(identifier != null) {
                    wrapper.writeFlag(true);
                    // beginBlock and endBlock bracket the identifier encoding and must stay paired
                    // around it.
                    wrapper.beginBlock(1);
                    TimeUuid.typeToken.write(wrapper, (TimeUuid) identifier.value);
                    wrapper.endBlock();
                }
                else {
                    wrapper.writeFlag(false);
                }
                // The message is sent only after every field above has been written to the
                // wrapper.
                wrapper.send(new DateNavigator((byte) 20));
            }
            catch(final Exception e) {
                // Any failure while opening, writing or sending goes to the shared handler instead
                // of propagating. The catch does not return, so the cashier refresh and the notice
                // below still run after a failed send.
                Callback4.handler.handle(e);
            }
            ((ServiceRegistry) hostScreen.iconProvider).cashier.refresh();
            // The thank-you notice is localized and shown even when the send threw, because
            // execution continues past the catch.
            hostScreen.getNetworkState().showNotice(LogSettings.logger.localize("ThankYouETC[i18n]: Thank You!"));
        }
        // The holder's callback is cast to DeferredAction7. When it is null there is no panel to
        // dismiss and no controller to reload.
        final DeferredAction7 fader = (DeferredAction7) ((SettingsPage) data.holder.value).callback;
        if(fader != null) {
            ((OptionPanel) fader.first).hide();
            // Walks from the fader's second element through the donate dialog and its popup to an
            // optional SyncHandler. The payload of that handler's host task is the controller
            // reloaded below.
            final SyncHandler host2 = (SyncHandler) ((PopupScreen) ((DonateDialogScreen) fader.second).donateAction.target).callback;
            if(host2 != null) {
                ((Controller) ((DispatchTask5) host2.host.target).payload).reload();
            }
        }
    }

    /**
     * Dispatches on actionType. Every case ends in return, so exactly one branch runs per call.
     */
    @Override
    public final void run() {
        switch(this.actionType) {
            // Opens a Configure Relation dialog for the player selected in the results panel. The
            // dialog offers one select-box entry per DiplomaticStance, with the current relation
            // preselected, and its Apply button hands the choice to AccountRegisterTask.
            case 0: {
                final CompositeWidget host1 = AppHelpers.app;
                final ActionRecorder context17 = new ActionRecorder(this, (byte) 0);
                final MapEditor host2 = (MapEditor) this.target;
                final ResultsPanel context18 = ((ResultsPanel) this.payload);
                // The panel's selected row index is used directly as an index into the controls
                // list, so both must list players in the same order.
                final PlayerState source = (PlayerState) ((ObjectList) context18.controls).get(context18.panel.getSelectedIndex());
                final String header169 = LogSettings.logger.localize("ConfigureRelation[i18n]: Configure Relation");
                final ConfigureDialog host3 = new ConfigureDialog(header169);
                final BoxLayoutPanel stack = AppHelpers.createVerticalBoxSpaced(16);
                // The vertical stack is wrapped in padding of 450 by 340 and set as the dialog
                // content before any rows are added. Rows added to the stack later still appear
                // inside the dialog.
                host3.setContent(AppHelpers.createPaddingBox(stack, 450, 340));
                // The select box is created with room for every stance value.
                final SelectBox host4 = new SelectBox(DiplomaticStance.VALUES.length);
                for(int i = 0; i < DiplomaticStance.VALUES.length; ++i) {
                    final DiplomaticStance status = DiplomaticStance.VALUES[i];
                    host4.addItem(status.toString(), null, null);
                    // Each stance is compared by identity with the player's current relation. A
                    // match preselects that row; if none matches, the box keeps its initial
                    // selection. The relation lookup is repeated on every iteration.
                    if(host2.getCurrentChoice().relations.getRelation(source) == status) {
                        host4.setSelectedIndex(i);
                    }
                }
                final String header170 = LogSettings.logger.localize("Relation[i18n]: Relation");
                // The Relation label is left-aligned and padded to a width of 180 so the select
                // box lines up beside it.
                final LayoutWrapper portMask = AppHelpers.createPaddingBox(AppHelpers.createLeftMiddleBox(new TextWidget2(header170)), 180, 0);
                final Content host5 = portMask;
                final Content host6 = host4;
                Content[] array = new Content[2];
                array[0] = host5;
                array[1] = host6;
                Content[] content2 = array;
                byte n = 1;
                // The label box and the select box form one two-element row, which is added as the
                // first child of the stack.
                final GameDisplayOptionsPanel sender = new GameDisplayOptionsPanel(".-", content2, n);
                stack.add(sender, false);
                // The spacer is the only child added with the flag set to true; the relation row
                // and the button box are added with false.
                stack.add(AppHelpers.createEmptySpacer(), true);
                final String header171 = LogSettings.logger.localize("Apply[i18n]: Apply");
                final Button host7 = new Button(header171);
                host7.setState(Enabled.ENABLED_HIGHLIGHTED);
                // The Apply action receives the dialog, the select box, the editor, the selected
                // player and the recorder. It can therefore read the chosen stance when clicked
                // rather than now.
                host7.action = new AccountRegisterTask(host3, host4, host2, source, context17);
                stack.add(AppHelpers.createCenterMiddleBox(AppHelpers.createPaddingBox(host7, 120, 0)), false);
                // The dialog is opened only after all of its content and the button action have
                // been set up.
                host1.open(host3);
                return;
            }
            case 1: {
                // Cases 1 and 2 differ only in where the event tag comes from. Each dispatches the
                // panel's style value as an event, then shows the popup screen held in target.
                AppContext.dispatchEvent(((NationStatusPanel) this.payload).footerStyle, null);
                AppHelpers.app.showScreen((PopupScreen) this.target);
                return;
            }
            case 2: {
                AppContext.dispatchEvent(((ButtonBarPage) this.payload).buttonStyle, null);
                AppHelpers.app.showScreen((PopupScreen) this.target);
                return;
            }
            // Asks for confirmation before removing a scenario. Nothing is removed here; that is
            // left to the callback, built around this command with code 21. Labels are passed
            // Remove first and Cancel second, so the callback sees the options in that order.
            case 3: {
                final String s = LogSettings.logger.localize("RemoveScenario[i18n]: Remove Scenario");
                final String s2 = LogSettings.logger.localize("RemoveScenarioETC[i18n]: Do you really want to remove the scenario?");
                final TaggedCallback4 callback1 = new TaggedCallback4(this, (byte) 21);
                final String s3 = LogSettings.logger.localize("Remove[i18n]: Remove");
                final String s4 = LogSettings.logger.localize("Cancel[i18n]: Cancel");
                final CharSequence[] array2 = { s3, s4 };
                GdxUtils.showDialog(MessageType.INQUIRY, s, s2, callback1, array2);
                return;
            }
            case 4: {
                // Starts a test run of the edited map at the difficulty chosen in the difficulty
                // box, but refuses while the editor has unsaved changes.
                final Workspace host1 = (Workspace) this.payload;
                try {
                    ((MapStateEditor) host1.delegate).prepare();
                    // The box index is split by the number of difficulty values. With three
                    // values, index 5 gives VALUES[5 % 3] = VALUES[2] as the difficulty and a
                    // quotient of 5 / 3 = 1.
                    final AiDifficulty v1 = AiDifficulty.VALUES[((DifficultyBox) this.target).selectedIndex % AiDifficulty.VALUES.length];
                    final int v2 = ((DifficultyBox) this.target).selectedIndex / AiDifficulty.VALUES.length;
                    // When the editor is not ready after prepare, the action ends silently with no
                    // message.
                    if(((MapStateEditor) host1.delegate).isReady()) {
                        // Changes count as unsaved only when all of these hold: the editor is
                        // writable, a document with data exists, and the editor's lastDate no
                        // longer matches the document map's secondaryPlayer. A read-only editor
                        // never blocks the test.
                        if(!((MapStateEditor) host1.delegate).readOnly && host1.getDocument() != null && host1.getDocument().data != null && !((MapStateEditor) host1.delegate).lastDate.matches(host1.getDocument().map.secondaryPlayer)) {
                            GdxUtils.showMessage(MessageType.DEFAULT, LogSettings.logger.localize("MapEditorUnsavedChanges[i18n]: Unsaved Changes"), LogSettings.logger.localize("MapEditorUnsavedChangesCannotContinueETC[i18n]: You have unsaved changes. Please save save them beforehand."));
                        }
                        else {
                            final MapStateEditor editor = (MapStateEditor) host1.delegate;
                            try {
                                // A read-only editor passes null in place of the campaign context;
                                // a writable one passes its campaign's context.
                                editor.runTest(editor.host, editor.readOnly ? null : editor.campaign.context, v1);
                            }
                            catch(final Exception ex) {
                                // This inner catch reports failures of the test run itself, so the
                                // outer catch only sees failures from preparation and from the
                                // checks.
                                GdxUtils.showThrowablePopup(ex, null);
                            }
                        }
                    }
                }
                catch(final Exception ex5) {
                    GdxUtils.showThrowablePopup(ex5, null);
                }
                return;
            }
            case 5: {
                ((GameUtil) this.target).setListener(AppHelpers.app);
                return;
            }
            case 6: {
                ((ResultListener) this.target).accept(((PreviewPanel) this.payload).reference);
                return;
            }
            case 7: {
                // Sends the diplomacy message chosen in the composer. The selected entry of
                // messageBuffer is either a DiplomacyTopic, which becomes a dispatch with rulers
                // and amounts, or one of the boxed values 0 to 3. These select free text, a
                // predefined message, a war declaration or a treaty cancellation. Every handled
                // path flushes the recorder and ends by closing the composer.
                final Integer integer = 0;
                final ViewHost host8 = (ViewHost) this.target;
                // The tag event is dispatched before any composer state is read.
                AppContext.dispatchEvent(Tags.TAG_115, null);
                final DiplomacyMessagePanel composer = (DiplomacyMessagePanel) this.payload;
                final BoxLayoutView supportButtonsBuffer = composer.supportButtons;
                final SelectBox supportSelectBuffer = composer.supportItemList;
                final BoxLayoutView tradeButtonsBuffer = composer.tradeDownButtons;
                final SelectBox tradeSelectBuffer = composer.tradeItemList;
                final BoxLayoutView selectorBuffer = composer.tradeUpButtons;
                // The message list's selected index picks the entry from messageBuffer, so the two
                // must stay aligned.
                final int n2 = composer.messageList.selectedIndex;
                final Object element205 = composer.messageBuffer.get(n2);
                if(element205 instanceof DiplomacyTopic) {
                    final DiplomacyTopic dispatchType = (DiplomacyTopic) element205;
                    StateKey sender2;
                    int n3;
                    StateKey receiver;
                    int n4;
                    // For a trade call, the own ruler is the sender with the up-button amount, and
                    // the ruler picked in the trade list is the receiver with the down-button
                    // amount. A trade sell swaps both the rulers and the amounts.
                    if(dispatchType == DiplomacyTopic.TRADE_CALL) {
                        sender2 = ((GameWorld) host8.getWorld()).getOwnRuler();
                        n3 = selectorBuffer.value;
                        receiver = ((GameWorld) host8.getWorld()).getRuler(tradeSelectBuffer.selectedIndex);
                        n4 = tradeButtonsBuffer.value;
                    }
                    else if(dispatchType == DiplomacyTopic.TRADE_SELL) {
                        sender2 = ((GameWorld) host8.getWorld()).getRuler(tradeSelectBuffer.selectedIndex);
                        n3 = tradeButtonsBuffer.value;
                        receiver = ((GameWorld) host8.getWorld()).getOwnRuler();
                        n4 = selectorBuffer.value;
                    }
                    else if(dispatchType == DiplomacyTopic.SUPPORT_OFFER) {
                        int index;
                        // Index 0 of the support list stands for the own ruler, so the other
                        // entries are shifted by one. A selected index of 3 therefore reads
                        // getRuler(2).
                        if((index = supportSelectBuffer.selectedIndex) == 0) {
                            sender2 = ((GameWorld) host8.getWorld()).getOwnRuler();
                        }
                        else {
                            final GameWorld world = (GameWorld) host8.getWorld();
                            --index;
                            sender2 = world.getRuler(index);
                        }
                        n3 = supportButtonsBuffer.value;
                        // A support offer names only a sender and its amount; the receiver side is
                        // null and zero.
                        receiver = null;
                        n4 = 0;
                    }
                    else if(dispatchType == DiplomacyTopic.SUPPORT_QUERY) {
                        // Uses the same index shift as the offer, but the chosen ruler becomes the
                        // receiver and the support amount goes into the receiver's slot, leaving
                        // the sender null.
                        int index;
                        if((index = supportSelectBuffer.selectedIndex) == 0) {
                            receiver = ((GameWorld) host8.getWorld()).getOwnRuler();
                        }
                        else {
                            final GameWorld world = (GameWorld) host8.getWorld();
                            --index;
                            receiver = world.getRuler(index);
                        }
                        n4 = supportButtonsBuffer.value;
                        sender2 = null;
                        n3 = 0;
                    }
                    else {
                        // Any other topic sends no rulers and zero amounts, so only the nation,
                        // the topic and the war target carry information.
                        sender2 = null;
                        n3 = 0;
                        receiver = null;
                        n4 = 0;
                    }
                    // The war target selector is read and passed for every topic, not only for
                    // war-related ones.
                    final PlayerState player17 = (PlayerState) composer.warTargetSelector.getSelectedItem();
                    // The dispatch is queued and then flushed at once; the final argument is
                    // always null here.
                    host8.getRecorder().sendDispatch(composer.selectedNation, dispatchType, sender2, n3, receiver, n4, player17, null);
                    host8.getRecorder().flush();
                }
                // other message kinds are boxed indices, compared by identity
                else if(element205 == integer) {
                    // The text input's content is cast to CsvWriter and converted to the free-text
                    // message string.
                    final String message66 = ((CsvWriter) composer.textInput.getText()).toString();
                    host8.getRecorder().sendMessage(composer.selectedNation, message66);
                    host8.getRecorder().flush();
                }
                else if(element205 == Integer.valueOf(1)) {
                    // Predefined messages are picked from the MESSAGES array by the message type
                    // list's selected index.
                    final String message67 = DiplomacyMessage.MESSAGES[composer.messageTypeList.selectedIndex];
                    host8.getRecorder().sendMessage(composer.selectedNation, message67);
                    host8.getRecorder().flush();
                }
                else if(element205 == Integer.valueOf(2)) {
                    host8.getRecorder().declareWar(composer.selectedNation);
                    host8.getRecorder().flush();
                    // After the war declaration is flushed, the war sound plays, and the
                    // achievement check follows.
                    ClientState.getLog().play(ModMusicAssets.musicDiploWarNew);
                    final StatisticsBase player18 = (StatisticsBase) ClientState.session.executorProvider;
                    final ComparableValue local37 = AchievementIds.localToughGuy;
                    final long member25 = player18.counters.get(local37);
                    // The check runs only while the achievement counter is zero or below, so an
                    // achievement already recorded is not unlocked again.
                    if(member25 <= 0L) {
                        final GameWorld world = (GameWorld) host8.getWorld();
                        final PlayerState ownPlayer = host8.getPlayer();
                        final PlayerState otherPlayer = composer.selectedNation;
                        // Unlocks when the target is more than seven times as strong as the
                        // player. With own strength 10, a target of 71 gives 70 < 71 and unlocks;
                        // a target of 70 does not.
                        if(ownPlayer.getStrength(world) * 7 < otherPlayer.getStrength(world)) {
                            ((StatisticsBase) ClientState.session.executorProvider).unlock(local37);
                        }
                    }
                }
                else {
                    if(element205 != Integer.valueOf(3)) {
                        // An entry that no branch matched is passed to ThrowHelper with a message.
                        // The return that follows skips closing the composer.
                        ThrowHelper.throwUnsupported(element205, "Dispatch type not implemented: ");
                        return;
                    }
                    host8.getRecorder().cancelTreaty(composer.selectedNation);
                    host8.getRecorder().flush();
                    ClientState.getLog().play(ModMusicAssets.musicDiploCancel);
                }
                // The composer is closed only after the send, so its fields are read while still
                // intact.
                composer.close();
                return;
            }
            case 8: {
                // target is cast to ViewHost but used through its Model2 type, which supplies
                // getRecorder.
                final Model2 host9 = (ViewHost) this.target;
                final PromptCard target5 = (PromptCard) this.payload;
                // The proposal is submitted and flushed only when the card has a current item. The
                // card is closed in either case.
                if(target5.currentItem != null) {
                    final ActionRecorder host10 = host9.getRecorder();
                    final NamedValueNode proposal2 = (NamedValueNode) target5.currentItem;
                    host10.propose(proposal2);
                    host9.getRecorder().flush();
                }
                target5.close();
                return;
            }
            case 9: {
                ((EndTurnDialog) this.payload).close();
                final StatePlay context19 = ((StatePlayHolder) this.target).state;
                ((ViewHost) context19.game).endTurn();
                context19.syncStatus();
                AppContext.dispatchEvent(Tags.TAG_120, null);
                return;
            }
            case 10: {
                ((AbortResearchDialog) this.payload).close();
                ((DeferredAction6) this.target).run();
                return;
            }
            case 11: {
                ((FestivalDialog) this.payload).close();
                final ResultHandle host11 = (ResultHandle) this.target;
                final Model2 world2 = host11.callback;
                if(world2.getRecorder() != null) {
                    world2.getRecorder().startFestival();
                    world2.getRecorder().flush();
                    ClientState.getLog().play(ModMusicAssets.musicInputFestival);
                    host11.store.hide();
                }
                return;
            }
            case 12: {
                ((FestivalDialog) this.payload).close();
                final ResultHandle host12 = (ResultHandle) this.target;
                final Model2 world3 = host12.callback;
                if(world3.getRecorder() != null) {
                    world3.getRecorder().startGrandFestival();
                    world3.getRecorder().flush();
                    ClientState.getLog().play(ModMusicAssets.musicInputFestival);
                    host12.store.hide();
                }
                return;
            }
            case 13: {
                ((RenameNationDialog) this.payload).close();
                final TransferPanelListener context20 = (TransferPanelListener) this.target;
                final PlayerState target6 = ((RenameNationDialog) this.payload).selectedNation;
                // Only surrounding whitespace is removed. An empty result is not rejected here and
                // is submitted as the label.
                final String ics7 = ((RenameNationDialog) this.payload).nameField.getValue().trim();
                final ActionRecorder refreshHandler13 = context20.source.getRecorder();
                final PlayerState element206 = ((ActionResolver) refreshHandler13.target).provider.getCurrentPlayer();
                // Without a current player no rule is submitted, but the flush, the sound and the
                // selection below still run.
                if(element206 != null) {
                    // Each order rule is stamped with the turn number from the resolver's current
                    // clock.
                    final long ics8 = ((ActionResolver) refreshHandler13.target).provider.current.clock.turn;
                    final StaticOrderRule packet25 = new StaticOrderRule(ics8);
                    packet25.firstUnit = element206.entityRef;
                    packet25.secondUnit = target6.entityRef;
                    packet25.label = ics7;
                    refreshHandler13.submit(packet25);
                }
                context20.source.getRecorder().flush();
                ModMusicAssets.labelStyle.play();
                // The renamed nation is selected in the owner view after the order has been
                // flushed.
                context20.owner.select(target6);
                return;
            }
            case 14: {
                ((AbandonPanel) this.payload).close();
                final CombatTargetListener context21 = (CombatTargetListener) this.target;
                final Effect element207 = ((AbandonPanel) this.payload).settlement;
                final ActionRecorder db = context21.game.getRecorder();
                final ActiveOrderRule event27 = new ActiveOrderRule(((ActionResolver) db.target).provider.current.clock.turn);
                event27.activeOrder = element207.key;
                db.submit(event27);
                context21.game.getRecorder().flush();
                // The change log entry is recorded and applied locally right after the order is
                // flushed, before the view is updated.
                context21.game.getChangeLog().record(element207, PieceAction.REMOVE).apply(false);
                context21.view.setSelection(null);
                context21.view.hide();
                return;
            }
            case 15: {
                // The input field is committed before the dialog closes, so the text read
                // afterwards is final. That text then goes to the research listener.
                final AbortResearchDialog dialog = (AbortResearchDialog) this.payload;
                final InputField host13 = (InputField) dialog.target;
                host13.commit();
                dialog.close();
                final String s5 = ((CsvWriter) host13.getText()).toString();
                ((ResearchListener) this.target).onResult(s5);
                return;
            }
            case 16: {
                final GameController target7 = ((GameController) this.payload);
                final EnactSettlementPanel panel11 = target7.enactPanel;
                final ResourceEntry2 target8 = (ResourceEntry2) this.target;
                // The enact panel is refreshed with the pending selection and the resource entry
                // before it is opened, so it never opens with stale data.
                panel11.updateSelection(target7.pendingSelection, target8);
                target7.openPanel(panel11);
                return;
            }
            case 17: {
                ((PillageWindow) this.payload).close();
                ((ScreenSizeProvider) this.target).finish();
                return;
            }
            case 18: {
                // Shows the pillage window for the pending selection together with the invention
                // chosen in the production panel.
                final ScreenSizeProvider source2 = (ScreenSizeProvider) this.target;
                final Invention context22 = ((ProductionInfoPanel) this.payload).selectedData;
                final GameController host15 = source2.host;
                final PillageWindow pillageWindow3 = host15.pillageWindow;
                final Effect sender3 = host15.pendingSelection;
                // Demolition data is recomputed only when the selection or the invention differs
                // by identity from what the window already holds. Reopening with the same pair
                // reuses the existing state.
                if(sender3 != pillageWindow3.selected || context22 != (Invention) pillageWindow3.target) {
                    pillageWindow3.selected = sender3;
                    pillageWindow3.target = context22;
                    pillageWindow3.updateDemolition();
                }
                host15.openPanel(pillageWindow3);
                // The popup host is closed after the pillage window has been opened.
                host15.popupHost.close();
                return;
            }
            case 19: {
                ((RenameSettlementPanel) this.payload).close();
                final CombatTargetListener context23 = (CombatTargetListener) this.target;
                final Effect element208 = ((RenameSettlementPanel) this.payload).selection;
                final String ics9 = ((RenameSettlementPanel) this.payload).nameField.getValue().trim();
                final ActionRecorder uPModel2 = context23.game.getRecorder();
                final RenameRule element209 = new RenameRule(((ActionResolver) uPModel2.target).provider.current.clock.turn);
                element209.key = element208.key;
                element209.name = ics9;
                uPModel2.submit(element209);
                context23.game.getRecorder().flush();
                context23.game.getChangeLog().record(element208, PieceAction.REVAMP).apply(false);
                context23.view.setSelection(null);
                context23.view.setSelection(element208);
                return;
            }
            case 20: {
                // Points the property controller at the message's targets and shows the overview
                // panel. Nothing happens when the message has no turn key.
                final ResourceKey element3 = ((MessageDetailPanel) this.payload).turn;
                if(element3 != null) {
                    PlayerState spriteRef51 = null;
                    Province spriteRef52 = null;
                    // Only a DiplomacyPrerequisite supplies an owner and a path. Any other key
                    // leaves both null, which clears the tertiary target and the color.
                    if(element3 instanceof DiplomacyPrerequisite) {
                        spriteRef51 = ((DiplomacyPrerequisite) element3).parameters.owner;
                        spriteRef52 = ((DiplomacyPrerequisite) element3).parameters.path;
                    }
                    final DataHolder dispatchMessageId = (DataHolder) this.target;
                    final PropertyController stateTab2 = (PropertyController) dispatchMessageId.primary;
                    stateTab2.setPrimaryTarget(element3.primary);
                    stateTab2.setSecondaryTarget(element3.secondary);
                    stateTab2.setTertiaryTarget(spriteRef51);
                    stateTab2.setColor(spriteRef52);
                    // Brush and timed color are always cleared, and the layout is always set to
                    // DISPATCH.
                    stateTab2.setBrush(null);
                    stateTab2.setTimedColor(null);
                    stateTab2.setLayout(Layout2.DISPATCH);
                    final CountryOverviewScreen countryList4 = (CountryOverviewScreen) dispatchMessageId.secondary;
                    // The spacer is removed from the overview list before the overview panel is
                    // shown.
                    countryList4.overviewPanel.list.remove(countryList4.overviewPanel.spacer);
                    countryList4.showPanel(countryList4.overviewPanel);
                }
                return;
            }
            case 21: {
                final CallbackAdapter adapter = (CallbackAdapter) this.target;
                final Invention invention = (Invention) this.payload;
                // Fires the tag event, selects the invention in the research panel, then sets the
                // research button state.
                AppContext.dispatchEvent(Tags.TAG_107, null);
                final ResearchPanel researchPanel = (ResearchPanel) adapter.panel;
                researchPanel.selectInvention(invention);
                final StateButton researchButton = researchPanel.researchButton;
                final ViewHost game = (ViewHost) adapter.game;
                // The button is enabled when the invention is available to the player and either
                // research is unlimited or the cost fits the player's points. With limited
                // research, a cost of 50 against 40 points disables it; 50 against 50 enables it.
                if(invention.isAvailableTo(game.getPlayer()) && (!((GameWorld) game.getWorld()).settings.limitedResearch || invention.cost <= game.getPlayer().researchPoints)) {
                    researchButton.setState(Enabled.ENABLED);
                }
                else {
                    researchButton.setState(Enabled.DISABLED);
                }
                return;
            }
            case 22: {
                final TaggedHandler selectionCallback = (TaggedHandler) this.target;
                final Cap listEntry = (Cap) this.payload;
                // Fires the tag event before forwarding the list entry to the selection handler.
                AppContext.dispatchEvent(Tags.TAG_110, null);
                selectionCallback.accept(listEntry);
                return;
            }
            case 23: {
                ((CallbackAdapter) this.target).onOption(((ContentNode) this.payload).ref);
                return;
            }
            case 24: {
                // Validates the entered clan name. A null or empty value shows an error popup; any
                // other value starts a ClanTask.
                final String header172 = ((TextBuffer) this.target).getValue();
                // Only null and zero length are rejected, so a name made only of spaces passes.
                if(header172 == null || header172.length() == 0) {
                    final String s8 = LogSettings.logger.localize("NoClanNameEnteredETC[i18n]: No clan name entered.");
                    GdxUtils.showErrorPopup(s8, null);
                }
                else {
                    // The deferred action keeps this command and the entered name, so the ClanTask
                    // started next can reach both.
                    final DeferredAction7 context24 = new DeferredAction7((byte) 4, this, header172, false);
                    final NetworkComponentsProvider networkContext9 = ((ClanPanel) this.payload).clanContext;
                    networkContext9.initialize(new ClanTask(networkContext9, context24, (byte) 2));
                }
                return;
            }
            case 25: {
                // The panel is hidden only when the settings page has a holder callback. The
                // loading screen for the default product is shown either way, through the cashier.
                final PanelHolder holder = (PanelHolder) ((SettingsPage) ((GameCoinInfoPanel) this.payload).extraPanel.target).callback;
                if(holder != null) {
                    holder.panel.hide();
                }
                final Inventory target10 = ((ServiceRegistry) ((NetworkComponentsProvider) this.target).iconProvider).cashier;
                final GameEventHandler handler15 = new GameEventHandler((byte) 23);
                PopupScreen.showLoading(target10, handler15, null, PurchaseRecord2.DEFAULT_PRODUCT);
                return;
            }
            case 26: {
                // All of the thank-you logic lives in sendThankYou.
                this.sendThankYou();
                return;
            }
            case 27: {
                // Asks for confirmation before resetting all settings. The reset itself is left to
                // the callback built with code 12.
                final String s9 = LogSettings.logger.localize("ResetSettings[i18n]: Reset Settings");
                final String s10 = LogSettings.logger.localize("ResetSettingsETC[i18n]: Do you really want to reset all the settings. This action cannot be undone!");
                final ActionHandler6 callback2 = new ActionHandler6(this, (byte) 12);
                final String s11 = LogSettings.logger.localize("Reset[i18n]: Reset");
                final String s12 = LogSettings.logger.localize("Cancel[i18n]: Cancel");
                final CharSequence[] array3 = { s11, s12 };
                GdxUtils.showDialog(MessageType.INQUIRY, s9, s10, callback2, array3);
                return;
            }
            case 28: {
                // Resolves an image from the platform and stores it both in slot 0 of the target
                // array and in the image target.
                final ImageTarget host17 = (ImageTarget) this.payload;
                final Resolver resolver2 = ClientSession.getInstance().getPlatform().getResolver();
                BitmapBase element210 = null;
                // A null resolver or a null resolved image leaves both the array slot and the
                // displayed image unchanged.
                if(resolver2 != null) {
                    element210 = (BitmapBase) resolver2.resolve(Constants.IMAGE_KEY);
                }
                if(element210 != null) {
                    // The bitmap is disabled before it is checked for emptiness.
                    element210.setEnabled(false);
                    final boolean empty = element210.isEmpty(0);
                    final Object[] array6 = (Object[]) this.target;
                    // An empty bitmap clears slot 0 and the displayed image. Otherwise slot 0
                    // keeps the bitmap, and a texture is built with the default filter and the
                    // current atlas.
                    if(empty) {
                        array6[0] = null;
                        host17.setImage(null);
                    }
                    else {
                        array6[0] = element210;
                        final FilterMode defaultFilter = Texture.DEFAULT_STYLE;
                        final TagInfo buildTimestamp = ClientSession.getInstance().currentAtlas;
                        host17.setImage(ClientSession.getInstance().createTexture(element210, defaultFilter, buildTimestamp, true));
                    }
                }
                return;
            }
            default: {
                // When the component's state has progress, builds and centers a dashboard for that
                // game. In every case the branch ends by committing the payload's overlay.
                final Component component = (Component) this.target;
                final ProgressTracker2 progress = component.getState().progress;
                if(progress != null) {
                    // The room controller is looked up by the key held in the state's key.
                    final PlayRoomController room = component.getController(component.getState().key.key);
                    final GameHandle handle = new GameHandle(room, progress);
                    final ResourceLegendPanel screen8 = (ResourceLegendPanel) MarkupText.dictionary.getCachedFont(ResourceLegendPanel.FACTORY);
                    final ComponentFactory3 listType = ListPanel.TYPE;
                    final ComponentFactory2 infoType = ActionSync.CODEC;
                    final FlexContainer dashboard = screen8.dashboard;
                    final IconLinkResolver themeResolver = (IconLinkResolver) screen8.resolver;
                    // The game name is resolved against the host context, then localized.
                    final String nameKey = handle.state.resolveName(handle.host.getContext());
                    final String name = LogSettings.logger.localize(nameKey);
                    final boolean competition = handle.state.config.get().isCompetition();
                    final OptionPanel titleBar = screen8.body;
                    // A competition gets a header with its bold name, localized title and
                    // thumbnail, plus a links panel with Details, All Games and All Players
                    // buttons. Any other game gets a setup screen instead.
                    if(competition) {
                        titleBar.title = GdxUtils.formatText("CompetitionX[i18n]: Competition: {0}", name);
                        final ExtendedFsView panelStyle = AppContext.theme.getPanelStyle();
                        final SelectionPanel nameStyle = AppContext.theme.getLabelStyle();
                        final CharSequence boldName = MarkupText.toCharSequence("{BOLD}" + name + "{/BOLD}");
                        final TextWidget2 nameLabel = new TextWidget2(nameStyle, boldName);
                        final RadialProgressView nameGap = AppHelpers.createVerticalSpacer(3);
                        final SelectionPanel titleStyle = AppContext.theme.getLabelStyle();
                        final String titleKey = handle.state.title;
                        final String title = LogSettings.logger.localize(titleKey);
                        final Content[] titleColumn = { nameLabel, nameGap, AppHelpers.createColorBox(-2130706433, new TextWidget2(titleStyle, title)) };
                        final GameDisplayOptionsPanel titlePanel = new GameDisplayOptionsPanel("...", titleColumn, (byte) 2);
                        final RadialProgressView imageGap = AppHelpers.createHorizontalSpacer(8);
                        final ImageResource thumbnailRegion = handle.state.thumbnail;
                        final Content[] headerRow = { titlePanel, imageGap, AppHelpers.createAlignedBox(new ImageTarget(thumbnailRegion)) };
                        final PaddedBox headerBox = AppHelpers.createPaddedBox(new GameDisplayOptionsPanel("-..", headerRow, (byte) 1), 12, 5, 6, 8);
                        dashboard.addEntry(new DecoratedContainer(panelStyle, headerBox, (byte) 1), false, false, false);
                        final IconLabelView theme = AppContext.theme.getButtonStyle();
                        final StringBuilder detailsBuilder = new StringBuilder();
                        final String s16 = Formatter.localizeWithSuffix(LogSettings.logger, "Details[i18n]: Details", detailsBuilder, "...");
                        final Button host21 = new Button(theme, s16, null, null);
                        // Details and All Players both use ShowDialogAction on the same handle and
                        // are told apart only by the byte argument.
                        host21.action = new ShowDialogAction(handle, (byte) 0);
                        final IconLabelView theme2 = AppContext.theme.getButtonStyle();
                        final String s17 = LogSettings.logger.localize("AllGames[i18n]: All Games");
                        final Button host22 = new Button(theme2, s17, null, null);
                        host22.action = new ActionTask4(screen8, handle, (byte) 0);
                        final IconLabelView theme3 = AppContext.theme.getButtonStyle();
                        final String s18 = LogSettings.logger.localize("AllPlayers[i18n]: All Players");
                        final Button host23 = new Button(theme3, s18, null, null);
                        host23.action = new ShowDialogAction(handle, (byte) 1);
                        final ExtendedFsView linksStyle = AppContext.theme.getPanelStyle();
                        final SelectionPanel context25 = AppContext.theme.getLabelStyle();
                        final StringBuilder competitionBuilder = new StringBuilder();
                        final String competitionText = Formatter.localizeWithSuffix(LogSettings.logger, "Competition[i18n]: Competition", competitionBuilder, ":");
                        // Each link row pairs a grouped label with its button in a box 140 wide;
                        // the three rows are stacked into one panel.
                        final Content[] competitionRow = { GameUtils2.wrapInGroup(new TextWidget2(context25, competitionText), -2130706433, 12), AppHelpers.createFixedWidthBox(140, host21) };
                        final GameDisplayOptionsPanel layoutPanel19 = new GameDisplayOptionsPanel("-.", competitionRow, (byte) 1);
                        final SelectionPanel context26 = AppContext.theme.getLabelStyle();
                        final StringBuilder gameListingBuilder = new StringBuilder();
                        final String text46 = Formatter.localizeWithSuffix(LogSettings.logger, "GameListing[i18n]: Game Listing", gameListingBuilder, ":");
                        final Content[] gameListingRow = { GameUtils2.wrapInGroup(new TextWidget2(context26, text46), -2130706433, 12), AppHelpers.createFixedWidthBox(140, host22) };
                        final GameDisplayOptionsPanel layoutPanel20 = new GameDisplayOptionsPanel("-.", gameListingRow, (byte) 1);
                        final SelectionPanel context27 = AppContext.theme.getLabelStyle();
                        final StringBuilder userListingBuilder = new StringBuilder();
                        final String userListingText = Formatter.localizeWithSuffix(LogSettings.logger, "UserListing[i18n]: User Listing", userListingBuilder, ":");
                        final Content[] userListingRow = { GameUtils2.wrapInGroup(new TextWidget2(context27, userListingText), -2130706433, 12), AppHelpers.createFixedWidthBox(140, host23) };
                        final Content[] content26 = { layoutPanel19, layoutPanel20, new GameDisplayOptionsPanel("-.", userListingRow, (byte) 1) };
                        final GameDisplayOptionsPanel entry56 = new GameDisplayOptionsPanel("...", content26, (byte) 2);
                        dashboard.addEntry(new DecoratedContainer(linksStyle, entry56, (byte) 1), false, false, false);
                    }
                    else {
                        titleBar.title = GdxUtils.formatText("GameX[i18n]: Game: {0}", name);
                        final ExtendedFsView panelStyle = AppContext.theme.getPanelStyle();
                        final GameSetupPanel setupPanel = (GameSetupPanel) themeResolver.getCachedFont(GameSetupPanel.DEFAULT_LAYOUT);
                        final MultiplayerSetupScreen setupScreen = new MultiplayerSetupScreen(setupPanel, handle);
                        dashboard.addEntry(new DecoratedContainer(panelStyle, setupScreen, (byte) 1), false, false, false);
                    }
                    // The info screen is added for every game type and is refreshed with the
                    // handle before being added.
                    final ActionSync infoScreen = (ActionSync) themeResolver.getCachedFont(infoType);
                    final MultiplayerSetupScreen infoWrapper = new MultiplayerSetupScreen(infoScreen, (byte) 26);
                    infoScreen.refresh(handle);
                    dashboard.addEntry(infoWrapper, false, false, false);
                    // The config is read again here, and the join section is built only for
                    // competitions.
                    if(handle.state.config.get().isCompetition()) {
                        final ExtendedFsView panelStyle = AppContext.theme.getPanelStyle();
                        final JoinPanel setupScreen2 = (JoinPanel) themeResolver.getCachedFont(JoinPanel.TYPE);
                        final NetworkComponentsProvider clientState = ClientState.session;
                        final MultiplayerSetupScreen joinWrapper = new MultiplayerSetupScreen(setupScreen2, (byte) 24);
                        final IconLinkResolver joinResolver = (IconLinkResolver) setupScreen2.resolver;
                        setupScreen2.provider = clientState;
                        setupScreen2.gameHandle = handle;
                        // provider and gameHandle are assigned first and then copied into network
                        // and handle, so both pairs refer to the same objects.
                        setupScreen2.network = setupScreen2.provider; setupScreen2.handle = setupScreen2.gameHandle;
                        final BoxLayoutPanel root2 = setupScreen2.layout;
                        // The join panel is obtained through getCachedFont, and its layout is
                        // cleared before rebuilding, so rows from an earlier build are dropped.
                        root2.clear();
                        final IconLabelView joinStyle = AppContext.theme.getButtonStyle();
                        final String s22 = LogSettings.logger.localize("Join[i18n]: Join");
                        final Button joinButton = new Button(joinStyle, s22, null, null);
                        joinButton.setState(Enabled.ENABLED_HIGHLIGHTED);
                        joinButton.action = new StartGameAction(setupScreen2, handle, (byte) 0);
                        setupScreen2.joinButton = AppHelpers.createPaddingBox(joinButton, 120, 0);
                        final IconLabelView disjoinStyle = AppContext.theme.getButtonStyle();
                        final String s23 = LogSettings.logger.localize("Disjoin[i18n]: Disjoin");
                        final Button button33 = new Button(disjoinStyle, s23, null, null);
                        button33.action = new Listener2(setupScreen2, (byte) 23);
                        setupScreen2.disjoinButton = AppHelpers.createPaddingBox(button33, 120, 0);
                        // header and footer point to the same padded boxes as the join and disjoin
                        // buttons.
                        setupScreen2.header = setupScreen2.joinButton; setupScreen2.footer = setupScreen2.disjoinButton;
                        setupScreen2.spacerA = AppHelpers.createEmptyAlignBox();
                        final SessionChannel sessionChannel = (SessionChannel) joinResolver.getCachedFont(SessionChannel.DEFAULT_SIGNAL);
                        final GameRef wj14 = new GameRef(handle);
                        setupScreen2.teamList = new GameOptionsPanel(sessionChannel, wj14, true, false);
                        final SelectionPanel waitingStyle = AppContext.theme.getLabelStyle();
                        final StringBuilder waitingBuilder = new StringBuilder();
                        final CharSequence waitingText = GameUtils2.localizeAndAppend(LogSettings.logger, "Waiting[i18n]: Waiting", waitingBuilder);
                        setupScreen2.waitingLabel = new TextWidget2(waitingStyle, waitingText);
                        final SelectionPanel progressStyle = AppContext.theme.getLabelStyle();
                        final StringBuilder progressBuilder = new StringBuilder();
                        final CharSequence progressText = GameUtils2.localizeAndAppend(LogSettings.logger, "inProgress[i18n]: in Progress", progressBuilder);
                        setupScreen2.progressLabel = new TextWidget2(progressStyle, progressText);
                        final SelectionPanel completedStyle = AppContext.theme.getLabelStyle();
                        final String s25 = LogSettings.logger.localize("Completed[i18n]: Completed");
                        setupScreen2.completedLabel = new TextWidget2(completedStyle, s25);
                        final SelectionPanel deletedStyle = AppContext.theme.getLabelStyle();
                        final String s26 = LogSettings.logger.localize("Deleted[i18n]: Deleted");
                        setupScreen2.deletedLabel = new TextWidget2(deletedStyle, s26);
                        setupScreen2.statusSpacer = AppHelpers.createEmptyAlignBox();
                        // All eight legend entries come from the same alignment lookup, each
                        // paired with a SafetyMode. NONE is used for not enrolled and status n/a,
                        // MODE for enrolled, advanced and playing, MODE_NEGATIVE for eliminated,
                        // and MODE_POSITIVE for winner and finished.
                        final Defaults2 defaults4 = AnchoredPanel.DEFAULT_ALIGNMENT;
                        final AnchoredPanel notEnrolledAnchor = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final SafetyMode settings5 = SafetyMode.NONE;
                        final String field17 = LogSettings.logger.localize("notEnrolled[i18n]: not enrolled");
                        setupScreen2.notEnrolledLegend = new ChessPanel(notEnrolledAnchor, settings5, field17);
                        final AnchoredPanel handler16 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final String len2 = LogSettings.logger.localize("statusNA[i18n]: status n/a");
                        setupScreen2.statusNaLegend = new ChessPanel(handler16, settings5, len2);
                        final AnchoredPanel object90 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final SafetyMode emWidth10 = SafetyMode.MODE;
                        final String emWidth11 = LogSettings.logger.localize("enrolled[i18n]: enrolled");
                        setupScreen2.enrolledLegend = new ChessPanel(object90, emWidth10, emWidth11);
                        final AnchoredPanel object91 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final String s27 = LogSettings.logger.localize("advanced[i18n]: advanced");
                        setupScreen2.advancedLegend = new ChessPanel(object91, emWidth10, s27);
                        final AnchoredPanel activeActionId38 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final SafetyMode msfile35 = SafetyMode.MODE_NEGATIVE;
                        final String s28 = LogSettings.logger.localize("eliminated[i18n]: eliminated");
                        setupScreen2.eliminatedLegend = new ChessPanel(activeActionId38, msfile35, s28);
                        final AnchoredPanel field18 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final StringBuilder playingBuilder = new StringBuilder();
                        final String playingText = Formatter.localizeWithSuffix(LogSettings.logger, "playing[i18n]: playing", playingBuilder, "...");
                        setupScreen2.playingLegend = new ChessPanel(field18, emWidth10, playingText);
                        final AnchoredPanel gdxCall4 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final SafetyMode southBuffer38 = SafetyMode.MODE_POSITIVE;
                        final String southStruct9 = LogSettings.logger.localize("winner[i18n]: winner");
                        setupScreen2.winnerLegend = new ChessPanel(gdxCall4, southBuffer38, southStruct9);
                        final AnchoredPanel tagIndex9 = (AnchoredPanel) joinResolver.getCachedFont(defaults4);
                        final String end103 = LogSettings.logger.localize("finished[i18n]: finished");
                        setupScreen2.finishedLegend = new ChessPanel(tagIndex9, southBuffer38, end103);
                        final BoxLayoutPanel entryCount8 = AppHelpers.createHorizontalBoxSpaced(8);
                        root2.add(entryCount8, false);
                        // The status column holds the two placeholder boxes, spacerA and
                        // statusSpacer, separated by vertical spacers.
                        final Content[] statusItems = { AppHelpers.createVerticalSpacer(5), setupScreen2.spacerA, AppHelpers.createVerticalSpacer(3), setupScreen2.statusSpacer, AppHelpers.createVerticalSpacer(5) };
                        entryCount8.add(new GameDisplayOptionsPanel(".....", statusItems, (byte) 2), true);
                        // The join and disjoin buttons are placed only when registration is open.
                        // The competition check repeats the one made by the enclosing block.
                        if(handle.state.config.get().isCompetition() && handle.state.registration.isOpen()) {
                            entryCount8.add(AppHelpers.createHorizontalSpacer(10), false);
                            final Content[] joinButtons = { setupScreen2.joinButton, setupScreen2.disjoinButton };
                            entryCount8.add(AppHelpers.createFixedWidthBox(140, AppHelpers.createCenteredGroup(new GameDisplayOptionsPanel("--", joinButtons, (byte) 2))), false);
                        }
                        // contentBox starts as an empty placeholder in the layout.
                        root2.add(setupScreen2.contentBox = AppHelpers.createEmptyAlignBox(), false);
                        final IconLabelView startStyle = AppContext.theme.getButtonStyle();
                        final String startText = LogSettings.logger.localize("Start[i18n]: Start");
                        final Button startButton = new Button(startStyle, startText, null, null);
                        startButton.action = new StartGameAction(setupScreen2, handle, (byte) 1);
                        final ThemeFactory uiTheme = AppContext.theme;
                        final Label scrollArea = BrushFactory.createScroll(uiTheme, uiTheme);
                        final Orientation horizontal = Orientation.HORIZONTAL;
                        final OrientedPanel order8 = new OrientedPanel(scrollArea, horizontal);
                        final SelectionPanel startEarlyStyle = AppContext.theme.getLabelStyle();
                        final StringBuilder startEarlyBuilder = new StringBuilder();
                        final String startEarlyText = Formatter.localizeWithSuffix(LogSettings.logger, "StartEarly[i18n]: Start Early", startEarlyBuilder, ": ");
                        final TextWidget2 startEarlyLabel = new TextWidget2(startEarlyStyle, startEarlyText);
                        // The Start Early label box gets a minimum width equal to its own text
                        // width and is right-aligned beside a Start button 140 wide.
                        final Content[] startEarlyItems = { AppHelpers.createRightMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMinWidthBox(startEarlyLabel.getTextWidth(), startEarlyLabel))), AppHelpers.createFixedWidthBox(140, startButton) };
                        final Content[] startEarlyRows = { order8, new GameDisplayOptionsPanel("-.", startEarlyItems, (byte) 1) };
                        root2.add(setupScreen2.startEarlyRow = new GameDisplayOptionsPanel("..", startEarlyRows, (byte) 2), false);
                        // sidebar points to the same panel as startEarlyRow.
                        setupScreen2.sidebar = setupScreen2.startEarlyRow;
                        final PaddedBox joinBox = AppHelpers.createLeftPaddingBox(12, joinWrapper);
                        // The join section is added to the dashboard with append, while the other
                        // sections use addEntry.
                        dashboard.append(new DecoratedContainer(panelStyle, joinBox, (byte) 1));
                    }
                    // dataList is non-null exactly when the game is a competition, so the block
                    // after it runs only for competitions.
                    final ThreadMessageFeed dataList;
                    if(handle.state.config.get().isCompetition()) {
                        final ListPanel listScreen = (ListPanel) themeResolver.getCachedFont(listType);
                        final TimedFetchTask objData14 = handle.createFetchTask();
                        dataList = new ThreadMessageFeed(listScreen, objData14);
                    }
                    else {
                        dataList = null;
                    }
                    if(dataList != null) {
                        final ListPanel dataListScreen10 = (ListPanel) dataList.panel;
                        final BoxLayoutPanel allocData2 = dataListScreen10.contentPanel;
                        final BaseContainerView chart14 = dataListScreen10.chart;
                        // When the list panel already has a chart, its content is detached and
                        // placed directly into the content panel, and chart is set to null. Later
                        // passes therefore find no chart and skip this unwrapping.
                        if(chart14 != null) {
                            final Content body = chart14.content;
                            chart14.clearContent(null);
                            allocData2.remove(dataListScreen10.chart);
                            dataListScreen10.chart = null;
                            allocData2.add(body, true);
                        }
                        final ExtendedFsView resolverId7 = AppContext.theme.getPanelStyle();
                        final ChartPanel2 scoreChart = (ChartPanel2) themeResolver.getCachedFont(ChartPanel2.DEFAULT_STYLE);
                        final MultiplayerSetupScreen chartWrapper = new MultiplayerSetupScreen(scoreChart, null);
                        // The score chart is wrapped with a padding of 180 on its second dimension
                        // before being placed next to the data list.
                        final LayoutWrapper keySpec = AppHelpers.createPaddingBox(new DecoratedContainer(resolverId7, chartWrapper, (byte) 1), 0, 180);
                        final Content[] listItems = { keySpec, dataList };
                        // The chart box and the data list are combined in a VisibilityToggler that
                        // also receives the handle and both parts separately.
                        dashboard.addEntry(new VisibilityToggler(listItems, handle, keySpec, dataList), true, true, false);
                    }
                    final CompositeWidget panel20 = AppHelpers.app;
                    // The dashboard is shown centered on the application, at half its width and
                    // half its height.
                    screen8.showAt(panel20, panel20.width / 2, panel20.height / 2);
                }
                ((ImageDocumentView) this.payload).commitOverlay();
                return;
            }
        }
    }

    /**
     * Argument order is type, target, payload; only these three values are stored.
     */
    public ActionCommand(byte actionType, Object target, Object payload, boolean unused) {
        super();
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the same three fields but takes them as payload, target, type. Both references are
     * Object, so swapped arguments still compile and only fail as casts inside run.
     */
    public ActionCommand(Object payload, Object target, byte actionType) {
        super();
        this.actionType = actionType;
        this.payload = payload;
        this.target = target;
    }
}
