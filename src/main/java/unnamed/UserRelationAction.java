/*
 * Button action on a player menu that asks for confirmation before a friend or block step. Kind 0
 * shows the add-friend question with Friend and Cancel buttons, routed to an EventRouter of kind
 * 5. Every other kind shows the block question with Block and Cancel buttons, routed to kind 6.
 * The router receives this action and, through it, the owner, the session texture and the two
 * buttons.
 */
package unnamed;

public final class UserRelationAction extends BaseAction {
   public UserRelationAction(PlayerMenuScreen owner, MapTexture session, Button firstButton, Button secondButton, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.session = session;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
   }
   public final byte kind;
   public final PlayerMenuScreen owner;
   public final MapTexture session;
   public final Button firstButton;
   public final Button secondButton;
   @Override
   public final void perform() {
      // Any kind other than 0, not just one specific value, leads to the block dialog.
      switch(this.kind) {
      case 0:
         GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("AddAsFriendQUE[i18n]: Add as Friend?"),
               LogSettings.logger.translate("AddAsFriendQuestionETC[i18n]: Do you want to add the user as a friend?"),
               new EventRouter(this, (byte)5),
               new CharSequence[]{LogSettings.logger.translate("Friend[i18n]: Friend"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
         return;
      default:
         GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("BlockUserQUE[i18n]: Block User?"),
               LogSettings.logger.translate("BlockUserQuestionETC[i18n]: Do you really want to block the user?"),
               new EventRouter(this, (byte)6),
               new CharSequence[]{LogSettings.logger.translate("Block[i18n]: Block"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
         return;
      }
   }
}
