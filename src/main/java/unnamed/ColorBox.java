package unnamed;

/**
 * Wraps one content and draws it tinted by an ARGB colour (0x80FFFFFF draws it half transparent).
 */
public final class ColorBox extends ContainerWrapper {
  public int color;

  public ColorBox(EmptyRenderer delegate, Content child, int color) {
    super(delegate);
    this.color = color;
    if (child != null) {
      setChild(child);
    }
  }

  @Override
  public final void drawChild(Painter canvas, Element2 child) {
    // The colour is pushed before the content draws and popped after, so only the content is tinted.
    canvas.pushColor(this.color);
    super.drawChild(canvas, child);
    canvas.popColor();
  }
}
