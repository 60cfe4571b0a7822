/*
 * Opens a language picker window when rendered. A settings page is built from the owner context's
 * start screen and placed under a padded, translated prompt in a column layout. The column is
 * wrapped in a decorated container of fixed width 300 inside a non-resizable option window with a
 * translated title. The page's callback is set to a DeferredAction7 of kind 10 holding this panel
 * and the window before the host opens it.
 */
package unnamed;

public final class LanguageSelectPanel extends BaseAction {

    public GameSettings context;
    public ActionHandler6 listModel;
    /** The screen context the panel was built in, where it takes its language list from. */
    public final Object owner;

    @Override
    public final void render(UiHost host, int x, int y) {
        // owner must be a Context4 that holds a StartScreen under StartScreen.SCREEN_FLAG, or the
        // casts fail.
        SettingsPage popups = new SettingsPage((StartScreen) ((Context4) owner).get(StartScreen.SCREEN_FLAG), context);
        Element2[] elements = new Element2[]{UiFactory.createPaddedBox(new Label(ActionHandler.INSTANCE.labelStyle(), Localizer.DEFAULT.translate("LanguageSelectETC[i18n]: Select your language...")), 8, 8, 4, 20), popups};
        ColumnLayout layout = new ColumnLayout("-.", elements, (byte) 2);
        OptionPanel window = new OptionPanel(ActionHandler.INSTANCE.windowStyle(), null, null, null);
        window.title = Localizer.DEFAULT.translate("Language[i18n]: Language");
        window.setContent(UiFactory.createFixedWidthBox(300, new DecoratedContainer(ActionHandler.INSTANCE.getPanelStyle(), layout, (byte) 1)));
        ParentPanel windowContext = window;
        windowContext.resizable = false;
        popups.callback = new DeferredAction7((byte) 10, this, window, false);
        host.open(window);
    }

    public LanguageSelectPanel(Object owner, byte kind) {
        super(owner, kind);
        this.owner = owner;
    }

    public static final ElementFactory5 FACTORY;

    static {
        FACTORY = new ElementFactory5((byte) 15);
    }
}
