package unnamed;

/**
 * Kind 0 starts the game, or opens a page when already active; other kinds first ask the user to
 * confirm an early start.
 */
public final class StartGameAction extends BaseAction {

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.state.state.active) {
                    PageLauncher.openPage(new MultiListener2(this, (byte)23));
                    return;
                }
                // Both controls are disabled before the task is submitted so the start cannot be
                // triggered twice while it runs.
                this.panel.joinButton.setEnabledStateRecursive(Enabled.DISABLED);
                this.panel.disjoinButton.setEnabledStateRecursive(Enabled.DISABLED);
                GameContext.current().submit(new ImageWorkerTask(this.panel.provider, this.panel.gameHandle, new MultiActionCallback(this.panel, null, (byte)20), (byte)17, false));
                break;
            default:
                GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("StartGame[i18n]: Start Game"), LogSettings.logger.translate("StartGameEarlyETC[i18n]: Do you really want to start the game early?"), new MultiListener2(this, (byte)24), new CharSequence[]{LogSettings.logger.translate("Start[i18n]: Start"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
                break;
        }
    }

    public StartGameAction(final JoinPanel panel, final GameHandle state, final byte kind) {
        this.kind = kind;
        this.panel = panel;
        this.state = state;
        this.owner = panel;
        this.controller = new GameStartController(state);
    }

    public final byte kind;
    public final JoinPanel panel;
    public final GameHandle state;
    /**
     * The same join panel as panel, under the name the start-early confirmation (MultiListener2
     * kind 24) and its dialog answer read it by; set with it.
     */
    public final JoinPanel owner;
    /** The start-early request of the game (state), which the start-early confirmation initializes. */
    public final GameStartController controller;
}
