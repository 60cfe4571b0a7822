/*
 * Holds the tabs of a tabbed control and lays them out as an overlapping strip. The tabs are
 * positioned by setSize and painted by dispatchDrawForeground, with the parent ChoiceLayout's
 * selected index deciding which tab paints last. The size queries all report 0, layout throws, and
 * attaching children is refused.
 */
package unnamed;

public final class TabbedGroup extends GuiGroup {
  public TabbedGroup(Stoppable source, int index) {
    super(source, index);
  }

  @Override
  public final int getPreferredWidth(int size) {
    // getClass() only throws NullPointerException if getBase() returns null; the reported size is
    // always 0.
    this.getBase().getClass();
    return 0;
  }

  @Override
  public final int getMinWidth() {
    this.getBase().getClass();
    return 0;
  }

  @Override
  public final int getPreferredHeight(int size) {
    this.getBase().getClass();
    return 0;
  }

  @Override
  public final int getMinHeight() {
    this.getBase().getClass();
    return 0;
  }

  @Override
  public final void layout(ThemeFactory theme) {
    throw new BitmapRuntimeException("Should not be called.");
  }

  @Override
  public final void dispatchDrawForeground(DrawSurface surface) {
    // The cast requires a ChoiceLayout parent; with no parent, nothing is painted.
    ChoiceLayout layout = (ChoiceLayout)this.parent;
    if (layout != null) {
      int selected = layout.selectedIndex;

      // The selected tab is painted last so it stays on top of the others.
      for(int i = this.children.size - 1; i >= 0; --i) {
        if (i != selected) {
          Content child = this.getChildAt(i);
          surface.translate(child.getX(), child.getY());
          child.paint(surface);
          surface.restore();
        }
      }

      // A negative selected index means no tab is raised, so the loop above has already painted
      // every tab.
      if (selected >= 0) {
        Content selectedChild = this.getChildAt(selected);
        surface.translate(selectedChild.getX(), selectedChild.getY());
        selectedChild.paint(surface);
        surface.restore();
      }

    }
  }

  @Override
  public final void setSize(int width, int height) {
    // The width is stored before base.target is read, so when the target is this group, its new
    // width decides the offset.
    this.width = width;
    this.height = height;
    UnsupportedSink base = this.getBase();
    TabbedGroup group = base.target;
    int count = group.children.size;
    int groupWidth = group.width;
    CanvasLayer layer = base.parent;
    int offset;
    // Groups at or below the threshold width use largeOffset, and wider groups use smallOffset.
    if (groupWidth <= layer.threshold) {
      offset = layer.largeOffset;
    } else {
      offset = layer.smallOffset;
    }

    for(int i = 0; i < count; ++i) {
      // Each tab is offset wider than the grid and the step between tabs is offset narrower, so
      // neighbours overlap by twice the offset. With width 100, offset 10 and startX 5, tabs start
      // at 5, 95 and 185, each 110 wide.
      int x = (layer.grid.width - offset) * i + layer.startX;
      int tabWidth = layer.grid.width;
      int tabHeight = layer.grid.height + layer.paddingY;
      base.target.getChildAt(i).setBounds(x, 0, tabWidth + offset, tabHeight);
    }

  }

  @Override
  public final boolean attachChild(DragPanel host, BaseWidget widget, int x, int y, DragInfo drag, ActionRecorder recorder) {
    // Logs a warning and reports that nothing was attached.
    UiFactory.logWarning("Attachment not supported for GUITabbed.Group.");
    return false;
  }

  @Override
  public final UnsupportedSink getBase() {
    return (UnsupportedSink)(Stoppable)this.tree;
  }
}
