/*
 * Builds and shows the end-of-game results popup from the finished game's ranking ledger.
 * populateResults walks the ledger once in rank order, adding one row per player to each
 * statistics table and feeding up to five lines into the performance, population and happiness
 * charts. It then orders those tables and charts into a ResultsModel, turns each page into a child
 * panel of pageContainer, resets to the first page and plays the victory or defeat sound on the
 * popup's host dialog. updatePageButtons shows only the child at currentPage and enables the
 * previous and next buttons from that index, so it must run after the pages are added.
 */
package unnamed;

public final class BattleResultsScreen extends BaseAction
{
	/**
	 * Shared factory created with kind 29.
	 */
	public static final WidgetFactory3 RESULTS_TYPE = new WidgetFactory3((byte) 29);


    /**
     * Page list built by the latest populateResults call; victory decides the sound played after
     * the pages are shown.
     */
    public ResultsModel resultsModel;

    /**
     * The `navigator` renderer.
     */
    public CompositeRenderer navigator;


	/**
	 * Reached through its popup, whose callback is the outcome dialog that receives the victory or
	 * defeat sound.
	 */
	public ActionHandler7 owner;
 	/**
 	 * Window content passed to the host once the pages are built.
 	 */
 	public SelectionListener content;
 	/**
 	 * Enabled only when currentPage is at least 1; set by updatePageButtons.
 	 */
 	public Button previousButton;
 	/**
 	 * Enabled only while currentPage is before the last child of pageContainer; set by
 	 * updatePageButtons.
 	 */
 	public Button nextButton;
  	/**
  	 * Holds one child panel per results page, in the page order of resultsModel; cleared and
  	 * refilled on each populateResults call.
  	 */
  	public BoxLayoutPanel pageContainer;
  	/**
  	 * Index of the visible child in pageContainer; set back to 0 after the pages are rebuilt.
  	 */
  	public int currentPage;

  	/**
  	 * Separate from the inherited context; its owner is the view host that supplies the world,
  	 * players and nation and league images.
  	 */
  	public DiplomacyPanelBuilder context;

  	/** The layout of this results popup, copied from its host view's (PopupScreen(ViewHost)). */
  	public ResultsLayout resultsLayout;
    
