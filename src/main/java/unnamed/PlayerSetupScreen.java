package unnamed;

/**
 * One adapter class serving several screens; kind selects behaviour in onUpdate and setTimeline,
 * and owner is cast to the screen type each method expects.
 */
public class PlayerSetupScreen extends Adapter implements UiHost, PrizeSelector {

    public final byte kind;

    /**
     * The screen this adapter serves, under the name the chat-panel toggles read: the same owner
     * as screen and view.
     */
    public final CoinsScreenBase appContext;

    /**
     * Builds the player-options group with a hotseat count list and one name field and gender
     * dropdown per player, for count players.
     */
    public PlayerSetupScreen(int count) {
        super((GameMapPanel) AppContext.ROOT.obtain(GameMapPanel.FACTORY));
        kind = 22;
        appContext = owner;
        GameMapPanel panel = (GameMapPanel) owner;
        Context4 context = (Context4) panel.context;
        // title row with the toggle for the option group
        BoxLayoutPanel root = panel.root;
        root.removeAll();
        DecoratedPanel group = new DecoratedPanel(16, (byte) 3);
        // The option group starts hidden; the toggle shows or hides it.
        group.setVisibility(Visibility.INVISIBLE_GONE);
        PressableButton toggle = new PressableButton();
        toggle.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        toggle.toggled = false;
        toggle.listener = new ActionBinding(group, toggle, (byte) 6);
        String title = Localizer.current.translate("PlayerOptions[i18n]: Player Options");
        Label titleLabel = new Label(title);
        AlignedLayout titleRow = BrushFactory.createRow(titleLabel, titleLabel);
        Content[] toggleBar = {toggle, UiFactory.filler()};
        Content[] header = {titleRow, UiFactory.fixedWidth(255, new ColumnLayout(".-", toggleBar, (byte) 1))};
        root.addChild(new ColumnLayout("-.", header, (byte) 1), false);
        root.addChild(group, false);
        group.addChild(UiFactory.gap(10), false);
        panel.options = null;
        context.getClass();
        ListModel style = Styles.colors.listStyle();
        // create the list
        panel.list = new SelectBox(style, count);
        for (int i = 0; i < count; i++) {
            // Entry 1 is plain "1"; later entries add a translated hotseat suffix, e.g. "2 -
            // Hotseat".
            String item = (i + 1) + ((i >= 1) ? BrushFactory.appendTranslatedTo(Localizer.current, "Hotseat[i18n]: Hotseat", new StringBuilder(" - ")) : "");
            panel.list.addItemWithActions(item, null, null);
        }
        panel.list.setSelectedIndex(0);

        // The popup controller is set after all items exist so its refresh at the end sees the
        // full list.
        panel.list.popupController = new CashLedger(panel, count, (byte) 8);
        // add items
        if (count >= 2) {
            String caption = Localizer.current.translate("HumanPlayers[i18n]: Human Players");
            Label label = new Label(Styles.colors.labelStyle(), caption);
            SelectionPanel textStyle = Styles.colors.textStyle();
            String description = Localizer.current.translate("HumanPlayersETC[i18n]: Choose a number greater or equal to 2 for hotseat play. Players will be able to enter their orders after each other on this very same computer.");
            Content[] bar = new Content[]{
                    BrushFactory.createRow(label, label),
                    new TextWidget2(textStyle, description),
                    UiFactory.padding(2),
                    UiFactory.fixedWidth(255, UiFactory.wrap(panel.list))
            };
            group.addChild(new ColumnLayout("-...", bar, (byte) 1), false);
        }
        // create a row for each player
        panel.rowPanels = new ColumnLayout[count];
        panel.columnSets = new TextBuffer[count];
        panel.dropdowns = new SelectBox[count];
        panel.layers = new NodeIndex[count];
        for (int i = 0; i < count; i++) {
            NodeIndex info = NodeIndex.ofPlayer(i);
            panel.layers[i] = info;
            // player name
            panel.columnSets[i] = new TextBuffer(Styles.colors.fieldStyle(), 20);
            TextInput field = panel.columnSets[i];
            String name = Localizer.current.translate(info.name);
            // An untranslatable name becomes empty rather than null before reaching the text
            // field.
            if (name == null) {
                name = "";
            }
            field.setText(name);
            // gender (dropdowns)
            ScaledFont font = ScaledFont.of(Styles.colors.font(), 22);
            panel.dropdowns[i] = new SelectBox(Gender.VALUES.length);
            for (int j = 0; j < Gender.VALUES.length; j++) {
                Gender value = Gender.VALUES[j];
                MarginWrapper levelLabel = new MarginWrapper(new TextLabel3(font, String.valueOf(value.symbol), -1), -8, -8, -8, -8);
                panel.dropdowns[i].addItemWithActions(null, levelLabel, levelLabel);
                if (info.rank == value) {
                    panel.dropdowns[i].setSelectedIndex(j);
                }
            }
            // apply the default gender (other) if nothing is selected
            if (panel.dropdowns[i].selectedIndex < 0) {
                panel.dropdowns[i].setSelectedIndex(2);
            }

            // label of the player row
            String s = (i == 0) ? Localizer.current.translate("Player[i18n]: Player") : Dialogs.formatText("PlayerX[i18n]: Player {0}", String.valueOf(i + 1));

            // order panel (player name, and 2 boxes)
            String ct = s;
            Label label = new Label(Styles.colors.labelStyle(), ct);
            panel.rowPanels[i] = new ColumnLayout("-..", new Content[]{
                    BrushFactory.createRow(label, label),
                    UiFactory.fixedWidth(185, panel.columnSets[i]),
                    UiFactory.fixedWidth(70, panel.dropdowns[i])
            }, (byte) 1);
            group.addChild(panel.rowPanels[i], false);
        }

        // add a bottom gap
        group.addChild(UiFactory.gap(10), false);

        // update
        panel.list.popupController.refresh();
    }

