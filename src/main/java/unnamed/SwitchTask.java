/*
 * Carries one of sixteen UI actions in a single class: the task code picks a branch in run, and
 * each branch casts the untyped payload, owner and peer slots to the types it expects, so callers
 * must pass matching objects for their code. Several branches do game-side work through the view
 * host's controller or recorder, flush it, play a sound, then close their dialog and refresh the
 * peer. The button and handler fields alias owner and peer so callbacks reading them under those
 * names see the same objects.
 */
package unnamed;

public final class SwitchTask extends BaseAction {
    /**
     * Selects the branch run takes; fixed at construction, and 0 for the two-button constructor.
     */
    public final byte taskCode;

    /**
     * Each slot holds whatever its branch expects; a branch given objects of other types fails
     * with ClassCastException at its first cast.
     */
    public final Object payload;
    public final Object owner;
    public final Object peer;

    /**
     * Code 2 binds the Customize button (owner) to the team handler (peer); the handler's refresh
     * reads them back under these names.
     */
    public final Object button;
    public final Object handler;

    /**
     * Builds code 0: when run, both buttons are disabled and the payload string is submitted.
     */
    public SwitchTask(Button owner, Button peer, String payload) {
        super();
        this.taskCode = 0;
        this.owner = owner;
        this.peer = peer;
        this.payload = payload;
        this.button = owner;
        this.handler = peer;
    }

    @Override
    public final void run() {
        // Codes without a case, 14 and any value above 15 or below 0, fall through to sendMessage.
        switch (this.taskCode) {
            case 0: {
                this.disableAndPost();
                return;
            }
            case 1: {
                this.saveText();
                return;
            }
            case 2: {
                this.openTeamSetup();
                return;
            }
            case 3: {
                this.applyOption();
                return;
            }
            case 4: {
                this.abortResearch();
                return;
            }
            case 5: {
                this.chooseResearch();
                return;
            }
            case 6: {
                this.sendPillage();
                return;
            }
            case 7: {
                this.sendOffer();
                return;
            }
            case 8: {
                this.openMessage();
                return;
            }
            case 9: {
                this.applyPickedValue();
                return;
            }
            case 10: {
                this.activatePanel();
                return;
            }
            case 11: {
                this.applyAdjustment();
                return;
            }
            case 12: {
                this.applyOptimization();
                return;
            }
            case 13: {
                this.loadData();
                return;
            }
            // Code 15: the tournament popup's "Go to Game" button (payload the popup screen, owner
            // the tournament's game, peer the popup window).
            case 15: {
                this.goToGame();
                return;
            }
            default:
                this.sendMessage();
                return;
        }
    }

    /**
     * Both buttons get the same DISABLED state before Reporter.submit receives the payload string.
     */
    void disableAndPost() {
        Button first = (Button) this.owner;
        Enabled state = Enabled.DISABLED;
        first.setEnabledState(state);
        ((Button) this.peer).setEnabledState(state);
        Reporter.submit((String) this.payload);
    }

    /**
     * Stores the setup screen's text as the current view's notes, commits the editor, and only
     * then dismisses the dialog held in payload.
     */
    void saveText() {
        MapEditor editor = (MapEditor) this.owner;
        String text = ((MultiplayerSetupScreen) this.peer).getText();
        editor.getCurrentView().notes = text;
        editor.commit();
        ((ConfigureDialog) this.payload).dismiss();
    }

