/*
 * Abstract base whose defaults create no view (null) and accept or remove no widget; it carries a
 * shared DefaultSpec placeholder and an assignable listener.
 */
package unnamed;

public abstract class ViewFactory4 {
  public static final DefaultSpec placeholder = new DefaultSpec();
  public ClientSession listener;

  public BaseWidget createView(CompositeWidget front, DragPanel layout, int x, int y) {
    return null;
  }

  public boolean accepts(BaseWidget c) {
    return false;
  }

  public boolean isRemovable(BaseWidget c) {
    return false;
  }
}
