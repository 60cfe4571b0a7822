/*
 * A framed UI element whose byte variant picks a backdrop drawn behind its child, and, for variant
 * 5 only, a size chosen on input from the app root's width. Each paint branch draws its shape
 * first and then calls super.paint, so the child is drawn over it; unlisted variants paint only
 * what the superclass paints. The variant is fixed at construction: the two-argument constructor
 * always sets 5, and the others take it from the caller.
 */
package unnamed;

public final class BorderedElement extends ComponentHandle {
    public final byte variant;

    @Override
    public void onInput(Canvas event) {
        // Only variant 5 resizes: with a root 1024 wide it takes 80 by 60, and with one 640 wide
        // it takes 2 by 2. In either case the event then goes on to the superclass.
        switch (this.variant) {
            case 5 -> {
                CompositeWidget root = UiFactory.app;
                if (root.width >= 800) {
                    this.setSize(80, 60);
                } else {
                    this.setSize(2, 2);
                }
                super.onInput(event);
            }
            default -> super.onInput(event);
        }
    }

    @Override
    public void paint(Canvas canvas) {
        switch (this.variant) {
            case 0, 1, 2, 3, 7 -> {
                // A fixed 42 by 42 oval, drawn one unit up whatever this element's own size is.
                canvas.drawOval(1.0F, -1.0F, 42.0F, 42.0F, 805306368);
                super.paint(canvas);
            }
            case 4 -> {
                canvas.drawOval(2.0F, 2.0F, this.width - 3, this.height - 3, 536870912);
                super.paint(canvas);
            }
            case 6, 9 -> {
                RectRenderer.drawTile((DrawSurface) canvas, 0.0F, 2.0F, width, this.height - 4, 3.0F, 402653184);
                super.paint(canvas);
            }
            case 8 -> {
                canvas.drawOval(0.0F, 0.0F, width, this.height, 1073741824);
                // The inner oval is inset 3 on every side, so its width and height are each 6 less
                // than the element's.
                canvas.drawOval(3.0F, 3.0F, this.width - 6, this.height - 6, -13619152);
                super.paint(canvas);
            }
            case 10 -> {
                canvas.drawOval(10.0F, -4.0F, this.width - 20, this.height, 805306368);
                super.paint(canvas);
            }
            default -> super.paint(canvas);
        }
    }

    public BorderedElement(EmptyLayout layout, BaseWidget widget) {
        super(layout, widget);
        this.variant = 5;
    }

    public BorderedElement(EmptyLayout layout, Element2 child, int x, int y, int width, int height, byte variant) {
        super(layout, (Content) child, x, y, width, height);
        this.variant = variant;
    }

    public BorderedElement(Element2 child, int x, int y, int width, byte variant) {
        super(EmptyLayout.INSTANCE, (Content) child, x, y, width, 0);
        this.variant = variant;
    }

    /**
     * The same frame for a theme's skin node (ContentHolder): the frame paints its own backdrop
     * by variant, so it lays its child out on the theme's empty layout, as the dual-layer view's
     * frame of the same size does.
     */
    public BorderedElement(ChildWidget skin, Element2 child, int x, int y, int width, int height, byte variant) {
        this(AppContext.DEFAULT.newFlipEffect(), child, x, y, width, height, variant);
    }
}
