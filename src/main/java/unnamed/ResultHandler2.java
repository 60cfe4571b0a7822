/*
 * A callback tied to a lobby panel. run refreshes the provider's handler. onClose re-selects the
 * list's selected item through the provider, unless the panel reports that item as already
 * selected.
 */
package unnamed;

public final class ResultHandler2 implements CloseListener, Callback {
   public final GameLobbyPanel host;

   public ResultHandler2(GameLobbyPanel host) {
      this.host = host;
   }

   @Override
   public final void run() {
      this.host.provider.handler.refresh();
   }

   @Override
   public final void onClose() {
      GameLobbyPanel host = this.host;
      if (!host.isSelectedInList()) {
         Object selected = host.itemList.getSelectedItem();
         if (selected != null) {
            host.provider._select(selected, true, false);
         }
      }
   }
}
