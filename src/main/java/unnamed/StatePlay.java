package unnamed;

/**
 * The play state: the screen a single-player, tutorial or network game runs in. Its panels are
 * shown on the stage, and the handlers and tasks of the game reach the game through it.
 */
public final class StatePlay extends StateBase implements PanelOwner {
    /** The easing that the play screen's sliding panels use. */
    public static final Easing POPPER_LIMIT = Easing.POPPER_LIM;

    /** The game that this state plays; single-player games and network sessions alike. */
    public final StatefulTask game;
    /** The account that the game was started for; null for local games. */
    public final AccountRef account;
    /** The editor menu node that a test run from the map editor returns to, or null. */
    public final MenuNode returnNode;
    /** The map file that a test run from the map editor was started with, or null. */
    public final FileNode testFile;
    /** The play screen's images (SessionResources), which the panels draw from. */
    public final DisposableResource resources;
    /** The same images, under the names the side panels and the lobby panel read them by. */
    public final DisposableResource view;
    public final DisposableResource session;

    /** The container that the play panels are shown in, one at a time. */
    public CrossfadeContainer stage;
    /**
     * The same container as stage, under the name the end-turn and undo buttons (TaggedCallback4)
     * hide the shown panel by before they act; set with it.
     */
    public CrossfadeContainer overlay;
    /**
     * The same container as stage, under the name the chart panel's close buttons (ActionHandler
     * kinds 4 to 7, through ButtonActionHandler2.owner) hide the shown chart by; set with it.
     */
    public CrossfadeContainer panel;
    public GameMapView mapState;
    /** The same map view as mapState, under the name the nation status panel focuses it by; set with it. */
    public GameMapView gameMap;
    /**
     * The same map view as mapState, under the name the diplomacy event screen focuses the nation
     * or province of an event by (DiplomacyEventScreen.selectNation/selectProvince); set with it.
     */
    public GameMapView pendingEvents;
    public TurnInfoPanel turnPanel;
    public TurnTimerPanel turnTimer;
    public MovePanel movePanel;
    /** The build dialog (the piece menu's Create, CommandTask 12, opens it); built with the move panel. */
    public RelationPanel relationPanel;
    /** The piece menu of a province of the player's own that a tap picked no army in: Create... */
    public TaskScreen pieceMenu;
    public ProvinceDetailPanel provinceDetail;
    /**
     * The nations panel under the name the country details open it by on its economy tabs (1 or 2;
     * ScenarioTask mode 1), while nations opens it on tab 0; set with nations.
     */
    public NationsTabPanel overview;
    public NationsTabPanel nations;
    public Content orderWidget;
    public Content statsWidget;
    public Content nationInfoWidget;
    /**
     * The dialog that the end-turn button (TaggedCallback4) fills and shows when confirmation is
     * on; to be built with the other play panels.
     */
    public EndTurnDialog endTurnDialog;
    /**
     * The in-game menu bar (EditMenuFactory: the turn's redo, disjoin, view and leave buttons and
     * the game options), made for this state through its EditContext; built with the root and shown
     * from the start. Its layout docks it north on wide screens and south on narrow ones.
     */
    public EditMenuFactory editMenu;
    /**
     * The side panel tabs (F1 to F4: nation management, messages and diplomacy, world information,
     * goals and mission), made for this state as their PanelOwner; built with the root and shown
     * from the start at the bottom left.
     */
    public SidePanelTabs sideTabs;
    /**
     * The top status bar of the player's nation (NationStatusPanel: banner, main resource, resource
     * slots, mood and alerts), which reaches this state through its ScreenController (its banner
     * opens the hud, its centre button focuses the map); built with the root and shown from the start.
     */
    public NationStatusPanel statusBar;
    /**
     * The lobby bar (GameLobbyPanel: the nations to join, with its join or disjoin, start and view
     * buttons) that the replay bar's tab and its export listener open as the join menu
     * (DialogController.run); to be built with the other play panels once its PanelProvider is.
     */
    public GameLobbyPanel lobby;