    /**
     * Builds and shows the Nations & Teams dialog: one row per player with a toggle, the nation
     * flag, the player name and a team picker, plus a Teams button whose SetupTask shares the
     * picker and toggle arrays.
     */
    void openTeamSetup() {
        ValueHolder3 callback = new ValueHolder3();
        // The dialog's refresher (ActionHandler kind 8) reads this task back from the holder as the
        // Customize button binding, to relabel the button with the selected-nation count.
        callback.value = this;
        MapModel nations = ((SetupScreen2) this.payload).model;
        ActionHandler controller = (ActionHandler) this.peer;
        String title = Localizer.instance.translate("NationsAndTeams[i18n]: Nations & Teams");
        SelectionTableView dialog = new SelectionTableView(title, (byte) 0);
        BoxLayoutPanel content = UiFactory.box(4);
        dialog.setContent(UiFactory.clamped(new ScrollBar(content), 20, 500));
        // The controller's fourth slot holds the entry whose parent supplies the player count,
        // team count and victory rules used below.
        Entry holder = (Entry) controller.fourth;
        // The pickers and checks arrays have one slot per player and are filled by index in the
        // loop below; the Teams button's SetupTask and the dialog listener get them while some slots are
        // still null.
        SelectBox[] pickers = new SelectBox[holder.parent.playerCount()];
        PressableButton[] checks = new PressableButton[holder.parent.playerCount()];
        BoxLayoutPanel header = new RowPanel(4);
        content.add(header, false);
        Orientation orientation = Orientation.HORIZONTAL;
        content.add(new OrientedPanel(orientation), false);
        header.add(UiFactory.spacer(), true);
        StringBuilder setupBuilder = new StringBuilder();
        String setupLabel = Formatter.translateWith(Localizer.instance, "TeamSetup[i18n]: Team Setup", setupBuilder, ": ");
        header.add(UiFactory.wrap(UiFactory.tinted(-2130706433, new TextWidget2(setupLabel))), false);
        StringBuilder teamsBuilder = new StringBuilder();
        String teamsLabel = Formatter.translateWith(Localizer.instance, "Teams[i18n]: Teams", teamsBuilder, "...");
        Button teamsButton = new Button(teamsLabel);
        teamsButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        teamsButton.action = new SetupTask(dialog, controller, pickers, checks, nations);
        header.add(UiFactory.sized(teamsButton, 200, 0), false);
        // The rows box is sized twice the player count because each player adds a row and a
        // separator panel.
        BoxLayoutPanel rows = UiFactory.box(holder.parent.playerCount() << 1);
        content.add(rows, false);
        for (int i = 0; i < holder.parent.playerCount(); i++) {
            PlayerState player = holder.parent.player(i);
            SlotPair nation = nations.getNationInfo(player.template);
            (checks[i] = new PressableButton()).toggled = (Boolean) ((ObjectList) controller.third).get(i);
            // The picker gets the team count plus one, e.g. 5 for a game with 4 teams.
            int maxTeam = holder.parent.teamCount() + 1;
            pickers[i] = new SelectBox(maxTeam);
            // Rows stay editable only for selectable players the rule set does not lock.
            setState: {
                if (player.selectable) {
                    VictoryCondition rules = holder.parent.victoryCondition;
                    // A player is locked when not selectable, or when the rule set is a
                    // TurnLimitRule whose matchesTarget accepts the player; both cases fall to the
                    // disabled branch below.
                    if (!(rules instanceof TurnLimitRule) || !((TurnLimitRule) rules).matchesTarget(player)) {
                        PressableButton check = checks[i];
                        Enabled enabled = Enabled.ENABLED;
                        check.setEnabledState(enabled);
                        pickers[i].setEnabledState(enabled);
                        break setState;
                    }
                }
                PressableButton check = checks[i];
                Enabled disabled = Enabled.DISABLED;
                check.setEnabledState(disabled);
                pickers[i].setEnabledState(disabled);
            }
            PressableButton checkBox = checks[i];
            Spacer gapBefore = UiFactory.gap(5);
            // Without nation info the flag image is null; the sized wrapper and image view are
            // built either way.
            ImageResource flag = nation != null ? nation.first : null;
            SizeBoundsWrapper scaled = new SizeBoundsWrapper(20, 20, flag);
            ImageView flagView = new ImageView(scaled);
            flagView.keepAspect = true;
            AlignedLayout flagBox = UiFactory.wrap(new ImageBox(flagView));
            Spacer gapAfter = UiFactory.gap(8);
            String name = player.toString();
            Content[] cells = {checkBox, gapBefore, flagBox, gapAfter, UiFactory.wrap(new TextWidget2(name)), UiFactory.sized(pickers[i], 200, 0)};
            rows.add(new GameDisplayOptionsPanel("....-.", cells, (byte) 1), false);
            Orientation rowOrientation = Orientation.HORIZONTAL;
            rows.add(new OrientedPanel(rowOrientation), false);
        }
        // Runs after the loop, when every picker slot is filled.
        SelectionTableView.fillNaCells(nations, controller, pickers);
        // The refresher gets the holder pointing back at this task, so it can relabel the
        // Customize button after changes.
        dialog.refresher = new ActionHandler(callback, controller, pickers, checks, (byte) 8);
        UiFactory.app.show(dialog);
    }

