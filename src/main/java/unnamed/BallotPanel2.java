/*
 * Builds one of two panels that share the same fields but fill them with different widget types,
 * so each method works only with the layout whose field contents it casts to. The four-argument
 * constructor builds a ballot result view: a title, yay and nay counts, an optional details link
 * with a card holding per-nation yay and nay lists, and a chart area that a PropertyController is
 * attached to. updateStatus and resetDetails use this layout. The one-argument constructor builds
 * a distance row, an upkeep row for the current key and one upkeep row per ruler, which
 * setSelection and refreshVisibility update. The world is fetched through game.getWorld() and cast
 * to GameWorld at each use rather than kept in a field.
 */
package unnamed;

public final class BallotPanel2 extends BoxLayoutPanel {
        public final ViewHost game;

        /**
         * Ballot layout: the TextWidget2 holding the yay count. Distance layout: the distance row,
         * shown only when the selected spec has a limit.
         */
        public final Content yayCountLabel;
        /**
         * Ballot layout: the TextWidget2 holding the nay count. Distance layout: the TextLabel6
         * inside the distance row that shows the limit text.
         */
        public final Object nayCountLabel;
        /**
         * Ballot layout: the details HighlightButton, left null in sample mode; whether it is null
         * decides if the link or an empty spacer is placed in the top row. Distance layout: the
         * upkeep row for the world's current key.
         */
        public Content detailsLink;
        /**
         * Ballot layout: the title widget that updateStatus writes the phase name into. Distance
         * layout: the Effect or DimensionSpec being shown, compared by identity in setSelection.
         */
        public Object selection;
        /**
         * Ballot layout: the PromptCard, null in sample mode. Distance layout: the AmountPanel in
         * the current-key upkeep row.
         */
        public Object detail;
        /**
         * Ballot layout: the DefaultLayout that resetDetails attaches the controller to. Distance
         * layout: the per-ruler upkeep rows, indexed like getRuler(i).
         */
        public final Object voteChart;
        /**
         * Ballot layout: the PropertyController passed in. Distance layout: the per-ruler
         * AmountPanels, parallel to the rows array by index.
         */
        public final Object unitBars;
        /**
         * The ballot details card (the same PromptCard as detail in the ballot layout, null in
         * sample mode and in the distance/upkeep layout), under the name that the details link's
         * action (UiActionTask kind 14) fills its yay and nay lists through.
         */
        public Object owner;

