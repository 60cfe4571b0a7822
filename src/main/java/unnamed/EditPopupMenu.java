/*
 * Shows a popup of Cut, Copy, Paste, Delete and Select All for a text editor and filters the
 * pointer input the popup receives. showEditMenu builds the items, wires each one to an
 * EditorActionHandler kind from 1 to 5, and draws the menu relative to the editor. The menu starts
 * suppressed. handleWheel forwards nothing to the base screen until an event with button 0 clears
 * that flag.
 */
package unnamed;

public final class EditPopupMenu extends BaseScreen {
   /**
    * Set by showEditMenu and cleared by the first event whose button is 0; while it is true,
    * handleWheel drops events.
    */
   public boolean suppressed;
   public final byte mode;

   public EditPopupMenu(StyledTextRenderer renderer, byte mode) {
      super(renderer);
      this.mode = mode;
   }

   /**
    * x and y are offsets inside the editor. They are added to the editor's absolute position, so
    * (10, 20) on an editor at (100, 200) draws the menu at (110, 220).
    */
   public static void showEditMenu(AbstractTextEditor editor, int x, int y) {
      editor.getOwner();
      Palette palette = Colors.DEFAULT_PALETTE;
      ThemeFactory colors = ActionHandler.DEFAULT_COLORS;
      StyledTextRenderer renderer = new StyledTextRenderer(colors);
      EditPopupMenu menu = new EditPopupMenu(renderer, (byte)0);
      // Starting suppressed means events reach the base screen only after one with button 0 has
      // arrived.
      menu.suppressed = true;
      MenuModel items = new MenuModel(5);
      ActionItem item = new TextCheckRule(Localizer.instance.translate("Cut[i18n]: Cut"), editor, (byte)1);
      item.setAction(new EditorActionHandler(editor, (byte)1), KeyShortcut.CUT);
      items.add(item);
      item = new TextCheckRule(Localizer.instance.translate("Copy[i18n]: Copy"), editor, (byte)2, false);
      item.setAction(new EditorActionHandler(editor, (byte)2), KeyShortcut.COPY);
      items.add(item);
      item = new TaggedTreeNode(Localizer.instance.translate("Paste[i18n]: Paste"), null, (byte)0);
      item.setAction(new EditorActionHandler(editor, (byte)3), KeyShortcut.PASTE);
      items.add(item);
      item = new TextCheckRule(Localizer.instance.translate("Delete[i18n]: Delete"), editor, (byte)3);
      // Delete gets an action but a null key shortcut, unlike the other four items.
      item.setAction(new EditorActionHandler(editor, (byte)4), null);
      items.add(item);
      item = new TextCheckRule(Localizer.instance.translate("SelectAll[i18n]: Select All"), editor, (byte)0);
      item.setAction(new EditorActionHandler(editor, (byte)5), KeyShortcut.SELECT_ALL);
      items.add(item);
      // All five items must be added before the model is attached and the menu is drawn.
      menu.setActiveChild(items);
      editor.drawAt(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
   }

   @Override
   public final void handleWheel(int index, boolean pressed, float amount, int pointerX, int pointerY, GestureTracker event) {
      // Both branches do the same thing: clear the flag on button 0, then forward only when not
      // suppressed. The mode byte does not change the result.
      switch ((byte)this.mode) {
         case 0:
            if (event.button == 0) {
               this.suppressed = false;
            }

            if (!this.suppressed) {
               super.handleWheel(index, pressed, amount, pointerX, pointerY, event);
               return;
            }

            return;
         default:
            if (event.button == 0) {
               this.suppressed = false;
            }

            if (!this.suppressed) {
               super.handleWheel(index, pressed, amount, pointerX, pointerY, event);
            }
      }
   }
}
