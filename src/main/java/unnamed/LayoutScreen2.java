/*
 * Builds a themed screen whose content is a layout panel holding a choice layout. Its constructor
 * also connects a settings page and a scoped view to objects taken from the context, giving each
 * this screen's theme.
 */
package unnamed;

public final class LayoutScreen2 extends ThemedScreen {
    public static final ElementFactory5 DEFAULT_CODEC = new ElementFactory5((byte)12);
    public final ScopedView wrapper;
    public final SettingsPage stateHolder;
    public final ChildLayoutPanel layoutBox = UiFactory.createLayoutPanel(2);
    public final ChoiceLayout colorModel = new ChoiceLayout(AppContext.instance.newCanvasLayer(), 8);

    public LayoutScreen2(Context4 context) {
        super(context);
        // Adds the choice layout to the panel that getContent returns.
        this.layoutBox.addChild(this.colorModel);

        ClanPanel clanPanel;
        // The ClanPanel taken from the context is wrapped by the settings page and is then given a
        // ChatActionHandler built on that same page.
        SettingsPage page = new SettingsPage(clanPanel = (ClanPanel)context.get(ClanPanel.EMPTY_STYLE));
        clanPanel.clanInfo = new ChatActionHandler(page, (byte)21);
        clanPanel.clanContext = null;
        this.stateHolder = page;
        // clanContext is first set to null and then to this screen's theme.
        clanPanel.clanContext = this.theme;
        this.stateHolder.callback = new GameEventHandler((byte)27);
        StreamingPage streamingPage;
        ScopedView chessPanel = new ScopedView(streamingPage = (StreamingPage)context.getCachedFont(StreamingPage.DEFAULTS));
        // As with the clan panel, the streaming page's theme is set to null and then to this
        // screen's theme.
        streamingPage.theme = null;
        this.wrapper = chessPanel;
        streamingPage.theme = this.theme;
    }

    @Override
    public final Content getContent() {
        return this.layoutBox;
    }
}
