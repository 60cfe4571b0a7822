/*
 * Callback for a background load whose outcome is handled by kind, with target and payload cast to
 * whatever that kind expects. Kind 0 refetches a topic on success and, on failure, sets the
 * payload entry's visibility from showNotice and reports the error. Any other kind hides a label
 * and then either shows a tray-icon notice or undoes a toggle and shows the error.
 */
package unnamed;

public final class TrayIconTask extends LoadScreen {
   public final byte kind;
   public final Object target;
   public final Object payload;
   public final boolean showNotice;

   public TrayIconTask(byte kind, Object target, Object payload, boolean showNotice) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.showNotice = showNotice;
   }

   @Override
   public final void finish() {
      switch (this.kind) {
         case 0:
            ((TopicSubscriber)this.target).fetchTopic(Callback4.DEFAULT, false);
            return;
         default:
            ((TextLabel)this.payload).hide();
            if (this.showNotice) {
               // StorePlatform.STEAM builds get the notice whatever the client; elsewhere only
               // Windows desktop clients see one, and missing client info counts as UNKNOWN, so no
               // notice.
               if (GameContext.getCurrent().buildInfo.market == StorePlatform.STEAM) {
                  GdxUtils.showMessage(
                     MessageType.DEFAULT,
                     Localizer.INSTANCE.get("IMPORTANTTrayIcon[i18n]: IMPORTANT: Tray Icon"),
                     Localizer.INSTANCE
                        .get(
                           "IMPORTANTTrayIconSteamETC[i18n]: A system tray icon has been added! It is possible that Steam will give you an error: \"Failed to start game (app already running).\".{WRAP}{WRAP}{LINE}Solution{/LINE}: double-click the tray icon to start the game!"
                        )
                  );
               } else {
                  SystemInfoBase client = GameContext.getCurrent().getClientInfo();
                  PlatformType platform = client != null ? (PlatformType) client.value : PlatformType.UNKNOWN;
                  if (platform == PlatformType.DESKTOP_WINDOWS) {
                     GdxUtils.showMessage(
                        MessageType.SUCCESS,
                        Localizer.INSTANCE.get("TrayIcon[i18n]: Tray Icon"),
                        Localizer.INSTANCE.get("TrayIconInfoETC[i18n]: A system tray icon has been added. You can now also double-click the tray icon to start the game!")
                     );
                  }
               }
            }
      }
   }

   @Override
   public final void fail(Exception e) {
      switch (this.kind) {
         case 0:
            ((SortableEntry)this.payload).visible = this.showNotice;
            Callback4.DEFAULT.onError(e);
            break;
         // Inverts the target model's toggled flag before hiding the label and showing the error.
         default:
            ((StatusPanel3)this.target).model.toggled = !((StatusPanel3)this.target).model.toggled;
            ((TextLabel)this.payload).hide();
            GdxUtils.showThrowablePopup(e, null);
      }
   }
}