    /**
     * Builds a menu screen; a null link disables the link button and clears the stored link.
     */
    public static PlayerSetupScreen create(String s, String link) {
        MenuPanel menu = (MenuPanel) AppContext.ROOT.obtain(MenuPanel.FACTORY);
        PlayerSetupScreen screen = new PlayerSetupScreen(menu, (byte) 27);
        LinkBox box = menu.header;
        if (s != null) {
            box.setModel(Document.create(64, s));
        } else {
            box.setModel(Document.create(64, null));
        }
        ViewComponent button = menu.button;
        if (link != null) {
            button.setEnabledState(Enabled.ENABLED);
            menu.title = link;
        } else {
            button.setEnabledState(Enabled.DISABLED);
            menu.title = null;
        }
        return screen;
    }

    /**
     * With an enabled settings key no link is offered; otherwise the blog link is shown.
     */
    public static PlayerSetupScreen forMessage(String message) {
        StorePlatform key = ClientSession.instance().settings.key;
        if (key != null && key.enabled) {
            return create(message, null);
        } else {
            return create(message, "https://www.studio.example/blog");
        }
    }

    /**
     * Wraps the box in a scroll view and, when asked, adds a jump-to-topic selector listing its
     * numbered nodes.
     */
    public static ChildLayoutPanel createTopicBox(LinkBox box, boolean withTopics) {
        ContextMenuPanel menu = (ContextMenuPanel) AppContext.ROOT.obtain(ContextMenuPanel.CREATOR);
        PlayerSetupScreen screen = new PlayerSetupScreen(menu, (byte) 4);
        menu.host = box;
        ScrollBar scroll = new ScrollBar(UiFactory.inset(box, 8, 8, 10, 5));
        scroll.reversed = false;
        Content topics;
        if (withTopics) {
            Document doc = box.model;
            ObjectList items = doc.items;
            // topicItems keeps only numbered nodes, in selector order, so a selector index maps to
            // the matching entry.
            ObjectList topicItems = new ObjectList(items.size, 0);
            SelectBox selector = new SelectBox(items.size);
            String s = Formatter.appendTranslated(Localizer.current, "JumpToTopic[i18n]: Jump to Topic", new StringBuilder(" "), "...");
            selector.placeholderText = Styles.styled(s);
            int count = items.size;
            for (int i = 0; i < count; i++) {
                LabelFormatter2 item = doc.getItem(i);
                if (item instanceof HeadingFormatter) {
                    HeadingFormatter node = (HeadingFormatter) item;
                    // Depth-1 topics use the box's first colour; deeper ones are indented with a
                    // bullet.
                    selector.addItemWithActions(
                            (node.level == 1) ?
                                    TextMarkup.parse(Styles.colored(((TextBlockView) box.layoutRoot).colors[0], node.text))
                                    :
                                    TextMarkup.parse(" \u2219 " + node.text),
                            null, null);
                    topicItems.add(item);
                }
            }
            selector.popupController = new DeferredTask(topicItems, selector, scroll, box, (byte) 14, false);
            topics = new SliderPanel(285212671, new ColumnLayout("..", new Content[]{UiFactory.center(UiFactory.sized(selector, 280, 0)), new OrientedPanel(Orientation.HORIZONTAL)}, (byte) 2));
        } else {
            topics = UiFactory.filler();
        }
        return UiFactory.stack(
                new ColumnLayout(".-", new Content[]{topics, scroll}, (byte) 2),
                UiFactory.fixedHeight(20, UiFactory.hostPanel(screen))
        );
    }