    /**
     * The panels that the piece menu's commands (CommandTask) put a piece, a nation or a province
     * on, and show; to be built with the other play panels.
     */
    public PlayPanel capitalLayer;
    public PlayPanel roadLayer;
    public PlayPanel unitLayer;
    public PlayPanel cityLayer;
    public PlayPanel resourceLayer;
    public PlayPanel borderLayer;
    public PlayPanel overlayLayer;
    public PlayPanel nationLayer;
    public PlayPanel rulerLayer;
    public PlayPanel markerLayer;
    /** The province's armies when the province is the player's own, else its fleets (navyPanel). */
    public PlayPanel armyPanel;
    public PlayPanel navyPanel;
    /** The box that collects the pieces of the commands above 15. */
    public PlayPanel popupBox;
    /** The nations menu that a pick in the nations panel closes (TaggedHandler kind 17). */
    public PlayPanel menu;
    /** The settings panel that the settings buttons (ButtonActionHandler2) give their target to. */
    public PlayPanel settings;
    /** The players marked in the play screen; a deselect request unmarks one. */
    public PlayPanel selections;
    /** The panel that a resource pick closes (PlayActionHandler kind 12). */
    public PlayPanel resourceHandle;
    /** The info panel: a click on a link clears it, a move shows the game's status in it. */
    public PlayPanel infoPanel;
    /** The country screen that the scenario's country list opens (ScenarioTask kind 0). */
    public CountryScreen countryScreen;
    /**
     * The nation management panel (side tab F1; tabs Finances, Resources when the world has
     * pendingCount, Provinces, Research when hasVote, Election), which an advice option opens on its
     * tab on the stage (SwitchTask code 3): taxes on 0, research and the ruler election further on.
     */
    public NationManagePanel tabs;
    /** The panel bar whose four toggles the function keys F1 to F4 press. */
    public PlayPanelBar functionKeys;
    /** The events of the turn that still wait for the player's choice. */
    public final PendingChoices hints = new PendingChoices(this);
    /** The event icons shown over the play screen. */
    public final EventOverlays overlays = new EventOverlays();
    /** The popups opened over the play panels, newest last. */
    public final PopupStack popups = new PopupStack();
    /** The heads-up panel that shows a nation picked in the nations panel. */
    public PlayHud hud;
    /** The city info widget (tabs 0 and 1), toggled on the stage by the third panel button. */
    public ModeView cityInfoWidget;
    /** The widget that shows the nation picked for a trade. */
    public PlayWidget selectionWidget;
    /** The widget that shows the action variant picked. */
    public PlayWidget actionWidget;

    /**
     * The turn in progress: the resolver that records the actions of the player whose turn it is
     * (the game's resolver or active session), whose count of event selections the turn layer
     * (DualModeLayer) selects in the in-game selector; kept in step with the game each frame, null
     * between turns.
     */
    public ActionResolver turn;

    /** The phase of the turn that the player is in; 0 and 3 are the phases without a turn to end. */
    public int phase;
    /** 0 continues right after a move; any other mode halts the game and marks it delayed. */
    public int mode;
    /** Set when the game was halted after a move and waits to go on. */
    public boolean delayed;
    /** Set when a selection asked the game to pause. */
    public boolean pausedFlag;
    /**
     * The entry selected in play, whose value the diplomacy message panel looks its field up by
     * (findField); null while nothing is selected. Nothing sets it yet.
     */
    public PlaySelection selection;
    /** The play state's fields by key (findField); nothing puts one yet. */
    public final ProbingObjectMap fields = new ProbingObjectMap();

    public PlaySelection getSelection() {
        return this.selection;
    }

    /** The field kept under the key, or null. */
    public GameField findField(Object key) {
        return (GameField) this.fields.get(key);
    }

    public StatePlay(StatefulTask game, AccountRef account, MenuNode returnNode, FileNode testFile) {
        super(DisposableCache.get(SessionResources.TYPE));
        this.resources = this.context;
        this.view = this.context;
        this.session = this.context;
        this.game = game;
        this.account = account;
        this.returnNode = returnNode;
        this.testFile = testFile;
    }

    /** The world of the game, which the diplomacy panels read the rules and resources from. */
    public WorldLookup getGame() {
        return ((ViewHost) this.game).getWorld();
    }

    /**
     * The map model of the game, which keeps the images of the game's resources and money by
     * their state key (MapModel.getDistrictInfo); the diplomacy panels look the trade and support
     * item icons up in it.
     */
    public MapModel getResourceRegistry() {
        return ((ViewHost) this.game).getModel();
    }

