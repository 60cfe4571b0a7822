/*
 * Shows a loading line, then asks the session's discovery client for server info. The answer
 * reaches a DispatchCallback of kind 9 through a ResponseHandler. If there is no session or no
 * discovery state, an error popup is shown and every value is filled with "<missing>".
 * setServerInfo replaces everything in contentPanel with a panel built from the given LabelSet.
 */
package unnamed;

/**
 * A small panel for showing server info.
 */
public final class ServerDataLoadingPanel extends CoinsScreenBase {
    public final BoxLayoutPanel contentPanel;
    public ServerDataLoadingPanel() {
        super(MarkupText.dictionary, (byte) 9);
        contentPanel = AppHelpers.createVerticalBoxSpaced(2);
        {
            var sb = new StringBuilder();
            var s = Formatter.format(LogSettings.instance, "loading[i18n]: loading", sb, "...");
            var statusLabel = new TextLabel4(s);
            contentPanel.addChild(statusLabel, true);
        }
        var session = ClientState.session;
        // Both the session and its discoveryState must be present. Otherwise the code falls
        // through to the "<missing>" values below.
        if (session != null) {
            var dataLoader = ((NetworkInitializer) session.appContext).discoveryState;
            if (dataLoader != null) {
                UserInfoLoader loadingCallback = new DispatchCallback(this, (byte) 9);
                RequestClient client = (ServerInfoClient) dataLoader.client;
                // This check is outside the try, so a null client throws out of the constructor
                // instead of reaching deliverError.
                client.getClass();
                try {
                    var request = client.newRequest();
                    request.setType((byte) 2);
                    request.send(new ResponseHandler(loadingCallback, (byte) 25));
                    // Returning here skips the fallback, and the server info arrives later through
                    // the response handler.
                    return;
                } catch (Exception e) {
                    // A failure while building or sending the request goes to the callback's error
                    // path, not to the popup below.
                    loadingCallback.deliverError(e);
                    return;
                }
            }
        }
        GdxUtils.showErrorPopup("Could not load server data. Missing data is indicated as \"<missing>\".",
                null);
        var sc = new LabelSet();
        sc.primary = "<missing>";
        sc.secondary = "<missing>";
        sc.tertiary = "<missing>";
        sc.quaternary = "<missing>";
        setServerInfo(sc);
    }
    @Override
    public final Content getContent() {
        return contentPanel;
    }
    public final void setServerInfo(LabelSet sc) {
        var c = contentPanel;
        // Removing every child first drops the loading line, so exactly one info panel is shown
        // after each call.
        c.removeAllChildren();
        var panel = PlayerSetupScreen.createPanel(new ModeratorTask(sc, (byte) 25), true);
        c.addChild(panel, true);
    }

	public static final ScreenFactory LOADING_STYLE = new ScreenFactory((byte) 17);
}
