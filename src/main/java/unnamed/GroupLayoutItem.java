/*
 * Lays out the children of a dialog group that a TextBlockPainter base describes. The size queries
 * delegate to the painter, and setSize places every child in one pass per kind. Mode 0 reads
 * spacing, insets and two CellPlacements from a DialogNode source. It positions NoOpTextView
 * children by contentPlacement, lays NoLayoutTextRun children out as one row of equal cells by
 * buttonPlacement, and stretches any other child to the insets. Other modes read a ChildWidget
 * source and handle only placed content and inset-filled children. Drag attachment and theme
 * layout are refused, so setSize is the only layout entry point.
 */
package unnamed;

public final class GroupLayoutItem extends GuiGroup {
   @Override
   public final int getPreferredWidth(int height) {
      return this.getBase().preferredWidthFor(height);
   }

   /**
    * The minimum is the base painter's unconstrained preferred width, so the group reports no
    * smaller size than its content prefers.
    */
   @Override
   public final int getMinWidth() {
      return this.getBase().preferredWidth();
   }

   @Override
   public final int getPreferredHeight(int width) {
      return this.getBase().preferredHeightFor(width);
   }

   @Override
   public final int getMinHeight() {
      return this.getBase().preferredHeight();
   }

   /**
    * Mode 0 places a dialog: the panel button by contentPlacement, the dialog buttons as an evenly
    * spaced row by buttonPlacement, and anything else fills the insets. Other modes place content
    * boxes and fill the rest.
    */
   @Override
   public final void setSize(int width, int height) {
      // Stored first so that later reads of painter.node.width and height can see the new size, as
      // long as the painter's node is this group.
      this.width = width;
      this.height = height;
      TextBlockPainter painter = (TextBlockPainter)this.getBase();
      switch(painter.mode) {
      case 0: {
         DialogNode dialog = (DialogNode)painter.source;
         IntOption spacing = dialog.spacing;
         Insets2 insets = dialog.insets;
         CellPlacement buttonPlacement = dialog.buttonPlacement;
         CellPlacement contentPlacement = dialog.contentPlacement;
         int count = painter.node.children.size;
         int spacerCount = 0;

         for(int index = 0; index < count; ++index) {
            Content child = painter.node.getChildAt(index);
            if (child instanceof NoOpTextView) {
               ViewComponent component = (ViewComponent)child;
               int itemHeight = component.getHeight();
               int itemWidth = component.getWidth();
               int x;
               // Horizontal ordinal 0 starts at gapX, 1 centres and then shifts by gapX, 2 aligns
               // to the right edge inset by gapX, and 3 stretches to the full node width at x 0.
               // Any other ordinal reports an error and abandons the whole layout pass.
               switch(((Alignment2)contentPlacement.horizontal).ordinal()) {
               case 0:
                  x = contentPlacement.gapX;
                  break;
               case 1:
                  x = (painter.node.width - itemHeight) / 2 + contentPlacement.gapX;
                  break;
               case 2:
                  x = painter.node.width - itemHeight - contentPlacement.gapX;
                  break;
               case 3:
                  itemHeight = painter.node.width;
                  x = 0;
                  break;
               default:
                  Errors.notImplemented((Alignment2)contentPlacement.horizontal, "Positioning not implemented: ");
                  return;
               }

               int y;
               // The vertical cases mirror the horizontal ones: top plus gapY, centred plus gapY,
               // bottom minus gapY, or stretched to the full node height.
               switch(((VerticalAlign)contentPlacement.vertical).ordinal()) {
               case 0:
                  y = contentPlacement.gapY;
                  break;
               case 1:
                  y = (painter.node.height - itemWidth) / 2 + contentPlacement.gapY;
                  break;
               case 2:
                  y = painter.node.height - itemWidth - contentPlacement.gapY;
                  break;
               case 3:
                  itemWidth = painter.node.height;
                  y = 0;
                  break;
               default:
                  Errors.notImplemented((VerticalAlign)contentPlacement.vertical, "Positioning not implemented: ");
                  return;
               }

               component.setBounds(x, y, itemHeight, itemWidth);
            } else if (child instanceof NoLayoutTextRun) {
               // Buttons are only counted here; they are placed after the row's cell size is
               // known.
               ++spacerCount;
            } else {
               // Any child that is neither placed content nor a button fills the area inside the
               // dialog insets.
               int left = insets.left;
               int top = insets.top;
               GroupLayoutItem node = painter.node;
               child.setBounds(left, top, node.width - left - insets.right, node.height - top - insets.bottom);
            }
         }

         BoxSize buttonSize = dialog.buttonSize;
         int cellHeight = buttonSize.minHeight;
         int cellWidth = buttonSize.minWidth;

         // The cell size starts at buttonSize's minimums and grows to the largest button's height
         // and width, so every button gets the same cell.
         for(int index = 0; index < count; ++index) {
            Content child = painter.node.getChildAt(index);
            if (child instanceof NoLayoutTextRun) {
               ViewComponent spacer = (ViewComponent)child;
               if (spacer.getHeight() > cellHeight) {
                  cellHeight = spacer.getHeight();
               }

               if (spacer.getWidth() > cellWidth) {
                  cellWidth = spacer.getWidth();
               }
            }
         }

         // Worked example: 3 buttons of 80, spacing 10, width 200 and insets 10 + 10 give gapTotal
         // 20, rowLength 260 and available 180. Because the row does not fit, cells shrink to (180
         // − 20) / 3 = 53 and the row becomes 179.
         int horizontalInsets = insets.left + insets.right;
         int gapCount = spacerCount - 1;
         int gapTotal = spacing.value * gapCount;
         int rowLength = spacerCount * cellHeight + gapTotal;
         int available = painter.node.width - horizontalInsets;
         // shrink the cells when the row does not fit
         if (rowLength > available && spacerCount > 0) {
            cellHeight = (available - gapTotal) / spacerCount;
            rowLength = spacerCount * cellHeight + gapTotal;
         }

         int x;
         switch(((Alignment2)buttonPlacement.horizontal).ordinal()) {
         case 0:
            x = buttonPlacement.gapX;
            break;
         case 1:
            // Centring the row from the example above with gapX 0 gives x = (200 − 179) / 2 = 10.
            x = buttonPlacement.gapX + (painter.node.width - rowLength) / 2;
            break;
         case 2:
            x = painter.node.width - rowLength - buttonPlacement.gapX;
            break;
         case 3:
            // The stretch case starts the row at the left inset and recomputes the cell length so
            // that the cells and gaps span exactly the width inside the insets.
            x = insets.left;
            if (spacerCount > 0) {
               cellHeight = (painter.node.width - horizontalInsets - gapCount * spacing.value) / spacerCount;
            }
            break;
         default:
            Errors.notImplemented((Alignment2)buttonPlacement.horizontal, "Positioning not implemented: ");
            return;
         }

         int y;
         switch(((VerticalAlign)buttonPlacement.vertical).ordinal()) {
         case 0:
            y = buttonPlacement.gapY;
            break;
         case 1:
            // Vertical placement uses the common cell height cellWidth for the whole row, so all
            // the buttons share one y.
            y = (painter.node.height - cellWidth) / 2 + buttonPlacement.gapY;
            break;
         case 2:
            y = painter.node.height - cellWidth - buttonPlacement.gapY;
            break;
         case 3:
            // The stretch case only pins the row to the top. The cell height is not enlarged to
            // the node height.
            y = 0;
            break;
         default:
            Errors.notImplemented((VerticalAlign)buttonPlacement.vertical, "Positioning not implemented: ");
            return;
         }

         // Buttons are laid out left to right in child order, each advanced by one cell plus the
         // spacing. In the example they land at 10, 73 and 136.
         for(int index = 0; index < count; ++index) {
            Content child = painter.node.getChildAt(index);
            if (child instanceof NoLayoutTextRun) {
               ViewComponent spacer = (ViewComponent)child;
               spacer.setBounds(x, y, cellHeight, cellWidth);
               x = spacing.value + cellHeight + x;
            }
         }
         break;
      }
      // Every mode other than 0 reads a ChildWidget. It has no button row, so only content
      // placement and inset filling apply.
      default: {
         ChildWidget padding = (ChildWidget)painter.source;
         CellPlacement placement = padding.contentPlacement;
         int count = painter.node.children.size;

         for(int index = 0; index < count; ++index) {
            Content child = painter.node.getChildAt(index);
            if (child instanceof NoOpTextView) {
               ViewComponent component = (ViewComponent)child;
               int itemHeight = component.getHeight();
               int itemWidth = component.getWidth();
               int x;
               switch(((Alignment2)placement.horizontal).ordinal()) {
               case 0:
                  x = placement.gapX;
                  break;
               case 1:
                  x = (painter.node.width - itemHeight) / 2 + placement.gapX;
                  break;
               case 2:
                  x = painter.node.width - itemHeight - placement.gapX;
                  break;
               case 3:
                  itemHeight = painter.node.width;
                  x = 0;
                  break;
               default:
                  Errors.notImplemented((Alignment2)placement.horizontal, "Positioning not implemented: ");
                  return;
               }

               int y;
               switch(((VerticalAlign)placement.vertical).ordinal()) {
               case 0:
                  y = placement.gapY;
                  break;
               case 1:
                  y = (painter.node.height - itemWidth) / 2 + placement.gapY;
                  break;
               case 2:
                  y = painter.node.height - itemWidth - placement.gapY;
                  break;
               case 3:
                  itemWidth = painter.node.height;
                  y = 0;
                  break;
               default:
                  Errors.notImplemented((VerticalAlign)placement.vertical, "Positioning not implemented: ");
                  return;
               }

               component.setBounds(x, y, itemHeight, itemWidth);
            } else {
               Insets2 insets = padding.insets;
               int left = insets.left;
               int top = insets.top;
               GroupLayoutItem node = painter.node;
               child.setBounds(left, top, node.width - left - insets.right, node.height - top - insets.bottom);
            }
         }
         break;
      }
      }

   }

   /**
    * Dropping a dragged element onto this group is refused with a warning; returning false reports
    * that nothing was attached.
    */
   @Override
   public final boolean attachChild(DragPanel element, BaseWidget bounds, int x, int y, DragInfo drag, ActionRecorder event) {
      UiFactory.logWarning("Attachment not supported for GUIDialogBase.Group.");
      return false;
   }

   /**
    * Theme-driven layout is never expected here: sizing goes through setSize, and a call to this
    * method throws.
    */
   @Override
   public final void layout(ThemeFactory colors) {
      throw new BitmapRuntimeException("Should not be called.");
   }

   /**
    * The tree this group was built with is expected to be a TextBlockPainter. Every size query and
    * setSize rely on this cast.
    */
   @Override
   public final TextBlockPainter getBase() {
      return (TextBlockPainter)this.tree;
   }

   /** Adds the panel's button to the group, beside the content and buttons added after it. */
   public final void setChild(Content child) {
      this.addChild(child);
   }

   public GroupLayoutItem(Stoppable base, int index) {
      super(base, index);
   }
}
