/*
 * When detached, opens a text editor on one of the three layouts of the selected balloon in the
 * owning crop-balloon settings panel; kind picks which layout.
 */
package unnamed;

public final class FlagSetter extends BaseAction {
   public final byte kind;
   public final CropBalloonSettingsPanel owner;

   public FlagSetter(CropBalloonSettingsPanel owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDetach() {
      byte kind = this.kind;
      CropBalloonSettingsPanel owner = this.owner;
      // Kind 0 opens leftLayout with TRUE, kind 1 opens rightLayout with null, and any other kind
      // opens bottomLayout with FALSE. Each editor gets a TaskDispatcher on this action, tagged
      // 20, 21 or 22 in the same order.
      switch(kind) {
      case 0:
         PageLauncher.openTextEditor(new TaskDispatcher(this, (byte)20), owner.model.selectedBalloon.leftLayout, Boolean.TRUE);
         return;
      case 1:
         PageLauncher.openTextEditor(new TaskDispatcher(this, (byte)21), owner.model.selectedBalloon.rightLayout, null);
         return;
      // Any kind other than 0 or 1 edits the fade-out transition.
      default:
         PageLauncher.openTextEditor(new TaskDispatcher(this, (byte)22), owner.model.selectedBalloon.bottomLayout, Boolean.FALSE);
      }

   }
}
