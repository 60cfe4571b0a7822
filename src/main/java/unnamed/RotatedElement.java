/*
 * Shows one child turned by a Rotation, selected by the rotation's ordinal: ordinals 0 and 2 keep
 * the axes, and 1 and 3 swap them. For a swapped rotation, a width query answers with the child's
 * height. setSize gives the child swapped bounds, and paint and layoutCell rotate the canvas by
 * the rotation's radians, then translate so the turned child sits in this view's box. findChildAt
 * maps a point back into the child's frame. An unknown ordinal goes to ErrorReporter and yields 0,
 * null or no painting. A child that is null or INVISIBLE_GONE gives size 0.
 */
package unnamed;

public final class RotatedElement extends BaseContainerView {
    public Rotation rotation;

    @Override
    public Content findChildAt(int x, int y) {
        Rotation rotation = this.rotation;
        Element2 content = this.content;

        if (content != null) {
            // The point is moved from this view's box into the child's unturned frame; for
            // example, ordinal 1 with width 100 maps (30, 10) to (10, 70).
            switch (rotation.ordinal()) {
                case 0 -> {
                    return super.findChildAt(x, y);
                }
                case 1 -> {
                    // Quarter turns swap x and y, undoing the paint offset, before hit testing the child.
                    return super.findChildAt(y, this.width - x);
                }
                case 2 -> {
                    // Half turn flips both coordinates here, measured from this view's width and
                    // height.
                    return super.findChildAt(this.width - x, this.height - y);
                }
                case 3 -> {
                    return super.findChildAt(this.height - y, x);
                }
                default -> {
                    ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                }
            }
        }

        // Reached when there is no child, or after an unknown ordinal once the error call returns.
        return null;
    }

    @Override
    public int getPreferredWidth(int available) {
        Rotation rotation = this.rotation;
        Element2 content = this.content;

        if (content != null && content.getVisibility() != Visibility.INVISIBLE_GONE) {
            int size;
            // Ordinals 1 and 3 leave the switch through their empty arms and reach the shared
            // swapped-axis code below.
            switch (rotation.ordinal()) {
                case 1 -> {}
                case 0, 2 -> {
                    size = content.getPreferredWidth(available);
                    // Negative child sizes are clamped to 0.
                    return Math.max(size, 0);
                }
                case 3 -> {}
                default -> {
                    ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                    return 0;
                }
            }

            // Quarter turns swap the child's width and height.
            size = content.getPreferredHeight(available);
            return Math.max(size, 0);
        } else {
            return 0;
        }
    }

    @Override
    public int getMinWidth() {
        Rotation rotation = this.rotation;
        Element2 content = this.content;

        if (content != null && content.getVisibility() != Visibility.INVISIBLE_GONE) {
            int size;
            switch (rotation.ordinal()) {
                case 1 -> {}
                case 0, 2 -> {
                    size = content.getMinWidth();
                    return Math.max(size, 0);
                }
                case 3 -> {}
                default -> {
                    ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                    return 0;
                }
            }

            size = content.getMinHeight();
            return Math.max(size, 0);
        } else {
            return 0;
        }
    }

    @Override
    public int getPreferredHeight(int available) {
        Rotation rotation = this.rotation;
        Element2 content = this.content;

        if (content != null && content.getVisibility() != Visibility.INVISIBLE_GONE) {
            int size;
            switch (rotation.ordinal()) {
                case 1 -> {}
                case 0, 2 -> {
                    size = content.getPreferredHeight(available);
                    return Math.max(size, 0);
                }
                case 3 -> {}
                default -> {
                    ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                    return 0;
                }
            }

            size = content.getPreferredWidth(available);
            return Math.max(size, 0);
        } else {
            return 0;
        }
    }

    @Override
    public int getMinHeight() {
        Rotation rotation = this.rotation;
        Element2 content = this.content;

        if (content != null && content.getVisibility() != Visibility.INVISIBLE_GONE) {
            int size;
            // The labeled block inverts the usual layout: arms 0 and 2 break out to read the
            // child's min height, while 1 and 3 fall through to read its min width.
            sameAxis: {
                switch (rotation.ordinal()) {
                    case 1 -> {
                    }
                    case 0, 2 -> {
                        break sameAxis;
                    }
                    case 3 -> {
                    }
                    default -> {
                        ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                        return 0;
                    }
                }

                size = content.getMinWidth();
                return Math.max(size, 0);
            }

            size = content.getMinHeight();
            return Math.max(size, 0);
        } else {
            return 0;
        }
    }