    /**
     * The play state's root: the container that the play panels are shown in, one at a time, and
     * the turn timer that passes the current player on to the game chat. The map view and the
     * other play panels (the BaseScreen2 panels, which BaseScreen2.init builds for this state, and
     * the side panels) are still to be built here; the map's sink (CallbackAdapter kind 1) reads
     * the turn panel as soon as the map is made, so the turn panel comes first. The menu bar, the
     * side panel tabs and the nation status bar, which need neither, are built here already.
     */
    @Override
    public Element2 buildUi() {
        if (this.stage == null) {
            this.stage = new CrossfadeContainer();
        }
        this.overlay = this.stage;
        this.panel = this.stage;
        if (this.turnTimer == null) {
            this.turnTimer = new TurnTimerPanel(this);
        }
        ChildLayoutPanel root = new ChildLayoutPanel(4);
        if (this.mapState == null) {
            // The turn panel comes first: the map's sink reads it as soon as the map is made.
            this.turnPanel = new TurnInfoPanel(null);
            this.turnPanel.init(this, CompassDirection.WEST);
            this.turnPanel.refresh();
            this.infoPanel = new PlayPanel(4);
            this.gameMap = this.pendingEvents = this.mapState = new GameMapView((ViewHost) this.game,
                    new CallbackAdapter(new PlayActionHandler(this, (byte) 0), this, (byte) 1));
        }
        root.addChild(this.mapState);
        root.addChild(this.turnPanel.controller);
        root.addChild(this.stage);
        root.addChild(this.turnTimer);
        if (this.editMenu == null) {
            this.editMenu = new EditMenuFactory(new EditContext(this));
            this.editMenu.init(this, CompassDirection.NORTH);
            this.editMenu.refresh();
        }
        root.addChild(this.editMenu.controller);
        if (this.sideTabs == null) {
            this.sideTabs = new SidePanelTabs(this);
            this.sideTabs.init(this, CompassDirection.WEST);
            this.sideTabs.refresh();
        }
        root.addChild(this.sideTabs.controller);
        if (this.statusBar == null) {
            this.statusBar = new NationStatusPanel((ViewHost) this.game, new ScreenController(this));
            this.statusBar.init(this, CompassDirection.NORTH);
            this.statusBar.refresh();
        }
        root.addChild(this.statusBar.controller);
        if (this.lobby == null) {
            this.selections = new PlayPanel(4);
            PanelProvider provider = new PanelProvider() {
                @Override
                public void open(Object item, boolean picked, boolean join) {
                    new PlayActionHandler(StatePlay.this, (byte) 0).handleSelection(item, picked, join);
                }
            };
            provider.context = new ProviderContext();
            provider.context.view = this.game;
            provider.handler = this::updatePhase;
            this.lobby = new GameLobbyPanel(provider);
            this.lobby.init(this, CompassDirection.NORTH);
        }
        root.addChild(this.lobby.controller);
        if (this.endTurnDialog == null) {
            StatePlayHolder holder = new StatePlayHolder(this);
            this.endTurnDialog = new EndTurnDialog((ViewHost) this.game, new PlayActionHandler(this, (byte) 0), holder);
            // The end-turn control: ends the turn, or asks first (TaggedCallback4 onResume).
            TaggedCallback4 endTurn = new TaggedCallback4(holder, (byte) 13);
            Button endTurnButton = new Button(Localizer.logger.translate("EndTurn[i18n]: End Turn"));
            endTurnButton.action = new BaseAction() {
                @Override
                public void run() {
                    endTurn.onResume();
                }
            };
            this.endTurnControl = AppHelpers.createCenterBottomBox(AppHelpers.createFixedWidthBox(110, endTurnButton));
        }
        root.addChild(this.endTurnControl);
        if (this.movePanel == null) {
            this.movePanel = new MovePanel((ViewHost) this.game, new PlayActionHandler(this, (byte) 0), Localizer.logger.translate("Move[i18n]: Move"), 400, 290);
            // Cancel drops the chosen army and its route.
            PanelController controller = new PanelController(this) {
                @Override
                public void cancel() {
                    resetPreview();
                    phase = 4;
                }
            };
            this.movePanel.build(controller);
            // The build dialog, which the piece menu's Create (CommandTask 12) opens for the menu's province.
            this.relationPanel = new RelationPanel((ViewHost) this.game, new PlayActionHandler(this, (byte) 0), Localizer.logger.translate("Create[i18n]: Create"), 400, 450);
            this.relationPanel.build(new TileCreateAction(this.relationPanel, controller));
            this.pieceMenu = new TaskScreen(new PlayActionHandler(this, (byte) 0), 0, 0, null);
            Button create = new Button(StringUtil.localizedWithSuffix(Localizer.logger, "Create[i18n]: Create", new StringBuilder(), "..."));
            create.action = new CommandTask(this.pieceMenu, new StatePlayHolder(this), (byte) 12);
            this.pieceMenu.setContent(create);
        }
        if (this.provinceDetail == null) {
            this.provinceDetail = new ProvinceDetailPanel((ViewHost) this.game, new PlayActionHandler(this, (byte) 0), true);
        }
        updatePhase();
        return root;
    }

