package unnamed;

/**
 * A button's runnable, kind-switched. Kind 22 is the click of a content pane's channel toggle
 * (ChannelPanel.control), around the pane's selection step (AsyncSelect kind 12).
 */
public final class VRendEnum implements Runnable {

    public final AsyncSelect select;
    public final byte kind;

    public VRendEnum(AsyncSelect select, byte kind) {
        this.select = select;
        this.kind = kind;
    }

    /**
     * How the click reaches the step (which identity, if any, it hands on) is not shown by any
     * code; until it is written the click only logs it.
     */
    @Override
    public final void run() {
        AppHelpers.logWarning("Click not written: VRendEnum kind " + this.kind);
    }
}
