/*
 * Action that asks, through an inquiry dialog with translated title and text, whether to redo the
 * current turn. The dialog gets two translated buttons, Redo and Cancel, and a MultiListener2
 * built from this action with byte 19.
 */
package unnamed;

public final class RedoTurnDialog extends BaseAction {

    public MultiListener2 redoAction;

    @Override
    public final void showRedoPrompt(UiHost host, int x, int y) {
        GdxUtils.showDialog(
            MessageType.INQUIRY, LogSettings.logger.translate("RedoEntry[i18n]: Redo Entry"),
            LogSettings.logger
                .translate(
                    "RedoEntryETC[i18n]: Do you want to redo this turn again?\n\nNOTE: your new actions will only be applied, if you confirm [End Turn] again. If you just exit the game, your new orders will be discarded and the old orders will stand."
                ),
            new MultiListener2(this, (byte) 19), new CharSequence[] { LogSettings.logger
                .translate("Redo[i18n]: Redo"), LogSettings.logger
                .translate("Cancel[i18n]: Cancel") }
        );
    }

    /**
     * Shared ComponentFactory2 created with byte 8.
     */
    public static final ComponentFactory2 DEFAULT_VARIANT = new ComponentFactory2((byte) 8);

    public RedoTurnDialog(Object source, byte subclassIndex) {
        super(source, subclassIndex);
    }
}
