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

  // Both drawing passes push the colour before the content draws and pop it after, so only the
  // content is tinted.
  @Override
  public final void paint(Canvas canvas) {
    canvas.pushColor(this.color);
    super.paint(canvas);
    canvas.popColor();
  }

  @Override
  public final void paintForeground(Canvas canvas) {
    canvas.pushColor(this.color);
    super.paintForeground(canvas);
    canvas.popColor();
  }
}
