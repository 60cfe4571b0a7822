/*
 * Action that opens one of two screens from a guide panel, chosen by mode. Mode 0 opens a
 * pending-maps page, and any other mode opens an admin controller popup. Both give the panel's
 * dialog to the new screen as its network context. Each attaches a ModeHandler of kind 19 or 20 as
 * the callback before AppHelpers.app.showScreen.
 */
package unnamed;

public final class ScreenLauncher extends BaseAction {
    public final byte mode;
    public final GuidePanel panel;

    public ScreenLauncher(GuidePanel guidePanel, byte b) {
        this.mode = b;
        this.panel = guidePanel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ModeHandler modeHandler = new ModeHandler((byte) 19);
                NetworkComponentsProvider networkComponentsProvider = this.panel.dialog;
                PendingMapsView pendingMapsView = (PendingMapsView) MarkupText.dictionary.getCachedFont(PendingMapsView.TYPE);
                // The page launcher and the view point at each other: the view's mapList wraps the
                // launcher, and the config panel's payload wraps the view.
                PageLauncher pageLauncher = new PageLauncher(pendingMapsView, (byte) 2);
                pendingMapsView.mapList = new ActionTask5(pageLauncher, (byte) 13);
                ConfigPanel2 configPanel = new ConfigPanel2((PackBrowserScreen) ((Context4) pendingMapsView.context).getCachedFont(PackBrowserScreen.FACTORY), networkComponentsProvider, ListMode.MODDED, MapCategory.NORMAL);
                configPanel.payload = new ActionTask5(pendingMapsView, (byte) 14);
                ThemeFactory style = AppContext.theme;
                // The config panel sits in a scroll bar inside a filled box of 440 by 380, which
                // becomes the view's title label content.
                pendingMapsView.titleLabel.setContent(AppHelpers.createFilledBox(new ScrollBar(GameUtils2.createScrollStyle(style, style), configPanel), 440, 380));
                // The handler is attached after the content is built and before the screen is
                // shown.
                pageLauncher.payload = modeHandler;
                AppHelpers.app.showScreen(pageLauncher);
                return;
            }
            default: {
                NetworkComponentsProvider networkComponentsProvider2 = this.panel.dialog;
                ModeHandler modeHandler2 = new ModeHandler((byte) 20);
                AdminControllerView adminControllerView = (AdminControllerView) MarkupText.dictionary.getCachedFont(AdminControllerView.CODEC);
                PopupScreen popupScreen = new PopupScreen(adminControllerView, (byte) 28);
                // The popup and the view are linked the same way: the view's listener wraps the
                // popup that displays it.
                adminControllerView.listener = new ModeratorTask(popupScreen, (byte) 28);
                adminControllerView.context = networkComponentsProvider2;
                popupScreen.callback = modeHandler2;
                AppHelpers.app.showScreen(popupScreen);
                return;
            }
        }
    }
}
