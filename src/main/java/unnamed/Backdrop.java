package unnamed;

/**
 * The coloured backdrop of a panel: it draws its content tinted by an ARGB colour (tint), which its
 * owner sets per state (the battle outcome page: gold -11715 for a victory, orange-red -44032 for
 * a defeat, the same colours as the banner). Opaque white (-1) draws the content in its own
 * colours.
 */
public class Backdrop extends ContainerWrapper {
  /** The tint, ARGB. */
  public int tint;

  public Backdrop(EmptyRenderer delegate, Content child) {
    super(delegate);
    this.tint = -1;
    if (child != null) {
      setChild(child);
    }
  }

  @Override
  public final void paint(Canvas canvas) {
    canvas.pushColor(this.tint);
    super.paint(canvas);
    canvas.popColor();
  }

  @Override
  public final void paintForeground(Canvas canvas) {
    canvas.pushColor(this.tint);
    super.paintForeground(canvas);
    canvas.popColor();
  }
}
