/*
 * Closes a progress dialog when a background action ends, then reports the outcome according to
 * resultType. Kinds 0 to 3, 7 and 8 each have their own messages, and any other kind is treated as
 * password recovery. Both fail and finish close the dialog first, so it never stays open after a
 * result.
 */
package unnamed;

public final class ResultCallback12 extends LoadScreen {

   /**
    * Picks the branch in fail and finish; values not listed there use the password-recovery
    * messages.
    */
   public final byte resultType;
   public final TextLabel dialog;

   /** The editor that saved (kinds 7 and 8; null for the others). */
   public final Object owner;
   /** The file saved to (kinds 7 and 8; null for the others). */
   public final FileNode file;

   /**
    * This constructor leaves owner and file null.
    */
   public ResultCallback12(TextLabel dialog, byte resultType) {
      this.resultType = resultType;
      this.dialog = dialog;
      this.owner = null;
      this.file = null;
   }

   /**
    * The save callbacks of the editors: 7 for the campaign workspace, 8 for a component saved to a
    * chosen file. Both end like kind 2.
    */
   public ResultCallback12(Object owner, TextLabel dialog, FileNode file, byte resultType) {
      this.resultType = resultType;
      this.dialog = dialog;
      this.owner = owner;
      this.file = file;
   }

   @Override
   public final void fail(Exception e) {
      // Every kind shows the raw error, except kind 3, which also logs it, and the default, which
      // wraps it in a localized recovery message.
      byte resultTypex = this.resultType;
      ModalPanel dialogx = this.dialog;
      switch (resultTypex) {
         case 0:
            dialogx.close();
            GdxUtils.showThrowablePopup(e, null);
            return;
         case 1:
            dialogx.close();
            GdxUtils.showThrowablePopup(e, null);
            return;
         case 7:
         case 8:
         case 2:
            dialogx.close();
            GdxUtils.showThrowablePopup(e, null);
            return;
         case 3:
            dialogx.close();
            AppHelpers.logFailure("Error during upgrade.", e);
            GdxUtils.showThrowablePopup(e, null);
            return;
         default:
            dialogx.close();
            GdxUtils.showThrowablePopup(
               LocalizedException2.wrap(e, "ErrorDuringPasswordRecoveryX[i18n]: Error during password recovery: \"{0}\"", e), null
            );
      }
   }

   @Override
   public final void finish() {
      byte resultTypex = this.resultType;
      ModalPanel dialogx = this.dialog;
      switch (resultTypex) {
         case 0:
            // Kind 0 only closes the dialog and shows nothing else.
            dialogx.close();
            return;
         case 1:
            dialogx.close();
            GdxUtils.showMessage(
               MessageType.SUCCESS,
               LogSettings.logger.localize("RebootInitiated[i18n]: Reboot Initiated"),
               LogSettings.logger.localize("RebootInitiatedETC[i18n]: A reboot has been initiated. The server will restart momentarily...")
            );
            return;
         case 7:
         case 8:
         case 2:
            dialogx.close();
            // Save kinds report through a short status message rather than a popup.
            App.session.getNetworkState().showStatus(LogSettings.logger.localize("SaveCompleted[i18n]: Save Completed"));
            return;
         case 3:
            dialogx.close();
            App.session.getNetworkState().showStatus(LogSettings.logger.localize("UpgradeStarted[i18n]: Upgrade Started"));
            return;
         default:
            dialogx.close();
            GdxUtils.showMessage(
               MessageType.SUCCESS,
               LogSettings.logger.localize("PasswordSent[i18n]: Password Sent"),
               LogSettings.logger
                  .localize(
                     "PasswordSentETC[i18n]: The recovery password has been sent to your email address. Please check your spam filter if you did not receive the email in your inbox."
                  )
            );
      }
   }
}
