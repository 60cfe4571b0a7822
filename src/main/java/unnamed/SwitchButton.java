/*
 * A settings button whose enabled state follows another panel's selection and which runs its
 * callback on one key. In every mode it is disabled while stateSource's selected item is the
 * gameTile of expected, and enabled otherwise.
 */
package unnamed;

public final class SwitchButton extends SettingsPage {

    public final TimelineToolbar settings;

    public final ScrollTracker stateSource;

    public final TileLayout expected;

    public final byte mode;

    /** The helper of the switch's active choice, whose source panel holds a pending refresh (ControllerCallback); null while none is active. */
    public ModalLayoutHelper active;

    public SwitchButton(TimelineToolbar s, ToolPanel listView, ScrollTracker backend, TileLayout possibleState, byte mode2) {
        super(listView);
        this.mode = mode2;
        settings = s;
        stateSource = backend;
        expected = possibleState;
    }

    @Override
    public final void onInput(Canvas g) {
        final byte mode = this.mode;
        final TileLayout screen = expected;
        final SettingsPage button = stateSource;
        switch (mode) {
            case 0:
                setEnabledState(button.getSelectedItem() == screen.gameTile ? Enabled.DISABLED : Enabled.ENABLED);
                break;
            default:
                setEnabledState(button.getSelectedItem() == screen.gameTile ? Enabled.DISABLED : Enabled.ENABLED);
                break;
        }
        super.onInput(g);
    }

    @Override
    public final boolean dispatchEvent(ActionRecorder recorder, KeyCode keyCode, boolean consumed) {
        final byte mode = this.mode;
        final TimelineToolbar settings = this.settings;
        // key checks compare KeyCode ordinals
        switch (mode) {
            case 0:
                // Mode 0 answers only the key with ordinal 88, and every other mode only ordinal
                // 87; both need settings.document to be non-null. Any other key, or a null
                // document, returns false.
                if (settings.document != null && keyCode.ordinal() == 88) {
                    // callback must be a Task5. When consumed is already true, the key is still
                    // reported handled but the task is not run.
                    if (!consumed) ((Task5) callback).execute();
                    return true;
                } else return false;
            default:
                if (settings.document != null && keyCode.ordinal() == 87) {
                    if (!consumed) ((Task5) callback).execute();
                    return true;
                } else return false;
        }
    }
}