    /** The end-turn button's box, shown while the player has a turn to play (phase other than 0, 1 and 3). */
    public AlignedLayout endTurnControl;

    /** The nation of the player at this device, which the diplomacy panels send and pay from. */
    public PlayerState getOwnNation() {
        return ((ViewHost) this.game).getPlayer();
    }

    /**
     * Each frame that the play state is on top, the director of the game polls its status, which
     * starts the step that its phase calls for (the setup, an undo, the send of the orders, the
     * next turn); the dialogs and buttons that cannot wait for the next frame poll it at once
     * through ViewHost.refreshView.
     */
    @Override
    public void onUpdate() {
        if (this.game instanceof SinglePlayerGame) {
            this.turn = ((SinglePlayerGame) this.game).resolver;
        } else if (this.game instanceof GameSession) {
            this.turn = ((GameSession) this.game).activeSession;
        }
        if (this.game instanceof DirectorBase) {
            ((DirectorBase) this.game).update();
        }
        // The turn's events are viewed as the AI views them (AiUpdater.applyMind): each is selected
        // and carried out on the world the player sees, which then shows the turn's outcome.
        ActionRecorder recorder = ((ViewHost) this.game).getRecorder();
        while (recorder != null && ((ViewHost) this.game).getStatus() == GamePhase.ENTRY && recorder.hasMoreEvents()) {
            recorder.applyNext();
            recorder.succeeded();
        }
        updatePhase();
    }

    /**
     * Opens the join menu, the lobby bar, over the play screen (the replay bar's tab, phase 4, and
     * its export listener, through DialogController.run); nothing while the bar is not built.
     */
    public void showJoinMenu() {
        if (this.lobby != null) {
            this.lobby.refresh();
        }
    }

    /** Drops the wait that a halted move left, so the game does not go on by itself. */
    public void cancelDelay() {
        this.delayed = false;
    }

