/*
 * Refreshes a toggle button from the object it controls on every input event. Kind 0 reads a crop
 * balloon panel's selected balloon, kind 1 an interpolation panel's selected sprite, and any other
 * kind (2 from the second constructor) a visibility toggle's target. A source of the wrong type
 * for its kind makes the cast throw ClassCastException.
 */
package unnamed;

public final class ActionEnabler extends ToggleButton2 {
   public final BaseAction source;
   public final byte kind;

   public ActionEnabler(BaseAction source, TextButtonLayout layout, String text, byte kind) {
      super(layout, text, null, null);
      this.kind = kind;
      this.source = source;
   }

   public ActionEnabler(VisibilityToggle toggle, TextButtonLayout layout) {
      super(layout, (String)null, null, null);
      this.kind = 2;
      this.source = toggle;
   }

   @Override
   public void onInput(Canvas event) {
      BaseAction action = this.source;
      switch(this.kind) {
      case 0: {
         CropBalloonSettingsPanel cell = (CropBalloonSettingsPanel)action;
         if (cell.model.selectedBalloon != null) {
            this.setEnabledState(Enabled.ENABLED);
            this.setChecked(cell.model.selectedBalloon.hasTail);
         } else {
            this.setEnabledState(Enabled.DISABLED);
            this.setChecked(false);
         }
         return;
      }
      case 1: {
         InterpolationPanel panel = (InterpolationPanel)action;
         if (panel.editor.getSelectionCount() >= 1) {
            this.setEnabledState(Enabled.ENABLED);
            // Checked while flag bit 16 is clear: flags 19 (16 + 3) give unchecked, flags 3 give
            // checked.
            this.setChecked((panel.editor.getSelectedSprite().flags & 16) == 0);
         } else {
            this.setEnabledState(Enabled.DISABLED);
            this.setChecked(false);
         }
         return;
      }
      default: {
         VisibilityToggle toggle = (VisibilityToggle)action;
         ViewItem target = toggle.target;
         if (target != null) {
            ToggleButton2 button = toggle.toggleButton;
            boolean checked = button.checked;
            // Updates the toggle's own button, not this one, and only when its checked state
            // disagrees with the target's visibility.
            if (checked != target.visible) {
               button.setChecked(!checked);
            }
         }
         return;
      }
      }
   }
}
