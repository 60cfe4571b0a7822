package unnamed;

/**
 * The host of a select box's drop-down list (ToolbarPanel3), under the name that the list is made
 * with: the list's binding to its select box (PanelBinding) does the work. The list fades in and
 * out with the select box's two styles.
 */
public final class RenderProfile implements ScreenContext {
  public final PanelBinding binding;

  public RenderProfile(ListModel widget) {
    this.binding = new PanelBinding(widget);
  }

  @Override
  public final AbstractEffect getPrimaryStyle() {
    return this.binding.getPrimaryStyle();
  }

  @Override
  public final AbstractEffect getSecondaryStyle() {
    return this.binding.getSecondaryStyle();
  }

  @Override
  public final void paint(DrawSurface surface) {
    this.binding.paint(surface);
  }

  @Override
  public final void layout(TextLayout2 layout) {
    this.binding.layout(layout);
  }
}
