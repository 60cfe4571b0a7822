/*
 * Handles a click on a row of the player menu's list. It closes the menu's overlays and refreshes
 * the profile data when present. It then maps the row position through mailIndexMapper to a mail
 * index and opens diplomacy for the menu's target with the matching rule.
 */
package unnamed;

public final class MailItemClickListener extends GameUtils {
   public final SwitchTask screen;
   public final IntList mailIndexMapper;
   public final Listener mailCallbacks;

   public MailItemClickListener(SwitchTask screen, IntList mailIndexMapper, Listener mailCallbacks) {
      this.screen = screen;
      this.mailIndexMapper = mailIndexMapper;
      this.mailCallbacks = mailCallbacks;
   }

   /** A click on the send-mode list reaches the listener as the list's selection. */
   @Override
   public final void select(int position) {
      onItemClick(position);
   }

   public final void onItemClick(int position) {
      PlayerMenuScreen menu = (PlayerMenuScreen) this.screen.payload;
      menu.root.closeOverlays();
      Updatable data = (Updatable) ((ProfileView) menu.handler.profile).data;
      if (data != null) {
         data.update();
      }

      IntList mapper = this.mailIndexMapper;
      // Index 0 uses the primary rule from mailCallbacks, 1 the secondary rule, 2 CREW_END and 3
      // CREW_WARNING; any other value only logs a warning. If the mapper gives 2 for position 5, a
      // click on row 5 opens CREW_END.
      int mailIndex = mapper.get(position);
      Listener callbacks = this.mailCallbacks;
      if (mailIndex != 0) {
         if (mailIndex != 1) {
            if (mailIndex != 2) {
               if (mailIndex != 3) {
                  AppHelpers.logWarning("Mail index not implemented: " + mapper.get(position));
               } else {
                  ScreenCommand.openDiplomacy(AccessRules.CREW_WARNING, menu.target);
               }
            } else {
               ScreenCommand.openDiplomacy(AccessRules.CREW_END, menu.target);
            }
         } else {
            ScreenCommand.openDiplomacy(callbacks.getSecondary(), menu.target);
         }
      } else {
         ScreenCommand.openDiplomacy(callbacks.getPrimary(), menu.target);
      }
   }
}
