package unnamed;

/**
 * A statistics panel shown as one scrollable 480x420 option panel.
 */
public final class StatisticsScreen extends CoinsScreenBase {

    public static final ChannelOp RENDERER = new ChannelOp((byte)2);

    public final GameOptionsPanel model;
    public final OptionPanel panel;

     public StatisticsScreen(Context4 context) {
        super(context, (byte)9);
        // This requires a StatisticsDataSource to be registered in the context.
        model = new GameOptionsPanel((StatisticsDataSource) context.getCachedFont(StatisticsDataSource.TYPE));
        panel = new OptionPanel(AppContext.skin.panelStyle(), null, null, null);
        panel.title = LogSettings.logger.translate("Statistics[i18n]: Statistics");
        Skin skin;
        panel.setContent(UiFactory.withPreferredSize(new ScrollBar((EditorCallback) GameUtils2.createScrollStyle(skin = AppContext.skin, skin), (Content) model), 480, 420));
    }

    @Override
    public final void draw(UiHost u, int w, int h) {
        u.show(panel);
    }

}
