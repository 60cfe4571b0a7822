package unnamed;

/**
 * The action of one of the province panel's province and nation buttons: on release it hands its
 * code and the panel to the panel's action sink (ActionSink.onNationAction), which tells the
 * buttons apart by the code.
 */
public final class NationAction extends BaseAction {

    public final NationPanel panel;
    public final ActionSink sink;
    public final byte code;

    public NationAction(NationPanel panel, ActionSink sink, byte code) {
        super();
        this.panel = panel;
        this.sink = sink;
        this.code = code;
    }

    @Override
    public final void run() {
        this.sink.onNationAction(this.panel, this.code);
    }
}
