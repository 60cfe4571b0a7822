package unnamed;

/**
 * The play state that the nation status bar (NationStatusPanel) works in: its banner and centre
 * buttons (ActionRunner) and its alert buttons (TaggedHolder) reach the play screen through it.
 */
public final class ScreenController {
    public final StatePlay state;

    public ScreenController(StatePlay state) {
        this.state = state;
    }

    /**
     * Opens a notice of the selected nation, as a confirmed alert button does (TaggedHolder): the
     * play screen shows it in its action widget, as the play handler shows a variant
     * (PlayActionHandler.handleVariant).
     */
    public final void add(NamedValueNode notice) {
        new PlayActionHandler(this.state, (byte) 0).handleVariant(notice);
    }
}