    /**
     * Two passes: the first fills tables and chart series per ledger entry, the second turns each
     * page into a widget. The int arguments are not read.
     */
    @Override
	public final void populateResults(UiHost host, int i, int i1)
    {
        // The inherited context serves cached views for the outcome, table and chart pages.
        Context4 context = (Context4) super.context;
        BoxLayoutPanel pages = pageContainer;
        DiplomacyPanelBuilder panelBuilder = this.context;

        ViewHost view = panelBuilder.owner;

        GameWorld world = (GameWorld) view.getWorld();
        PlayerState player = view.getCurrentPlayer();
        // Ledger entries come in rank order; slot.count is the rank and findByKey gives a player's
        // slot.
        CashLedger ledger = CashLedger.create(world.listener);

        // Number of sampled points per chart line: 50 on a high-density display, 25 otherwise.
        int chartHeight = (ClientSession.getInstance().getDisplay().isHighDensity() ? 50 : 25);

        // set once the local player's row has been charted, or right away when there is no local player
        boolean ownRowSeen = player == null;

        // Only in a multiplayer session are account keys put into rows and the adjustment and
        // achievement tables considered.
        final boolean multiplayer = view instanceof GameSession;

        AssignStateEffect effect = world.getActiveEvent();

        // The outcome page exists only with a current player; it is a victory when that player's
        // slot has rank 1.
        VictoryResult outcome = null;
        if (player != null)
        {
            outcome = new VictoryResult(ledger.findByKey(player).count == 1);
        }

        // Each RowValidator is a table page: a title, one row per ledger entry and the value
        // column headers; every row's values array must match that column count.
        RowValidator standings = new RowValidator(Localizer.logger.g("FinalStandings[i18n]: Final Standings"), ledger.size, new String[] { Localizer.logger.g("Points[i18n]: Points") });

        DownloadQueue performanceSeries = new DownloadQueue(chartHeight, ledger.size);

        ChartResult performanceChart = new ChartResult(performanceSeries, Localizer.a.g("PerformanceChart[i18n]: Performance Chart"));

        performanceSeries.minValue = 0;

        DownloadQueue populationSeries = new DownloadQueue(chartHeight, ledger.size);

        ChartResult populationChart = new ChartResult(populationSeries, Localizer.a.g("PopulationChart[i18n]: Population Chart"));

        populationSeries.minValue = 0;

        DownloadQueue happinessSeries = new DownloadQueue(chartHeight, ledger.size);

        ChartResult happinessChart = new ChartResult(happinessSeries, Localizer.a.g("HappinessChart[i18n]: Happiness Chart"));

        happinessSeries.minValue = 0;
        // Happiness is charted on a fixed 0 to 100 scale; the other two charts only fix their
        // minimum at 0.
        happinessSeries.maxValue = 100;

        RowValidator battleStats = new RowValidator(Localizer.logger.g("BattleStatistics[i18n]: Battle Statistics"), ledger.size,
        		new String[] { Localizer.a.g("Won[i18n]: Won"),
        		Localizer.a.g("Lost[i18n]: Lost"), Localizer.a.g("Ratio[i18n]: Ratio")
        });

        RowValidator troopStats = new RowValidator(Localizer.logger.g("TroopStatistics[i18n]: Troop Statistics"), ledger.size, new String[]
        { Localizer.a.g("Kills[i18n]: Kills"), Localizer.a.g("Losses[i18n]: Losses"), Localizer.a.g("Ratio[i18n]: Ratio")
        });

        RowValidator incomeStats = new RowValidator(Localizer.logger.g("IncomeStatistics[i18n]: Income Statistics"), ledger.size, new String[]
        { Localizer.a.g("Income[i18n]: Income"), Localizer.a.g("Spent[i18n]: Spent")
        });

        RowValidator adjustments = null;

        RowValidator achievements = null;

        // Adjustments need effect.options or effect.filter; achievements need effect.settings.
        // Either table can appear without the other, and neither appears offline or without an
        // active event.
        if (!multiplayer || effect == null)
        {
            adjustments = null;
            achievements = null;
        }
        else
        {
            if (effect.options != null || effect.filter != null)
            {
                adjustments = new RowValidator(Localizer.logger.g("Adjustments[i18n]: Adjustments"), ledger.size,
                		new String[] { Localizer.a.g("Coins[i18n]: Coins"), Localizer.a.g("Rating[i18n]: Rating")
                });
            }
            if (effect.settings != null)
            {
                achievements = new RowValidator(Localizer.logger.g("Achievements[i18n]: Achievements"), ledger.size, new String[]
                { Localizer.a.g("Awards[i18n]: Awards")
                });
            }
        }

        // One pass over the ledger fills all tables and charts so every page lists players in the
        // same rank order.
        for (int index = 0; index < ledger.size; ++index)
        {
            final SlotState slot = ledger.getAt(index);

            final PlayerState entry = slot.owner;

            // Marks the row that belongs to the local player; the chart-slot rule and ownRowSeen
            // depend on it.
            final boolean isOwn = view.getLocalPlayer() != null && view.getLocalPlayer().key != null && view.getLocalPlayer()
            		.key
            		.equals(entry.civKey);

            final ImageResource region = view.getModel().getNationInfoFor(entry).first;

            final SizeBoundsWrapper icon = new SizeBoundsWrapper(16, 16, region);

            final String name = Localizer.logger.g(entry.template.name);

            // Stays null offline, so offline rows never get a clickable subtitle in the tables.
            MapTexture accountId = null;

            if (multiplayer)
            {
                accountId = entry.civKey;
            }

            // Subtitle is the session's display name for this account, or the localized "unknown"
            // when no session state is found.
            final SessionState2 node = view.findState(entry.civKey);

            String subtitle = (node != null) ? node.getDisplayName()
            		: Localizer.a.g("unknown[i18n]: unknown");

            final ListEntry team = entry.observerSlot;

            String teamName = null;

            boolean firstOfTeam = true;

            if (team != null)
            {
                teamName = Localizer.logger.g(team.nameHolder.label);

                final ImageResource teamRegion = view.getModel().getLeagueInfo(entry.observerSlot.nameHolder).firstStage;

                new SizeBoundsWrapper(16, 16, teamRegion);

                // True for the first entry, or when this entry's team differs from the previous
                // entry's. Teammates adjacent in rank share one chart line; a teammate separated
                // by another team starts a new line.
                firstOfTeam = (index <= 0 || !entry.observerSlot.equals(ledger.getAt(index - 1).owner.observerSlot));
            }

            // Standings score is position.x divided by 10000 and formatted by Round.POINTS with
            // 1000L as the second argument.
            standings.validateRow(new Row(slot.count, icon, name, accountId,
            		subtitle, new Object[]
                    { Round.POINTS.format(slot.position.x / 10000, 1000L)
            }));

            // The performance chart's series count is the only one checked; the population and
            // happiness series grow in step with it.
            final DownloadQueue plotted = performanceChart.series;

            final ObjectList plottedSeries = (ObjectList) plotted.sessions;

            // keep a chart slot free for the local player until their row has been charted
            final boolean chartFull = ownRowSeen ? plottedSeries.size >= 5 : (plottedSeries.size >= 4 && !isOwn);

            // Example: with the local player not yet charted and four lines plotted, the next
            // non-local entry is skipped and the local player's entry takes the fifth line. After
            // that, nobody is added once five lines exist.
            if (!chartFull)
            {
                DataTable performanceData = null;

                DataTable populationData = null;

                DataTable happinessData = null;

                // A player with no team gets their own line, titled "rank. name - subtitle"; a
                // team gets one line titled "rank. team" from its first listed member, and later
                // members add no line.
                if (teamName == null)
                {
                    final DataTable performanceRow = plotted.createSession();
                    performanceRow.setTitle(new StringBuilder().append(slot.count).append(". ").append(name).append(" - ").append(subtitle).toString());
                    final DataTable populationRow = populationSeries.createSession();
                    populationRow.setTitle(new StringBuilder().append(slot.count).append(". ").append(name).append(" - ").append(subtitle).toString());
                    final DataTable happinessRow = happinessSeries.createSession();
                    happinessRow.setTitle(new StringBuilder().append(slot.count).append(". ").append(name).append(" - ").append(subtitle).toString());
                    performanceData = performanceRow;
                    populationData = populationRow;
                    happinessData = happinessRow;
                }
                else if (firstOfTeam)
                {
                    final DataTable performanceRow = plotted.createSession();
                    performanceRow.setTitle(new StringBuilder().append(slot.count).append(". ").append(teamName).toString());

                    final DataTable populationRow = populationSeries.createSession();
                    populationRow.setTitle(new StringBuilder().append(slot.count).append(". ").append(teamName).toString());

                    final DataTable happinessRow = happinessSeries.createSession();
                    happinessRow.setTitle(new StringBuilder().append(slot.count).append(". ").append(teamName).toString());

                    performanceData = performanceRow;
                    populationData = populationRow;
                    happinessData = happinessRow;
                }
                // Stays null for a non-first teammate, so that entry adds no chart data.
                if (performanceData != null)
                {
                    for (int point = 0; point < chartHeight; ++point)
                    {
                        final int step = point + 1;

                        // Samples are spread evenly up to the current turn; the first sample is
                        // one step in, never turn 0. Example: turn 200 and 25 points give times 8,
                        // 16, ... 200.
                        final long time = world.clock.turn * step / chartHeight;

                        final TimeBucket bucket = world.scenario.findAtTime(time);

                        // A missing bucket plots as 0. A bucket lacking this entry also plots as
                        // 0, as for population and happiness.
                        final float performance = (bucket != null && ((ProbingObjectMap) bucket.head.store).get(entry) != null) ? ((Integer) ((ProbingObjectMap) bucket.head.store).get(entry))
                        		.intValue() : 0;

                        // The stored integer is divided by one billion for plotting, so
                        // 2,000,000,000 plots as 2.0.
                        performanceData.setValue(point, performance / 1.0E9f);

                        final Integer population = (bucket != null) ? ((Integer) ((ProbingObjectMap) bucket.tail.store).get(
                        		entry))
                        		: null;

                        // Population and happiness fall back to 0 both when no bucket exists for
                        // the time and when the bucket has no value for this entry.
                        int populationValue = 0;

                        if (bucket != null && population != null)
                        {
                            populationValue = population;
                        }
                        populationData.setValue(point, populationValue);

                        final Integer happiness = (bucket != null) ? ((Integer) ((ProbingObjectMap) bucket.spare.store).get(
                        		entry))
                        		: null;

                        int happinessValue = 0;

                        if (bucket != null && happiness != null)
                        {
                            happinessValue = happiness;
                        }
                        happinessData.setValue(point, happinessValue);
                    }
                }
            }

            // turnCounter counts as won and actionCounter as lost; their sum is the number of
            // battles.
            final int won = entry.turnCounter;
            final long fought = entry.actionCounter + won;

            long wonRatio = 100L;
            if (fought != 0L)
            {
                // Integer division truncates: 2 won of 3 gives 66. With no battles the ratio stays
                // 100 and the cell shows the localized "n/a".
                wonRatio = won * 100 / fought;
            }

            // A ratio of 50 or more takes the first color value and anything lower takes the
            // second; the ratio text is then wrapped in that color with ActionHandler.N.
            final int wonColor = (wonRatio >= 50L) ? -3092272 : -40960;
            final int wonRank = slot.count;

            final String wonText = String.valueOf(won);

            final String lostText = String.valueOf(entry.actionCounter);

            Object wonRatioText;

            if (fought == 0L)
            {
                wonRatioText = Localizer.a.g("na[i18n]: n/a");
            }
            else
            {
                final SignedFormatter stringConverter = NumberFormats.PERCENT;

                final String format = stringConverter.formatSigned(stringConverter.base, wonRatio, 1L);

                wonRatioText = ActionHandler.N(wonColor, format);
            }
            battleStats.validateRow(new Row(wonRank, icon, name, accountId, subtitle, new Object[]
            { wonText, lostText, wonRatioText
            }));

            // Same pattern as battles: lifetimeIncome counts as kills and lifetimeExpenses as
            // losses. Example: 30 kills and 10 losses give 75. Note that here the color test is
            // written as below 50.
            final long kills = entry.lifetimeIncome;
            final long engaged = entry.lifetimeExpenses + kills;
            long killRatio = 100L;
            if (engaged != 0L)
            {
                killRatio = 100L * kills / engaged;
            }
            final int killColor = (killRatio < 50L) ? -40960 : -3092272;
            final int killRank = slot.count;
            final String killsText = String.valueOf(kills);
            final String lossesText = String.valueOf(entry.lifetimeExpenses);
            Object killRatioText;
            if (engaged == 0L)
            {
                killRatioText = Localizer.a.g("na[i18n]: n/a");
            }
            else
            {
                final SignedFormatter stringConverter2 = NumberFormats.PERCENT;
                final String format2 = stringConverter2.formatSigned(stringConverter2.base, killRatio, 1L);
                killRatioText = ActionHandler.N(killColor, format2);
            }
            troopStats.validateRow(new Row(killRank, icon, name, accountId, subtitle, new Object[]
            { killsText, lossesText, killRatioText
            }));

            String string = "";

            // A positive lifetimeTrade is appended to the income as " [+n]". Zero or negative values add
            // nothing.
            if (entry.lifetimeTrade > 0L)
            {
                string = " [+" + entry.lifetimeTrade + "]";
            }

            final int incomeRank = slot.count;
            // Example: goldGained 500 with lifetimeTrade 20 gives "500 [+20]"; the spent column is
            // goldLost.
            final Object incomeText = entry.goldGained + string;
            final String spentText = String.valueOf(entry.goldLost);
            final Row incomeRow = new Row(incomeRank, icon, name, accountId, subtitle, new Object[]
            { incomeText, spentText
            });
            incomeStats.validateRow(incomeRow);

            if (adjustments != null)
            {
                // Coins come from the event's filter and the rating change from its options;
                // either can be missing, and its cell then stays an empty string.
                final PageState ratings = effect.filter;
                final ItemList5 changes = effect.options;
                CharSequence sequence = "";

                if (ratings != null)
                {
                    final MapTexture account = entry.civKey;

                    HandleTable record = null;

                    if (account != null)
                    {
                        // Linear search for the first record whose reader matches this account; a
                        // null account skips the search and leaves the coin cell empty.
                        for (int r = 0; r < ratings.cursor.size; ++r)
                        {
                            if (((HandleTable) ratings.cursor.get(r)).reader.equals(account))
                            {
                                record = (HandleTable) ratings.cursor.get(r);
                                break;
                            }
                        }
                    }

                    if (record != null)
                    {
                        final TimeUnitValue product = PurchaseRecord2.DEFAULT_PRODUCT;

                        TimedHandle handle = null;

                        for (int j = 0; j < record.handles.size; ++j)
                        {
                            if (((TimedHandle) record.handles.get(j)).handle.equals(product))
                            {
                                handle = (TimedHandle) record.handles.get(j);
                                break;
                            }
                        }

                        if (handle != null)
                        {
                            final String coinIcon = Context4.toRefTag(":coin:");
                            StringBuilder append = new StringBuilder(coinIcon).append(" ");

                            // The coin amount is the matched handle's timestamp for the default
                            // product, shown after the coin tag.
                            final long coins = handle.timestamp;

                            String s = "";

                            // Sign prefix: 0 shows as "±0", 5 as "+5", and -3 as "-3", since the
                            // number itself carries the minus sign.
                            if (coins == 0L)
                            {
                                s = String.valueOf('±');
                            } else if (coins > 0L)
                            {
                                s = "+";
                            }
                            sequence = MarkupText.toCharSequence(
                            		append.append(s + coins)
                            		.toString());
                        }
                    }
                }

                // The rating cell holds the matched change's state object as given, so the table
                // pass picks how to draw it by its type.
                Object change = "";
                if (changes != null)
                {
                    final MapTexture account = entry.civKey;

                    ResourceRef2 ratingChange = null;

                    if (account != null)
                    {
                        for (int k = 0; k < changes.items.size; ++k)
                        {
                            if (((ResourceRef2) changes.items.get(k)).locale
                                    .equals(account))
                            {
                                ratingChange = (ResourceRef2) changes.items.get(k);
                                break;
                            }
                        }
                    }

                    if (ratingChange != null)
                    {
                        change = ratingChange.state;
                    }
                }
                // Every entry gets an adjustment row even with no match, so the table keeps one
                // row per ledger entry.
                final int adjustmentRank = slot.count;

                final Row adjustmentRow = new Row(adjustmentRank, icon, name, accountId, subtitle, new Object[]
                { sequence, change
                });

                adjustments.validateRow(adjustmentRow);
            }
            if (achievements != null)
            {
                final ProfileStore awards = effect.settings;
                final MapTexture account = entry.civKey;
                PropertyList playerAwards = null;
                if (account != null)
                {
                    for (int l = 0; l < awards.entries.size; ++l)
                    {
                        if (((PropertyList) awards.entries.get(l)).owner
                                .equals(account))
                        {
                            playerAwards = (PropertyList) awards.entries.get(l);
                            break;
                        }
                    }
                }
                Object awardCells = "";
                // The award cell stays an empty string, drawn as a plain label, unless the player
                // has at least one award and the account is not an AI key.
                if (playerAwards != null && playerAwards.slots.size >= 1 && !AiDifficulty.isKnownKey(playerAwards.owner))
                {
                    // The awards go into the cell as a ScoreValue array; the table pass detects
                    // that type and loads their images.
                    final ScoreValue[] array = new ScoreValue[playerAwards.slots.size];
                    for (int n = 0; n < playerAwards.slots.size; ++n)
                    {
                        array[n] = ((TimedValue2) playerAwards.slots.get(n)).value;
                    }
                    awardCells = array;
                }
                Row achievementRow;
                achievementRow = new Row(slot.count, icon, name, accountId, subtitle, new Object[]
                { awardCells
                });
                achievements.validateRow(achievementRow);
            }

            // Set after this entry's charting, so from the next entry on the chart only checks its
            // five-line limit.
            if (isOwn)
            {
                ownRowSeen = true;
            }
        }

        // Same rule as the outcome page, but also true without a current player, which picks the
        // victory sound when there is no outcome page.
        final boolean playerWon = view.getCurrentPlayer() == null || ledger.findByKey(view.getCurrentPlayer()).count == 1;

        // Page order: outcome (if any), standings, performance chart, adjustments and achievements
        // (if any), battle, troop and income tables, then the population and happiness charts. At
        // most ten pages.
        ObjectList pageList = new ObjectList(8, 0);
        if (outcome != null)
        {
            pageList.add(outcome);
        }
        pageList.add(standings);
        pageList.add(performanceChart);
        if (adjustments != null)
        {
            pageList.add(adjustments);
        }
        if (achievements != null)
        {
            pageList.add(achievements);
        }
        pageList.add(battleStats);
        pageList.add(troopStats);
        pageList.add(incomeStats);
        pageList.add(populationChart);
        pageList.add(happinessChart);

        // The array cast needs every item to be a ResultPage.
        ResultPage[] resultPages = (ResultPage[]) pageList.toArray(ResultPage.class);
        ResultsModel model = new ResultsModel();
        model.victory = playerWon;
        model.pages = resultPages;
        resultsModel = model;

        // Old pages are removed first so a repeat call does not leave the previous game's pages
        // behind.
        pages.clear();

        for (int pageIndex = 0; pageIndex < resultsModel.pages.length; ++pageIndex)
        {
            ResultPage page = resultsModel.pages[pageIndex];

            // Each page type picks its cached view from the context and is added as one child,
            // keeping child index equal to page index for updatePageButtons.
            if (page instanceof VictoryResult)
            {
                OutcomeView outcomeView = (OutcomeView) context.getCachedFont(OutcomeView.KEY);
                VictoryResult result = (VictoryResult) page;
                ViewPanel panel = new ViewPanel(outcomeView);
                Label message = outcomeView.y;
                IconImage banner = outcomeView.x;
                Label title = outcomeView.heading;
                boolean victory = result.victory;
                Backdrop backdrop = outcomeView.w;

                // Victory and defeat differ only in tint value, heading and message; the heading
                // is spaced with thin spaces and outlined in the tint scaled by 1.5.
                if (victory)
                {
                    backdrop.tint = -11715;
                    CharSequence heading = StringUtils.interleave(Localizer.logger.g("Victory[i18n]: Victory"), '\u2009');
                    int glow = GameUtils.scaleColor(1.5F, 1.5F, 1.5F, 1.0F, -11715);
                    title.setText(ActionHandler.withOutline(glow, heading));
                    banner.tint = -11715;
                    message.setText(Localizer.a.g("VictoryCongratsETC[i18n]: You have prevailed and won the game. Congratulations on your victory!"));
                }
                else
                {
                    backdrop.tint = -44032;
                    CharSequence heading = StringUtils.interleave(Localizer.logger.g("Defeat[i18n]: Defeat"), '\u2009');
                    int glow = GameUtils.scaleColor(1.5F, 1.5F, 1.5F, 1.0F, -44032);
                    title.setText(ActionHandler.withOutline(glow, heading));
                    banner.tint = -44032;
                    message.setText(Localizer.a.g("DefeatMumblingETC[i18n]: The game has ended and you have lost. Better luck next time!"));
                }
                pages.addChild(panel, true);
            }
            else if (page instanceof RowValidator)
            {
                // The cached table view is reused, so its header and body are cleared before this
                // table fills them.
                TableView tableView = (TableView) context.getCachedFont(TableView.KEY);
                RowValidator table = (RowValidator) page;
                TablePanel tablePanel = new TablePanel(tableView, (byte) 27);
                tableView.panelListener = new PanelListener(tablePanel, (byte) 26);

                ListContainer header = tableView.x;
                header.removeAllChildren();
                ListContainer body = tableView.y;
                body.removeAllChildren();
                Label titleLabel = tableView.w;
                String tableTitle = table.label;
                String[] columns = table.columnNames;

                CharSequence heading = StringUtils.interleave(tableTitle, '\u2009');
                int glow = GameUtils.scaleColor(1.5F, 1.5F, 1.5F, 1.0F, -11715);
                titleLabel.setText(ActionHandler.withOutline(glow, heading));

                // The 45 and 20 spacers line up with the rank and icon cells that begin every body
                // row.
                header.y0(Layouts.V0(45), false);
                header.y0(Layouts.V0(20), false);

                Context4 tableContext = (Context4) tableView.context;

                header.y0(Layouts.createColorBox(-2130706433, new Label(ActionHandler.theme.createContext(), Localizer.a.g("Player[i18n]: Player"))), true);
                for (int column = 0; column < columns.length; column++)
                {
                    header.y0(Layouts.withMinSize(Layouts.createColorBox(-2130706433, Layouts.createCenterMiddleBox(new Label(ActionHandler.theme.createContext(), columns[column]))), 75, 0), false);
                }
                header.y0(Layouts.V0(20), false);

                // Starting below any real rank means the first row always shows its rank.
                int previousRank = Integer.MIN_VALUE;

                for (int rowIndex = 0; rowIndex < table.buffer.size; rowIndex++)
                {
                    Row row = (Row) table.buffer.get(rowIndex);

                    ListContainer line = Layouts.I(8);
                    body.y0(line, false);

                    ThemeFactory theme = ActionHandler.theme;
                    body.y0(Layouts.createColorBox(-2130706433, new OrientedPanel(Styles.brush(theme, theme), Orientation.HORIZONTAL)), false);

                    int rank = row.rank;
                    String rowSubtitle = row.subtitle;

                    // a shared rank is only written on its first row
                    if (previousRank != rank)
                    {
                        line.y0(Layouts.hGap(45, Layouts.createRightMiddleBox(Layouts.createRightPaddingBoxAt(5, new Label(ActionHandler.theme.createContext(), rank + ".")))), false);
                    }
                    else
                    {
                        line.y0(Layouts.V0(45), false);
                    }

                    // Each row is laid out as rank (45 wide), icon (20), name and subtitle, then
                    // one cell per value with a minimum width of 75.
                    line.y0(Layouts.withMinSize(Layouts.createLeftMiddleBox(new ImageWidget(ActionHandler.theme.imageStyle(), row.icon)), 20, 0), false);

                    MapTexture account = row.account;
                    Content subtitleWidget;
                    // Only rows with a non-AI account get a clickable subtitle; the
                    // others get a plain label.
                    if (account != null && !AiDifficulty.isKnownKey(account))
                    {
                        LinkLabel link = new LinkLabel(ActionHandler.theme.linkStyle(), rowSubtitle, null);
                        subtitleWidget = link;
                        link.clickHandler = new RowClickHandler(tableView, row, (byte) 25);
                    }
                    else
                    {
                        subtitleWidget = new Label(ActionHandler.theme.createContext(), rowSubtitle);
                    }

                    Content[] nameCells = { Layouts.createColorBox(-2130706433, new Label(ActionHandler.theme.createContext(), row.name)), Layouts.createLeftMiddleBox(subtitleWidget) };
                    line.y0(new ColumnLayout("..", nameCells, (byte) 2), true);

                    // Each value is drawn by its runtime type: PointPair as a signed amount,
                    // ScoreValue[] as award images, and CharSequence as a plain label.
                    for (int valueIndex = 0; valueIndex < row.values.length; valueIndex++)
                    {
                        Object value = row.values[valueIndex];

                        if (value instanceof PointPair)
                        {
                            AmountView amountView = (AmountView) tableContext.getCachedFont(AmountView.KEY);
                            PointPair cell = (PointPair) value;
                            ViewPanel amountPanel = new ViewPanel(amountView);
                            Label amountLabel = amountView.label;
                            Milliseconds zero = Milliseconds.ZERO;

                            String sign;
                            if (cell.first.isEqual(zero))
                            {
                                sign = String.valueOf('±');
                            }
                            else
                            {
                                sign = cell.first.isGreaterThan(zero) ? "+" : "";
                            }

                            // Amounts are formatted with argument 3; zero gets "±", positive "+",
                            // and negative amounts are drawn with the same color value used for
                            // low ratios.
                            String amountText = sign + cell.first.format(3);
                            CharSequence amountDisplay = amountText;
                            if (cell.first.isLess(zero))
                            {
                                amountDisplay = ActionHandler.N(-40960, amountText);
                            }
                            amountLabel.setText(amountDisplay);
                            line.y0(Layouts.withMinSize(Layouts.createRightMiddleBox(amountPanel), 75, 0), false);
                        }
                        else if (value instanceof ScoreValue[])
                        {
                            // Without a session or mark manager the award cell is left out, so
                            // that row has fewer cells than its columns.
                            MarkOperation service = ClientState.session != null ? ((NetworkInitializer) ClientState.session.appContext).markManager : null;
                            if (service != null)
                            {
                                ScoreValue[] cells = (ScoreValue[]) value;
                                LoBuffer ids = new LoBuffer((long) cells.length);
                                for (int k = 0; k < cells.length; k++)
                                {
                                    ids.add(cells[k]);
                                }

                                // The row container's argument is twice the award count, e.g. 6
                                // for three awards.
                                ListContainer awardRow = Layouts.I((int) (long) ids.items.size << 1);
                                line.y0(awardRow, false);

                                // award images are loaded asynchronously and filled into awardRow
                                NodeRef holder = new NodeRef();
                                AsyncLoader2 request = AsyncLoader2.create();
                                service.lookupCached(request.persister(holder), ids);
                                request.enqueue(new AwardsCallback(tableView, holder, awardRow, (byte) 25));
                            }
                        }
                        else
                        {
                            // Any other value type goes to Checks.notImplemented and the method
                            // returns, which also skips the remaining pages, the page reset and
                            // the sound.
                            if (!(value instanceof CharSequence))
                            {
                                Checks.notImplemented(value, "Para type not implemented: ");
                                return;
                            }
                            line.y0(Layouts.withMinSize(Layouts.createRightMiddleBox(new Label(ActionHandler.theme.createContext(), (CharSequence) value)), 75, 0), false);
                        }
                    }

                    previousRank = rank;
                }

                // Any other page type goes to Checks.notImplemented and the method returns in the
                // same way.
                tablePanel.scrollMode = new TableScrollMode((byte) 13);
                pages.addChild(tablePanel, true);
            }
            else
            {
                if (!(page instanceof ChartResult))
                {
                    Checks.notImplemented(page, "Result type not implemented: ");
                    return;
                }
                TitledFormScreen chartView = (TitledFormScreen) context.getCachedFont(TitledFormScreen.LAYOUT_STYLE);
                ChartResult chart = (ChartResult) page;
                pages.addChild(new ViewPanel(chartView, chart), true);
            }
        }

        // Must follow the page loop so updatePageButtons sees the full set of children.
        this.currentPage = 0;
        updatePageButtons();
        host.showWindow(this.content);

        // The owner holds the results popup (PopupScreen(ViewHost) builds it); the popup's callback
        // (ActionHandler6 kind 28) holds the host view, the outcome dialog whose style carries the
        // success and failure sounds (ViewFactory11) and whose flag starts false.
        ActionHandler7 handler = owner;
        boolean victory = resultsModel.victory;
        ActionHandler6 dialog = (ActionHandler6) ((PopupScreen) handler.popup).callback;
        if (dialog != null)
        {
            ContentHostView screen = (ContentHostView) dialog.target;
            // the outcome sound plays only once
            if (!screen.dirty)
            {
                screen.dirty = true;
                ClientState.getLog().play((FileNode) (victory ? screen.source.startBorder : screen.source.endBorder));
            }
        }
    }


