/*
 * Copies a toggle button's state into a global setting chosen by kind. Kind 0 is minified
 * controls, saved only when it changes. Kind 1 is audio, kind 2 is GdxUtils.initialized, and any
 * other kind is GdxUtils.debugEnabled.
 */
package unnamed;

public final class SettingsApplier extends AppContext {

   public final byte kind;
   public final PressableButton button;

   public SettingsApplier(PressableButton button, byte kind) {
      this.kind = kind;
      this.button = button;
   }

   @Override
   public final void apply() {
      byte kindx = this.kind;
      PressableButton buttonx = this.button;
      switch (kindx) {
         case 0:
            GameSettings session = NavigationController.getSession();
            boolean minified = buttonx.toggled;
            // Saves only on an actual change, and keeps simpleControls equal to optionMinified.
            if (minified != session.optionMinified) {
               session.optionMinified = minified;
               session.simpleControls = minified;
               session.save();
            }

            return;
         case 1:
            boolean audio = DrawableFactory.audioEnabled = buttonx.toggled;
            // Any toggle of audio clears the paused flag. Turning it on also sets the current
            // thread's request timer, if one exists, to a 5000 timeout.
            DrawableFactory.audioPaused = false;
            if (audio) {
               RequestTimer request = ThreadLocalHolder.getCurrent();
               if (request != null) {
                  request.timeoutMs = 5000;
               }
            }

            return;
         case 2:
            GdxUtils.initialized = buttonx.toggled;
            return;
         default:
            GdxUtils.debugEnabled = buttonx.toggled;
      }
   }
}
