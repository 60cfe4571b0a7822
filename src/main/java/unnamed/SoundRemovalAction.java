/*
 * Runs one of two sound actions for an audio options owner when executed. Mode 0 asks for
 * confirmation in an inquiry dialog with Remove and Cancel buttons; any other mode opens a file
 * picker that accepts any media type. Either way the outcome goes to a TaskDispatcher built around
 * this action, tagged 7 for the dialog and 8 for the picker, so the follow-up work happens there
 * rather than here.
 */
package unnamed;

public final class SoundRemovalAction implements Task5 {

    /**
     * 0: remove the sound after asking, otherwise: pick a file
     */
    public final byte mode;
    public final AudioDataOptions owner;

    public SoundRemovalAction(final AudioDataOptions owner, final byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                GdxUtils.showDialog
                (MessageType.INQUIRY,
                        LogSettings.instance.translate("RemoveSound[i18n]: Remove Sound"),
                        LogSettings.instance.translate("RemoveSoundConfirmETC[i18n]: Do you really want to remove the sound?"),
                        new TaskDispatcher (this, (byte) 7),
                        new CharSequence[]{
                                LogSettings.instance.translate("Remove[i18n]: Remove"), //Yes
                                LogSettings.instance.translate("Cancel[i18n]: Cancel") //No
                        }
                );
                break;
            default:
                final TaskDispatcher action = new TaskDispatcher( this, (byte) 8);
                // The picker opens at the document's saved file (its value), cast to FileNode; any other
                // content fails with a ClassCastException.
                final FileNode node = (FileNode) owner.dialog.value;
                PopupScreen.showPanelWith
                (
                        (new MultiActionCallback
                        (
                                (byte) 29,
                                action,
                                MediaType.ANY,
                                false
                        )),
                        node,
                        false
                );
                break;
        }
    }
}
