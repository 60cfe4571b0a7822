/*
 * A layout component that, whenever layout is applied to a surface, first lays itself out through
 * the parent class and then has the turn-info panel refresh its values.
 */
package unnamed;

public final class ActionTask7 extends LayoutComponent {

    public final byte mode;

    public final TurnInfoPanel task;

    public ActionTask7(TurnInfoPanel task, ResourceHolder holder, byte mode) {
        super(holder, (byte) 0);
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void applyLayout(DrawSurface event) {
        // Both branches run the same steps in the same order: the inherited layout, then the scale
        // read, then the panel refresh.
        switch (this.mode) {
            case 0:
                super.applyLayout(event);
                event.getScale2();
                this.task.refreshValues();
                return;
            default:
                super.applyLayout(event);
                event.getScale2();
                this.task.refreshValues();
        }
    }
}
