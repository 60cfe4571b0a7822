package unnamed;

/**
 * The marker that the avatar editor's part rows lay over a button's background while it is rolled
 * over or pressed (ColorPaletteEditor): a two-pixel frame inside the button's box. Kind 0 marks the
 * layer buttons in the row's text colour; kind 1 marks the row's add button in the colour of its
 * "+" glyph. It has no size of its own, like the backgrounds it sits on.
 */
public final class RowStyle extends ZeroMeasureBase {
    public final byte style;

    public RowStyle(byte style) {
        super((byte) 0);
        this.style = style;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        int color;
        switch (this.style) {
            case 0:
                color = -3092272;
                break;
            default:
                color = -9408400;
                break;
        }
        canvas.strokeRect(x, y, width, height, color);
        // A second stroke one pixel in doubles the frame, as ColorBorderDrawable does.
        canvas.strokeRect(x + 1, y + 1, width - 2, height - 2, color);
    }
}
