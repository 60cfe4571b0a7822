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
      super(ActionHandler.INSTANCE.obtain(), text, icon, (String[])null);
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

   /** The look that the button shows while disabled: the default drawable, as setShadowImage. */
   public final void setOverlay(Drawable drawable) {
      this.setDefaultDrawable(drawable);
   }
}
