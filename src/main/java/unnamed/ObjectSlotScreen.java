/*
 * Viewport panel that renders the overlay's cursor across its bound view component's full size,
 * then does the default drawing. bind must run before draw, because draw reads the component's
 * size and passes the surface time to the cursor render.
 */
package unnamed;

public final class ObjectSlotScreen extends ViewportPanel {
  public static final ModeDispatcher2 DEFAULT_PAGE = new ModeDispatcher2((byte) 16);
  public final Bounds2 cursorNode;
  public ViewComponent node;
  public ObjectSlotScreen(CursorOverlay overlay) {
    super(overlay);
    cursorNode = overlay.cursorNode;
  }

  @Override
  public final void bind(Layoutable layoutable) {
    ViewComponent viewComponent = (ViewComponent) layoutable;
    target = viewComponent;
    node = viewComponent;
  }

  @Override
  public final void draw(DrawSurface w) {
    ViewComponent viewComponent = node;
    int width = viewComponent.width;
    int height = viewComponent.height;
    long cursorBounds = w.getTime();
    cursorNode.render(
        w, 0, 0, width, height, cursorBounds);
    super.draw(w);
  }
}
