/*
 * Change listener for one choice control that writes the selected TriStateChoice into a session
 * setting and saves it. The kind byte picks which of eleven settings is written. Each branch
 * fetches the current session settings, maps the control's selected index through
 * TriStateChoice.all, and saves only when the stored choice differs.
 */
package unnamed;

public final class SkinColorUpdater implements ChangeCallback {
   /**
    * 0 is setupHandicap, 1 commandoUnit, 2 commandoUnitCapture, 3 travelOpenFriend, 4
    * travelOpenFriendRuler, 5 travelOpenOthers, 6 travelOpenOthersRuler, 7 travelLossOthers, 8
    * happiness, 9 randomEvents, and any other value joinUnlimited.
    */
   public final byte kind;
   public final ListContainer source;

   public SkinColorUpdater(ListContainer source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   // Stores the selected choice in the setting chosen by kind and saves when it changed.
   @Override
   public final void onChange() {
      GameSettings settings;
      TriStateChoice choice;
      switch(this.kind) {
         case 0:
            // The session is fetched on each change rather than kept in a field.
            settings = NavigationController.getSession();
            // The selected index must be a valid position in TriStateChoice.all, or the lookup
            // throws ArrayIndexOutOfBoundsException.
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            // Compared by reference. Picking the choice already stored leaves the settings
            // untouched and skips the save.
            if (choice != settings.setupHandicap) {
               // The field is assigned before save, so the saved settings already hold the new
               // choice.
               settings.setupHandicap = choice;
               settings.save();
            }

            return;
         case 1:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.commandoUnit) {
               settings.commandoUnit = choice;
               settings.save();
            }

            return;
         case 2:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.commandoUnitCapture) {
               settings.commandoUnitCapture = choice;
               settings.save();
            }

            return;
         case 3:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.travelOpenFriend) {
               settings.travelOpenFriend = choice;
               settings.save();
            }

            return;
         case 4:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.travelOpenFriendRuler) {
               settings.travelOpenFriendRuler = choice;
               settings.save();
            }

            return;
         case 5:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.travelOpenOthers) {
               settings.travelOpenOthers = choice;
               settings.save();
            }

            return;
         case 6:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.travelOpenOthersRuler) {
               settings.travelOpenOthersRuler = choice;
               settings.save();
            }

            return;
         case 7:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.travelLossOthers) {
               settings.travelLossOthers = choice;
               settings.save();
            }

            return;
         case 8:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.happiness) {
               settings.happiness = choice;
               settings.save();
            }

            return;
         case 9:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.randomEvents) {
               settings.randomEvents = choice;
               settings.save();
            }

            return;
         // Every kind above 9, and any negative kind, writes joinUnlimited.
         default:
            settings = NavigationController.getSession();
            choice = TriStateChoice.all[this.source.getSelectedIndex()];
            if (choice != settings.joinUnlimited) {
               settings.joinUnlimited = choice;
               settings.save();
            }

      }
   }
}