    /**
     * Applies the option picked in the dialog and, for some options, opens the nation tabs at a
     * matching tab; the dialog closes whether or not anything was picked.
     */
    void applyOption() {
        ViewHost handler = (ViewHost) this.owner;
        BrushFactory dialog = (BrushFactory) this.payload;

        if ((NamedValueNode) dialog.selected != null) {
            handler.getController().selectOption((NamedValueNode) dialog.selected);
            handler.getController().flush();

            StatePlayHolder durHandler = (StatePlayHolder) this.peer;

            NamedValueNode selectedOption = (NamedValueNode) dialog.selected;

            StatePlay selector = durHandler.state;
            NoticeKey selected = selectedOption.resolver;

            if (selected == Capability.TAX_SEASON) {
                selector.tabs.setTab(0);
                selector.stage.show(selector.tabs);
            } else if (selected == Capability.NO_RESEARCH) {
                int offset;

                NationManagePanel adviceLink = selector.tabs;
                ViewHost holder = adviceLink.gameContext;
                GameWorld gameWorld = (GameWorld) holder.getWorld();
                int vel = gameWorld.pendingCount();

                // With pending items the tab is 3, otherwise 2.
                if (vel <= 0) offset = 2; else offset = 3;
                adviceLink.setTab(offset);
                selector.stage.show(selector.tabs);
            } else if ((selected == Capability.GRAND_RULER) || (selected == Capability.GRAND_RULER_VOTING)) {
                int offset;

                NationManagePanel adviceLink = selector.tabs;
                ViewHost holder = adviceLink.gameContext;
                GameWorld gameWorld = (GameWorld) holder.getWorld();
                int vel = gameWorld.pendingCount();

                if (vel <= 0) offset = 2; else offset = 3;
                // Grand ruler options add one when a vote is running: pending items and a vote
                // give tab 4, neither gives 2.
                adviceLink.setTab(offset + (((GameWorld) holder.getWorld()).hasVote() ? 1 : 0));
                selector.stage.show(selector.tabs);
            }
        }

        dialog.close();
    }

    /**
     * Clears the current research through the recorder, flushes it, plays the click sound, closes
     * the abort dialog and refreshes the peer, in that order.
     */
    void abortResearch() {
        ((ViewHost) this.owner).getRecorder().setResearch(null);
        ((ViewHost) this.owner).getRecorder().flush();
        ModMusicAssets.CLICK.play();

        ((AbortResearchDialog) payload).close();
        ((Refreshable) peer).refresh();
    }

    /**
     * Records the research choice with the tracker, sets the dialog's chosen option as research,
     * flushes, then closes the dialog and refreshes the peer.
     */
    void chooseResearch() {
        AppContext.track(Tags.RESEARCH_CHOSEN, null);

        ActionRecorder controller = ((ViewHost) this.owner).getRecorder();
        ProvinceOfferDialog dialog = (ProvinceOfferDialog) this.payload;
        controller.setResearch((Cap) dialog.opponentPanel);
        ((ViewHost) this.owner).getRecorder().flush();
        ModMusicAssets.labelStyle.play();

        dialog.close();
        ((Refreshable) peer).refresh();
    }