        /**
         * In sample mode no details link or card is made and the chart area is a plain
         * DefaultLayout(null, false) with no legend; otherwise the chart is wrapped in a legend
         * panel. The constructor ends with updateStatus, so the title and counts are filled at
         * once when the follow-window check passes.
         */
        public BallotPanel2(ViewHost game, ButtonActionHandler2 host, PropertyController unitPanel, boolean sample) {
                super(Orientation.VERTICAL, 8);
                this.game = game;

                this.addChild(AppHelpers.createVerticalSpacer(10), false);
                final TextWidget2 title = new TextWidget2(new StyleSheet(
                                new TextStyleLoader(Insets2.of(0, 0, 0, 0),
                                		ModMusicAssets.fontLarge, -5197648, Justification.POPULAR, Justification.POPULAR, false)));
                // The title is kept in selection because updateStatus casts that field back to
                // TextWidget2 to write the phase name.
                this.selection = title;
                this.addChild(AppHelpers.createCenterMiddleBox(title), false);
                this.addChild(AppHelpers.createCenterMiddleBox(new TextLabel6(-6776680, AppContext.INSTANCE.translate("VotesInInfoETC[i18n]: All votes are now in & counted."), true)), false);
                this.addChild(AppHelpers.createVerticalSpacer(10), false);
                this.yayCountLabel = new TextWidget2(new StyleSheet(new TextStyleLoader(Insets2.of(0, 0, 0, 0),
                		ModMusicAssets.fontLarge, -13178112, Justification.POPULAR, Justification.POPULAR, false)));
                this.nayCountLabel = new TextWidget2(new StyleSheet(new TextStyleLoader(Insets2.of(0, 0, 0, 0),
                		ModMusicAssets.fontLarge, -65536, Justification.POPULAR, Justification.POPULAR, false)));
                if (!sample) {
                        this.detailsLink = new HighlightButton(AppContext.INSTANCE.translate("Details[i18n]: Details") + "...");
                        ((Button) this.detailsLink).action = new UiActionTask(this, (byte) 14);
                        // The card is 700 by 400 and placed at 460, 600; its context and handler
                        // are the game and the button handler passed to this constructor.
                        final PromptCard detail = new PromptCard(null, 700, 400, AppContext.INSTANCE.translate("BallotDetails[i18n]: Ballot Details"), (byte) 1);
                        detail.callback = new TaggedHandler(detail, (byte) 25);
                        detail.x = 460;
                        detail.y = 600;
                        detail.context = game;
                        detail.handler = host;
                        // The yay and nay lists sit side by side in a FlexContainer; each is a
                        // vertical box built with the nation count as its argument, and the card
                        // exposes them as primaryButton and secondaryButton.
                        final FlexContainer terrainPanel = new FlexContainer(4, new MinYCondition(600));
                        detail.setContentPanel(terrainPanel);
                        final BoxLayoutPanel layout = AppHelpers.createVerticalBoxSpaced(((GameWorld) game.getWorld()).getNationCount());
                        detail.primaryButton = layout;
                        terrainPanel.addChild(new StyledButton(new HorizontalLayout(layout), AppContext.INSTANCE.translate("YayVotes[i18n]: Yay Votes")), false, true, true);
                        final BoxLayoutPanel layout2 = AppHelpers.createVerticalBoxSpaced(((GameWorld) game.getWorld()).getNationCount());
                        detail.secondaryButton = layout2;
                        terrainPanel.addChild(new StyledButton(new HorizontalLayout(layout2), AppContext.INSTANCE.translate("NayVotes[i18n]: Nay Votes")), true, true, true);
                        this.detail = detail;
                        // owner and detail point to the same card, so either field reaches it.
                        this.owner = detail;
                }

                this.unitBars = unitPanel;
                Content additionalDetails;
                // In sample mode the DefaultLayout is both voteChart and the chart area itself;
                // otherwise voteChart keeps the bare DefaultLayout and the chart area is the
                // LegendPanel2 that contains it.
                if (sample) {
                        additionalDetails = new DefaultLayout(null, false);
                        this.voteChart = additionalDetails;
                } else {
                        final DefaultLayout x = new DefaultLayout();
                        this.voteChart = x;
                        final LegendPanel2 y = new LegendPanel2(x, false);
                        final LegendPanel2 z = new LegendPanel2(false);
                        // The legend entries use the same ARGB values as the yay and nay count
                        // labels, so the legend colours match the counts.
                        z.addSection(-13178112, AppContext.INSTANCE.translate("Yay[i18n]: Yay"));
                        z.addSection(-65536, AppContext.INSTANCE.translate("Nay[i18n]: Nay"));
                        y.addLegendEntry(z);
                        additionalDetails = y;
                }
                // Top row: the yay box, the nay box, then the details link padded to 140 or an
                // empty spacer in sample mode; below it the chart area, filling the width and
                // aligned to the bottom.
                this.addChild(new GameDisplayOptionsPanel(".-", new Content[]{
                        new GameDisplayOptionsPanel("--.", new Content[]{
                                AppHelpers.createPaddedBox(AppHelpers.createBorderBox(285212671,
                                                new GameDisplayOptionsPanel("-.", new Content[]{
                                AppHelpers.createLeftMiddleBox(new TextWidget2(new StyleSheet(
                                                new TextStyleLoader(Insets2.of(0, 0, 0, 0),
                                                		ModMusicAssets.fontLarge, -2130706433, Justification.POPULAR, Justification.POPULAR, false)),
                                                AppContext.INSTANCE.translate("Yay[i18n]: Yay"))),
                                AppHelpers.createRightMiddleBox(this.yayCountLabel)
                        }, (byte) 1)), 2, 2, 6, 6),
                                AppHelpers.createPaddedBox(AppHelpers.createBorderBox(285212671,
                                                new GameDisplayOptionsPanel("-.", new Content[]{
                                                AppHelpers.createLeftMiddleBox(new TextWidget2(new StyleSheet(
                                                                new TextStyleLoader(Insets2.of(0, 0, 0, 0),
                                                                		ModMusicAssets.fontLarge, -2130706433, Justification.POPULAR, Justification.POPULAR, false)),
                                                                AppContext.INSTANCE.translate("Nay[i18n]: Nay"))),
                                                                AppHelpers.createRightMiddleBox((Content) this.nayCountLabel)
                                        }, (byte) 1)), 2, 2, 6, 6),
                                this.detailsLink != null ? AppHelpers.createPaddingBox((HighlightButton) this.detailsLink, 140, 0) : AppHelpers.createEmptySpacer()
                        }, (byte) 1),
                        new AlignedLayout(EmptyLayout2.INSTANCE, additionalDetails, Alignment2.FILL_X, VerticalAlign.BOTTOM)
                }, (byte) 2), true);
                this.updateStatus();
        }

