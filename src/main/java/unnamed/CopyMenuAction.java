/*
 * Opens a popup when its widget is dragged, at the drag position relative to the owner. Kind 0
 * passes the held value, cast to Drawable, and the action list to AppHelpers.showContextMenu. Any
 * other kind treats the value as a byte array and builds a menu of the given actions, a separator,
 * then Copy to Clipboard and Save As entries. It shows that menu in a new BaseScreen.
 */
package unnamed;

public final class CopyMenuAction extends DragCapableWidget {

   @Override
   public final void onDragged(final Content owner, final int x, final int y) {
      switch (kind) {
      case 0:
         AppHelpers.showContextMenu(owner, x, y, (Drawable)data.getValue(), actions);
         break;

      default:
         // The held value must be a byte array for these kinds; any other type throws
         // ClassCastException here.
         byte[] data = (byte[])this.data.getValue();
         final ActionItem[] actions = this.actions;
         final MenuModel menu = new MenuModel(10);

         // MenuModel.addSeparator() runs only when extra actions were added, before the two fixed
         // entries are appended.
         if (actions.length > 0) {
            for (int i = 0; i < actions.length; i++) {
               menu.add(actions[i]);
            }
            menu.addSeparator();
         }

         {
            String copyLabel = LogSettings.logger.localize("CopyToClipboard[i18n]: Copy to Clipboard");
            ActionItem item = new BinaryValue(copyLabel, data, (byte)1);
            // The copy entry pairs BinaryValue kind 1 with CopyTask mode 0; the Save As entry
            // below swaps both to 0 and 1.
            item.setAction(new CopyTask(data, (byte)0), null);
            menu.add(item);
         }

         {
            final StringBuilder builder = new StringBuilder();
            String saveLabel = Formatter.appendLocalized(LogSettings.logger, "SaveAs[i18n]: Save As", builder, " ...");
            ActionItem item = new BinaryValue(saveLabel, data, (byte)0);
            item.setAction(new CopyTask(data, (byte)1), null);
            menu.add(item);
         }

         final BaseScreen screen = new BaseScreen();
         screen.setActiveChild(menu);
         // x and y are relative to the owner, so adding its absolute origin gives the position
         // showAt expects.
         owner.showAt(screen, owner.getAbsoluteX() + x, owner.getAbsoluteY() + y);
      }
   }
   
   public CopyMenuAction(
      final Content unlink, final ValueHolder6 link,
      final ActionItem[] details, final byte topology
   ) {
      super(unlink);
      // The byte passed as topology picks the branch in onDragged.
      this.kind = topology;
      this.data = link;
      this.actions = details;
   }

   public final byte kind;
   public final ValueHolder6 data;
   public final ActionItem[] actions;
}