    /**
     * Queues a pillage order stamped with the current turn, its target from the window's selected
     * effect and its item from the window's target, then flushes, closes the window and refreshes
     * the peer.
     */
    void sendPillage() {
        ActionRecorder controller = ((ViewHost) this.owner).getController();
        PillageWindow window = (PillageWindow) this.payload;
        Effect target = window.selected;
        Invention provinceID = (Invention) window.target;
        // The turn number comes from the resolver behind the controller, so the order carries the
        // turn in which it was issued.
        long turnId = ((ActionResolver) controller.target).provider.current.clock.turn;
        ActionHandle order = new ActionHandle(turnId);

        order.targetId = target.id;
        order.itemId = provinceID.id;

        controller.enqueue(order);
        ((ViewHost) this.owner).getController().flush();
        ModMusicAssets.CLICK.play();

        ((PillageWindow) this.payload).close();

        ((Refreshable) this.peer).refresh();
    }

    /**
     * Queues an offer of an invention to a nation for the current turn, flushes it, then
     * re-selects the dialog's target so its views refresh, and rebuilds the peer's panel.
     */
    void sendOffer() {
        AppContext.track(Tags.OFFER_SENT, null);

        ActionRecorder controller = ((ViewHost) this.owner).getController();
        ProvinceOfferDialog d = (ProvinceOfferDialog) this.payload;
        PlayerState targetNation = (PlayerState) d.target;
        Invention techOffer = d.item;

        long turnId = ((ActionResolver) controller.target).provider.current.clock.turn;

        ActionHandle2 action = new ActionHandle2(turnId);

        action.targetId = targetNation.id;
        action.itemId = techOffer.id;

        controller.enqueue(action);

        ((ViewHost) this.owner).getController().flush();

        // Clear the current target, then select it again so the picker and details refresh.
        ProvinceOfferDialog cleared = (ProvinceOfferDialog) this.payload;
        // The target is captured before clearing so the restore step below can put it back.
        PlayerState previous = (PlayerState) cleared.target;
        if (previous != null) {
            cleared.target = null;
            ItemVisibilityController picker = (ItemVisibilityController) cleared.happinessPanel;
            if ((PlayerState) picker.filter != null) {
                picker.filter = null;
                picker.updateItemVisibilityByTrack();
            }
            cleared.updateResearch(null);
        }
        ProvinceOfferDialog restored = (ProvinceOfferDialog) this.payload;
        // After the clear step the target is null, so this runs exactly when a previous target
        // existed; with no previous target both steps are skipped.
        if (previous != restored.target) {
            restored.target = previous;
            ItemVisibilityController picker = (ItemVisibilityController) restored.happinessPanel;
            if (previous != (PlayerState) picker.filter) {
                picker.filter = previous;
                picker.updateItemVisibilityByTrack();
            }
            restored.updateResearch(null);
        }

        ModMusicAssets.labelStyle.play();
        ((OfferPanelHost) this.peer).panel.rebuild();
    }

