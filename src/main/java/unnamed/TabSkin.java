package unnamed;

/**
 * The look of a tab bar: the tab style that its tabs are drawn with.
 */
public final class TabSkin {
  public final TabStyle style;

  public TabSkin(TabStyle style) {
    this.style = style;
  }
}
