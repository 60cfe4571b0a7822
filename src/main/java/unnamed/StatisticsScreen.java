/*
 * Shows statistics in two ways. The context constructor builds a titled, scrolled GameOptionsPanel
 * once, and draw shows that panel. addStatistics builds a new dialog on each call from data,
 * listing the playing time and the count for each WORTH badge, or a placeholder text when data is
 * null. The other constructor leaves model and panel null.
 */
package unnamed;

public final class StatisticsScreen extends CoinsScreenBase {

    public static final ChannelOp RENDERER = new ChannelOp((byte)2);
    public static final Defaults2 STATS_TYPE = new Defaults2((byte) 6);

    /**
     * Read by addStatistics; null selects the placeholder text instead of the list.
     */
    public StatisticsBase data;

    public final GameOptionsPanel model;
    public final OptionPanel panel;

     public StatisticsScreen(IconLinkResolver context) {
        super(context, (byte)9);
        // The cast needs the context to return a BufferedView for BufferedView.TYPE.
        model = new GameOptionsPanel((BufferedView) context.getCachedFont(BufferedView.TYPE));
        panel = new OptionPanel(AppContext.skin.panelStyle(), null, null, null);
        panel.title = LogSettings.logger.translate("Statistics[i18n]: Statistics");
        ThemeFactory skin;
        // The options panel sits in a scroll bar with a preferred size of 420 by 480 reversed,
        // that is 480 wide and 420 high.
        panel.setContent(UiFactory.withPreferredSize(new ScrollBar((EditorCallback) GameUtils2.createScrollStyle(skin = AppContext.skin, skin), (Content) model), 480, 420));
    }

    @Override
    public final void draw(UiHost u, int w, int h) {
        u.show(panel);
    }

    @Override
    public final void addStatistics(UiHost uiHost, int width, int height) {
        // The cast needs find to return a PanelSlot; its content receives the list, while the
        // dialog body wraps the whole slot in a ScopedView.
        PanelSlot slot = (PanelSlot) ((Context4) this.context).find(PanelSlot.KEY);
        StatisticsBase data = this.data;
        ScopedView layout = new ScopedView(slot);
        LayoutPanel content = slot.content;
        if (data != null) {
            BoxLayoutPanel result = UiFactory.createList(data.counters.badges.length + 1);
            content.setContent(result);
            SelectionPanel text = AppContext.theme.textStyle();
            StringBuilder label = new StringBuilder();
            String c = Formatter.appendTranslated(Localizer.logger, "PlayingTime[i18n]: Playing Time", label, ": ");
            ColorBox c1 = UiFactory.tint(-2130706433, new TextWidget2(text, c));
            SelectionPanel text1 = AppContext.theme.textStyle();
            String playingTime = AppContext.formatDuration(data.counters.timestamp, false);
            Content[] elements = new Content[]{c1, new TextWidget2(text1, playingTime)};
            Object defaultPanel = GameDisplayOptionsPanel.DEFAULT;
            result.addChild(new GameDisplayOptionsPanel("-.", elements, (byte) 1), false);
            ThemeFactory theme = AppContext.theme;
            Label divider = UiUtils.createScroll(theme, theme);
            OrientedPanel dividerPanel = new OrientedPanel(divider, Orientation.HORIZONTAL);
            result.addChild(dividerPanel, false);
            int index = 0;
            // Badges of other types are skipped: a record of five badges with two WORTH ones
            // yields two rows after the divider.
            while (index < data.counters.badges.length) {
                Badge stats = data.counters.badges[index];
                if (stats.type == PrizeType.WORTH) {
                    SelectionPanel titleStyle = AppContext.theme.textStyle();
                    StringBuilder titleBuilder = new StringBuilder();
                    String title = Formatter.appendTranslated(Localizer.logger, stats.title, titleBuilder, ": ");
                    ColorBox titleLabel = UiFactory.tint(-2130706433, new TextWidget2(titleStyle, title));
                    SelectionPanel valueStyle = AppContext.theme.textStyle();
                    ComparableValue key = stats.key;
                    // The value shown is the counter for the badge's key, looked up in
                    // data.counters, not a field of the badge itself.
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

        ChildWidget dialogStyle = AppContext.theme.dialogStyle();
        OptionPanel panel = new OptionPanel(dialogStyle, null, null, null);
        panel.title = Localizer.logger.translate("Statistics[i18n]: Statistics");
        panel.setBody(UiFactory.sized(layout, 400, 0));
        uiHost.show(panel);
    }

    /**
     * This form builds no panel; addStatistics still works with it, since it reads neither model
     * nor panel.
     */
    public StatisticsScreen(Object context_, byte actionId_) {
        super(context_, actionId_);
        this.model = null;
        this.panel = null;
    }
}
