/*
 * Builds a tabbed overview of nations in which each tab row pairs a side section of drop-downs and
 * figures with a map legend. The constructor lays out the opinions, situation, weather and people
 * sections in turn and gives each display drop-down a NationsPopupHandler with its own mode byte.
 * It then opens the first tab and resets every drop-down. On each update, refreshSelection works
 * out which nation is selected, or else the first living one. Only when that nation differs from
 * lastSelected does it refill the opinions drop-down with the nation and its trade partners.
 */
package unnamed;

/**
 * The constructor adds rows through the base screen's addRow. The three display drop-downs report
 * to NationsPopupHandler instances with modes 0, 1 and 2.
 */
public final class NationsTabPanel extends BaseListScreen {
  /**
   * Drop-down of the opinions section. refreshSelection fills it with the selected nation first,
   * then each living nation that nation can trade with.
   */
  public final ItemListView mapView;
  /**
   * Starts invisible. refreshSelection hands it each newly selected nation through setTurnInfo.
   */
  public final TurnInfoPanel2 turnInfoPanel;
  /**
   * Holds the opinion-of-you and AI difficulty rows, which sit below the average row; the average
   * row is added outside this box.
   */
  public final BoxLayoutPanel summarySection;

  /**
   * Value labels of the three opinion rows. They are created empty here and are not written by
   * this constructor.
   */
  public final TextLabel6 opinionLabel, opinionOfYouLabel, aiDifficultyLabel;

  /**
   * Layout behind the opinions map legend.
   */
  public final DefaultLayout opinionData;
  /**
   * Entries in order: possession, conflicts, alliances, favorites, research only when the world's
   * getPieceTotal() is true, then one trade-calls entry per ruler, then one trade-sells entry per
   * ruler.
   */
  public final SelectBoxList nationDataList;
  /**
   * Hint panels for the fixed figures. All five are added to the section, research included,
   * whatever getPieceTotal() returns.
   */
  public final GridPanel possessionStat, conflictsStat, alliancesStat, popularityStat, researchStat;
  /**
   * One hint panel per ruler for imports and one for exports; each array has getRulerCount()
   * slots.
   */
  public final Content[] importStats, exportStats;

  /**
   * Layout behind the situation map legend, which holds every legend below as a separate entry.
   */
  public final DefaultLayout nationMapData;
  public final LegendPanel2 possessionLegend, conflictLegend, allianceLegend, favoriteLegend, researchLegend;
  /**
   * One legend per ruler in each array, built in ruler order like the trade entries of
   * nationDataList.
   */
  public final LegendPanel2[] tradeBuyLegends, tradeSellLegends;

  /**
   * A HappinessDetailsPanel assembled by hand for the weather section. Its host, two labels and
   * modifiers slot are set field by field in the constructor before its first refreshValues.
   */
  public final HappinessDetailsPanel weatherPanel;
  public final LegendPanel2 precipitationLegend;
  /**
   * StatisticsTask with mode 1; compute() runs once at construction and again in resetSelections.
   */
  public final StatisticsTask precipitationWidget;
  public final LegendPanel2 temperatureLegend;
  /**
   * StatisticsTask with mode 0, recomputed at the same points as precipitationWidget.
   */
  public final StatisticsTask temperatureWidget;
  public final LegendPanel2 groundwaterLegend;
  /**
   * Entries: weather, temperature, groundwater levels, in the same order as the three weather
   * legends.
   */
  public final SelectBoxList weatherDataList;
  public final DefaultLayout weatherData;

  public final HappinessDetailsPanel happinessWidget;
  public final LegendPanel2 happinessLegend;
  public final InhabitantsPanel inhabitantsWidget;
  public final LegendPanel2 residentsLegend;
  /**
   * Entries: inhabitants, then happiness, matching the order of the two people widgets and their
   * legends.
   */
  public final SelectBoxList peopleDataList;
  public final DefaultLayout denizenData;

  /**
   * Nation the opinions drop-down was last built for. It stays null until refreshSelection first
   * finds a nation, and goes back to null when no nation is found.
   */
  public PlayerState lastSelected = null;

  /**
   * The game and the nation drop-down ("Opinions of", mapView) under the names that a scenario
   * reads them by when it opens this overview on a country: it resets the screen, picks the tab,
   * selects the country in the drop-down and runs the drop-down's listener.
   */
  public final ViewHost context;
  public final ItemListView nationSelector;

