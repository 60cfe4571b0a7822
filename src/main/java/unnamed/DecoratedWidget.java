/*
 * Sized container whose kind changes its layout and painting. Kind 0 lays out normally, then takes
 * its height from the host. Kind 1 draws a shadowed, filled and double-outlined box before
 * painting its children. Other kinds behave like the base container.
 */
package unnamed;

public final class DecoratedWidget extends SizedContainer {
    public final byte kind;

    public DecoratedWidget(Element2 element2, int width, int height, byte kind) {
        super(element2, width, height);
        this.kind = kind;
    }

    @Override
    public final void layout(ThemeFactory event) {
        switch (kind) {
            // The base layout runs first, then its height is overridden. With a host 600 high, the
            // widget becomes 500 high. With no host, the base height is kept.
            case 0: {
                super.layout(event);
                CompositeWidget host = getHost();
                if (host != null) {
                    setHeight(host.height - 100);
                }
                return;
            }
            default:
                super.layout(event);
                return;
        }
    }

    @Override
    public final void paint(Canvas canvas) {
        switch (kind) {
            case 0:
                super.paint(canvas);
                return;
            // Painting order matters: the fill is offset by 2 so it shows as a shadow, then come
            // the main fill, the outer outline, and an inner outline inset 1 pixel and shrunk by
            // 2. The children are painted last so they sit on top.
            case 1: {
                int width = this.width;
                int height = this.height;
                float w = width;
                float h = height;
                canvas.fillRect(2.0f, 2.0f, w, h, 1610612736);
                canvas.fillRect(0.0f, 0.0f, w, h, -791063545);
                canvas.strokeRect(0.0f, 0.0f, w, h, -11396096);
                canvas.strokeRect(1.0f, 1.0f, width - 2, height - 2, -4441344);
                super.paint(canvas);
                return;
            }
            default:
                super.paint(canvas);
                return;
        }
    }
}
