/*
 * Handles two callbacks for a status-line panel. The texture callback opens a profile only when a
 * chain of owner references reaches a profile. The message callback uses the stored kind to choose
 * between opening the selected player's profile and asking the panel's listener to confirm a kick
 * of that player.
 */
package unnamed;

public final class ActionHandler9 implements ValueListener2, MessageListener2 {
   public ActionHandler9(StatusLinePanel owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }
   public final byte kind;
   public final StatusLinePanel owner;
   @Override
   public final void accept(MapTexture texture) {
      // Any link in this chain can be missing: a null tab reference, a null context or a null
      // profile drops the texture without any action.
      PlayerKickHandler handler = ((RatioHolder)this.owner.listener.owner).tabRef;
      if(handler != null) {
         PlayerKickHandler context = (PlayerKickHandler)((EntityRowBinder)((SettingsTab)handler.owner).model.value).context;
         if(context != null && ((ProfileState)((ProfileEntry)context.owner).state.value).profile != null) {
            ProfileView.createProfile(App.session, texture);
         }
      }
   }
   @Override
   public final void onMessage(String message) {
      // Kind 1 opens the selected player's profile. Kind 2 and every other kind ask the listener
      // to confirm a kick of that same player.
      switch(this.kind) {
      case 1:
         ProfileView.createProfile(App.session, this.owner.playerSelector.getSelected());
         return;
      case 2:
         this.owner.listener.confirmKick(this.owner.playerSelector.getSelected());
         return;
      default:
         this.owner.listener.confirmKick(this.owner.playerSelector.getSelected());
         return;
      }
   }
}