  /**
   * displayActions reaches both the turn info panel and the screen's selection listener;
   * selectActions reaches only the selection listener.
   */
  public NationsTabPanel(
    final ViewHost host,
    final ButtonActionHandler2 displayActions,
    final PropertyController selectActions
  ) {
    super(host, Tags.TAG_70, Tags.TAG_71, Tags.TAG_72, Tags.TAG_74);
    this.context = host;

    {
      // Opinions section: heading, nation drop-down row, turn info, opinion figures, then the map
      // legend beside them.
      final BoxLayoutPanel opinionsSection = AppHelpers.createVerticalBox();

      opinionsSection.addChild(new LabeledTextPanel(LogSettings.logger.translate("Nations[i18n]: Nations"), null), false);

      {
        final BoxLayoutPanel horizontalBox = AppHelpers.createHorizontalBox();
        opinionsSection.addChild(horizontalBox, false);

        // The 17-wide spacer indents the label the same way as in each other section's display
        // row.
        horizontalBox.addChild(AppHelpers.createHorizontalSpacer(17), false);
        horizontalBox.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.wrapLabel(new TextLabel6(
          -6776680,
          new StringBuilder().append(LogSettings.logger.translate("OpinionsOf[i18n]: Opinions of")).append(": ").toString(),
          false
        ))), true);

        mapView = new ItemListView(host);
        nationSelector = mapView;
        ((ListViewModel) mapView.model).content.update();
        // Attached after the model content is updated; refreshSelection calls this listener's
        // refresh after picking a nation.
        mapView.listener = new CallbackAdapter(this, host,(byte) 15);

        // createPaddingBox with 200 and 0 is used for every display drop-down in this screen.
        horizontalBox.addChild(AppHelpers.createPaddingBox(mapView, 200, 0), false);
      }

      {
        // The turn info panel reports through displayActions, wrapped with tag 17.
        this.turnInfoPanel = new TurnInfoPanel2(host, new TaggedHandler(displayActions, (byte) 17), false);
        this.turnInfoPanel.setVisibility(Visibility.INVISIBLE);
        // The panel is nested in a DefaultPanel with 4 padding on each side, inside a SliderPanel.
        opinionsSection.addChild(new SliderPanel(
          new DefaultPanel(-13619152, AppHelpers.createPaddedBox(turnInfoPanel, 4,4,4,4))
        ), false);
      }

      opinionsSection.addChild(AppHelpers.createVerticalSpacer(5), false);

      {
        final BoxLayoutPanel verticalBox = AppHelpers.createVerticalBox();
        // The figures below go into verticalBox, which is wrapped in a StyledButton titled
        // Opinion.
        opinionsSection.addChild(new StyledButton(
          AppHelpers.createPaddedBox(verticalBox, 8,0,4,0),
          LogSettings.logger.translate("Opinion[i18n]: Opinion")
        ), true);

        {
          this.summarySection = AppHelpers.createVerticalBox();
          // The average row is added straight to verticalBox, ahead of summarySection.
          verticalBox.addChild(new GameDisplayOptionsPanel("-..", new Content[] {
            AppHelpers.wrapLabel(new TextLabel6(
              -6776680,
              new StringBuilder().append(LogSettings.logger.translate("Average[i18n]: Average")).append(":").toString(),
              false
            )),
            (this.opinionLabel = new TextLabel6()),
            new PushButtonWidget(LogSettings.logger.translate("AverageOpinionETC[i18n]: How much the selected nation is liked by the other nations on average."))
          }, (byte) 1), false);
          verticalBox.addChild(this.summarySection, false);

          {
            // Same three-part row as the average: a label with a colon, an empty value label, and
            // a push button carrying the hint text.
            this.summarySection.addChild(new GameDisplayOptionsPanel("-..", new Content[] {
              AppHelpers.wrapLabel(new TextLabel6(
                -6776680,
                new StringBuilder().append(LogSettings.logger.translate("OpinionOfYou[i18n]: Opinion of you")).append(": ").toString(),
                false
              )),
              (this.opinionOfYouLabel = new TextLabel6()),
              new PushButtonWidget(LogSettings.logger.translate("OpinionOfYouETC[i18n]: How much the selected nation likes you."))
            }, (byte) 1), false);
            this.summarySection.addChild(new GameDisplayOptionsPanel("-..", new Content[] {
              AppHelpers.wrapLabel(new TextLabel6(
                -6776680,
                new StringBuilder().append(LogSettings.logger.translate("AIDifficulty[i18n]: AI Difficulty")).append(": ").toString(),
                false
              )),
              (this.aiDifficultyLabel = new TextLabel6()),
              new PushButtonWidget(LogSettings.logger.translate("AIDifficultyETC[i18n]: The AI difficulty."))
            }, (byte) 1), false);
          }
        }
      }

