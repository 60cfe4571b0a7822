package unnamed;

/**
 * Draws a translucent dark strip along the bottom edge.
 */
public final class UnderlinePainter extends FillPainter {

    public UnderlinePainter(int bgColor) {
        super(bgColor);
    }

    @Override
    public void draw(Canvas3 canvas, int x, int y, int width, int height, long timeOffset) {
        super.draw(canvas, x, y, width, height, timeOffset);
        // The strip is 3 pixels tall and sits inside the bottom edge; the colour is black with an
        // alpha of 0x50.
        canvas.drawOval(x, y + height - 3, width, 3.0F, 0x50000000);

    }
}
