/*
 * Wraps content so that, while its state or snapshot is written, the DrawSurface has this node's
 * index pushed. Its delegate is always an EmptyRenderer.
 */
package unnamed;

public final class IndexedNode extends ContainerWrapper {
  public int index;

  public IndexedNode(EmptyRenderer delegate, Content child, int index) {
    super(delegate);
    this.index = index;
    // With a null child the wrapper starts empty, and setChild is not called.
    if (child != null) {
      setChild(child);
    }
  }

  @Override
  public final void writeState(DrawSurface surface) {
    // The push and pop bracket the super call, so everything written beneath sees this index and
    // the surface's index stack is back to its old depth afterwards.
    surface.pushIndex(this.index);
    super.writeState(surface);
    surface.popIndex();
  }

  @Override
  public final void writeSnapshot(DrawSurface surface) {
    surface.pushIndex(this.index);
    super.writeSnapshot(surface);
    surface.popIndex();
  }

  @Override
  public final ContentHandler getRootNode() {
    return (EmptyRenderer) super.getDelegate();
  }

  @Override
  public final NodeMarker getDelegate() {
    return (EmptyRenderer) super.getDelegate();
  }

  @Override
  public final void layoutChildren(ThemeFactory theme) {
    applyLayout(theme, theme.newBackgroundEffect());
  }
}
