/*
 * Runs AI-only games of a scenario for balancing and tuning. The constructor finds the scenario,
 * then builds and starts a simulation game from it. It sets up a copy buffer and a population of
 * integer chromosomes, one per player seat, for training. It also lays out nine statistics views
 * of that game in a grid. buildControls then opens a dialog holding the grid, a rounds dropdown
 * and Run and Save buttons. runAndWait posts a round report task and blocks until the task signals
 * completion, and buildResultsText turns roundResults into each player's share of the total.
 */
package unnamed;

public final class AiRunnerScreen {
  public Button runButton;
  public TextWidget2 roundsCaption;
  public SelectBox roundsDropdown;
  public TextWidget2 runCaption;
  public Button saveButton;

  /**
   * Each tab's whole panel (view plus caption), in the order added; tabRows, tabColumns and
   * tabSpans hold that tab's grid cell at the same index, and addTab always records a span of 1.
   */
  public final ObjectArrayList tabTitles;

  public final IntList tabRows;
  public final IntList tabColumns;
  public final IntList tabSpans;

  /**
   * The grid: it gets the caption box first and then the nine tab panels.
   */
  public final GridLayoutManager updater;
  public final ShadowLabel textModel;

  public final ColorBox defaultTextStyle;
  public final BufferedWindow inputHandler;
  public final GameWorld game;
  public final DistanceMap statsTracker;
  public final ByteRingBuffer rowIndex;
  public final GenomeHolder[] roundStats;
  public final IntegerChromosome emptyChromosome;
  public final IntegerChromosome defaultChromosome;
  public final CallbackHandler2 seriesPool;
  /**
   * One int per player seat; the training run reads this same array as fitness.
   */
  public final int[] roundCounts;
  public boolean busy;

  public boolean dirty;
  public boolean paused;

  public IntegerChromosome alternateSeries;
  public IntegerChromosome currentSeries;
  public GameWorld currentGame;
  /**
   * One total per player; buildResultsText indexes it for every player, so it must be set with at
   * least playerCount entries before that is called.
   */
  public long[] roundResults;
  public final ModelState alliancesTab;
  public final ModelState cashTab;
  public final ModelState conflictsTab;
  public final ModelState favoritesTab;
  public final ModelState happinessTab;
  public final ModelState leagueTab;
  public final ModelState nationTab;
  public final ModelState residentsTab;
  public final int playerCount;
  public final ModelState troopsTab;
  public final boolean trainingEnabled;
  public final Object lock;

  // The same objects under the names that the training run (DispatchTask) reads them by.
  /** The scenario game each round copies; never played itself. */
  public final GameWorld baseWorld;
  /** The copy buffer sized for the game, handed to every world copy and advance. */
  public final ByteRingBuffer copyContext;
  /** The AI's analysis sink for every move. */
  public final DistanceMap aiConfig;
  /** The population of chromosomes that training evolves. */
  public final CallbackHandler2 population;
  /** Summed rank score of each chromosome slot in the current generation. */
  public final int[] fitness;
  /** Games per training generation: one per player seat. */
  public final int generationSize;
  /** The two chromosomes that every generation keeps in its last slots. */
  public final IntegerChromosome defaultChromosomeA;
  public final IntegerChromosome defaultChromosomeB;
  /** The save button, which the run re-enables after writing a snapshot. */
  public Button startButton;

