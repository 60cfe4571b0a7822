package unnamed;

/**
 * The look of a label: the text style that it lays its text out with.
 */
public final class LabelSkin {
  public final LabelStyle style;

  public LabelSkin(LabelStyle style) {
    this.style = style;
  }
}