        /**
         * Does nothing unless actionData.isFollowWindow(world, false) is true. Then the phase key
         * is resolved for the current locale, translated and wrapped in LINE markup for the title,
         * the yay label gets countFlagged(), the nay label gets the remaining living nations less
         * one, and resetDetails reattaches the chart.
         */
        public final void updateStatus() {
                final ViewHost game = this.game;
                if (((GameWorld) game.getWorld()).regions.actionData.isFollowWindow(((GameWorld) game.getWorld()), false)) {
                        final String key = AppContext.INSTANCE.resolveKey(AppLocale.getCurrent(), ((GameWorld) game.getWorld()).regions.actionData.phase.key);
                        ((TextWidget2) this.selection).setText(MarkupText.toCharSequence("{LINE}" + AppContext.INSTANCE.translate(key) + "{/LINE}"));
                        ((TextWidget2) this.yayCountLabel).setText(String.valueOf(((GameWorld) game.getWorld()).regions.actionData.countFlagged()));
                        // Only living nations are counted. Example: 8 nations, 6 alive and
                        // countFlagged() giving 2, so the nay label shows 6 - 2 - 1 = 3.
                        int nays = 0;
                        final GameWorld world = (GameWorld) game.getWorld();
                        for (int i = 0; i < world.getNationCount(); i++) {
                                if (world.getNation(i).alive) nays++;
                        }
                        ((TextWidget2) this.nayCountLabel).setText(String.valueOf(nays - ((GameWorld) game.getWorld()).regions.actionData.countFlagged() - 1));
                        this.resetDetails();
                }
        }

        /**
         * Compares by identity, so passing the same object again does no work; any different
         * value, null included, is stored and refreshed with bar 1.
         */
        public final void setSelection(final Object dataHolder) {
                if (dataHolder != this.selection) {
                        this.selection = dataHolder;
                        this.refreshVisibility(1);
                }
        }

