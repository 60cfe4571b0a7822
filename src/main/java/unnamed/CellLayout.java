/*
 * Wraps a single child drawable and lays it out inside a cell using a horizontal and a vertical
 * alignment fixed at construction. Its many setters all end in setChild, so whichever one runs
 * last decides what is drawn. The size queries forward to the child's minimum, preferred and
 * maximum sizes. draw works out the child's box from the cell bounds and the two alignments, then
 * hands that box to child.place. With no child, every size is 0 and nothing is drawn.
 */
package unnamed;

public class CellLayout extends BaseWrapper {
  /**
   * Together with verticalAlign, this picks one of the sixteen placement branches in draw.
   */
  public final Alignment2 horizontalAlign;
  public final VerticalAlign verticalAlign;

  /**
   * Centers the child on both axes.
   */
  public CellLayout(Drawable child) {
    this(child, Alignment2.CENTER, VerticalAlign.MIDDLE);
  }

  public CellLayout(Drawable child, Alignment2 horizontalAlign, VerticalAlign verticalAlign) {
    setChild(child);
    this.horizontalAlign = horizontalAlign;
    this.verticalAlign = verticalAlign;
  }

  /** Shows the drawable in the cell in place of the one before; the same as setChild. */
  public final void show(Drawable drawable) {
    setChild(drawable);
  }

  /**
   * The same as show, under the names that the remove-content buttons use for the icon of the
   * value they hold; null empties the cell.
   */
  public final void apply(Drawable drawable) {
    setChild(drawable);
  }

  /**
   * Another alias of setChild. select, setRegion, setImage(Drawable) and setFile all behave alike.
   */
  public final void select(Drawable drawable) {
    setChild(drawable);
  }

  public final void setRegion(Drawable drawable) {
    setChild(drawable);
  }

  public final void setImage(Drawable drawable) {
    setChild(drawable);
  }

