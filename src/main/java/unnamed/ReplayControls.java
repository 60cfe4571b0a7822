/*
 * Replay button bar that is built in either a simple or a full layout. The choice comes from the
 * session's simpleControls flag when the page is constructed, and it fixes the ids, labels and
 * icons passed to ButtonBarPage. setPlayback switches the enabled buttons, and in the full layout
 * also the icon of button3. isUndoEnabled reads that icon back.
 */
package unnamed;

public final class ReplayControls extends ButtonBarPage {
   public final boolean skipAll;

   public ReplayControls(StatePlayHolder host) {
      // Reads the session flag at each construction. Changing the setting later does not alter an
      // existing bar.
      this(host, isSimple());
   }

   private ReplayControls(StatePlayHolder host, boolean simple) {
      super(idsFor(simple), labelsFor(simple), iconsFor(simple), Tags.TAG_118);
      this.skipAll = simple;
      // skipAll must be set before the DialogController is built, which gets the same simple flag
      // and the host.
      this.mapSelector = new DialogController(this, simple, host);
   }

   private static boolean isSimple() {
      return NavigationController.getSession().simpleControls;
   }

   /**
    * Simple layout: ids 3 and 2, one label and two icons. Full layout: five ids, three labels and
    * four icons.
    */
   private static int[] idsFor(boolean simple) {
      if (simple) {
         return new int[]{3, 2};
      } else {
         return new int[]{3, 0, 2, 5, 6};
      }
   }

   private static String[] labelsFor(boolean simple) {
      if (simple) {
         return new String[]{Localizer.instance.translate("SkipAllEvents[i18n]: Skip all events.")};
      } else {
         return new String[]{Localizer.instance.translate("UndoPreviousEvent[i18n]: Undo previous event."), Localizer.instance.translate("SkipAllEvents[i18n]: Skip all events."), Localizer.instance.translate("AutoPlayEvents[i18n]: Auto-play events.")};
      }
   }

   private static IntTag[] iconsFor(boolean simple) {
      if (simple) {
         return new IntTag[]{Tags.REPLAY_ICON, null};
      } else {
         return new IntTag[]{Tags.REPLAY_ICON, null, null, null};
      }
   }

   /**
    * Only the full layout, with at least five button counts, can return true. It returns true when
    * button3's first drawable is zoomOut, which setPlayback(true) sets.
    */
   public final boolean isUndoEnabled() {
      if (this.buttonCounts.length >= 5) {
         Button button = this.button3;
         MoveMode3 mode = MoveMode3.NORM;
         if (button.stateDrawables[0] == this.zoomOut) {
            return true;
         }
      }

      return false;
   }

   public final void setPlayback(boolean playing) {
      // Only the full layout swaps button3's normal and pressed icons: zoomOut while playing,
      // zoomIn otherwise.
      if (this.buttonCounts.length >= 5) {
         this.button3.setIcon(playing ? this.zoomOut : this.zoomIn);
         this.button3.setPressedIcon(playing ? this.zoomOut : this.zoomIn);
      }

      // While playing, buttons 0 to 2 are disabled and button 3 stays enabled. When stopped, all
      // four are enabled.
      if (playing) {
         this.setButtonEnabled(0, false);
         this.setButtonEnabled(1, false);
         this.setButtonEnabled(2, false);
         this.setButtonEnabled(3, true);
      } else {
         this.setButtonEnabled(0, true);
         this.setButtonEnabled(1, true);
         this.setButtonEnabled(2, true);
         this.setButtonEnabled(3, true);
      }
   }
}