  /**
   * Takes the first scenario whose source equals key, builds and starts a simulation game from it,
   * then creates the training population and the nine tabs; nation setup and start both use the
   * current time.
   */
  public AiRunnerScreen(ScenarioMap map, UnsignedByte key) throws LocalizedException2 {
    lock = new Object();
    tabTitles = new ObjectList<>(32, 0);
    tabRows = new IntList(32);
    tabColumns = new IntList(32);
    tabSpans = new IntList(32);
    updater = new GridLayoutManager(this);
    textModel = new ShadowLabel();
    defaultTextStyle = AppHelpers.createColorBox(
        -2130706433, AppHelpers.createCenterMiddleBox(textModel));
    updater.addChild(defaultTextStyle);
    // Looked up for its side effect; the result is not used.
    AppContext.theme.lookup(EmptyNode2.EMPTY_LAYOUT);
    // Wraps the grid; buildControls puts this window at the top of the dialog's scroll body, so
    // the constructor must have run first.
    inputHandler = new BufferedWindow(new EmptyNode2(), updater, false);

    Entry entry = null;
    for (int i = 0; i < map.scenarios.size; i++) {
      if (key.equals(map.scenarios.get(i).source)) {
        entry = map.scenarios.get(i);
        break;
      }
    }

    // Simulation settings: no hints, normal AI difficulty, no manual control and a turn tick of
    // 100.
    TutorialOptions it = TutorialOptions.forScenario(entry);
    it.timing.turnInfo = Tick.of(100L);
    it.simulation = true;
    it.showHints = false;
    it.aiDifficulty = AiDifficulty.NORMAL;
    it.manualControl = false;

    final var random = SeededRandom.createRandom();
    game = GameWorld.create(entry, "AI-Runner", "A game for AI balancing/fine-tuning.",
        null, it, new SupremacyGoal());
    statsTracker = new DistanceMap();

    // Sized by the loader from this game, so the buffer can only be made after the game exists.
    final var bufferSize = GameWorld.loader.computeBufferSize(game);
    rowIndex = new ByteRingBuffer(bufferSize);

    GameUtil.setUpNations(game, DateTime.now(), random);
    GameUtil.startGame(game, DateTime.now(), false);

    emptyChromosome = GenomeHolder.empty.chromosome;
    defaultChromosome = GenomeHolder.defaults.chromosome;

    currentSeries = null;
    alternateSeries = null;

    // One chromosome per seat: slot 0 is the empty chromosome itself, and every later slot starts
    // as a mutated copy of it.
    final var seriesList = new IntegerChromosome[game.getPlayerCount()];
    seriesList[0] = emptyChromosome;
    for (var i = 1; i < seriesList.length; i++) {
      // The genes are copied, so mutating the new chromosome leaves the empty chromosome's own
      // array untouched.
      final var genes = new int[emptyChromosome.genes.length];
      System.arraycopy(emptyChromosome.genes, 0, genes, 0, genes.length);
      seriesList[i] = new IntegerChromosome(genes, emptyChromosome.min, emptyChromosome.max);
      var chromosome = seriesList[i];
      var numGenes = genes.length;
      // Mutates 9 percent of the genes by integer division, at least one: 50 genes give 450/100 =
      // 4, while 10 genes give 90/100 = 0, which is raised to 1.
      var mutationCount = 9 * numGenes / 100;
      if (mutationCount == 0) mutationCount = 1;
      chromosome.mutate(mutationCount);
    }
    seriesPool = new CallbackHandler2(seriesList, (byte) 19);
    // After the pool is built from this array, the last slot is set to the default chromosome in
    // place of its mutated copy.
    seriesList[seriesList.length - 1] = defaultChromosome;
    roundCounts = new int[game.getPlayerCount()];
    roundStats = new GenomeHolder[game.getPlayerCount()];
    for (var i = 0; i < roundStats.length; i++) {
      roundStats[i] = new GenomeHolder();
    }

    // The training-run names below are set to the very objects made above; generationSize gets the
    // player count.
    this.playerCount = game.getPlayerCount();
    baseWorld = game;
    copyContext = rowIndex;
    aiConfig = statsTracker;
    population = seriesPool;
    fitness = roundCounts;
    generationSize = playerCount;
    defaultChromosomeA = emptyChromosome;
    defaultChromosomeB = defaultChromosome;
    paused = false;
    busy = false;
    trainingEnabled = true;
    dirty = false;

    {
      nationTab = new ModelState(map.mapInfo);
      nationTab.setGame(this.game);
      nationTab.setLayout(Layout2.NATION);
      addTab(nationTab, Layout2.NATION.toString(), 0, 0);

      conflictsTab = new ModelState(map.mapInfo);
      conflictsTab.setGame(this.game);
      conflictsTab.setLayout(Layout2.NATION_CONFLICTS);
      addTab(conflictsTab, Layout2.NATION_CONFLICTS.toString(), 2, 0);

      alliancesTab = new ModelState(map.mapInfo);
      alliancesTab.setGame(this.game);
      alliancesTab.setLayout(Layout2.NATION_ALLIANCES);
      addTab(alliancesTab, Layout2.NATION_ALLIANCES.toString(), 2, 1);

      favoritesTab = new ModelState(map.mapInfo);
      favoritesTab.setGame(this.game);
      favoritesTab.setLayout(Layout2.NATION_FAVORITES);
      addTab(favoritesTab, Layout2.NATION_FAVORITES.toString(), 2, 2);

      leagueTab = new ModelState(map.mapInfo);
      leagueTab.setGame(this.game);
      leagueTab.setLayout(Layout2.LEAGUE);
      addTab(leagueTab, Layout2.LEAGUE.toString(), 0, 1);

      troopsTab = new ModelState(map.mapInfo);
      troopsTab.setGame(this.game);
      troopsTab.setLayout(Layout2.TROOPS);
      addTab(troopsTab, Layout2.TROOPS.toString(), 1, 0);

      cashTab = new ModelState(map.mapInfo);
      cashTab.setGame(this.game);
      cashTab.setLayout(Layout2.ASSETS_CASH);
      addTab(cashTab, Layout2.ASSETS_CASH.toString(), 1, 1);

      happinessTab = new ModelState(map.mapInfo);
      happinessTab.setGame(this.game);
      happinessTab.setLayout(Layout2.DENIZEN_HAPPINESS);
      addTab(happinessTab, Layout2.DENIZEN_HAPPINESS.toString(), 0, 2);

      residentsTab = new ModelState(map.mapInfo);
      residentsTab.setGame(this.game);
      residentsTab.setLayout(Layout2.DENIZEN_RESIDENTS);
      addTab(residentsTab, Layout2.DENIZEN_RESIDENTS.toString(), 1, 2);
    }
  }

