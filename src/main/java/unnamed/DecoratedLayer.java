/*
 * A board panel that paints its decoration at -14,-14 first, so the panel's own painting lands on
 * top of it.
 */
package unnamed;

public final class DecoratedLayer extends BoardPanel {
    public final ImageDrawable decoration;

    public DecoratedLayer(Texture theme, ImageDrawable decoration) {
        super(theme);
        this.decoration = decoration;
    }

    @Override
    public final void paint(DrawSurface canvas) {
        this.decoration.drawAt(canvas, -14, -14);
        super.paint(canvas);
    }
}
