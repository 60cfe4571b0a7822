/*
 * Exposes the owning ListModel's primary and secondary styles through the ScreenContext interface,
 * reading the owner's fields on each call; paint draws nothing.
 */
package unnamed;

public final class PanelBinding implements ScreenContext {
  public final ListModel owner;

  public PanelBinding(ListModel widget) {
    this.owner = widget;
  }

  @Override
  public final AbstractEffect getPrimaryStyle() {
    return this.owner.primaryStyle;
  }

  @Override
  public final void paint(DrawSurface surface) {
  }

  @Override
  public final void layout(TextLayout2 layout) {
    // only checks the runtime type of the layout
    ToolbarPanel3 concrete = (ToolbarPanel3) layout;
  }

  @Override
  public final AbstractEffect getSecondaryStyle() {
    return this.owner.secondaryStyle;
  }
}
