/*
 * Paints a style's drawable across the whole owning panel, using the panel's current width and
 * height and the canvas time. layout must bind the owner before paint.
 */
package unnamed;

public abstract class PaintableBox implements Box2 {

    public final Drawable box;

    @Override
    public final void paint(Canvas canvas) {
        ContainerPanel component = this.owner;
        int width = component.width;
        int height = component.height;
        long t = canvas.currentTime();
        this.box.draw(canvas, 0, 0, width, height, t);
    }

    @Override
    public final void layoutCell(Canvas canvas) {
    }

    @Override
    public final void layout(UiHost uiHost) {
        // The host must be a ContainerPanel or the cast fails.
        this.owner = (ContainerPanel) uiHost;
    }

    public ContainerPanel owner;

    public final BoxSize size;
    public final Insets2 padding;

    public PaintableBox(BaseStyle baseStyle) {
        this.padding = baseStyle.insets;
        this.size = baseStyle.size;
        this.box = baseStyle.paint;
    }
}
