package unnamed;

/**
 * One line of text drawn in one colour with a font, sized to the text. A null text draws nothing
 * and measures 0 wide. Subclasses may supply the text by overriding getText.
 */
public class TextLabel3 implements Drawable {
    public final TextMeasurer font;
    public CharSequence text;
    public final int color;
    public final FitMode align;

    public TextLabel3(TextMeasurer font, CharSequence text, int color) {
        this(font, text, color, FitMode.POPULAR);
    }

    public TextLabel3(TextMeasurer font, CharSequence text, int color, FitMode align) {
        this.font = font;
        this.text = text;
        this.color = color;
        this.align = align;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public int getWidth() {
        CharSequence text = getText();
        return text != null ? font.measureLength(text) : 0;
    }

    @Override
    public int getHeight() {
        return font.lineHeight();
    }

    @Override
    public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        CharSequence text = getText();
        if (text != null) {
            // Text colour first, then the box, as the other single-line labels call it.
            font.drawPlainLine(canvas, text, color, x, y, width, height, align, FitMode.CENTRED);
        }
    }
}
