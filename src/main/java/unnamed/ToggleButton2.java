package unnamed;

/**
 * A button that stays checked or unchecked. A release over the button flips it; a button in a
 * group is checked instead and the group unchecks the others.
 */
public class ToggleButton2 extends Button {
   public boolean checked;
   /** The group this button belongs to, set by DiscoveryCashierAdapter.addButton; null if none. */
   public DiscoveryCashierAdapter group;

   public ToggleButton2(ScaledImageDrawable drawable, ScaledImageDrawable focusableDrawable) {
      super(drawable, focusableDrawable);
   }

   public ToggleButton2(CharSequence text) {
      super(text);
   }

   public ToggleButton2(IconLabelView resources, CharSequence text, Drawable drawable, ScaledImageDrawable focusableDrawable) {
      super(resources, text, drawable, focusableDrawable);
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
   }

   /** The checked state changes before the button's action runs, so the action sees it. */
   @Override
   public boolean onDragEvent(boolean mouseButton, boolean touch, int x, int y, GestureTracker event) {
      if (this.state == MoveMode3.PUSH && !mouseButton && !touch && this.enabledState != Enabled.DISABLED && this.hitTestSelf(x, y)) {
         if (this.group != null) {
            this.group.updateSelection(this);
         } else {
            setChecked(!this.checked);
         }
      }
      return super.onDragEvent(mouseButton, touch, x, y, event);
   }
}