    /**
     * Marks the dialog's message read and opens the country screen for its primary nation; nothing
     * happens when the message or the controller is missing.
     */
    void openMessage() {
        ViewHost handler = (ViewHost) this.owner;
        MessageDetailPanel dialog = (MessageDetailPanel) this.payload;

        if (dialog.turn != null && handler.getController() != null) {
            handler.getController().markRead(dialog.turn);
            handler.getController().flush();

            // The delete button shows only for messages at least two turns old, e.g. a message from
            // turn 8 in turn 10.
            dialog.deleteButton.setVisibility((dialog.turn.timestamp <= ((GameWorld) handler.getWorld()).clock.turn - 2L) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            dialog.setTurn(dialog.turn);

            Triangle r = (Triangle) this.peer;
            PlayerState requestID = dialog.turn.primary;
            StatePlay queue = ((StatePlayHolder) r.resolver).state;
            queue.countryScreen.setCountry(requestID);
            UiFactory.app.show(queue.countryScreen);
            queue.refresh();
            AppContext.track(Tags.MESSAGE_OPENED, null);
        }
    }

    /**
     * Writes the three picked parts, joined, into the form's input only when the third part is
     * set; the popup hides either way.
     */
    void applyPickedValue() {
        ValuePicker picker = (ValuePicker) this.owner;
        if (picker.value().third != null) {
            String text = TextUtil.join(picker.value().first.value, picker.value().second.value, picker.value().third.value);
            ((InputForm) this.payload).input.editor().setText(text);
        }
        ((Popup) this.peer).hide();
    }

    /**
     * Disables the pressed button and closes the option panel, then restores the payment screen
     * behind the purchase callback: close button enabled, purchase button reset and highlighted.
     */
    void activatePanel() {
        ((Button) owner).setEnabledState(Enabled.DISABLED);
        ((OptionPanel) peer).dismiss();
        var handler = (PurchaseCallback) this.payload;
        var basePanel = handler.callback;

        var activePanel = ((PaymentScreen) ((Listener2) basePanel.context).owner).closeButton;
        activePanel.applyState(Enabled.ENABLED);
        ((PaymentScreen) ((Listener2) basePanel.context).owner).purchaseButton.reset();
        ((PaymentScreen) ((Listener2) basePanel.context).owner).purchaseButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
    }

    /**
     * Uses the first frame of the owner array, which needs at least one element; when that frame
     * is set it is applied to the document's zoom, removed from the document, the panel dismissed
     * and, if a consumer is attached, an edit action dispatched.
     */
    void applyAdjustment() {
        AdjustmentDialog dialog = (AdjustmentDialog) this.payload;
        MovieFrame[] effects = (MovieFrame[]) this.owner;

        var option = effects[0];
        if (option != null) {
            option.applyTo(dialog.document.movieSource.metadata.zoom);

            dialog.document.replaceEffect(effects[0], null);
            ((OptionPanel) peer).dismiss();

            RankingHelpHandler state = dialog.rootPanel;
            CanvasDocument optionPanel = dialog.document;

            var holder = (PageLauncher) state.target;
            Consumer2 consumer = (Consumer2) holder.payload;

            if (consumer != null) {
                consumer.host.dispatch(new EditAction(optionPanel));
            }
        }
    }

    /**
     * Same steps as applyAdjustment on the optimize panel's document, except the attached consumer
     * is a Visitor that visits the document directly.
     */
    void applyOptimization() {
        OptimizeOptionsPanel dialog = (OptimizeOptionsPanel) this.payload;
        MovieFrame[] effects = (MovieFrame[]) this.owner;

        var option = effects[0];
        if (option != null) {
            option.applyTo(dialog.parentPanel.movieSource.metadata.zoom);

            dialog.parentPanel.replaceEffect(effects[0], null);
            ((OptionPanel) peer).dismiss();

            RankingHelpHandler state = dialog.sizeInfo;
            CanvasDocument optionPanel = dialog.parentPanel;

            var holder = (PageLauncher) state.target;
            Visitor consumer = (Visitor) holder.payload;

            if (consumer != null) {
                consumer.visit(optionPanel);
            }
        }
    }

    /**
     * Shows a loading dialog, starts two saves through the data sources for the start and end
     * markers, each tracked by one group, and when both finish runs AvatarMenuTask with both
     * results and a callback back to this task.
     */
    void loadData() {
        EventRouter callback = new EventRouter(this, (byte) 4);
        NetworkComponentsProvider client = ((PlayerMenuScreen) this.payload).context;
        SessionState2 request = (SessionState2) ((Pair) this.owner).first;
        SocialContact target = (SocialContact) this.peer;
        ProgressDialog progress = GdxUtils.showProgress(Localizer.logger.translate("loading[i18n]: loading"), false);
        ValueHolder4 first = new ValueHolder4();
        ValueHolder4 second = new ValueHolder4();
        AsyncLoader2 group = AsyncLoader2.create();
        RemoteDataSource primary = ((AppModel) client.appContext).pool.get(MarkerValue.START);
        ProgressCallback firstToken = group.track(first);
        MapTexture firstQuery = request.key;
        // Both saves use the same request key; only the data source differs.
        primary.catalog.saveEntry(firstToken, null, primary.cacheKey, firstQuery);
        RemoteDataSource secondary = ((AppModel) client.appContext).pool.get(MarkerValue.END);
        ProgressCallback secondToken = group.track(second);
        MapTexture secondQuery = request.key;
        secondary.catalog.saveEntry(secondToken, null, secondary.cacheKey, secondQuery);
        group.whenDone(new AvatarMenuTask(progress, client, request, target, first, second, callback));
    }

    /**
     * Opens the tournament's active round by its game link, as the "Game Ready" dialog's Go to
     * Game does, then closes the tournament popup (as its Tournament button does); without an
     * active round (or without league and tournament) only the popup closes.
     */
    void goToGame() {
        ColorKey stats = ((Component) this.owner).getStats();
        IdentifiedEntry round = stats.activeGame;
        // All three of round, league and tournament are needed to build the game link.
        if (round != null && stats.league != null && stats.tournament != null) {
            String url = GameLink.toUrl(stats.league.key, stats.tournament.key, round.key);
            NavigationController.get().openLink(url);
        }
        ((ImageDocumentView) this.peer).commitOverlay();
    }

    /**
     * Sends a message to the composer's target: when the user has clan entries a menu of send
     * modes is shown on the owner button, otherwise the composer closes and the diplomacy screen
     * opens directly.
     */
    void sendMessage() {
        PlayerMenuScreen composer = (PlayerMenuScreen) this.payload;
        Listener user = ((NetworkInitializer) composer.context.appContext).peerStore;
        IdentifiedObjectList membership = user.clanEntries;
        // optionCount is the clan entry count plus one, a null list counting as zero: two entries
        // give 3 and show the menu, none gives 1 and skips it.
        int optionCount = (membership != null ? (int) (long) membership.items.size : 0) + 1;
        if (optionCount > 1) {
            // More than one way to send: let the user pick it from a menu.
            IntList modes = new IntList(optionCount);
            ThemeFactory skin = AppContext.skin;
            StyledTextConfig style = new StyledTextConfig(skin);
            ExpandableListView menu = new ExpandableListView(style, optionCount);
            menu.addItem(Localizer.instance.translate("sendPrivate[i18n]: send private"), null, null);
            modes.add(0);
            if (user.hasClan()) {
                menu.addItem(Localizer.instance.translate("sendViaClan[i18n]: send via Clan"), null, null);
                modes.add(1);
            }
            if (user.hasRole(Role.STREAMER)) {
                menu.addItem(Localizer.instance.translate("sendAsStreamer[i18n]: send as Streamer"), null, null);
                modes.add(2);
            }
            if (user.hasRole(Role.MODERATOR)) {
                menu.addItem(Localizer.instance.translate("sendAsModerator[i18n]: send as Moderator"), null, null);
                modes.add(3);
            }
            menu.model = new MailItemClickListener(this, modes, user);
            ((Button) this.owner).showMenu(menu);
        } else {
            composer.root.dismiss();
            Updatable listener = (Updatable) ((ProfileView) composer.handler.profile).data;
            if (listener != null) {
                listener.update();
            }
            ScreenCommand.openDiplomacy((MapTexture) this.peer, composer.target);
        }
    }

    /**
     * The general constructor; button and handler again alias owner and peer.
     */
    public SwitchTask(Object payload, Object owner, Object peer, byte taskCode) {
        super();
        this.taskCode = taskCode;
        this.payload = payload;
        this.owner = owner;
        this.peer = peer;
        this.button = owner;
        this.handler = peer;
    }
}