      {
        this.opinionData = new DefaultLayout();

        // translate is bound to opinionData, and translate1 is the single entry it shows.
        final LegendPanel2
          translate = new LegendPanel2(this.opinionData, false),
          translate1 = new LegendPanel2(false);

        // The selected and unknown entries use fixed colour values, not keys from the opinions
        // scale.
        translate1.addSection(-16732990, LogSettings.logger.translate("selected[i18n]: selected"));
        translate1.addSection(-1513240, LogSettings.logger.translate("unknown[i18n]: unknown"));
        // Three scale steps, +100, 0 and -100, each keyed by Layout2.OPINIONS.keyFor. Each is
        // labelled with the signed formatter's text for that value, passed through translate.
        translate1.addSection(Layout2.OPINIONS.keyFor(100), LogSettings.logger.translate(Constants5.SIGNED_FORMATTER.formatSigned(Constants5.SIGNED_FORMATTER.base, 100L, 1L)));
        translate1.addSection(Layout2.OPINIONS.keyFor(0), LogSettings.logger.translate(Constants5.SIGNED_FORMATTER.formatSigned(Constants5.SIGNED_FORMATTER.base, 0L, 1L)));
        translate1.addSection(Layout2.OPINIONS.keyFor(-100), LogSettings.logger.translate(Constants5.SIGNED_FORMATTER.formatSigned(Constants5.SIGNED_FORMATTER.base, -100L, 1L)));
        translate.addLegendEntry(translate1);

        final BoxLayoutPanel verticalBox1 = AppHelpers.createVerticalBox();

        verticalBox1.addChild(new LabeledTextPanel(LogSettings.logger.translate("Map[i18n]: Map"), null), false);
        verticalBox1.addChild(translate, true);

        // The section and its legend share one flex container, which becomes this tab's row.
        final FlexContainer horizontalFlex = new FlexContainer(16, new MinYCondition(600));

        horizontalFlex.setChildFlags(opinionsSection, false, true, true);
        horizontalFlex.setChildFlags(verticalBox1, true, true, false);

        // First row added, so setTab(0) in initTabs opens the opinions row.
        addRow(horizontalFlex, LogSettings.logger.translate("Opinions[i18n]: Opinions"));
      }
    }

    {
      // Situation section: display drop-down, one hint panel per figure, then the legend map.
      final BoxLayoutPanel standardSection = AppHelpers.createVerticalBox();

      standardSection.addChild(new LabeledTextPanel(
        LogSettings.logger.translate("Situation[i18n]: Situation"),
        null
      ), false);
      {
        final BoxLayoutPanel horizontalBox = AppHelpers.createHorizontalBox();
        standardSection.addChild(horizontalBox, false);

        horizontalBox.addChild(AppHelpers.createHorizontalSpacer(17), false);
        horizontalBox.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.wrapLabel(new TextLabel6(
          -6776680,
          new StringBuilder().append(LogSettings.logger.translate("Display[i18n]: Display")).append(": ").toString(),
          false
        ))), true);

        // Built with 64; the weather and people drop-downs use 16.
        this.nationDataList = new SelectBoxList(64);
        this.nationDataList.addItemWithActions(Layout2.NATION_POSSESSION.toString(), null, null);
        this.nationDataList.addItemWithActions(Layout2.NATION_CONFLICTS.toString(), null, null);
        this.nationDataList.addItemWithActions(Layout2.NATION_ALLIANCES.toString(), null, null);
        this.nationDataList.addItemWithActions(Layout2.NATION_FAVORITES.toString(), null, null);
        // Research is offered only when getPieceTotal() is true, which moves every later entry
        // down one index.
        if(((GameWorld) host.getWorld()).getPieceTotal())
          this.nationDataList.addItemWithActions(Layout2.NATION_RESEARCHS.toString(), null, null);
        // With two rulers and getPieceTotal() true, trade-calls entries take indexes 5 and 6 and
        // trade-sells entries 7 and 8. With getPieceTotal() false, each sits one lower.
        for (int y = 0; y < ((GameWorld) host.getWorld()).getRulerCount(); y++) {
          final StateKey possessionInfo = ((GameWorld) host.getWorld()).getRuler(y);
          // Each ruler entry shows its catalog icon, passed twice to addItemWithActions.
          final ImageResource icon = host.getCatalog().getEntry(possessionInfo).icon;

          this.nationDataList.addItemWithActions(
            Layout2.NATION_TRADE_CALLS + ": " + possessionInfo,
            icon,
            icon
          );
        }
        for (int index = 0; index < ((GameWorld) host.getWorld()).getRulerCount(); index++) {
          final StateKey possessionInfo = ((GameWorld) host.getWorld()).getRuler(index);
          final ImageResource icon = host.getCatalog().getEntry(possessionInfo).icon;

          this.nationDataList.addItemWithActions(
            Layout2.NATION_TRADE_SELLS + ": " + possessionInfo,
            icon,
            icon
          );
        }

        // The first entry is selected before the handler is attached; resetSelections selects it
        // again and refreshes.
        this.nationDataList.setSelectedIndex(0);
        // Mode 0 ties this handler to the situation drop-down; the weather and people handlers use
        // modes 1 and 2.
        this.nationDataList.popupController = new NationsPopupHandler(this, (byte) 0);
        horizontalBox.addChild(AppHelpers.createPaddingBox(this.nationDataList, 200, 0), false);
      }

      // Each figure is a GridPanel around padded hint text, padded 12, 12, 10, 10 like the rest.
      this.possessionStat = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("PossessionETC[i18n]: The number of turns in possession.")), 12, 12, 10, 10));
      standardSection.addChild(this.possessionStat, true);

      this.conflictsStat = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("ConflictsETC[i18n]: The number of nations at war.")), 12, 12, 10, 10));
      standardSection.addChild(this.conflictsStat, true);

      this.alliancesStat = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("AlliancesETC[i18n]: The number of alliances.")), 12, 12, 10, 10));
      standardSection.addChild(this.alliancesStat, true);

      this.popularityStat = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("PopularityETC[i18n]: Average opinion of AI controlled nations.")), 12, 12, 10, 10));
      standardSection.addChild(this.popularityStat, true);

      this.researchStat = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("ResearchProgressETC[i18n]: The number of inventions researched.")), 12, 12, 10, 10));
      standardSection.addChild(this.researchStat, true);

      // Sized from getRulerCount(), like tradeBuyLegends, so panel c and legend c belong to the
      // same ruler.
      this.importStats = new Content[((GameWorld) host.getWorld()).getRulerCount()];
      for (int index = 0; index < ((GameWorld) host.getWorld()).getRulerCount(); index++) {
        importStats[index] = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("ImportInfoETC[i18n]: Nations importing the selected goods.")), 12, 12, 10, 10));
        standardSection.addChild(importStats[index], true);
      }

      this.exportStats = new Content[((GameWorld) host.getWorld()).getRulerCount()];
      for (int c = 0; c < ((GameWorld) host.getWorld()).getRulerCount(); c++) {
        exportStats[c] = new GridPanel(AppHelpers.createPaddedBox(new TextLabel6((CharSequence) LogSettings.logger.translate("ExportInfoETC[i18n]: Nations exporting the selected goods.")), 12, 12, 10, 10));
        standardSection.addChild(exportStats[c], true);
      }
      standardSection.addChild(AppHelpers.createVerticalSpacer(7), false);

      {
        // Every situation legend is added to translate as its own entry, in the same order as the
        // drop-down's entries.
        this.nationMapData = new DefaultLayout();

        final LegendPanel2
          translate = new LegendPanel2(this.nationMapData, false);

        this.possessionLegend = new LegendPanel2(false);
        // Possession steps: neutral at -1, then 0 to 25 turns in fives, each label built by
        // formatText from the count.
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(-1), LogSettings.logger.translate("neutral[i18n]: neutral"));
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(0), GdxUtils.formatText("turnsX[i18n]: turns: {0}", 0));
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(5), GdxUtils.formatText("turnsX[i18n]: turns: {0}", 5));
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(10), GdxUtils.formatText("turnsX[i18n]: turns: {0}", 10));
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(15), GdxUtils.formatText("turnsX[i18n]: turns: {0}", 15));
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(20), GdxUtils.formatText("turnsX[i18n]: turns: {0}", 20));
        this.possessionLegend.addSection(Layout2.NATION_POSSESSION.keyFor(25), GdxUtils.formatText("turnsX[i18n]: turns: {0}", 25));
        translate.addLegendEntry(this.possessionLegend);

        this.conflictLegend = new LegendPanel2(false);
        // A value of 0 means not at war; keys 1 to 4 are labelled with the enemy count.
        this.conflictLegend.addSection(Layout2.NATION_CONFLICTS.keyFor(0), LogSettings.logger.translate("notAtWar[i18n]: not at war"));
        this.conflictLegend.addSection(Layout2.NATION_CONFLICTS.keyFor(1), GdxUtils.formatText("enemiesX[i18n]: enemies: {0}", 1));
        this.conflictLegend.addSection(Layout2.NATION_CONFLICTS.keyFor(2), GdxUtils.formatText("enemiesX[i18n]: enemies: {0}", 2));
        this.conflictLegend.addSection(Layout2.NATION_CONFLICTS.keyFor(3), GdxUtils.formatText("enemiesX[i18n]: enemies: {0}", 3));
        this.conflictLegend.addSection(Layout2.NATION_CONFLICTS.keyFor(4), GdxUtils.formatText("enemiesX[i18n]: enemies: {0}", 4));
        translate.addLegendEntry(this.conflictLegend);

        this.allianceLegend = new LegendPanel2(false);
        // Same pattern as conflicts: 0 has its own label, and 1 to 4 show the ally count.
        this.allianceLegend.addSection(Layout2.NATION_ALLIANCES.keyFor(0), LogSettings.logger.translate("noallies[i18n]: no allies"));
        this.allianceLegend.addSection(Layout2.NATION_ALLIANCES.keyFor(1), GdxUtils.formatText("alliesX[i18n]: allies: {0}", 1));
        this.allianceLegend.addSection(Layout2.NATION_ALLIANCES.keyFor(2), GdxUtils.formatText("alliesX[i18n]: allies: {0}", 2));
        this.allianceLegend.addSection(Layout2.NATION_ALLIANCES.keyFor(3), GdxUtils.formatText("alliesX[i18n]: allies: {0}", 3));
        this.allianceLegend.addSection(Layout2.NATION_ALLIANCES.keyFor(4), GdxUtils.formatText("alliesX[i18n]: allies: {0}", 4));
        translate.addLegendEntry(this.allianceLegend);

        this.favoriteLegend = new LegendPanel2(false);
        // Unknown uses the same fixed colour value as in the opinions legend.
        this.favoriteLegend.addSection(-1513240, LogSettings.logger.translate("unknown[i18n]: unknown"));
        // Keys on the favorites scale at 100, 0 and -100.
        this.favoriteLegend.addSection(Layout2.NATION_FAVORITES.keyFor(100), LogSettings.logger.translate(Constants5.SIGNED_FORMATTER.formatSigned(Constants5.SIGNED_FORMATTER.base, 50L, 1L)));
        this.favoriteLegend.addSection(Layout2.NATION_FAVORITES.keyFor(0), LogSettings.logger.translate(Constants5.SIGNED_FORMATTER.formatSigned(Constants5.SIGNED_FORMATTER.base, 0L, 1L)));
        this.favoriteLegend.addSection(Layout2.NATION_FAVORITES.keyFor(-100), LogSettings.logger.translate(Constants5.SIGNED_FORMATTER.formatSigned(Constants5.SIGNED_FORMATTER.base, -50L, 1L)));
        translate.addLegendEntry(this.favoriteLegend);

        this.researchLegend = new LegendPanel2(false);
        // Research steps at 0, 5, 10, 20 and 30 inventions; only 0 has its own text.
        this.researchLegend.addSection(Layout2.NATION_RESEARCHS.keyFor(0), LogSettings.logger.translate("noInventions[i18n]: no inventions"));
        this.researchLegend.addSection(Layout2.NATION_RESEARCHS.keyFor(5), GdxUtils.formatText("inventionsX[i18n]: inventions: {0}", 5));
        this.researchLegend.addSection(Layout2.NATION_RESEARCHS.keyFor(10), GdxUtils.formatText("inventionsX[i18n]: inventions: {0}", 10));
        this.researchLegend.addSection(Layout2.NATION_RESEARCHS.keyFor(20), GdxUtils.formatText("inventionsX[i18n]: inventions: {0}", 20));
        this.researchLegend.addSection(Layout2.NATION_RESEARCHS.keyFor(30), GdxUtils.formatText("inventionsX[i18n]: inventions: {0}", 30));
        translate.addLegendEntry(this.researchLegend);

        this.tradeBuyLegends = new LegendPanel2[((GameWorld) host.getWorld()).getRulerCount()];
        for (int c = 0; c < ((GameWorld) host.getWorld()).getRulerCount(); c++) {
          tradeBuyLegends[c] = new LegendPanel2(false);
          // Every buy and sell legend has the same two entries; only the second label differs.
          tradeBuyLegends[c].addSection(-1513240, LogSettings.logger.translate("notrades[i18n]: no trades"));
          tradeBuyLegends[c].addSection(-16732433, LogSettings.logger.translate("buying[i18n]: buying"));
          translate.addLegendEntry(tradeBuyLegends[c]);
        }

        this.tradeSellLegends = new LegendPanel2[((GameWorld) host.getWorld()).getRulerCount()];
        for (int c = 0; c < ((GameWorld) host.getWorld()).getRulerCount(); c++) {
          tradeSellLegends[c] = new LegendPanel2(false);
          tradeSellLegends[c].addSection(-1513240, LogSettings.logger.translate("notrades[i18n]: no trades"));
          tradeSellLegends[c].addSection(-16732433, LogSettings.logger.translate("selling[i18n]: selling"));
          translate.addLegendEntry(tradeSellLegends[c]);
        }

        final BoxLayoutPanel verticalBox = AppHelpers.createVerticalBox();

        verticalBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Map[i18n]: Map"), null), false);
        verticalBox.addChild(translate, true);

        final FlexContainer horizontalFlex = new FlexContainer(16, new MinYCondition(600));

        horizontalFlex.setChildFlags(standardSection, false, true, true);
        horizontalFlex.setChildFlags(verticalBox, true, true, false);

        // Second row, titled Nations.
        addRow(horizontalFlex, LogSettings.logger.translate("Nations[i18n]: Nations"));
      }
    }

    {
      // Weather section: display drop-down, weather details, precipitation and temperature
      // figures, then the legend.
      final BoxLayoutPanel standardSection = AppHelpers.createVerticalBox();

      standardSection.addChild(new LabeledTextPanel(LogSettings.logger.translate("Weather[i18n]: Weather"), null), false);
      {
        final BoxLayoutPanel horizontalBox = AppHelpers.createHorizontalBox();
        standardSection.addChild(horizontalBox, false);

        horizontalBox.addChild(AppHelpers.createHorizontalSpacer(17), false);
        horizontalBox.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.wrapLabel(new TextLabel6(
          new StringBuilder().append(LogSettings.logger.translate("Display[i18n]: Display")).append(": ").toString()
        ))), true);

        this.weatherDataList = new SelectBoxList(16);
        this.weatherDataList.addItemWithActions(LogSettings.logger.translate("Weather[i18n]: Weather"), null, null);
        this.weatherDataList.addItemWithActions(LogSettings.logger.translate("Temperature[i18n]: Temperature"), null, null);
        this.weatherDataList.addItemWithActions(LogSettings.logger.translate("GroundwaterLevels[i18n]: Groundwater Levels"), null, null);

        this.weatherDataList.setSelectedIndex(0);
        this.weatherDataList.popupController = new NationsPopupHandler(this, (byte) 1);

        // Unlike the other drop-downs, this one is wrapped by createLabeledSelect with TAG_73
        // before padding.
        horizontalBox.addChild(AppHelpers.createPaddingBox(AppContext.createLabeledSelect(Tags.TAG_73, this.weatherDataList), 200, 0), false);
      }

      {
        (this.weatherPanel = new HappinessDetailsPanel()).host = host;
        // Both labels are created before setContent places them in the layout.
        this.weatherPanel.globalLabel = new TextLabel6();
        this.weatherPanel.nationLabel = new TextLabel6();

        final ThemeProvider provider = (ThemeProvider) AppContext.THEME.lookupProvider(NoOpListener2.INSTANCE);
        final SlotWidget genericPanel = new SlotWidget(
          new NoOpListener2(),
          null,
          33,
          43
        );
        final BoxLayoutPanel iconBox = AppHelpers.createHorizontalBox();
        // iconBox becomes the slot's box and holds the icon view, which starts hidden and has no
        // title bar.
        genericPanel.attachBox(iconBox);
        genericPanel.iconView = new IconView(new CellRenderer(genericPanel, (byte) 4));
        iconBox.addChild(genericPanel.iconView, false);
        genericPanel.titleBar = null;
        genericPanel.iconView.setVisibility(Visibility.INVISIBLE);
        // The slot goes in as the panel's modifiers panel, and into the layout beside the two
        // labels.
        this.weatherPanel.modifiersPanel = genericPanel;

        this.weatherPanel.setContent(new GameDisplayOptionsPanel(".-.", new Content[] {
          new GameDisplayOptionsPanel("...", new Content[] {
            this.weatherPanel.globalLabel,
            AppHelpers.createVerticalSpacer(4),
            this.weatherPanel.nationLabel
          }, (byte) 2),
          AppHelpers.createEmptySpacer(),
          genericPanel
        }, (byte) 1));
        // Runs once the content is set, so the labels and modifiers slot are already in place.
        this.weatherPanel.refreshValues();

        standardSection.addChild(this.weatherPanel, true);
      }

      {
        (this.precipitationWidget = new StatisticsTask((byte) 1)).owner = host;
        // One label serves as both body and output; it is in place before compute() first runs.
        this.precipitationWidget.setBody(this.precipitationWidget.output = new TextLabel6());
        this.precipitationWidget.compute();

        standardSection.addChild(this.precipitationWidget, true);
      }

      {
        (this.temperatureWidget = new StatisticsTask((byte) 0)).owner = host;
        this.temperatureWidget.setBody(this.temperatureWidget.output = new TextLabel6());
        this.temperatureWidget.compute();

        standardSection.addChild(this.temperatureWidget, true);
      }
      standardSection.addChild(AppHelpers.createVerticalSpacer(7), false);

      {
        this.weatherData = new DefaultLayout();

        final LegendPanel2 translate = new LegendPanel2(this.weatherData, false);

        this.precipitationLegend = new LegendPanel2(false);
        // Precipitation uses three fixed colour values rather than scale keys.
        this.precipitationLegend.addSection(-12500671, LogSettings.logger.translate("noPrecipitation[i18n]: no precipitation"));
        this.precipitationLegend.addSection(-16776961, LogSettings.logger.translate("rain[i18n]: rain"));
        this.precipitationLegend.addSection(-16732433, LogSettings.logger.translate("snow[i18n]: snow"));
        translate.addLegendEntry(this.precipitationLegend);

        this.temperatureLegend = new LegendPanel2(false);
        // Temperature steps from 40 down to -40 in steps of 20, labelled with the temperature
        // formatter's unit.
        this.temperatureLegend.addSection(Layout2.WEATHER_TEMPERATURE.keyFor(40), Constants5.TEMPERATURE_FORMATTER.formatWithUnit(40L, 1L));
        this.temperatureLegend.addSection(Layout2.WEATHER_TEMPERATURE.keyFor(20), Constants5.TEMPERATURE_FORMATTER.formatWithUnit(20L, 1L));
        this.temperatureLegend.addSection(Layout2.WEATHER_TEMPERATURE.keyFor(0), Constants5.TEMPERATURE_FORMATTER.formatWithUnit(0L, 1L));
        this.temperatureLegend.addSection(Layout2.WEATHER_TEMPERATURE.keyFor(-20), Constants5.TEMPERATURE_FORMATTER.formatWithUnit(-20L, 1L));
        this.temperatureLegend.addSection(Layout2.WEATHER_TEMPERATURE.keyFor(-40), Constants5.TEMPERATURE_FORMATTER.formatWithUnit(-40L, 1L));
        translate.addLegendEntry(this.temperatureLegend);

        this.groundwaterLegend = new LegendPanel2(false);
        // Groundwater steps from 0 to 100 in steps of 25.
        this.groundwaterLegend.addSection(Layout2.WEATHER_GROUNDWATER.keyFor(0), Constants5.GROUNDWATER_FORMATTER.formatWithUnit(0L, 1L));
        this.groundwaterLegend.addSection(Layout2.WEATHER_GROUNDWATER.keyFor(25), Constants5.GROUNDWATER_FORMATTER.formatWithUnit(25L, 1L));
        this.groundwaterLegend.addSection(Layout2.WEATHER_GROUNDWATER.keyFor(50), Constants5.GROUNDWATER_FORMATTER.formatWithUnit(50L, 1L));
        this.groundwaterLegend.addSection(Layout2.WEATHER_GROUNDWATER.keyFor(75), Constants5.GROUNDWATER_FORMATTER.formatWithUnit(75L, 1L));
        this.groundwaterLegend.addSection(Layout2.WEATHER_GROUNDWATER.keyFor(100), Constants5.GROUNDWATER_FORMATTER.formatWithUnit(100L, 1L));
        translate.addLegendEntry(this.groundwaterLegend);

        final BoxLayoutPanel verticalBox = AppHelpers.createVerticalBox();

        verticalBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Map[i18n]: Map"), null), false);
        verticalBox.addChild(translate, true);
      }
    }

    {
      // People section: display drop-down, inhabitants and happiness widgets, then the legend.
      final BoxLayoutPanel standardSection = AppHelpers.createVerticalBox();

      standardSection.addChild(new LabeledTextPanel(LogSettings.logger.translate("People[i18n]: People"), null), false);
      {
        final BoxLayoutPanel horizontalBox = AppHelpers.createHorizontalBox();
        standardSection.addChild(horizontalBox, false);

        horizontalBox.addChild(AppHelpers.createHorizontalSpacer(17), false);
        horizontalBox.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.wrapLabel(new TextLabel6(
          new StringBuilder().append(LogSettings.logger.translate("Display[i18n]: Display")).append(": ").toString()
        ))), true);

        this.peopleDataList = new SelectBoxList(16);
        this.peopleDataList.addItemWithActions(LogSettings.logger.translate("Inhabitants[i18n]: Inhabitants"), null, null);
        this.peopleDataList.addItemWithActions(LogSettings.logger.translate("Happiness[i18n]: Happiness"), null, null);

        this.peopleDataList.setSelectedIndex(0);
        // Mode 2 handler, reset and refreshed in resetSelections together with the other two.
        this.peopleDataList.popupController = new NationsPopupHandler(this, (byte) 2);

        horizontalBox.addChild(AppHelpers.createPaddingBox(this.peopleDataList, 200, 0), false);
      }

      // Both widgets are added here; their values are filled by resetSelections.
      standardSection.addChild((this.inhabitantsWidget = new InhabitantsPanel(host)), true);
      standardSection.addChild((this.happinessWidget = new HappinessDetailsPanel(host)), true);
      standardSection.addChild(AppHelpers.createVerticalSpacer(7), false);

      {
        this.denizenData = new DefaultLayout();

        final LegendPanel2 translate = new LegendPanel2(this.denizenData, false);

        this.residentsLegend = new LegendPanel2(false);
        // Residents steps grow tenfold from 100 to 1,000,000, labelled through formatThousands.
        this.residentsLegend.addSection(Layout2.DENIZEN_RESIDENTS.keyFor(100), ProvinceState.formatThousands(100));
        this.residentsLegend.addSection(Layout2.DENIZEN_RESIDENTS.keyFor(1000), ProvinceState.formatThousands(1000));
        this.residentsLegend.addSection(Layout2.DENIZEN_RESIDENTS.keyFor(10000), ProvinceState.formatThousands(10000));
        this.residentsLegend.addSection(Layout2.DENIZEN_RESIDENTS.keyFor(100000), ProvinceState.formatThousands(100000));
        this.residentsLegend.addSection(Layout2.DENIZEN_RESIDENTS.keyFor(1000000), ProvinceState.formatThousands(1000000));
        translate.addLegendEntry(this.residentsLegend);

        this.happinessLegend = new LegendPanel2(false);
        // Happiness steps run from 0 to 100 by 25, using the groundwater formatter's text passed
        // through translate.
        this.happinessLegend.addSection(Layout2.DENIZEN_HAPPINESS.keyFor(0), LogSettings.logger.translate(Constants5.GROUNDWATER_FORMATTER.formatWithUnit(0L, 1L)));
        this.happinessLegend.addSection(Layout2.DENIZEN_HAPPINESS.keyFor(25), LogSettings.logger.translate(Constants5.GROUNDWATER_FORMATTER.formatWithUnit(25L, 1L)));
        this.happinessLegend.addSection(Layout2.DENIZEN_HAPPINESS.keyFor(50), LogSettings.logger.translate(Constants5.GROUNDWATER_FORMATTER.formatWithUnit(50L, 1L)));
        this.happinessLegend.addSection(Layout2.DENIZEN_HAPPINESS.keyFor(75), LogSettings.logger.translate(Constants5.GROUNDWATER_FORMATTER.formatWithUnit(75L, 1L)));
        this.happinessLegend.addSection(Layout2.DENIZEN_HAPPINESS.keyFor(100), LogSettings.logger.translate(Constants5.GROUNDWATER_FORMATTER.formatWithUnit(100L, 1L)));
        translate.addLegendEntry(this.happinessLegend);

        final BoxLayoutPanel verticalBox = AppHelpers.createVerticalBox();

        verticalBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Map[i18n]: Map"), null), false);
        verticalBox.addChild(translate, true);

        final FlexContainer horizontalFlex = new FlexContainer(16, new MinYCondition(600));

        horizontalFlex.setChildFlags(standardSection, false, true, true);
        horizontalFlex.setChildFlags(verticalBox, true, true, false);

        // Third row, titled People.
        addRow(horizontalFlex, LogSettings.logger.translate("People[i18n]: People"));
      }
    }

    // Created after every section, so all drop-downs and widgets exist when the base screen
    // receives this listener.
    this.selectionListener = new ActionHandler(
      this,
      selectActions,
      host,
      displayActions,
      (byte) 5
    );

    // Tabs start only after all rows are added, and the values are filled afterwards.
    initTabs();
    resetSelections();
  }

  @Override
  public final void onUpdate(final Canvas canvas) {
    refreshSelection();

    super.onUpdate(canvas);
  }

  /**
   * Each drop-down goes back to its first entry before its handler refreshes, so every handler
   * works from entry 0. Then the widgets recompute and the nation selection is checked.
   */
  public final void resetSelections() {
    final SelectBox regionList = this.nationDataList;
    regionList.setSelectedIndex(0);
    regionList.popupController.refresh();

    final SelectBox peopleList = this.peopleDataList;
    peopleList.setSelectedIndex(0);
    peopleList.popupController.refresh();

    // The people widgets refresh after their drop-down; the weather widgets follow the weather
    // drop-down.
    this.inhabitantsWidget.refreshValues();
    this.happinessWidget.refreshValues();

    final SelectBox weatherList = this.weatherDataList;
    weatherList.setSelectedIndex(0);
    weatherList.popupController.refresh();

    this.weatherPanel.refreshValues();
    this.precipitationWidget.compute();
    this.temperatureWidget.compute();

    // Runs last, after every section shows its first entry.
    refreshSelection();
  }

  public final void refreshSelection() {
    // Falls back to the first living nation by index when no player is selected. selectedNation
    // stays null if none is alive.
    PlayerState selectedNation = gameContext.getSelectedPlayer();
    if(selectedNation == null) {
      for (int ii = 0; ii < ((GameWorld) gameContext.getWorld()).getNationCount(); ii++) {
        final PlayerState nation = ((GameWorld) gameContext.getWorld()).getNation(ii);
        if(nation.alive) {
          selectedNation = nation;
          break;
        }
      }
    }
    // Rebuilds only on a change to a non-null nation. For example, with A selected and
    // lastSelected already A, nothing is rebuilt.
    if(this.lastSelected != selectedNation && selectedNation != null) {
      final ItemListView listView = this.mapView;
      // Rows are cleared so the list always starts with the selected nation.
      listView.clearRows();

      listView.addRow(selectedNation);

      for (int index = 0; index < ((GameWorld) gameContext.getWorld()).getNationCount(); index++) {
        final PlayerState trade = ((GameWorld) gameContext.getWorld()).getNation(index);
        // Skips dead nations, the selected nation (already the first row), and nations its trade
        // route cannot trade with.
        if(!trade.alive || selectedNation.equals(trade) || !selectedNation.tradeRoute.canTradeWith(trade))
          continue;

        listView.addRow(trade);
      }

      turnInfoPanel.setTurnInfo(selectedNation);

      // The nation is selected and the listener refreshed only after all rows exist.
      listView.selectItem(selectedNation);
      listView.listener.refresh();
    }

    // Also runs when selectedNation is null, resetting lastSelected so the next nation found
    // triggers a rebuild.
    if(this.lastSelected != selectedNation) {
      this.lastSelected = selectedNation;
    }
  }

  /** Starts the screen on its first tab, once all tab rows have been added. */
  public final void initTabs() {
    setTab(0);
  }

  /** Puts every drop-down back at its first entry (resetSelections), as a scenario does before it shows the screen. */
  public final void reset() {
    resetSelections();
  }

  /**
   * Called when a drop-down of the screen closes: the tab listener runs again for the selected
   * tab, so the map and legend follow the entry just chosen.
   */
  public final void finish() {
    notifySelection();
  }

  /** Lays the screen out again after its labels changed text. */
  public final void refreshLayout() {
    requestLayout();
  }
}
