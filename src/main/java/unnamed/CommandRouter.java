/*
 * Routes a command string to a handler chosen by route, and each route reads owner as a different
 * screen type. Every route first offers the string to PageLauncher.tryOpenGameUrl and uses its own
 * fallback only when that returns false. Route 0 also catches one fixed config address first and
 * opens the social links for it. Each fallback walks a chain of owner, target and payload fields
 * and drops the command quietly at the first null link it checks.
 */
package unnamed;

public final class CommandRouter extends GameContext {

    public final byte route;
    public final CoinsScreenBase owner;

    public CommandRouter(CoinsScreenBase screen, byte route) {
        this.route = route;
        owner = screen;
    }

    @Override
    public void routeCommand(String arg) {
        switch (route) {
            case 0: {
                // The translator address is matched before any URL attempt, so it never reaches
                // tryOpenGameUrl.
                if ("conf://translator".equals(arg)) {
                    PageLauncher.openSocialLinks((GameSettings) ClientState.session.screenFactory);
                }
                else if (!PageLauncher.tryOpenGameUrl(arg)) {
                    // The text goes to the chat panel's listener; with no listener it is dropped.
                    CountListener listener = ((ChatPanel3) ((ChatWidget) owner).channel.target).listener;
                    if (listener != null) {
                        listener.onText(arg);
                    }
                }
                break;
            }
            case 1: {
                if (!PageLauncher.tryOpenGameUrl(arg)) {
                    // Route 1 walks from the selection state through several payloads to a holder
                    // whose settings panel receives the link. A null presenter, moderator or
                    // holder drops the command.
                    ModeratorTask task = ((InfoPanelController) ((MessageDeleteScreen) owner).selectionState.owner).presenter;
                    if (task != null) {
                        ModeratorTask moderator = (ModeratorTask) ((ConfigPanel2) ((BasePanel) ((ViewBinder) task.owner)
                                .holder).listener.owner).payload;
                        if (moderator != null) {
                            StateHolder2 holder = (StateHolder2) ((ConfigPanel2) ((TextEntryScreen) moderator.owner).
                                    dragHandler.owner).payload;
                            if (holder != null) {
                                SelectionPanel2 panel = holder.settings;
                                if (arg.startsWith("user://")) {
                                    try {
                                        MapTexture texture = new MapTexture(
                                                new TimeUuid(arg.substring(7))
                                        );
                                        ProfileView.createProfile(panel.listener, texture);
                                    }
                                    catch (Exception e) {
                                        UiFactory.logException("Error parsing user ID.", e);
                                    }
                                }
                                else {
                                    StateHolder3 stateHolder = (StateHolder3) ((ConfigPanel2) panel.dataSource.owner).payload;
                                    if (stateHolder != null) {
                                        GameScreen3 game = stateHolder.state;
                                        // The profile panel's host, when present, is dispatched
                                        // before the link goes to the game screen's link handler.
                                        HostDispatcher host = ((ProfilePanelController) game.actionHandler.target).panel;
                                        if (host != null) {
                                            host.dispatch();
                                        }
                                        game.linkTarget.getHandler().handleLink(arg);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                if (!PageLauncher.tryOpenGameUrl(arg)) {
                    // Route 2 follows two payloads to a notifications screen and lets its
                    // overlay's handler take the link.
                    ActionTask5 action = (ActionTask5) ((ConfigPanel2) (((PreviewNode) owner).model).target).payload;
                    if (action != null) {
                        action = (ActionTask5) ((ConfigPanel2) ((SettingsPanel) ((ViewBinder) action.target).holder).
                                selection.target).payload;
                        if (action != null) {
                            ((NotificationsScreen) action.target).overlay.getHandler().handleLink(arg);
                        }
                    }
                }
                break;
            }
            default: {
                if (!PageLauncher.tryOpenGameUrl(arg)) {
                    // Any other route hands the string to the board screen controller's callback
                    // through onMessage2, unless that callback is null.
                    StringCallback callback = (StringCallback)
                            ((WidgetBinder) ((BoardScreen) owner).controller.value).target;
                    if (callback != null) {
                        callback.onMessage2(arg);
                    }
                }
                break;
            }
        }
    }

}
