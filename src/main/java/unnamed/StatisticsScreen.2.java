package unnamed;

public final class StatisticsScreen extends CoinsScreenBase {
    public static final ModeDispatcher2 STATS_TYPE = new ModeDispatcher2((byte) 6);

    public StatisticsBase data;

    /**
     * Without data a single placeholder line is shown; the dialog is always built and shown at
     * width 400.
     */
    @Override
    public final void addStatistics(UiHost uiHost, int width, int height) {
        PanelSlot slot = (PanelSlot) ((Context4) this.context).find(PanelSlot.KEY);
        StatisticsBase data = this.data;
        ChessPanel layout = new ChessPanel(slot);
        LayoutPanel content = slot.content;
        if (data != null) {
            // Room for the playing time row plus one row per badge.
            ListContainer result = UiFactory.createList(data.counters.badges.length + 1);
            content.setContent(result);
            SelectionPanel text = AppContext.theme.textStyle();
            StringBuilder label = new StringBuilder();
            String c = Formatter.appendTranslated(Localizer.logger, "PlayingTime[i18n]: Playing Time", label, ": ");
            // The colour 0x80FFFFFF is white at half alpha, which dims the labels against their
            // values.
            ColoredContent c1 = UiFactory.tint(-2130706433, new TextWidget2(text, c));
            SelectionPanel text1 = AppContext.theme.textStyle();
            String playingTime = AppContext.formatDuration(data.counters.playingTime, false);
            Content[] elements = new Content[]{c1, new TextWidget2(text1, playingTime)};
            Object defaultPanel = GameDisplayOptionsPanel.DEFAULT;
            result.addChild(new GameDisplayOptionsPanel("-.", elements, (byte) 1), false);
            ThemeFactory theme = AppContext.theme;
            Label divider = UiUtils.createScroll(theme, theme);
            OrientedPanel dividerPanel = new OrientedPanel(divider, Orientation.HORIZONTAL);
            result.addChild(dividerPanel, false);
            int index = 0;
            while (index < data.counters.badges.length) {
                Badge stats = data.counters.badges[index];
                // Only badges of type WORTH get a row; the others are skipped.
                if (stats.prizeType == PrizeType.WORTH) {
                    SelectionPanel titleStyle = AppContext.theme.textStyle();
                    StringBuilder titleBuilder = new StringBuilder();
                    String title = Formatter.appendTranslated(Localizer.logger, stats.title, titleBuilder, ": ");
                    ColoredContent titleLabel = UiFactory.tint(-2130706433, new TextWidget2(titleStyle, title));
                    SelectionPanel valueStyle = AppContext.theme.textStyle();
                    StatKey key = stats.key;
                    // Each badge shows the counter stored under its key.
                    String value = String.valueOf(data.counters.count(key));
                    Content[] row = new Content[]{titleLabel, new TextWidget2(valueStyle, value)};
                    result.addChild(new GameDisplayOptionsPanel("-.", row, (byte) 1), false);
                }

                index++;
            }
        } else {
            SelectionPanel winners = AppContext.theme.textStyle();
            content.setContent(UiFactory.tint(-2130706433, new TextWidget2(winners, "no data/<null>")));
        }

        DialogStyle dialogStyle = AppContext.theme.dialogStyle();
        OptionPanel panel = new OptionPanel(dialogStyle, null, null, null);
        panel.title = Localizer.logger.translate("Statistics[i18n]: Statistics");
        panel.setBody(UiFactory.sized(layout, 400, 0));
        uiHost.show(panel);
    }

    public StatisticsScreen(Object context_, byte actionId_) {
        super(context_, actionId_);
    }
}
