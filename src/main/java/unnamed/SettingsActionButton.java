/*
 * Settings button whose behaviour depends on actionType. Types 0, 1, 3, 4, 5 and 6 are always
 * reported disabled, and other types defer to the base class. Type 2 first copies a host value
 * from the network resolver into the network settings, on one line, and then runs the base action.
 */
package unnamed;

public final class SettingsActionButton extends ActionButtonBase {
   public final byte actionType;

   public SettingsActionButton(GameSettingsHolder screen, int image, byte actionType) {
      super(screen, image);
      this.actionType = actionType;
   }

   public SettingsActionButton(GameSettingsHolder screen, Object disabledImage, byte actionType) {
      super(screen, disabledImage);
      this.actionType = actionType;
   }

   @Override
   public final boolean isActionEnabled() {
      switch(this.actionType) {
      case 0:
      case 1:
      case 3:
      case 4:
      case 5:
      case 6:
         return false;
      default:
         return super.isActionEnabled();
      }
   }

   @Override
   public final void performAction() {
      switch(this.actionType) {
      case 2:
         // A null resolver or a null value for HOST_KEY leaves the host unchanged, but the base
         // action still runs.
         Resolver resolver = GameContext.current().getNetwork().getResolver();
         String host;
         if(resolver != null) {
            host = (String)resolver.resolve(Constants.HOST_KEY);
         } else {
            host = null;
         }

         if(host != null) {
            // keep the value on a single line
            String singleLine = StringUtils.replaceChar(host.trim(), '\n', ' ');
            GameContext.current().getNetwork().setHost(singleLine);
         }

         super.performAction();
         return;
      default:
         super.performAction();
      }

   }
}