  /** Shows the image as a plain layer; null clears the cell. */
  public final void setImage(ImageResource image) {
    // Builds a new AssemblyLayer on every call, so calling again with the same image still
    // replaces the child with a fresh layer.
    setImage(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
  }

  public final void setFile(Drawable drawable) {
    setChild(drawable);
  }

  /** Shows the colour swatch (a player colour's drawable) in the cell; the gender tiles set it on every call. */
  public final void setColor(Drawable color) {
    setChild(color);
  }

  @Override
  public final int getWidth() {
    // Reads the field once into a local, so the null check and the call use the same child. The
    // cell reports the child's minimum width, not its preferred width.
    Drawable child = this.child;
    return child != null ? child.getMinWidth() : 0;
  }

  @Override
  public final int getHeight() {
    Drawable child = this.child;
    return child != null ? child.getMinHeight() : 0;
  }

  @Override
  public final int heightFor(int maxWidth) {
    Drawable child = this.child;
    return child != null ? child.getPrefHeight(maxWidth) : 0;
  }

  @Override
  public final int widthFor(int maxHeight) {
    // Uses the child's maximum width for the given height, the same bound draw uses when clamping.
    Drawable child = this.child;
    return child != null ? child.getMaxWidth(maxHeight) : 0;
  }

  @Override
  public void draw(Canvas3 canvas, int left, int top, int width, int height, long time) {
    // For left, center and right, the child's width is the cell width clamped between the child's
    // minimum width and its maximum width at the cell height. Its height is its preferred height
    // at that width, cut down to the cell height. Fill on an axis skips this and uses the full
    // cell extent. Example: a 100x20 cell with min width 20, max width 60 and preferred height 30
    // gives a 60x20 box.
    Drawable child = this.child;
    if (child != null) {
      int childWidth;
      int childHeight;
      // Horizontal ordinals: 0 left, 1 center, 2 right, 3 fill.
      // Vertical ordinals: 0 top, 1 middle, 2 bottom, 3 fill.
      switch (horizontalAlign.ordinal()) {
        case 0:
          childWidth = MathUtil.clamp(width, child.getMinWidth(), child.getMaxWidth(height));
          switch (verticalAlign.ordinal()) {
            case 0:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              child.place(canvas, left, top, childWidth, childHeight, time);
              break;
            case 2:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              // Bottom: the top edge moves down by the leftover height, so a 20-high child in a
              // 50-high cell starts at top + 30.
              child.place(canvas, left, top + (height - childHeight), childWidth, childHeight, time);
              break;
            case 1:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              // Middle: the top edge comes from Formatter.align, given the cell height, the capped
              // child height, 2 and the cell top.
              child.place(canvas, left, Formatter.align(height, childHeight, 2, top), childWidth, childHeight, time);
              break;
            case 3:
              // Vertical fill passes the full cell height whatever the child's preferred height
              // is, while the width keeps its clamped value.
              child.place(canvas, left, top, childWidth, height, time);
              break;
            default:
              // Reached only for an ordinal beyond the four handled. The message is prefixed to
              // the alignment value.
              ThrowHelper.throwWithPrefix(verticalAlign, "Placement not implemented: ");
              break;
          }
          break;
        case 2:
          childWidth = MathUtil.clamp(width, child.getMinWidth(), child.getMaxWidth(height));
          switch (verticalAlign.ordinal()) {
            case 0:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              // Right: x shifts by the unused width, so a cell width of 100 and a child width of
              // 60 put the child at left + 40.
              child.place(canvas, left + (width - childWidth), top, childWidth, childHeight, time);
              break;
            case 2:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              child.place(canvas, left + (width - childWidth), top + (height - childHeight), childWidth, childHeight, time);
              break;
            case 1:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              child.place(canvas, left + (width - childWidth), Formatter.align(height, childHeight, 2, top), childWidth, childHeight, time);
              break;
            case 3:
              child.place(canvas, left + (width - childWidth), top, childWidth, height, time);
              break;
            default:
              ThrowHelper.throwWithPrefix(verticalAlign, "Placement not implemented: ");
              break;
          }
          break;
        case 1:
          childWidth = MathUtil.clamp(width, child.getMinWidth(), child.getMaxWidth(height));
          switch (verticalAlign.ordinal()) {
            case 0:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              // Center: x comes from Formatter.align with the cell width, the child width, 2 and
              // the cell left, the same call the vertical middle case uses.
              child.place(canvas, Formatter.align(width, childWidth, 2, left), top, childWidth, childHeight, time);
              break;
            case 2:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              child.place(canvas, Formatter.align(width, childWidth, 2, left), top + (height - childHeight), childWidth, childHeight, time);
              break;
            case 1:
              childHeight = child.getPrefHeight(childWidth);
              if (childHeight > height) {
                childHeight = height;
              }
              child.place(canvas, Formatter.align(width, childWidth, 2, left), Formatter.align(height, childHeight, 2, top), childWidth, childHeight, time);
              break;
            case 3:
              child.place(canvas, Formatter.align(width, childWidth, 2, left), top, childWidth, height, time);
              break;
            default:
              ThrowHelper.throwWithPrefix(verticalAlign, "Placement not implemented: ");
              break;
          }
          break;
        case 3:
          // Horizontal fill gives the child the whole cell width and measures its preferred height
          // at that width. No minimum or maximum width clamp is applied.
          switch (verticalAlign.ordinal()) {
            case 0:
              childHeight = child.getPrefHeight(width);
              child.place(canvas, left, top, width, childHeight > height ? height : childHeight, time);
              break;
            case 2:
              childHeight = child.getPrefHeight(width);
              // Same capping as the other bottom cases, written inline. The height used is the
              // smaller of the preferred height and the cell height, and the top shifts by what
              // remains.
              child.place(canvas, left, top + (height - (childHeight <= height ? childHeight : height)), width, childHeight <= height ? childHeight : height, time);
              break;
            case 1:
              childHeight = child.getPrefHeight(width);
              child.place(canvas, left, Formatter.align(height, childHeight <= height ? childHeight : height, 2, top), width, childHeight <= height ? childHeight : height, time);
              break;
            case 3:
              // Fill on both axes: the child covers exactly the cell.
              child.place(canvas, left, top, width, height, time);
              break;
            default:
              ThrowHelper.throwWithPrefix(verticalAlign, "Placement not implemented: ");
              break;
          }
          break;
        default:
          // Same report as the vertical default, here for an unhandled horizontal ordinal.
          ThrowHelper.throwWithPrefix(horizontalAlign, "Placement not implemented: ");
          break;
      }
    }
  }
}