    /**
     * Hides every page, shows the one at currentPage and sets both buttons from it. Example: with
     * 10 pages, page 0 disables previous and page 9 disables next.
     */
    public final void updatePageButtons()
    {
        final BoxLayoutPanel pages = this.pageContainer;

        // Every child is hidden first so that at most one page stays visible after a page change.
        for (int i = 0; i < pages.getChildCount(); ++i)
        {
            pages.getChildAt(i)
            .setVisibility(Visibility.INVISIBLE_GONE);
        }

        final int page = this.currentPage;
        // A negative currentPage leaves all pages hidden; an index at or beyond the child count is
        // not checked here.
        if (page >= 0)
        {
            pages.getChildAt(page)
            .setVisibility(Visibility.VISIBLE);
        }

        final Button previousButton = this.previousButton;
        final int currentPage = this.currentPage;

        Enabled previousState;
        if (currentPage >= 1)
        {
            previousState = Enabled.ENABLED;
        }
        else
        {
            previousState = Enabled.DISABLED;
        }
        previousButton.setState(previousState);

        final Button nextButton = this.nextButton;

        Enabled nextState;
        // A single page disables both buttons, since 0 is neither at least 1 nor below 0.
        if (currentPage < pages.getChildCount() - 1)
        {
            nextState = Enabled.ENABLED;
        }
        else
        {
            nextState = Enabled.DISABLED;
        }
        nextButton.setState(nextState);
    }

    /**
     * The context and flag go unchanged to BaseAction; the pages are built later by
     * populateResults.
     */
    public BattleResultsScreen(Object context, byte flag) {
        super(context, flag);
    }

}