    @Override
    public void paint(Canvas canvas) {
        Rotation rotation = this.rotation;
        // The canvas is turned before the translate, so the offset is given in rotated axes. For
        // example, ordinal 2 on a 100 by 40 view moves by (-100, -40).
        canvas.rotate(rotation.radians);

        switch (rotation.ordinal()) {
            case 0 -> canvas.translate(0.0F, 0.0F);
            case 1 -> {
                float width = (float) this.width;
                // Only the width is needed here, because the child's bounds are height by width,
                // as setSize sets them.
                canvas.translate(0.0F, -width);
            }
            case 2 -> {
                float width = (float) this.width;
                float height = (float) this.height;
                canvas.translate(-width, -height);
            }
            case 3 -> canvas.translate((float) -this.height, 0.0F);
            default -> {
                ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                return;
            }
        }

        super.paint(canvas);
        // After the child paints, pushTransform is called and then pause; layoutCell calls the
        // same two in the reverse order.
        canvas.pushTransform();
        canvas.pause();
    }

    @Override
    public void layoutCell(Canvas canvas) {
        Rotation rotation = this.rotation;
        canvas.rotate(rotation.radians);

        switch (rotation.ordinal()) {
            case 0 -> canvas.translate(0.0F, 0.0F);
            case 1 -> {
                int width = this.width;
                canvas.translate(0.0F, -width);
            }
            case 2 -> {
                float width = (float) this.width;
                float height = (float) this.height;
                canvas.translate(-width, -height);
            }
            case 3 -> canvas.translate((float) -this.height, 0.0F);
            default -> {
                ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
                return;
            }
        }

        super.layoutCell(canvas);
        canvas.pause();
        canvas.pushTransform();
    }

    @Override
    public void setSize(int width, int height) {
        Rotation rotation = this.rotation;
        // This view keeps its own unswapped size, which the paint offsets and findChildAt read.
        this.width = width;
        this.height = height;
        Element2 content = this.content;

        if (content != null) {
            switch (rotation.ordinal()) {
                // Ordinals 1 and 3 give the child height-by-width bounds: a 100 by 40 view lays
                // out its child 40 wide and 100 high, which the swapped size queries also assume.
                case 0, 2 -> content.setBounds(0, 0, width, height);
                case 1 -> content.setBounds(0, 0, height, width);
                case 3 -> content.setBounds(0, 0, height, width);
                default -> ErrorReporter.throwWithMessage(rotation, "Rotation not implemented: ");
            }
        }
    }

    @Override
    public EmptyCanvasListener getCanvasListener() {
        // The source given at construction, cast to the listener type that this view exposes.
        Box2 source = this.source;
        return (EmptyCanvasListener) source;
    }

    @Override
    public void applyParams(ThemeFactory params) {
        ModeDispatcher2 param = EmptyCanvasListener.DEFAULT_LAYOUT;
        DefaultStyleSource2 style = (DefaultStyleSource2) params.lookup(param);
        EmptyCanvasListener listener = new EmptyCanvasListener();
        // Rebinds this subtree to the given params with a new EmptyCanvasListener.
        this.rebindTree(params, listener);
    }

    public RotatedElement(ComponentSource source) {
        super(source);
    }

    // The sizes above, under the names that a parent asks them by (BaseContainerView's): its
    // source (EmptyCanvasListener) has none.

    @Override
    public int columnWidth(int height) {
        return getPreferredWidth(height);
    }

    @Override
    public int rowHeight(int width) {
        return getPreferredHeight(width);
    }

    @Override
    public int columnCount() {
        // Column and row counts come from the min sizes, so they also follow the axis swap.
        return getMinWidth();
    }

    @Override
    public int rowCount() {
        return getMinHeight();
    }
}
