/*
 * A horizontal bar that keeps one MenuItemButton per item of the owner SceneView's menu and binds
 * each button to its item on every input pass. When the owner is focused, the bar shows a single
 * placeholder row, reparented to the current menu, in place of the real items. The owner's
 * selected child, when there is one, is among the children but is not counted as a row. Drawing
 * and theming use the owner's selected child, stage and tree.
 */
package unnamed;

public final class FilterTreeView extends BoxLayoutPanel {
   public final SceneView owner;
   /**
    * A one-row menu whose single item has an empty title; it stands in for the real items while
    * the owner is focused.
    */
   public final MenuModel emptyRows;

   public FilterTreeView(RenderableTarget target, SceneView owner) {
      super(target, Orientation.HORIZONTAL, 32);
      this.owner = owner;
      MenuModel rows = new MenuModel(1);
      rows.add(new ActionItem("", null));
      this.emptyRows = rows;
   }

   /**
    * Counts children minus one when the owner has a selected child; for example 5 children with a
    * selection give 4 rows.
    */
   public final int rowCount() {
      int count = this.children.size;
      byte selectedRows;
      if (this.owner.selected != null) {
         selectedRows = 1;
      } else {
         selectedRows = 0;
      }

      return count - selectedRows;
   }

   public final void onInput(Canvas event) {
      SceneView owner = this.owner;
      MenuModel items = owner.content;
      if (items != null) {
         boolean focused = owner.focused;
         int index = 0;
         // Before the swap, the placeholder item is given the real menu as its parent.
         if (focused) {
            MenuModel rows = this.emptyRows;
            ((ActionItem)((ObjectArrayList)rows.items).get(0)).setParent(items);
            items = rows;
         }

         ObjectArrayList list;
         // Drops children from the front until the row count is no more than the item count; with
         // 4 rows and 2 items, two children at index 0 are removed.
         while(true) {
            list = (ObjectArrayList)items.items;
            if (this.rowCount() <= list.size) {
               break;
            }

            this.removeChildAt(0);
         }

         int size;
         // Adds buttons at the front until there is one row per item.
         while(true) {
            int current = this.rowCount();
            size = list.size;
            if (current >= size) {
               break;
            }

            this.insertChild(0, new MenuItemButton(this), false);
         }

         // Binds button i to item i, so the buttons follow the item order.
         for(; index < size; ++index) {
            ((MenuItemButton)this.getChildAt(index)).submenu = (ActionItem)list.get(index);
         }
      } else {
         // With no menu, every child is removed, the selected child included.
         this.removeAllChildren();
      }

      super.onInput(event);
   }

   public final Component2 getParent() {
      return this.owner.parent;
   }

   public final void drawChild(DrawSurface surface, Content child) {
      SceneView owner = this.owner;
      if (child != owner.selected) {
         child.paint(surface);
      } else {
         // For the selected child the owner's stage must not be null, since getClass is called on
         // it before the child paints.
         owner.stage.getClass();
         child.paint(surface);
      }

   }

   public final void drawChildOverlay(DrawSurface surface, Content child) {
      SceneView owner = this.owner;
      if (child != owner.selected) {
         child.paintForeground(surface);
      } else {
         owner.stage.getClass();
         child.paintForeground(surface);
      }

   }

   public final void applyTheme(ThemeFactory factory) {
      // The cast requires the owner's tree to be a LayoutBounds; it is then wrapped in a new
      // RenderableTarget, and the bar's tree is rebound to that target.
      LayoutBounds bounds = (LayoutBounds)this.owner.tree;
      bounds.getClass();
      this.rebindTree(factory, new RenderableTarget(bounds));
   }

   /** Shows an item's menu screen at the window point (x, y), where the bar's item opens it. */
   public final void openAt(DelegatingHitTarget menu, int x, int y) {
      showPopup(menu, x, y);
   }
}