  /**
   * Stacks the model view, with no size limit, above a centered caption of height 12 showing
   * title. It then records the cell in the parallel lists and adds the panel to the grid.
   */
  public final void addTab(ModelState model, String title, int row, int column) {
    final var panel = AppHelpers.createVerticalBoxSpaced(2);
    final var tab = new LayoutWrapper(NoOpListener2.INSTANCE, model, 0, 0);
    panel.addChild(new SizeLimitedWrapper(NoOpRenderer.INSTANCE, tab, Integer.MAX_VALUE, Integer.MAX_VALUE), true);
    panel.addChild(AppHelpers.createColorBox(-2130706433, AppHelpers.createCenterMiddleBox(
      AppHelpers.createSizedBox(new ShadowLabel(title), Integer.MAX_VALUE, 12))), false);
    tabTitles.add(panel);
    tabRows.add(row);
    tabColumns.add(column);
    tabSpans.add(1);
    updater.addChild(panel);
  }

  /**
   * Builds and shows the dialog: a scroll body with the grid and the rounds caption, then a row
   * holding the rounds dropdown, Run, the run caption, an Active Game caption and Save; it assigns
   * the public widget fields as it goes.
   */
  public final void buildControls() {
    final var rows = AppHelpers.createVerticalBoxSpaced(4);
    BoxLayoutPanel body = AppHelpers.createVerticalBoxSpaced(4);
    ScrollBar scroll = new ScrollBar(Boolean.FALSE, body);
    rows.addChild(new ScrollContainer(scroll), true);

    body.addChild(inputHandler, false);
    body.addChild(AppHelpers.createVerticalSpacer(8), false);
    roundsCaption = new TextWidget2();
    body.addChild(AppHelpers.createLeftTopBox(roundsCaption), false);

    BoxLayoutPanel row = AppHelpers.createHorizontalBox();
    rows.addChild(row, false);

    var rounds = 0;
    roundsDropdown = new SelectBox();
    // Indexes 0 to 99 mean 1 to 100 rounds; with training on, indexes 100 to 124 mean 1 to 25
    // trainings of playerCount rounds each, e.g. with 8 players index 102 reads 3 trainings (24
    // rounds).
    for (var i = 1; i <= 100; i++) roundsDropdown.addItemWithActions(GdxUtils.formatText("RoundsX[i18n]: Rounds: {0}", i), null, null);
    if (trainingEnabled)
      for (var i = 1; i <= 25; i++) roundsDropdown.addItemWithActions(GdxUtils.formatText("TrainingsXYRounds[i18n]: Tranings: {0} ({1} Rounds)", i, playerCount * i), null, null);
    // Starts at index 0, one round.
    roundsDropdown.setSelectedIndex(rounds);
    row.addChild(AppHelpers.createPaddingBox(roundsDropdown, 180, 0), false);

    runButton = new Button(Formatter.translateWithSuffix(LogSettings.current, "Run[i18n]: Run", new StringBuilder(), "..."));
    runButton.setState(Enabled.ENABLED_HIGHLIGHTED);
    // Run, Save and closing the dialog each go to a StopAction on this screen, told apart by the
    // mode byte 0, 1 or 24.
    runButton.action = new StopAction(this, (byte) 0);
    row.addChild(AppHelpers.createPaddingBox(runButton, 120, 0), false);

    row.addChild(AppHelpers.createHorizontalSpacer(5), false);
    row.addChild(AppHelpers.createLeftMiddleBox(runCaption = new TextWidget2()), false);
    row.addChild(AppHelpers.createEmptySpacer(), true);
    row.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433,
        new TextWidget2(Formatter.translateWithSuffix(LogSettings.current, "ActiveGame[i18n]: Active Game", new StringBuilder(), ": ")))), false);

    saveButton = new Button(LogSettings.current.translate("Save[i18n]: Save"));
    // Save starts disabled.
    saveButton.setState(Enabled.DISABLED);
    saveButton.action = new StopAction(this, (byte) 1);
    row.addChild(AppHelpers.createPaddingBox(saveButton, 120, 0), false);
    startButton = saveButton;

    OptionPanel optionPanel = new OptionPanel();
    optionPanel.title = LogSettings.current.translate("AIRunnerBalancingAndFineTuning[i18n]: AI Runner: Balancing & Fine-Tuning");
    optionPanel.setContent(new DecoratedWidget(rows, 800, 0, (byte) 0));
    optionPanel.closeListener = new StopAction(this, (byte) 24);
    AppHelpers.app.showDialog(optionPanel);
  }

  /**
   * Posts a RoundReportTask to the game context and blocks the calling thread until that task sets
   * done[0]. The flag is only read and written while holding sync, and the loop sleeps through
   * GameContext with 10 between checks.
   */
  public final void runAndWait(ObjectList items, String title, int rounds, int fps, boolean lineRenderer, int mapRenderMode, boolean printStats) {
    final var done = new boolean[1];
    final var sync = new Object();

    synchronized (sync) {
      done[0] = false;
    }
    GameContext.get().post(
      new RoundReportTask(this, rounds, fps, mapRenderMode, lineRenderer, printStats, items, title, sync, done));

    // Polls until the task reports completion.
    var shouldExit = false;
    while (!shouldExit) {
      synchronized (sync) {
        shouldExit = done[0];
      }
      if (!shouldExit) {
        GameContext.get().sleep(10L);
      }
    }
  }

  /** Reports a step of the run and waits until the screen has shown it: runAndWait under the run's name. */
  public final void updateProgress(ObjectList snapshots, String recordPath, int round, int total, boolean training, int turns, boolean finished) {
    runAndWait(snapshots, recordPath, round, total, training, turns, finished);
  }

  /** The results text after the given round, as the round report writes it to its file. */
  public final String roundSummary(int lastTurn) {
    return buildResultsText(lastTurn);
  }

  /**
   * Lists each player with its share of all round results; lastTurn is zero-based, so 9 gives "(10
   * Rounds)".
   */
  public final String buildResultsText(int lastTurn) {
    var text = "{LINE}Results{/LINE} (" + (lastTurn + 1) + " Rounds):\n";
    var total = 0L;
    for (var i = 0; i < roundResults.length; i++) total += roundResults[i];
    for (var i = 0; i < game.getPlayerCount(); i++) {
      final var ns = game.getPlayer(i);
      // Share in thousandths of a percent, rounded down: 1 of a total of 4 gives 100000/4 = 25000,
      // formatted at scale 1000; a zero total gives 0 for every player instead of dividing.
      final long share = total != 0 ? roundResults[i] * 1000_00L / total : 0;
      // Each pass rebuilds text from the previous text plus the player, its formatted share and a
      // newline.
      final var buf = new StringBuilder(text).append(ns).append(" ");
      text = Formatter.appendAndBuild(Constants5.INSTANCE.formatScaled(Constants5.INSTANCE.defaultStyle,
          share, 1000L), "\n", buf);
    }
    return text;
  }
}
