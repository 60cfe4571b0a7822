package unnamed;

/**
 * The buttons of the declare-war dialog. Kind 0 declares war on the dialog's target nation,
 * sends the declaration and plays the new-war music; any other kind cancels and tells the owner.
 * Both close the dialog first.
 */
public final class DeclareWarTask extends BaseAction {
    public final DiplomacyDialog dialog;
    public final WarDialogOwner owner;
    public final byte mode;

    public DeclareWarTask(DiplomacyDialog dialog, WarDialogOwner owner, byte mode) {
        super();
        this.dialog = dialog;
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        dialog.close();
        switch (this.mode) {
            case 0: {
                PlayerState target = (PlayerState) dialog.selectedTarget;
                ViewHost host = dialog.world;
                host.getRecorder().declareWar(target);
                host.getRecorder().flush();
                ClientState.getLog().play(ModMusicAssets.musicDiploWarNew);
                break;
            }
            default:
                this.owner.onCancel();
                break;
        }
    }
}
