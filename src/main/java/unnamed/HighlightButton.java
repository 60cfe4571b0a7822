package unnamed;

/**
 * A button that, while highlighted, shows the highlighted look wherever the plain enabled state
 * would be set.
 */
public class HighlightButton extends Button {
   public boolean highlighted;

   public HighlightButton() {
   }

   public HighlightButton(String text) {
      this(text, (ImageDrawable)null, false);
   }

   public HighlightButton(ImageDrawable icon) {
      this((String)null, icon, false);
   }

   public HighlightButton(String text, ImageDrawable icon, boolean highlighted) {
      super(ActionHandler.INSTANCE.createButtonStyle(), text, icon, (ScaledImageDrawable)null);
      this.highlighted = highlighted;
      if (highlighted) {
         this.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
      }

   }

   @Override
   public final void setEnabledState(Enabled state) {
      // Only ENABLED is remapped. Disabled and other states pass through unchanged.
      super.setEnabledState(this.highlighted && state == Enabled.ENABLED ? Enabled.ENABLED_HIGHLIGHTED : state);
   }

   /** The same as setEnabledState. */
   public final void setButtonState(Enabled state) {
      this.setEnabledState(state);
   }

   /** Makes this the dialog's default button: while focused, an activation key presses it. */
   public final void focus() {
      this.setFocused(true);
   }

   /** The same as focus, under the name that dialogs use when they are shown. */
   public final void activate() {
      this.focus();
   }

   /** Takes the focus away and returns the button to its normal state, as when a dialog hides. */
   public final void reset() {
      this.setFocused(false);
      this.onDetach();
   }

   /** The same as reset. */
   public final void resetState() {
      this.reset();
   }

   /** The same as reset, under the names that dialogs call on their main button when they hide. */
   public final void onActivate() {
      this.reset();
   }

   public final void press() {
      this.reset();
   }

   /** The look that the button shows while disabled: the default drawable, as setShadowImage. */
   public final void setOverlay(Drawable drawable) {
      this.setDefaultDrawable(drawable);
   }

   /** The same as setOverlay, under the name that the effect cards give their pulsing glow by. */
   public final void setHighlight(Drawable drawable) {
      this.setHighlightImage(drawable);
   }
}
