/*
 * Shows a player's ratings as a vertical list. populateRatings rebuilds the list with one row per
 * rating category, each giving the category's translated name, its range and its rank when one is
 * known. If any category has a deadline, a Deadlines header follows, then one row per dated
 * category showing the date with a hover explanation. Ratings and deadlines line up with the
 * categories by index. Without a session the list holds only an error line, and getContent hands
 * back the list itself.
 */
package unnamed;

public final class RatingsScreen extends BaseAction {
    public static final StageFactory2 typeKey = new StageFactory2((byte) 29);
    public final BoxLayoutPanel children;
    public final TextLabel4 loadingLabel;

    public RatingsScreen() {
        super(App.session, (byte) 9);
        this.children = UiFactory.createVerticalBoxSpaced(2);
        TextLabelLayout layout = BrushFactory.createSpacer2(ActionHandler.colors, ActionHandler.colors);
        String loadingText = Formatter.appendTranslated(Localizer.logger, "loading[i18n]: loading", new StringBuilder(), "...");
        this.loadingLabel = new TextLabel4(layout, loadingText);
    }

    @Override
    public final Content getContent() {
        return this.children;
    }

    public final void populateRatings(NetworkComponentsProvider session, IdFactory[] idFactories, Long[] ratings, DateTime[] deadlines) {
        Context4 context = (Context4) this.context;
        // The list is cleared first, so each call replaces the previous rows rather than adding to
        // them.
        this.children.clear();
        if (session != null) {
            for (int index = 0; index < idFactories.length; ++index) {
                IdFactory factory = idFactories[index];
                // A null ratings array leaves every rank null, and a null rank gives the count box
                // null text. A rank of 12 shows as "12.".
                Long val = ratings != null ? ratings[index] : null;
                String key = ((StatisticsBase) session.executorProvider).store.registry.nameOf(factory.context);
                StatusPanel statusPanel = (StatusPanel) context.resolve(StatusPanel.typeToken);
                Long rankNum = val;
                SmallInt rankReq = factory.context;
                MapTexture statsView = factory.session;
                Range4 elorange = factory.owner;
                // Each row is a widget binder that wraps its status panel, and the panel's
                // listener routes through that binder.
                WidgetBinder tintPicker = new WidgetBinder(statusPanel, (byte) 15);
                statusPanel.listener = new EventRouter(tintPicker, (byte) 1);
                statusPanel.session = statsView;
                statusPanel.locale = rankReq;
                statusPanel.sizeBox.setText(ClientContext.parse(Localizer.logger.translate(key)));
                statusPanel.slider.setRange(elorange);
                String countString = null;
                if (rankNum != null) {
                    countString = rankNum + ".";
                }

                statusPanel.countBox.setText(countString);
                tintPicker.target = new Dispatcher(session, false);
                // A 2-unit spacer goes between rows, never before the first.
                if (index >= 1) {
                    this.children.addChild(UiFactory.createVerticalSpacer(2), false);
                }

                this.children.addChild(tintPicker, false);
            }

            if (deadlines != null) {
                // The deadline section is shown only if at least one deadline is set.
                int first = 0;

                // This scan only decides whether the section appears at all. If every deadline is
                // null, the method returns with no header.
                while(true) {
                    if (first >= deadlines.length) {
                        return;
                    }

                    Calendar deadline = deadlines[first];
                    if (deadline != null) {
                        break;
                    }

                    ++first;
                }

                String title = Localizer.logger.translate("Deadlines[i18n]: Deadlines");
                this.children.addChild(UiFactory.createVerticalSpacer(8), false);
                Element2 spacer = UiFactory.createEmptySpacer();
                ShadowLabel header = new ShadowLabel(ActionHandler.colors.headerStyle(), title, (byte) 0);
                Element2[] cells = new Element2[]{spacer, UiFactory.createFixedWidthBox(125, UiFactory.createCenterMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory.createMarginBox(header.getCount(), header))))};
                this.children.addChild(new ColumnLayout("-.", cells, (byte) 1), false);
                OrientedPanel dep = new OrientedPanel(BrushFactory.createScroll(ActionHandler.colors, ActionHandler.colors), Orientation.HORIZONTAL);
                this.children.addChild(dep, false);
                String desc = Localizer.logger.translate("DeadlineToCompeteInRankedEventETC[i18n]: Deadline to compete in a ranked event before a rating penalty is assessed.");
                int row = 0;

                // Each non-null deadline is labeled with the category at the same index, so
                // deadlines must not be longer than idFactories.
                while(true) {
                    if (row >= deadlines.length) {
                        return;
                    }

                    Calendar entry = deadlines[row];
                    if (entry != null) {
                        String key = ((StatisticsBase) session.executorProvider).store.registry.nameOf(idFactories[row].context);
                        CharSequence label = ClientContext.parse(Localizer.logger.translate(key));
                        CharSequence dateText = ClientContext.parse(ActionHandler.highlight(entry.formatPattern("{MMM} {D}, {hh}:{mm}"), -22227, 800L));
                        StyleSheet dateStyle = ActionHandler.colors.textStyle();
                        dateStyle.color = -54784;
                        Label nameLabel = new Label(ActionHandler.colors.textStyle(), label);
                        // Each deadline row is indented by 25. It pairs the category name with a
                        // 125-wide date box that shows the penalty explanation on hover.
                        this.children.addChild(UiFactory.createMarginBox(25, new ColumnLayout("-.", new Element2[]{BrushFactory.createRow(nameLabel, nameLabel), new HoverTextNode(GameUtils2.createHoverStyle(ActionHandler.colors, ActionHandler.colors), UiFactory.createPaddingBox(new SliderPanel(-12058624, UiFactory.createCenterMiddleBox(new Label(dateStyle, dateText))), 125, 0), desc)}, (byte) 1)), false);
                    }

                    ++row;
                }
            }
        } else {
            StyleSheet style = ActionHandler.colors.textStyle();
            String errorText = Localizer.logger.translate("ErrorLoadingRatingETC[i18n]: Error loading ratings.");
            this.children.addChild(new Label(style, errorText), false);
        }

    }
}
