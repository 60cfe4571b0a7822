/*
 * Refreshes the lobby options panel's settings when the panel closes. Kind 0 and every other kind
 * take the same step, so kind does not change the behaviour.
 */
package unnamed;

public final class ButtonClickHandler implements CloseListener {

   public final byte kind;
   public final LobbyOptionsPanel panel;


   public ButtonClickHandler(LobbyOptionsPanel panel, byte kind) {
      this.kind = kind;
      this.panel = panel;
   }

   @Override
   public final void onClose() {
      switch(this.kind) {
      case 0:
         this.panel.settings.refresh();
         break;
      default:
         this.panel.settings.refresh();
      }

   }
}