        /**
         * Reads the fields as the distance/upkeep constructor stores them. The selection is either
         * an Effect, whose owner's limits are used, or a DimensionSpec used directly; a null
         * selection leaves every row as it was. bar is passed through to widthAppend for each
         * upkeep amount.
         */
        public final void refreshVisibility(int bar) {
                final BoxLayoutPanel distanceRow = (BoxLayoutPanel) this.yayCountLabel;
                final BoxLayoutPanel[] upkeepRows = (BoxLayoutPanel[]) this.voteChart;
                final BoxLayoutPanel upkeepRow = (BoxLayoutPanel) this.detailsLink;
                final Object current = this.selection;
                if (current != null) {
                        Effect effect;
                        DimensionSpec dimensionSpec;
                        if (current instanceof Effect) {
                                effect = (Effect) current;
                                dimensionSpec = effect.owner.limits;
                        }
                        else {
                                dimensionSpec = (DimensionSpec) current;
                                effect = null;
                        }
                        final int limit = dimensionSpec.minimum;
                        // Integer.MAX_VALUE marks a spec with no limit, and in that case the
                        // distance row is hidden.
                        if (limit != Integer.MAX_VALUE) {
                                final TextLabel6 limitLabel = (TextLabel6) this.nayCountLabel;
                                if (effect != null) {
                                        // For an Effect the text pairs its layoutMode.maxSteps
                                        // with the limit, e.g. 3 and 10 give "3/10 turns".
                                        limitLabel.setContent(effect.owner.limits.minimum != Integer.MAX_VALUE ?
                                                GdxUtils.formatText("XYturns[i18n]: {0}/{1} turns", effect.layoutMode.maxSteps, effect.owner.limits.minimum
                                        ) : AppContext.INSTANCE.translate("noLimit[i18n]: no limit"));
                                }
                                else {
                                        // For a bare spec only the limit is shown, e.g. 10 gives
                                        // "max. 10".
                                        limitLabel.setContent(GdxUtils.formatText("maxX[i18n]: max. {0}", limit));
                                }
                                distanceRow.setVisibility(Visibility.VISIBLE);
                        }
                        else {
                                distanceRow.setVisibility(Visibility.INVISIBLE_GONE);
                        }
                        final ViewHost game = this.game;
                        // The current-key row is shown only when widthRule.store has an entry for
                        // that key; the amount is widthAppend's result with its sign flipped, so a
                        // result of 4 is shown as -4.
                        if (upkeepRow != null) {
                                final StateKey currentKey = ((GameWorld) game.getWorld()).getCurrentKey();
                                if (((ProbingObjectMap) dimensionSpec.widthRule.store).containsKey(currentKey)) {
                                        ((AmountPanel) this.detail).setAmount(-dimensionSpec.widthAppend(((GameWorld) game.getWorld()).getCurrentKey(), bar));
                                        upkeepRow.setVisibility(Visibility.VISIBLE);
                                }
                                else {
                                        upkeepRow.setVisibility(Visibility.INVISIBLE_GONE);
                                }
                        }
                        // Row i, amount panel i and getRuler(i) belong together. Both arrays were
                        // sized from getRulerCount() at construction, so this loop relies on that
                        // count being unchanged since then.
                        if (upkeepRows != null) {
                                for (int i = 0; i < ((GameWorld) game.getWorld()).getRulerCount(); ++i) {
                                        final StateKey ruler = ((GameWorld) game.getWorld()).getRuler(i);
                                        if (((ProbingObjectMap) dimensionSpec.widthRule.store).containsKey(ruler)) {
                                                ((AmountPanel[]) this.unitBars)[i].setAmount(-dimensionSpec.widthAppend(ruler, bar));
                                                upkeepRows[i].setVisibility(Visibility.VISIBLE);
                                        }
                                        else {
                                                upkeepRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                                        }
                                }
                        }
                }
        }

        /**
         * Uses the ballot layout, where unitBars holds the PropertyController and voteChart the
         * DefaultLayout. Under the same follow-window check as updateStatus, it clears the three
         * targets, the colour, the brush and the timed colour, sets the BALLOT layout and only
         * then attaches the controller to the chart.
         */
        public final void resetDetails() {
                final PropertyController controller = (PropertyController) this.unitBars;
                if (((GameWorld) this.game.getWorld()).regions.actionData.isFollowWindow(((GameWorld) this.game.getWorld()), false)) {
                        controller.setPrimaryTarget(null);
                        controller.setSecondaryTarget(null);
                        controller.setTertiaryTarget(null);
                        controller.setColor((Province) null);
                        controller.setBrush(null);
                        controller.setTimedColor(null);
                        controller.setLayout(Layout2.BALLOT);
                        controller.attachTo((DefaultLayout) this.voteChart);
                }
        }