    /**
     * Shows a "building..." label and schedules a retry timer that updates this panel.
     */
    public static ChildLayoutPanel createBuildingPanel(GuideProvider request, boolean enabled) {
        ChildLayoutPanel panel = UiFactory.panel(2);
        panel.add(new TextLabel4(Formatter.appendTranslated(Localizer.current, "building[i18n]: building", new StringBuilder(), "...")));

        RetryTimer timer = new RetryTimer(request, panel, enabled);
        ClientSession.instance().schedule(timer, SizeLevel.STD);
        return panel;
    }


    /**
     * The building panel under the names its callers use: the request builds the document that
     * replaces the "building..." label.
     */
    public static ChildLayoutPanel wrap(GuideProvider request, boolean enabled) {
        return createBuildingPanel(request, enabled);
    }

    public static ChildLayoutPanel build(GuideProvider request, boolean enabled) {
        return createBuildingPanel(request, enabled);
    }

    public static ChildLayoutPanel createPanel(GuideProvider request, boolean enabled) {
        return createBuildingPanel(request, enabled);
    }

    public static ChildLayoutPanel createScrollable(GuideProvider request, boolean enabled) {
        return createBuildingPanel(request, enabled);
    }

    /**
     * The topic box under the names its callers use; the built document arrives as a link box.
     */
    public static ChildLayoutPanel wrap(LinkBox box, boolean withTopics) {
        return createTopicBox(box, withTopics);
    }

    public static ChildLayoutPanel wrapElement(LinkBox box, boolean withTopics) {
        return createTopicBox(box, withTopics);
    }

