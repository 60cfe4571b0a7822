package unnamed;

public final class ActionTask7 extends ActionBase {

    public final byte mode;

    public final TurnInfoPanel task;

    public ActionTask7(TurnInfoPanel task, ResourceHolder holder, byte mode) {
        super(holder, (byte) 0);
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void runStep(Canvas event) {
        // Both branches run the same three steps, so mode currently makes no difference to the
        // result.
        switch (this.mode) {
            case 0:
                super.runStep(event);
                // The scale value is read and its result discarded.
                event.getScale2();
                this.task.refreshValues();
                return;
            default:
                super.runStep(event);
                event.getScale2();
                this.task.refreshValues();
        }
    }
}
