package unnamed;

/**
 * The look of a tab bar: the tab style that its tabs are drawn with.
 */
public final class TabSkin {
  public final CanvasLayerProvider style;

  public TabSkin(CanvasLayerProvider style) {
    this.style = style;
  }
}
