package unnamed;

/**
 * The action of one of the province panel's settlement buttons (build, settle, change host): on
 * release it hands its code and the panel to the panel's action sink
 * (ActionSink.onSettlementAction). Its codes are a range of their own, apart from NationAction's.
 */
public final class SettlementAction extends BaseAction {

    public final NationPanel panel;
    public final ActionSink sink;
    public final byte code;

    public SettlementAction(NationPanel panel, ActionSink sink, byte code) {
        super();
        this.panel = panel;
        this.sink = sink;
        this.code = code;
    }

    @Override
    public final void run() {
        this.sink.onSettlementAction(this.panel, this.code);
    }
}