    @Override
    public void onUpdate(Canvas event) {
        // Kind 2 also inspects worker queues while a panel is attached; every other kind only
        // forwards the update.
        switch (kind) {
            case 2: {
                super.onUpdate(event);
                if (((SettingsScreen) owner).panel != null) {
                    ExecBase[] workers = ClientSession.instance().allProviders;
                    for (int i = 0; i < workers.length; i++) {
                        ExecBase worker = workers[i];
                        // Queues are read under each worker's lock because the workers fill them
                        // on other threads.
                        synchronized (worker.lock) {
                            ObjectList queue = worker.queue;
                            if (queue.size > 0 && queue.get(0) != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                }
            }
            break;
            default: {
                super.onUpdate(event);
            }
            break;
        }

    }

    public final void showCounter(long value) {
        ScrollableHeaderScreen screen = (ScrollableHeaderScreen) owner;
        ImageDrawable icon = (ImageDrawable) screen.badge.drawable;
        screen.box.addItemWithActions(
                TextMarkup.parse(Styles.bold(Styles.colored(-19456, String.valueOf(value))).concat("")),
                icon, icon
        );
    }

    /**
     * Adds a status row that a scheduler refreshes every interval milliseconds.
     */
    public final void addEntry(GameInfo config, long interval) {
        ProfileSource screen = (ProfileSource) owner;
        final BoxLayoutPanel list = UiFactory.list(2);
        StatusRowPanel labelView;
        EntityRowBinder binder = new EntityRowBinder(labelView = (StatusRowPanel) ((Context4) (screen.context)).obtain(StatusRowPanel.FACTORY), (byte) 9);
        labelView.action = new ActionHandler7(binder, (byte) 19);
        DaemonScheduler scheduler = new DaemonScheduler();
        scheduler.daemon = screen;
        scheduler.context = binder;
        scheduler.intervalMs = interval;
        binder.context = scheduler;

        NetworkComponentsProvider session = ClientState.session;
        // The root-access icon is hidden, not removed, so the row layout stays the same either
        // way.
        boolean showRootAccess = (((AppModel) (session.appContext)).account.profile.state == AccountMode.ENABLED_ROOT);
        labelView.rootIcon.setVisibility(showRootAccess ? Visibility.VISIBLE : Visibility.INVISIBLE);

        binder.bindStatus(config, interval);

        list.addChild(binder, false);
        list.addChild(new OrientedPanel(BrushFactory.createScroll(Styles.colors, Styles.colors), Orientation.HORIZONTAL), false);
        screen.content.addChild(list, false);
    }

    /** addEntry under the name that the avatar maker dialog's status list is added to by (TaskCallback10 kind 21). */
    public final void addStatus(GameInfo config, long interval) {
        addEntry(config, interval);
    }

    /**
     * Adds a prize amount to the picker: the same row as showCounter.
     */
    public final void addAmount(int amount) {
        showCounter(amount);
    }

    /**
     * Adds a plain text row to the picker, as addItem does.
     */
    public final void addTextItem(String text) {
        addItem(text);
    }

    public final void addItem(CharSequence sequence) {
        ScrollableHeaderScreen screen = (ScrollableHeaderScreen) owner;
        screen.box.addItemWithActions(sequence, null, null);
    }

    /**
     * Sends a chat message to the MAIN room; failures go to the connection's handler instead of
     * propagating.
     */
    public final void sendChat(LabelFormatter label) {
        ScreenMode mode = ScreenMode.MAIN;
        OwnerHolder ownerHolder = ((SettingsScreen) owner).currentPanel;
        if (ownerHolder != null) {
            KeyedSortedCollection rooms = ownerHolder.getOwnerPanel().rooms;
            if (rooms.entries.containsKey(mode)) {
                ChatPanel3 screenPanel = (ChatPanel3) rooms.entries.get(mode);
                TimeoutTracker connection = screenPanel.chatState;
                if (connection != null) {
                    LabeledContent labeled = connection.owner;
                    ChatChannel handle = (ChatChannel) labeled.delegate;
                    ChatCommandHandler listener = connection.midListener;
                    ComparableValueBox itemRef = labeled.content;
                    OptionalStateEntry channel = (OptionalStateEntry) handle.state;

                    try {
                        PacketWriter conn = channel.newPacket();
                        // Packet layout is type byte, then item reference, then the encoded label;
                        // the receiver reads them in this order.
                        conn.writeByte((byte) 81); // type
                        channel.codec.write(conn, itemRef);
                        LabelFormatter.CODEC.write(conn, label);
                        conn.send(new ErrorResultHandler(listener, (byte) 0));
                    } catch (Exception ex) {
                        listener.onError(ex);
                    }
                } else {
                    // A room without a tracker has had its chat connection closed.
                    screenPanel.showMessage("Error: chat is already disposed!");
                }
            }
        }
    }

    /**
     * Posts the advert of a broadcast game in the main chat room: sendChat under the name the
     * broadcast action uses.
     */
    public final void setRecipient(LabelFormatter label) {
        sendChat(label);
    }

    /**
     * Must run on the render thread; replaces any previous panel before applying layout flags.
     */
    /**
     * Attaches the given state's panel; the same call as attachPanel, under the name StateBase uses.
     */
    public final void initialize(StateBase state, boolean compact, boolean scrolling, boolean showInput) {
        attachPanel(state, compact, scrolling, showInput);
    }

    public final void attachPanel(StateBase panel, boolean compact, boolean scrolling, boolean showInput) {
        Dialogs.checkRenderThread();
        SettingsScreen gamePanel = (SettingsScreen) owner;
        if (panel != gamePanel.panel) {
            if (gamePanel.panel != null) {
                removePanel(gamePanel.panel);
            }
            gamePanel.panel = panel;
        }
        OwnerHolder holder = gamePanel.currentPanel;
        if (holder != null) {
            holder.getOwnerPanel().setScrollable(scrolling);
            gamePanel.listBox.collapsed = !scrolling;
            if (!scrolling) {
                // The transition start is pushed to the extremes so the fader jumps at once to its
                // end state.
                gamePanel.listBox.transitionStart = Long.MIN_VALUE;
            } else {
                gamePanel.listBox.transitionStart = Long.MAX_VALUE;
            }
        }
        gamePanel.expanded = scrolling;
        // Each attach starts scrolled to the top.
        gamePanel.scroller.scrollTo(0);
        ((InputBarPanel) (gamePanel.inputBar.owner)).hidden = !showInput;
        ScopedView infoBar = ((SettingsScreen) owner).musicSetting;
        if (infoBar != null) {
            ((MenuScreen2) (infoBar.owner)).hidden = false;
        }
        ((ToolbarPanel) (gamePanel.toolbar.owner)).compact = compact;
    }

    /**
     * Detaches only when the given panel is the current one, so stale calls do nothing.
     */
    public synchronized final void removePanel(StateBase panel) {
        if (panel == ((SettingsScreen) owner).panel) {
            ((BaseWidget) getParent()).removeChild(this);
            ((SettingsScreen) owner).panel = null;
        }
    }

    public final boolean matches(String s) {
        StateBase panel = ((SettingsScreen) owner).panel;
        if (panel != null) {
            return panel.view.accepts(s);
        } else {
            return false;
        }
    }

    /**
     * Returns the selected index, which is -1 style values when nothing is selected, not an item
     * count.
     */
    public final int getCount() {
        return ((ScrollableHeaderScreen) owner).box.selectedIndex;
    }

    /**
     * Always resets; restarts only when asked.
     */
    public synchronized final void setPaused(boolean restart) {
        ((SettingsScreen) owner).hidePanel();
        if (restart) {
            ((SettingsScreen) owner).showPanel();
        }
    }

    /**
     * setPaused under the names the network callers use: the chat panel is dropped, and shown
     * again only while connected, logged in or active.
     */
    public final void setConnected(boolean connected) {
        setPaused(connected);
    }

    public final void setLoggedIn(boolean loggedIn) {
        setPaused(loggedIn);
    }

    public final void setActive(boolean active) {
        setPaused(active);
    }

    public final void setDetails(DetailsModel details) {
        Adapter detailsView = ((MenuScreen2) ((SettingsScreen) owner).musicSetting.owner).badge;
        GameDetailsTooltip tooltip = (GameDetailsTooltip) detailsView.owner;

        WidgetBinder binder = tooltip.binder;
        // The target is only resolved again when the details object changes.
        if (details != tooltip.current) {
            tooltip.current = (DetailsModel) details;
            if ((details != null) && (details.getPair() != null)) {
                // A competition resolves directly to its game's wall; otherwise the game is looked up through
                // the controller by the right side's link.
                if (details.getPair().left.state.config.get().isCompetition()) {
                    binder.target = details.getPair().left.getFetchTask();
                } else {
                    PairHolder pair = details.getPair();
                    PlayRoomController controller = pair.left.host;
                    GameLink gameLink = pair.right.link;
                    binder.target = controller.games.find(gameLink);
                }
            } else {
                binder.target = null;
            }
        }
        detailsView.setVisibility((details != null) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    }

    public final void sendMessage(String s) {
        ScreenMode mode = ScreenMode.GAME;
        OwnerHolder holder = ((SettingsScreen) owner).currentPanel;
        if (holder != null) {
            KeyedSortedCollection rooms = holder.getOwnerPanel().rooms;
            if (rooms.entries.containsKey(mode)) {
                ChatPanel3 screenPanel = (ChatPanel3) rooms.entries.get(mode);
                screenPanel.showMessage(s);
            }
        }
    }

    /**
     * A notice for the main chat room, such as a sent broadcast: shown there as sendMessage shows
     * a line in the game room.
     */
    public final void setMessage(String s) {
        showInRoom(ScreenMode.MAIN, s);
    }

    /** Text that the server sends to the client, shown in the main chat room. */
    public final void appendText(String s) {
        showInRoom(ScreenMode.MAIN, s);
    }

    /** A description that the player asked for (SwitchCallback.applyGameInfo), shown in the main chat room. */
    public final void write(String s) {
        showInRoom(ScreenMode.MAIN, s);
    }

    /** Shows the line in the room of that mode, when the chat is open and has such a room. */
    private void showInRoom(ScreenMode mode, String s) {
        OwnerHolder holder = ((SettingsScreen) owner).currentPanel;
        if (holder != null) {
            KeyedSortedCollection rooms = holder.getOwnerPanel().rooms;
            if (rooms.entries.containsKey(mode)) {
                ChatPanel3 screenPanel = (ChatPanel3) rooms.entries.get(mode);
                screenPanel.showMessage(s);
            }
        }
    }

    public final void showStatus(String s) {
        BaseWidget widget = ((SettingsScreen) owner).widget;
        if (widget != null) {
            TextLayoutElement component = widget.getStatusBar();
            if (component != null) {
                component.showText(s);
            }
        }
    }

    /** A notice such as a saved file or an adjusted award, shown in the status bar. */
    public final void showMessage(String s) {
        showStatus(s);
    }

    /** The status-bar notice under the short name some callers use. */
    public final void show(String s) {
        showStatus(s);
    }

    /** The status-bar notice under the name the log actions use. */
    public final void logMessage(String s) {
        showStatus(s);
    }

    /** A text handed to the player, such as the link of a game, shown in the status bar. */
    public final void showText(String s) {
        showStatus(s);
    }

    /** A short notice, such as a thank-you after a purchase, shown in the status bar. */
    public final void showNotice(String s) {
        showStatus(s);
    }

    /** A passing message, such as a taken screenshot, shown in the status bar. */
    public final void showToast(String s) {
        showStatus(s);
    }

    public final void setTimeline(MapHost timeline) {
        // Kind 10 is the time-control screen; every other kind is assumed to own a ScenarioScreen,
        // and the wrong owner fails its cast.
        switch (kind) {
            case 10: {
                TimeControlPanel panel = (TimeControlPanel) owner;
                panel.host = timeline;
                ((EffectsPanel) panel.leftPane.owner).effectsBox = timeline;
                ((TimelineToolbar) panel.rightPane.owner).document = timeline;
                ((AudioDataOptions) ((ContentWrapper) panel.timeline.getChild(0).getChild(0)).owner).dialog = timeline;
            }
            break;
            default: {
                // That ScenarioScreen sits in the viewport of the map bar's MapScreen3, bound as bind binds it.
                MapScreen3 screen = (MapScreen3) owner;
                screen.board = timeline;
                ScenarioScreen scenario = (ScenarioScreen) screen.viewport.owner;
                scenario.view = timeline;
                ((FrameEditorPanel) scenario.firstPanel.owner).owner = timeline;
                ((GameScreen4) scenario.secondPanel.owner).game = timeline;
            }
            break;
        }
    }

    /**
     * Binds the editor bars to the open document's board view (null unbinds them), as the editor
     * switches documents. Kind 10 is the time-control bar: its own host, the effects pane, the
     * timeline toolbar and the audio options of the timeline's first row. Every other kind is the
     * map bar: its board, the scenario screen in its viewport, and that screen's frame editor and
     * board screen.
     */
    public final void bind(MapHost timeline) {
        switch (kind) {
            case 10:
                // The time-control bar: setTimeline binds its host, panes and first row.
                setTimeline(timeline);
                break;
            default: {
                MapScreen3 screen = (MapScreen3) owner;
                screen.board = timeline;
                ScenarioScreen scenario = (ScenarioScreen) screen.viewport.owner;
                scenario.view = timeline;
                ((FrameEditorPanel) scenario.firstPanel.owner).owner = timeline;
                ((GameScreen4) scenario.secondPanel.owner).game = timeline;
            }
            break;
        }
    }

    /** The chosen prize entry (kind 1, the event editor's prize pickers): getCount. */
    public final int getIndex() {
        return getCount();
    }

    public final void setIndex(int index) {
        selectItem(index);
    }

    public final void selectItem(int index) {
        ((ScrollableHeaderScreen) owner).box.setSelectedIndex(index);
    }

    public final void setValue(long value) {
        ParentDirectoryItem item = ((ParentDirectoryItem) owner);
        // The label is only rebuilt when the value changes.
        if (value != item.lastValue) {
            item.lastValue = value;
            // update label
            item.label.updateText(String.valueOf(value));
        }
    }

    /**
     * The amount label under the name GameSetupPanel calls: the same as setValue.
     */
    public final void setAmount(long amount) {
        setValue(amount);
    }

    public PlayerSetupScreen(BaseAction action, byte kind) {
        super(action);
        this.kind = kind;
        this.appContext = action;
    }

    /** For screens that are no action, such as the menu panels; kind as above. */
    public PlayerSetupScreen(CoinsScreenBase screen, byte kind) {
        super(screen);
        this.kind = kind;
        this.appContext = screen;
    }

    // The UiHost members: what concerns the window goes to the parent, as a widget passes it on;
    // input and painting go to the screen's own content through the adapter.

    @Override
    public Content contentAt(int x, int y) {
        return findChildAt(x, y);
    }

    @Override
    public int indexOf(Content child) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChild(i) == child) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setCursor(ButtonState cursor) {
        getParent().setCursor(cursor);
    }

    @Override
    public ButtonState getCursor() {
        return getParent().getCursor();
    }

    @Override
    public HostState getHostState() {
        return getParent().getHostState();
    }

    @Override
    public void paint(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            paint((DrawSurface) canvas);
        }
    }

    @Override
    public void show(DelegatingWrapper wrapper) {
        getParent().show(wrapper);
    }

    @Override
    public void dispatch(Canvas event) {
        onInput(event);
    }

    @Override
    public Content createContent(int x, int y, CallbackHandler2 callback) {
        return createSubView(x, y, callback);
    }

    @Override
    public int scale(int width, int height) {
        return getParent().scale(width, height);
    }

    @Override
    public int measure(int fontSize, int x) {
        return getParent().measure(fontSize, x);
    }

    @Override
    public void press(ButtonState state) {
        getParent().press(state);
    }

    @Override
    public void showMessage(ModalPanel messageBox, int errorLevel, int amend) {
        getParent().showMessage(messageBox, errorLevel, amend);
    }

    @Override
    public void closeMessage(ModalPanel messageBox) {
        getParent().closeMessage(messageBox);
    }

    /** A new theme goes on to every child that hosts widgets of its own. */
    @Override
    public void setColor(ThemeFactory theme) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            Content child = getChild(i);
            if (child instanceof UiHost) {
                ((UiHost) child).setColor(theme);
            }
        }
    }

    @Override
    public int getLayer() {
        return getParent().getLayer();
    }

    @Override
    public boolean isActive() {
        return getParent() != null && getParent().isActive();
    }

    @Override
    public boolean handlesInput() {
        return isVisible() && isEnabled();
    }

    @Override
    public boolean onChar(ActionRecorder recorder, char c) {
        return dispatchKeyChar(recorder, c);
    }

    @Override
    public boolean onKey(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        return dispatchEvent(recorder, keyCode, down);
    }

    /** The window that this adapter lays out against: its parent's, or null while detached. */
    @Override
    public CompositeWidget getSize() {
        Component2 parent = getParent();
        return parent != null ? parent.getWindowHandle() : null;
    }

}
