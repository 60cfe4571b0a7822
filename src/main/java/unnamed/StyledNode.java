/*
 * Draws or styles a node in one of two ways, chosen by which constructor set the kind. Kind 0
 * draws the base node and then a progress bar from a BootState. Kind 1 takes its style from a
 * Workspace's selection on each update.
 */
package unnamed;

public final class StyledNode extends
        BaseNode {
    public final byte kind;
    public final Object target;

    @Override
    public final void update(Canvas event) {
        switch (this.kind) {
            case 1:
                Workspace workspace = (Workspace) this.target;
                // With nothing selected the style is cleared, then the base update runs.
                if (workspace.getSelected() != null) {
                    this.setStyle(workspace.getSelectedStyle());
                } else {
                    this.setStyle(null);
                }
                super.update(event);
                return;
            default:
                super.update(event);
                return;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                super.draw(canvas);
                // Progress bar filling part of the node's width.
                float progress =
                        ((BootState) this.target).progress;
                // The colour blends two fixed values at weight 0.16.
                int color = GameUtils.blendColors(0.16F, -13619152, -1);
                // The bar starts at the left edge and its width scales with progress: width 200 at
                // 0.25 fills 50.
                canvas.fillRect(0.0F, 0.0F, this.width * progress, this.height, color);
                return;
            default:
                super.draw(canvas);
                return;
        }
    }

    public StyledNode(BootState overlay, ModeRenderer mode) {
        super(mode);
        this.kind = (byte) 0;
        this.target = overlay;
    }

    public StyledNode(Workspace workspace) {
        super();
        this.kind = (byte) 1;
        this.target = workspace;
    }
}
