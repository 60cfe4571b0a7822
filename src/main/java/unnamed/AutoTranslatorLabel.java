/*
 * A button whose behaviour depends on kind. Kind 0 is a plain button built from text and images.
 * Kind 1 keeps its caption in step with the settings' translator count, refreshing it on each
 * input call. setShown switches the button between visible and gone.
 */
package unnamed;

public final class AutoTranslatorLabel extends Button {

   public final byte kind;
   public Object source;
   public int lastCount;
   /** The count shown on the badge, -1 before the first one. */
   public int badgeCount;
   public Drawable badgeLabel;


   public AutoTranslatorLabel(IconLabelView resources, GameSettings settings) {
      super(resources, null, null, null);
      this.kind = 1;
      this.source = settings;
      // The value -1 differs from the 0 used when there is no translator. This makes the first
      // onInput set the caption even when no translator exists.
      this.lastCount = -1;
   }

   public AutoTranslatorLabel(IconLabelView resources, CharSequence text, Drawable icon, ScaledImageDrawable image) {
      super(resources, text, icon, image);
      this.kind = 0;
   }

   @Override
   public final void onInput(Canvas event) {
      switch(this.kind) {
      case 1:
         RetryingTranslator translator = ((GameSettings)this.source).translator;
         int count;
         if(translator != null) {
            count = translator.getTranslatorCount();
         } else {
            count = 0;
         }

         // The text is rewritten only when the count changes. For example, 0 gives "Auto
         // Translator..." and 3 gives "Auto Translator (3)".
         if(count != this.lastCount) {
            this.lastCount = count;
            if(count == 0) {
               this.setText(Localizer.instance.translate("AutoTranslator[i18n]: Auto Translator") + "...");
            } else {
               this.setText(Localizer.instance.translate("AutoTranslator[i18n]: Auto Translator") + " (" + count + ")");
            }
         }
         return;
      default:
      }
   }

   public final void setShown(boolean visible) {
      this.setVisibility(visible?Visibility.VISIBLE:Visibility.INVISIBLE_GONE);
   }
}
