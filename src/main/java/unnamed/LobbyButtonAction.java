/*
 * Runs one of three lobby button actions on the owning panel, chosen by the action number. 0 opens
 * the selection, 1 asks before starting the game early, and any other number dismisses the lobby
 * view.
 */
package unnamed;

public final class LobbyButtonAction extends BaseAction {
    public final byte actionId;
    public final GameLobbyPanel owner;

    public LobbyButtonAction(GameLobbyPanel owner, byte actionId) {
        super();
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte action = this.actionId;
        GameLobbyPanel lobby = this.owner;
        switch (action) {
            case 0:
                PanelProvider router = lobby.provider;
                // A selection in the list is opened by the host view. Otherwise the provider opens
                // the list's selected item, or null when the lobby is read-only.
                if (lobby.isSelectedInList()) {
                    ((ViewHost) router.context.view).openSelected();
                } else {
                    router.open(lobby.isReadOnly() ? null : lobby.itemList.selectedItem(), false, true);
                }
                break;
            case 1:
                // The answer goes to a TaggedCallback4 of kind 10 built on this action. The
                // buttons are Start and Cancel, in that order.
                GdxUtils.showDialog(MessageType.INQUIRY, Localizer.logger.translate("StartGame[i18n]: Start Game"), Localizer.logger.translate("StartGameEarlyETC[i18n]: Do you really want to start the game early?"), new TaggedCallback4(this, (byte) 10), new CharSequence[]{Localizer.logger.translate("Start[i18n]: Start"), Localizer.logger.translate("Cancel[i18n]: Cancel")});
                break;
            default:
                ((ViewHost) lobby.provider.context.view).dismiss();
        }
    }
}
