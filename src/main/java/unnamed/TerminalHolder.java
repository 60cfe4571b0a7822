package unnamed;

/**
 * What an admin terminal command is sent from: the binder over the TerminalScreen whose transcript
 * the answer goes to (DispatchCallback kind 12 reads the screen as the binder's content).
 */
public final class TerminalHolder {
    public final WidgetBinder binder;

    public TerminalHolder(WidgetBinder binder) {
        this.binder = binder;
    }
}
