/*
 * A vertical list of TableModel rows, spaced 32, kept in step with a MenuModel. setView stores the
 * model and resets the state of each existing row. Each onInput pass then trims or grows the rows
 * to the model's item count and binds row i to item i, and only afterwards runs the base input
 * handling. With no model, all rows are removed.
 */
package unnamed;

public final class ItemListPanel extends BoxLayoutPanel {
   public MenuModel model = null;
   public final DragScrollPane renderer;

   public ItemListPanel(LayoutSizer sizer, DragScrollPane renderer) {
      super(sizer, Orientation.VERTICAL, 32);
      this.renderer = renderer;
   }

   public final TableModel getItem(int index) {
      return (TableModel)super.getChildAt(index);
   }

   public final void setView(MenuModel model) {
      this.model = model;
      // Only rows already present are reset; rows needed for a bigger model are added later, in
      // onInput.
      int count = this.children.size;

      for(int i = 0; i < count; ++i) {
         ((TableModel)super.getChildAt(i)).state = ScrollMode4.NORM;
      }
   }

   @Override
   public final void onInput(Canvas canvas) {
      if (this.model != null) {
         // Match the number of rows to the model, then bind each row to its entry
         while(this.children.size > this.model.items.size) {
            super.removeChildAt(this.children.size - 1);
         }

         while(this.children.size < this.model.items.size) {
            super.addChild(new TableModel(this), false);
         }

         int count = this.model.items.size;

         for(int i = 0; i < count; ++i) {
            ((TableModel)super.getChildAt(i)).entry = (ActionItem)this.model.items.get(i);
         }
      } else {
         super.removeAllChildren();
      }

      super.onInput(canvas);
   }

   @Override
   public final Content getChildAt(int index) {
      return this.getItem(index);
   }

   @Override
   public final void applyTheme(ThemeFactory theme) {
      this.paintWith(theme, new LayoutSizer(this.renderer.host.getContext(), (byte) 4));
   }
}
