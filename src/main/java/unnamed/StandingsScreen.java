/*
 * Builds the standings screen for a game view in its constructor, as up to three rows added to the
 * list screen. Standings puts the objective rules beside a leaders overview, and Territory puts a
 * map beside a nation ranking. Coalitions, built only when the world has pacts, puts a map beside
 * one column per pact. Each panel gets its data sources assigned and is refreshed as it is built.
 * Last, an ActionHandler is installed as the selection listener, the selection is notified, and
 * the nation ranking is refreshed once more.
 */
package unnamed;

public final class StandingsScreen extends BaseListScreen {
    /**
     * Set only when the world has at least one pact; otherwise it stays null.
     */
    public DefaultLayout coalitionMapView;
    public final NationOverviewPanel leadersView;
    public final DefaultLayout mapView;
    public final RankingList nationsView;
    /**
     * Holds the objective panel with its header, victory and maximum-turns labels.
     */
    public final RulesPanel statsPanel;

    public StandingsScreen(ViewHost gameView, ButtonActionHandler2 handler, PropertyController selectionHandler) {
        super(gameView, Tags.TAG_76, Tags.TAG_77, Tags.TAG_78);
        BoxLayoutPanel standingsBox = AppHelpers.createVerticalBox();
        standingsBox.addChild(AppContext.createHeaderPanel(Tags.TAG_79, new LabeledTextPanel(LogSettings.logger.translate("Objective[i18n]: Objective"), (ImageResource) null), false, CompassDirection.SOUTH, -107, 70, (GameScreen) null), false);

        Orientation orientation = Orientation.VERTICAL;
        RulesPanel rules = new RulesPanel(orientation);
        // The rules panel keeps its own references to the three labels as well as adding them as
        // children. updateRules is called once, only after all three are in place.
        rules.host = gameView;
        TextLabel6 headerLabel = new TextLabel6();
        rules.headerLabel = headerLabel;
        rules.addChild(new GridPanel(AppHelpers.createPaddedBox(headerLabel, 12, 12, 10, 10)), true);
        rules.addChild(AppHelpers.createVerticalSpacer(7), false);
        TextLabel6 victoryLabel = new TextLabel6(-6776680);
        rules.victoryLabel = victoryLabel;
        rules.addChild(new StyledButton(victoryLabel, LogSettings.logger.translate("Victory[i18n]: Victory")), false);
        rules.addChild(AppHelpers.createVerticalSpacer(3), false);
        TextLabel6 turnLabel = new TextLabel6(-6776680);
        rules.turnLabel = turnLabel;
        rules.addChild(new StyledButton(turnLabel, LogSettings.logger.translate("MaximumTurns[i18n]: Maximum Turns")), false);
        rules.addChild(AppHelpers.createVerticalSpacer(2), false);
        rules.updateRules();
        this.statsPanel = rules;
        standingsBox.addChild(this.statsPanel, true);

        BoxLayoutPanel leadersBox = AppHelpers.createVerticalBox();
        leadersBox.addChild(AppContext.createTitledPanel(Tags.TAG_80, new LabeledTextPanel(LogSettings.logger.translate("Leaders[i18n]: Leaders"), (ImageResource) null), CompassDirection.NORTH, 0, 200), false);
        // The overview is sized to the nation count, and its two lists get the same count as
        // capacity. refreshRows runs only after the handler, view, ledger and both lists are set.
        NationOverviewPanel leaders = new NationOverviewPanel(orientation, ((GameWorld) gameView.getWorld()).getNationCount(), (byte) 2);
        leaders.delegate = handler;
        leaders.context = gameView;
        leaders.model = CashLedger.create(null);
        leaders.target = new ObjectList(((GameWorld) gameView.getWorld()).getNationCount(), 0);
        leaders.companion = new ObjectList(((GameWorld) gameView.getWorld()).getNationCount(), 0);
        leaders.refreshRows();
        this.leadersView = leaders;
        leadersBox.addChild(new HorizontalLayout(this.leadersView), true);
        FlexContainer standingsRow = new FlexContainer(16, new MinYCondition(600));
        standingsRow.setChildFlags(standingsBox, false, true, false);
        standingsRow.setChildFlags(leadersBox, true, true, true);
        this.addRow(standingsRow, LogSettings.logger.translate("Standings[i18n]: Standings"));

        BoxLayoutPanel nationsBox = AppHelpers.createVerticalBox();
        nationsBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Nations[i18n]: Nations"), (ImageResource) null), false);
        // Sized to the nation count; the ranking reads the view as its source and the button
        // handler as its model.
        RankingList nations = new RankingList(orientation, ((GameWorld) gameView.getWorld()).getNationCount(), (byte) 0);
        nations.source = gameView;
        nations.model = handler;
        nations.refreshRows();
        this.nationsView = nations;
        nationsBox.addChild(new HorizontalLayout(this.nationsView), true);
        BoxLayoutPanel mapBox = AppHelpers.createVerticalBox();
        mapBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Map[i18n]: Map"), (ImageResource) null), false);
        this.mapView = new DefaultLayout();
        mapBox.addChild(new LegendPanel2(this.mapView, true), true);
        mapBox.addChild(AppHelpers.createVerticalSpacer(2), false);
        FlexContainer territoryRow = new FlexContainer(16, new MinYCondition(600));
        territoryRow.setChildFlags(mapBox, true, true, false);
        territoryRow.setChildFlags(nationsBox, false, true, true);
        this.addRow(territoryRow, LogSettings.logger.translate("Territory[i18n]: Territory"));

        // Without pacts the Coalitions row is not built at all.
        if (((GameWorld) gameView.getWorld()).getPactCount() > 0) {
            BoxLayoutPanel teamsBox = AppHelpers.createVerticalBox();
            teamsBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Teams[i18n]: Teams"), (ImageResource) null), false);
            GameDisplayOptionsPanel columns = new GameDisplayOptionsPanel(orientation, ((GameWorld) gameView.getWorld()).getPactCount());

            // The two loops make the child count equal the pact count, whatever the panel started
            // with. With 3 pacts, a panel with 1 child gets 2 more ContentPanels, and one with 5
            // children loses its last 2. Column i then shows pact i.
            while (columns.children.size < ((GameWorld) gameView.getWorld()).getPactCount()) {
                columns.addChild(new ContentPanel(gameView), false);
            }

            while (columns.children.size > ((GameWorld) gameView.getWorld()).getPactCount()) {
                columns.removeChildAt(columns.children.size - 1);
            }

            // With no observer nLink stays null, and every coalition that reports itself shown is
            // displayed.
            TradeRoute nLink = null;
            if (gameView.getObserver() != null) {
                nLink = gameView.getObserver().knownNations;
            }

            for (int i = 0; i < ((GameWorld) gameView.getWorld()).getPactCount(); ++i) {
                ContentPanel list = (ContentPanel) columns.getChild(i);
                ListEntry coalition = ((GameWorld) gameView.getWorld()).getPact(i);
                boolean shown = false;
                // A coalition that is not shown, or whose members include no known nation, falls
                // through to INVISIBLE_GONE below.
                if (coalition.isShown()) {
                    // with an observer, only coalitions holding a known nation are shown
                    if (nLink != null) {
                        for (int j = 0; j < coalition.members.size; ++j) {
                            if (nLink.contains(coalition.getMember(j))) {
                                shown = true;
                                break;
                            }
                        }
                    } else {
                        shown = true;
                    }

                    if (shown) {
                        NameLabel coalitionNameList = list.contentView;
                        MapActions manager = list.context;
                        // Member rows are rebuilt only when the column holds a different coalition
                        // than before, so an unchanged column keeps its rows.
                        if (!coalition.equals(coalitionNameList.currentEntry)) {
                            coalitionNameList.setEntry(coalition);

                            // Removes every child after the first: with 7 children it removes
                            // those at 6 down to 1, leaving index 0.
                            for (int count = list.children.size; count > 1; count = list.children.size) {
                                list.removeChildAt(count - 1);
                            }

                            list.addChild(AppHelpers.createVerticalSpacer(5), false);

                            for (int j = 0; j < coalition.members.size; ++j) {
                                PlayerState nation = coalition.getMember(j);
                                MapTexture texture = nation.texture;
                                String regionName;
                                // The region name needs both the nation's texture and the column's
                                // context. Without either, the row gets an empty spacer instead of
                                // the bracketed name.
                                if (texture != null && manager != null) {
                                    regionName = ((ViewHost) manager).lookupTexture(texture).name;
                                } else {
                                    regionName = null;
                                }

                                RadialProgressView leadSpacer = AppHelpers.createHorizontalSpacer(14);
                                // The flag image is fetched twice. One copy goes under an
                                // OffsetWrapper as a shadow, the other gets a margin of 2 on each
                                // side, and both are stacked in a sprite list inside an 18 by 18
                                // box.
                                Drawable flag = manager.getFlags().forPlayer(nation).image;
                                OffsetWrapper shadow = new OffsetWrapper(flag, -16777216);
                                Drawable framedFlag = manager.getFlags().forPlayer(nation).image;
                                CompositeAction sprites = GameUtils.createSpriteList(shadow, new MarginWrapper(framedFlag, 2, 2, 2, 2));
                                SizeLimitedWrapper icon = AppHelpers.createSizedBox(new IconView(sprites), 18, 18);
                                RadialProgressView gapSpacer = AppHelpers.createHorizontalSpacer(5);
                                AlignedLayout nameBox = AppHelpers.createLeftMiddleBox(new TextLabel6((CharSequence) nation.toString()));
                                Content suffix;
                                if (regionName != null) {
                                    suffix = AppHelpers.createLeftMiddleBox(AppHelpers.createGrid(new TextLabel6(-6776680, Formatter.concat(" (", regionName, ")"), false)));
                                } else {
                                    suffix = AppHelpers.createEmptySpacer();
                                }

                                // Each member row has five cells in order: a leading spacer of 14,
                                // the flag icon, a gap of 5, the nation's name, and the region
                                // suffix or spacer. A spacer of 4 follows each row, and one of 10
                                // ends the list.
                                Content[] cells = new Content[]{leadSpacer, icon, gapSpacer, nameBox, suffix};
                                list.addChild(new GameDisplayOptionsPanel("....-", cells, (byte) 1), false);
                                list.addChild(AppHelpers.createVerticalSpacer(4), false);
                            }

                            list.addChild(AppHelpers.createVerticalSpacer(10), false);
                        }

                        list.setVisibility(Visibility.VISIBLE);
                        // continue skips the INVISIBLE_GONE step, which only coalitions that are
                        // not displayed reach.
                        continue;
                    }
                }

                list.setVisibility(Visibility.INVISIBLE_GONE);
            }

            columns.applyStyle(GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE);
            teamsBox.addChild(new HorizontalLayout(columns), true);
            BoxLayoutPanel coalitionMapBox = AppHelpers.createVerticalBox();
            coalitionMapBox.addChild(new LabeledTextPanel(LogSettings.logger.translate("Map[i18n]: Map"), (ImageResource) null), false);
            this.coalitionMapView = new DefaultLayout();
            coalitionMapBox.addChild(new LegendPanel2(this.coalitionMapView, true), true);
            coalitionMapBox.addChild(AppHelpers.createVerticalSpacer(2), false);
            FlexContainer coalitionsRow = new FlexContainer(16, new MinYCondition(600));
            coalitionsRow.setChildFlags(coalitionMapBox, true, true, false);
            coalitionsRow.setChildFlags(teamsBox, false, true, true);
            this.addRow(coalitionsRow, LogSettings.logger.translate("Coalitions[i18n]: Coalitions"));
        }

        // Installed only after every view exists. notifySelection runs once the listener and all
        // views are in place, and the nation ranking is refreshed a second time as the last step.
        this.selectionListener = new ActionHandler(this, gameView, selectionHandler, handler, (byte) 4);
        this.notifySelection();
        this.nationsView.refreshRows();
    }
}
