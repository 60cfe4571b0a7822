/*
 * A BoardPanel that also fires its action when owner's remapped key arrives with flag false,
 * unless the base class already handled the event. It paints icon at offset (-7, -10) before the
 * base paint, so the base draws over it.
 */
package unnamed;

public final class MenuEventListener extends BoardPanel {
   public final NationStatusPanel owner;
   public final ImageDrawable icon;

   public MenuEventListener(NationStatusPanel owner, Texture theme, ImageDrawable icon) {
      super(theme);
      this.owner = owner;
      this.icon = icon;
   }

   @Override
   public final boolean onKeyEvent(ActionRecorder recorder, KeyCode key, boolean flag) {
      if (super.onKeyEvent(recorder, key, flag)) {
         return true;
      } else if (!flag && key == AppHelpers.remapKey(this.owner.theme)) {
         ((BaseAction) this.action).perform();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void paint(DrawSurface surface) {
      this.icon.draw(surface, -7, -10);
      super.paint(surface);
   }
}
