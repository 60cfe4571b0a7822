/*
 * Runs one of five UI actions on a chat panel, picked by the byte given at construction: swapping
 * the input row with an overlay, collapsing or expanding a settings list, flipping and saving a
 * chat setting, clearing the game panel's highlight, or opening a centered tournament popup.
 */
package unnamed;

public final class ActionTask6 extends BaseAction {
    public final byte action;
    public final ChatPanel host;

    public ActionTask6(ChatPanel panel, byte actionId) {
        super();
        this.action = actionId;
        this.host = panel;
    }

    @Override
    public final void execute() {
        byte actionId = this.action;
        ChatPanel panel = this.host;

        // Ids 0 to 3 pick fixed actions, and every other value, negative ones included, falls to
        // the popup branch.
        switch (actionId) {
            case 0: {
                Visibility visibility = panel.inputRow.visibility;
                // The input row's state sets the direction: while it is not gone, the overlay
                // takes its place, and once it is gone the swap is reversed, so repeated runs
                // alternate.
                if (visibility != Visibility.INVISIBLE_GONE) {
                    panel.overlay.setVisibility(Visibility.VISIBLE);
                    panel.inputRow.setVisibility(Visibility.INVISIBLE_GONE);
                    panel.inputRow.invalidateFromChild();
                } else {
                    panel.overlay.invalidateFromChild();
                    panel.overlay.setVisibility(Visibility.INVISIBLE_GONE);
                    panel.inputRow.setVisibility(Visibility.VISIBLE);
                }
                return;
            }
            case 1: {
                NetworkComponentsProvider session = panel.session;
                // The list is collapsed while isPanelShown reports true and expanded otherwise.
                if (((SettingsScreen) session.getNetworkState().appContext).isPanelShown()) {
                    ((SettingsScreen) session.getNetworkState().appContext).listBox.collapse();
                } else {
                    ((SettingsScreen) session.getNetworkState().appContext).listBox.expand();
                }
                return;
            }
            case 2: {
                GameSettings client = (GameSettings) panel.session.screenFactory;
                boolean enabled = client.outputChatIfClosed;
                boolean toggled = !enabled;
                if (toggled != enabled) {
                    client.outputChatIfClosed = toggled;
                    client.save();
                }
                return;
            }
            case 3: {
                ScreenPanel screenPanel = (ScreenPanel) ((ProbingObjectMap) panel.panelsByMode.store).get(ScreenMode.GAME);
                // The GAME entry may be missing from the map, and then nothing happens.
                if (screenPanel != null) {
                    screenPanel.setHighlight(false);
                }
                return;
            }
            default: {
                NetworkComponentsProvider session = panel.session;
                Component component = ((AppModel) session.appContext).queue.getTop(ColorRole.FG);
                // The popup opens only when a top foreground component exists and its info has an
                // owner; it is centered on the app, e.g. at (400, 300) for an 800 by 600 app.
                if (component != null && component.getInfo().owner != null) {
                    TournamentPopupScreen popup = (TournamentPopupScreen) AppContext.instance.create(TournamentPopupScreen.DEFAULT_ID);
                    popup.gameRef = session;
                    CompositeWidget app = UiFactory.app;
                    popup.show(app, app.width / 2, app.height / 2);
                }
                return;
            }
        }
    }
}
