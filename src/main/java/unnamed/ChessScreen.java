package unnamed;

/**
 * The chess screen. Building it starts the load of the last saved chess game in the background
 * (DispatchTask action 24, which also installs the search engine); the loaded game, or a new
 * standard game when there is none, is handed to both views by CallbackDispatcher.applySetup,
 * which clears loading and sets loaded under lock.
 */
public final class ChessScreen extends CoinsScreenBase {
    public final Object lock = new Object();
    public boolean loading;
    public boolean loaded;
    public final ChessViews views;

    public ChessScreen(Context4 context) {
        super(context, (byte) 9);
        this.views = new ChessViews(context);
        synchronized (this.lock) {
            this.loading = true;
            this.loaded = false;
        }
        // Submitted last, so the task's callbacks find the views already built.
        ClientSession.current().schedule(new DispatchTask(this, (byte) 24), SizeLevel.STD);
    }

    /** Opens a chess screen on the app, as the menu's Chess entry and the chat's "/chess alone" do. */
    public static void show() {
        AppHelpers.app.show(new ChessScreen(MarkupText.dictionary));
    }

    /** The same as show, under the name the menu entry calls. */
    public static void open() {
        show();
    }

    @Override
    public final Content getContent() {
        return this.views.container;
    }

    /** Shown in a window of its own, titled as the menu entry that opens it. */
    @Override
    public final void layoutContent(TextLayout2 layer, int x, int y) {
        OptionPanel window = new OptionPanel(AppContext.theme.panelStyle(), null, null, null);
        window.title = LogSettings.logger.translate("Chess[i18n]: Chess");
        window.setContent(this.views.container);
        layer.add(window);
    }
}
