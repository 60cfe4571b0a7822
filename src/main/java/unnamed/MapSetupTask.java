/*
 * Sets up single-player games from installed maps. The two-argument constructor makes kind 1,
 * which holds a victory condition in source and an AI difficulty in owner; the other constructors
 * make kind 0, with owner set to the setup request when one is given. accept either saves the
 * mapping of the current game's map (kind 0) or picks a random installed map and scenario (any
 * other kind). It passes the work to ActionDispatcher3 with callbacks that report to the given
 * dispatcher. createTurn builds and starts a world with one human player, and startSetup
 * separately wires a GameSession and WorldLoader and starts loading.
 */
package unnamed;

public final class MapSetupTask extends GameUtil {
    public final byte kind7;
    public Object source;
    public Object owner;

    public MapSetupTask(VictoryCondition config, AiDifficulty difficulty) {
        super((byte) 13);
        this.kind7 = 1;
        this.owner = difficulty;
        this.source = config;
    }

    /**
     * Fills the session's fields and marks it ready before starting the load, so the
     * ResultDispatcher gets a fully wired session. The caller's handler is wrapped in a kind-4
     * CallbackDispatcher, which the ResultDispatcher reports through.
     */
    public static void startSetup(CallbackDispatcher handler, MapModel mapSource, PurchaseRequester setup) {
        CallbackDispatcher wrapped = new CallbackDispatcher(handler, (byte) 4);
        GameSession session = new GameSession(mapSource);
        OrderProcessor applier = OrderProcessor.INSTANCE;
        NetworkComponentsProvider manager = ClientState.session;
        session.gameContext = setup;
        Settings3 settings = (Settings3) applier.settingsRef.value;
        NodeSerializer serializer = (NodeSerializer) applier.serializerRef.value;
        // Throws NullPointerException for a null setup before a loader is built.
        setup.getClass();
        WorldLoader loader = session.dispatcher = new WorldLoader(setup, settings, serializer);
        session.alterApplier = applier;
        session.taskQueue = manager;
        session.ready = true;
        loader.load(new ResultDispatcher(setup, session, wrapped, (byte) 0), true);
    }

    @Override
    public final void accept(CallbackDispatcher callbackHandler) {
        switch (this.kind7) {
            case 0: {
                GameHandle gameConfig = (GameHandle) this.source;
                // Prefers the map of the game handle in source; without one, it reads the map from
                // the setup request's game handle.
                PackProperty mapInfo = gameConfig != null
                        ? gameConfig.state.clock.kind
                        : ((PurchaseRequester) this.owner).handle.state.clock.kind;
                ActionDispatcher3.getInstance().run(new TaskCallback((byte) 22, this, callbackHandler, false), ((PlayMappingStore) ClientState.session.networkService).saveMapping(mapInfo));
                return;
            }
            default: {
                int count = ((PlayMappingStore) ClientState.session.networkService).countVisible();
                TaggedItem picked = null;
                if (count <= 0) {
                    // Failures go to the callback's fail path rather than being thrown.
                    callbackHandler.fail(new LocalizedException2("NoInstalledMapsFoundETC[i18n]: No installed maps found.", null));
                } else {
                    // picks a random installed map, then a random scenario of it
                    PlayMappingStore maps = (PlayMappingStore) ClientState.session.networkService;
                    BaseEntry mapInfoNode = maps.getAt(MathUtil.randomIndex(maps.countVisible())).scenarios;
                    if (mapInfoNode.countItems() > 0) {
                        PackProperty mapInfo = mapInfoNode.getKey();
                        // count becomes a random index drawn from the scenario count. The loop
                        // counts it down one item at a time, so with count 2 it takes the item at
                        // index 2.
                        count = MathUtil.randomIndex(mapInfoNode.countItems());

                        for (int i = 0; i < mapInfoNode.size(); ++i) {
                            TaggedItem key = mapInfoNode.getItem(i);
                            key.getClass();
                            if (count == 0) {
                                picked = key;
                                break;
                            }

                            --count;
                        }

                        UnsignedByte scenarioKey = picked.key;
                        ActionDispatcher3.getInstance().runScenario(new TaskCallback7(this, callbackHandler, mapInfo, (byte) 6, false), ((PlayMappingStore) ClientState.session.networkService).saveMapping(mapInfo), scenarioKey);
                        return;
                    }
                    callbackHandler.fail(new LocalizedException2("NoScenarioDefinedETC[i18n]: No scenario defined.", null));
                }
                return;
            }
        }
    }

    /**
     * Reads owner as an AiDifficulty and source as a VictoryCondition, which is what the kind 1
     * constructor stores. The map, nations and difficulty are locked in the options. One player
     * account at index 0 is created and given a random living nation before the game starts.
     */
    public final AccountSet createTurn(Entry mapInfo) throws LocalizedException2 {
        String name = mapInfo.name;
        String mapName = LogSettings.logger.translate(name);
        TutorialOptions gameConfig = TutorialOptions.forEntry(mapInfo);
        Boolean enabled = Boolean.TRUE;
        gameConfig.lockMap = enabled;
        gameConfig.lockNations = enabled;
        gameConfig.aiDifficulty = (AiDifficulty) this.owner;
        gameConfig.lockDifficulty = enabled;
        GameWorld world = GameWorld.create(mapInfo, mapName, (String) null, (ImageResource) null, gameConfig, (VictoryCondition) this.source);
        GameUtil.setUpNations(world, DateTime.now(), SeededRandom.createRandom());
        SessionState2 player = ThemeEntry.createEntry(NodeIndex.ofPlayer(0), 0).node;
        IdentifiedObjectList accounts = new IdentifiedObjectList(1L);
        accounts.add(player);

        // the player gets a random one of the selected nations
        int remaining = MathUtil.randomIndex(world.countActiveNations());
        int i = 0;
        PlayerState nation;
        while (true) {
            // Worked: with remaining 1 and nations alive, dead, alive, the first living nation
            // drops remaining to 0, the dead one is skipped, and the third is chosen.
            if (i >= world.getNationCount()) {
                nation = null;
                break;
            }
            nation = world.getNation(i);
            if (nation.alive) {
                if (remaining == 0) {
                    break;
                }
                remaining--;
            }
            i++;
        }

        GameUtil.assignNation(world, player.key, nation, null);
        GameUtil.startGame(world, DateTime.now(), false);
        return AccountSet.createWithAccounts(world, accounts);
    }

    @Override
    public final boolean isReady() {
        // Every kind returns false.
        switch (this.kind7) {
            case 0:
            default:
                return false;
        }
    }

    public MapSetupTask(PurchaseRequester setup) {
        super((byte) 13);
        this.kind7 = 0;
        this.owner = setup;
    }

    public MapSetupTask() {
        super((byte) 13);
        this.kind7 = 0;
    }
}