    /**
     * Brings the panels that show the turn up to date after an action was applied or a panel was
     * toggled: the turn panel's values and the province detail's sections.
     */
    public void updatePhase() {
        // The phase follows the game's status: 1 while the nations are picked (setup), 3 while the
        // director works (a delay status), else the player's turn (4, or 6 while a move's target
        // is picked).
        GamePhase status = ((ViewHost) this.game).getStatus();
        int phase = status == GamePhase.SETUP ? 1 : status.delayed ? 3 : this.phase == 6 ? 6 : 4;
        if (phase != this.phase && this.lobby != null) {
            if (phase == 1) {
                this.lobby.refresh();
            } else {
                this.lobby.controller.resetToBase();
            }
        }
        this.phase = phase;
        if (this.endTurnControl != null) {
            this.endTurnControl.setVisibility(phase == 1 || phase == 3 ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        }
        if (this.turnPanel != null) {
            this.turnPanel.refreshValues();
        }
        if (this.provinceDetail != null) {
            this.provinceDetail.refresh();
        }
    }

    /**
     * Shows the province detail for a map link: the given effect (an army on the link) when there
     * is one, else the whole province. open shows the detail on the stage; otherwise only the
     * detail's sections follow the pointer.
     */
    public void showTooltip(Province link, Effect effect, boolean open) {
        // The army becomes the one whose move is picked (phase 6), with the provinces it can reach
        // as the route targets; a province without one drops the choice.
        resetPreview();
        MapRenderer2 renderer = this.mapState.renderer;
        renderer.selectedArmy = renderer.hoverLink = link;
        renderer.selectedMove = renderer.selectedEffect = effect;
        if (effect != null) {
            effect.layoutMode.collectReachable(renderer.targets, (GameWorld) ((ViewHost) this.game).getWorld());
        }
        this.phase = effect != null ? 6 : 4;
        // A province of the player's own with no army to pick opens its piece menu.
        if (effect == null && this.pieceMenu != null && getOwnNation() != null && getOwnNation().equals(link.owner)) {
            this.pieceMenu.link = link;
            AppHelpers.app.show(this.pieceMenu);
        }
        ProvinceDetailPanel detail = this.provinceDetail;
        if (detail == null) {
            return;
        }
        if (effect != null) {
            detail.setSelected(effect);
        } else {
            detail.selected = null;
            detail.selectedGroup = link;
            detail.refresh();
        }
        if (open) {
            AppHelpers.app.showPanel(detail);
        }
    }

    /**
     * Drops the move preview on the map: the selected piece, the link under the pointer and the
     * route drawn to it. Callers that still need the selected piece read it before.
     */
    public void resetPreview() {
        if (this.mapState == null) {
            return;
        }
        MapRenderer2 renderer = this.mapState.renderer;
        renderer.selectedMove = renderer.selectedEffect = null;
        renderer.selectedArmy = renderer.hoverLink = null;
        renderer.selectedArmies.clear();
    }

    /**
     * Lets the game go on once a panel on the stage closed (the replay bar's finish, the play
     * handlers' close buttons): the director polls its status again at once, so the step that its
     * phase waits for starts, and the turn panels follow.
     */
    public void processEvents() {
        ((ViewHost) this.game).refreshView();
        updatePhase();
    }

    /**
     * Brings the play screen up to date after the turn ended or was taken back: the same refresh
     * as after an action.
     */
    public void refresh() {
        updatePhase();
    }

    /** The same as refresh, under the name that the end-turn commands sync the status by. */
    public void syncStatus() {
        updatePhase();
    }

    /** Lays the play screen out again after a move changed what its panels show. */
    public void invalidate() {
        updatePhase();
        if (this.stage != null) {
            UiFactory.app.refresh(this.stage);
        }
    }

    /**
     * Readies the play screen for taking back the turn's actions: a halted move no longer goes
     * on, and the panel on the stage, which shows the state about to change, closes.
     */
    public void prepare() {
        cancelDelay();
        if (this.stage != null) {
            this.stage.resetToBase();
        }
    }

    /**
     * Closes the panel shown on the stage, if any: a click on the map that hit nothing to select
     * or move to (CallbackAdapter) and a pressed back key (ClipPanel) both end there. Returns
     * whether a panel was shown, so the key counts as handled only then.
     */
    public boolean checkPhase() {
        if (this.stage == null || this.stage.getTopChild() == null) {
            return false;
        }
        this.stage.resetToBase();
        return true;
    }

    /**
     * Halts the game after a move (mode other than 0; SessionTask marks it delayed): the move
     * preview is dropped, so the moved piece is not moved on until the game goes on.
     */
    public void halt() {
        resetPreview();
    }

    /**
     * Takes a piece off every panel it was put on (the piece menu's command 15), without showing
     * any of them again.
     */
    public void clearTargets(RefC piece) {
        PlayPanel[] panels = {this.capitalLayer, this.roadLayer, this.unitLayer, this.cityLayer,
                this.resourceLayer, this.borderLayer, this.overlayLayer, this.nationLayer,
                this.rulerLayer, this.markerLayer, this.popupBox};
        for (PlayPanel panel : panels) {
            if (panel != null) {
                panel.detach(piece);
            }
        }
    }

    /** Writes out the commands recorded so far, so an undo works on all of them. */
    public void commit() {
        ((ViewHost) this.game).getRecorder().flush();
    }

    /** Closes the panel shown on the stage (the settings buttons' close and cancel). */
    public void dismiss() {
        if (this.stage != null) {
            this.stage.resetToBase();
        }
    }

    /**
     * Leaves the game: a test run from the map editor goes back to the editor with its map, any
     * other game to the main menu.
     */
    public void close() {
        if (this.testFile != null) {
            new MapStateEditor(this.returnNode, false).apply(this.testFile);
            return;
        }
        pushState(new MainMenuState());
    }

    /**
     * The in-game edit menu's last button ("Leave Game", MenuActionTask2 ids above 2): leaves the
     * game as close does.
     */
    public void replay() {
        close();
    }

    @Override
    public String toString() {
        return "StatePlay";
    }
}