        // Distance and upkeep layout: the shared fields hold the rows, labels and amount panels.
        public BallotPanel2(final ViewHost game) {
                super(Orientation.VERTICAL);
                this.game = game;
                // Each row here is a label, a spacer, a value widget and a help button.
                final BoxLayoutPanel distanceRow = AppHelpers.createHorizontalBox();
                this.yayCountLabel = distanceRow;
                this.addChild(distanceRow, false);
                distanceRow.addChild(new TextLabel6(-6776680, AppContext.INSTANCE.translate("Distance[i18n]: Distance") + ": ", false), false);
                distanceRow.addChild(AppHelpers.createEmptySpacer(), true);
                final TextLabel6 distanceLabel = new TextLabel6((Object) null);
                this.nayCountLabel = distanceLabel;
                distanceRow.addChild(distanceLabel, false);
                distanceRow.addChild(new PushButtonWidget(AppContext.INSTANCE.translate("DistanceETC[i18n]: Distance refers to the maximum distance a unit can travel before being required to enter a host again. If no host is entered in time, the unit is lost.")), false);
                // The current key only names the upkeep label; the amount panel for that row is
                // created with a null key.
                final StateKey currentKey = ((GameWorld) game.getWorld()).getCurrentKey();
                final BoxLayoutPanel upkeepRow = AppHelpers.createHorizontalBox();
                this.detailsLink = upkeepRow;
                this.addChild(upkeepRow, false);
                upkeepRow.addChild(new TextLabel6(-6776680, GameUtils2.formatWithSuffix("UpkeepX[i18n]: Upkeep {0}", new Object[]{currentKey.toString()}, new StringBuilder(), ": "), false), false);
                upkeepRow.addChild(AppHelpers.createEmptySpacer(), true);
                final AmountPanel upkeepAmount = new AmountPanel(game, null, 0);
                this.detail = upkeepAmount;
                upkeepAmount.setAmountKind(1);
                upkeepRow.addChild(upkeepAmount, false);
                upkeepRow.addChild(new PushButtonWidget(AppContext.INSTANCE.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")), false);
                // Rows and amount panels are sized from the ruler count read now, while
                // refreshVisibility indexes them with the count it reads later.
                final BoxLayoutPanel[] upkeepRows = new BoxLayoutPanel[((GameWorld) game.getWorld()).getRulerCount()];
                this.voteChart = upkeepRows;
                final AmountPanel[] upkeepBars = new AmountPanel[((GameWorld) game.getWorld()).getRulerCount()];
                this.unitBars = upkeepBars;
                for (int i = 0; i < ((GameWorld) game.getWorld()).getRulerCount(); i++) {
                        final StateKey ruler = ((GameWorld) game.getWorld()).getRuler(i);
                        upkeepRows[i] = AppHelpers.createHorizontalBox();
                        this.addChild(upkeepRows[i], false);
                        upkeepRows[i].addChild(new TextLabel6(-6776680, GameUtils2.formatWithSuffix("UpkeepX[i18n]: Upkeep {0}", new Object[]{ruler.toString()}, new StringBuilder(), ": "), false), false);
                        upkeepRows[i].addChild(AppHelpers.createEmptySpacer(), true);
                        upkeepBars[i] = new AmountPanel(game, ruler, 0);
                        upkeepBars[i].setAmountKind(1);
                        upkeepRows[i].addChild(upkeepBars[i], false);
                        upkeepRows[i].addChild(new PushButtonWidget(GdxUtils.formatText("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", ruler.toString())), false);
                }
                // selection is still null here, so this call returns without refreshing and the
                // rows keep their initial visibility until a non-null selection is set.
                this.setSelection(null);
        }
}
