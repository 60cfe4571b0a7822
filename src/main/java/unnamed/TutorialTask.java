package unnamed;

/**
 * Task that starts a tutorial game. The {@code kind5} value selects the flow:
 *
 * - 0: start play directly with the payload as the single-player game.
 * - 1: open the payload file, read it and load it through a proxy load task.
 * - other: look up the payload key, resolve its file and dispatch it.
 *
 * {@link #isReady} is true only for kind 0.
 */
public final class TutorialTask extends GameUtil {
  /** Selects which of the flows above runs. */
  public final byte kind5;
  /** kind 0: SinglePlayerGame; kind 1: a file node; otherwise a ByteWrapper key. */
  public Object payload;

  /**
   * Leave payload of the type the chosen kind casts it to. Otherwise accept throws
   * ClassCastException, which the catch handles only for kind 0.
   */
  public TutorialTask(Object sessions, byte kind) {
    super((byte) 13);
    kind5 = kind;
    payload = sessions;
  }

  /**
   * Only kind 0 catches exceptions and reports them through logError. In the other branches,
   * failures propagate to the caller.
   */
  @Override public final void accept(CallbackDispatcher cb) {
    byte kind = this.kind5;
    UnsignedByte noNation = null;
    switch (kind) {
      case 0: {
        try {
          cb.onResult(new StatePlay((SinglePlayerGame) payload, null, null, null));
        } catch (Exception ex) {
          cb.logError(ex);
        }
        return;
      }
      // Open the file, read it and hand it to a proxy load task
      case 1: {
        SaveStore buildStore = SaveStore.getInstance();
        TaskCallback dc = new TaskCallback((byte) 25, this, cb, false);
        FileNode file = (FileNode) payload;
        ByteReader zis = file.open();
        BufferedByteStream bis = new BufferedByteStream(zis);
        // Wraps the buffered file stream before it is parsed. The order is open, then buffer, then
        // limit, then read.
        LimitedInputStream linput = new LimitedInputStream(bis, 2);
        new BinaryReader2(linput).process(new ProxyLoadTask(buildStore, dc, file, (byte) 2));
        return;
      }
      // Look up the key, resolve its file and dispatch it with the entry's nation
      default: {
        ActionDispatcher3 dataCallback = ActionDispatcher3.obtain();
        TaskCallback dc = new TaskCallback((byte) 28, this, cb, false);
        ServiceHolder services = Services.current;
        FileResolver resolver = (FileResolver) services.resolver;
        RouteList routes = (RouteList) services.routes;
        ByteWrapper playerKey = (ByteWrapper) payload;
        ScenarioEntry entry = routes.find(playerKey);
        // With no route entry, resolve receives null rather than being skipped.
        FileNode file = resolver.resolve(entry != null ? (SourceKey) entry.source : null);
        // Repeats the lookup against the current Services routes rather than reusing entry. A
        // missing entry yields a null nation.
        ScenarioEntry entryAgain = ((RouteList) Services.current.routes).find(playerKey);
        dataCallback.dispatch(dc, file, entryAgain != null ? entryAgain.nation : noNation);
        return;
      }
    }
  }

  /**
   * Creates the tutorial world, sets up its nations, assigns the single local player
   * and starts the game.
   */
  public final AccountSet createTutorialScene(Entry b) throws LocalizedException2 {
    String gameName = LogSettings.logger.localize("Tutorial[i18n]: Tutorial");
    TutorialOptions nonDefaults = TutorialOptions.from(b);
    Boolean no = Boolean.FALSE;
    nonDefaults.randomStart = no;
    nonDefaults.fogEnabled = no;
    nonDefaults.aiDifficulty = AiDifficulty.CASUAL;
    nonDefaults.allowUndo = no;
    GameWorld world = GameWorld.create(b, gameName, null, null, nonDefaults, new SupremacyGoal());
    setUpNations(world, DateTime.now(), SeededRandom.createRandom());
    // The local player always takes player index 0. This is the only account placed in the
    // one-element list below.
    SessionState2 player1 = ThemeEntry.createEntry(NodeIndex.ofPlayer(0), (byte) 0).node;
    IdentifiedObjectList playerCountries = new IdentifiedObjectList(1L);
    playerCountries.add(player1);
    // Casts payload to ByteWrapper, so this method only fits tasks built with a key payload, as in
    // the default flow.
    ScenarioEntry entry = ((RouteList) Services.current.routes).find((ByteWrapper) payload);
    assignNation(world, player1.key, world.findNationById(entry != null ? entry.playerNation : null), null);
    startGame(world, DateTime.now(), false);
    return AccountSet.createWithAccounts(world, playerCountries);
  }

  @Override public final boolean isReady() {
    switch (kind5) {
      case 0: return true;
      default: return false;
    }
  }

  /**
   * Defaults to kind 1 with payload still null. The file flow then dereferences it.
   */
  public TutorialTask() {
    super((byte) 13);
    kind5 = 1;
  }
}
