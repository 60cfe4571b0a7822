package unnamed;

public final class AutoTranslatorLabel extends LabelButton {

   public final byte kind;
   public Object source;
   public int lastCount;


   /**
    * Kind 1 shows a live translator count; lastCount -1 forces the first update to set the text.
    */
   public AutoTranslatorLabel(StyleResources resources, GameSettings settings) {
      super(resources, null, null, null);
      this.kind = 1;
      this.source = settings;
      this.lastCount = -1;
   }

   /**
    * Kind 0 keeps the given text and does nothing on updates.
    */
   public AutoTranslatorLabel(StyleResources resources, CharSequence text, Drawable icon, ScaledImageDrawable image) {
      super(resources, text, icon, image);
      this.kind = 0;
   }

   @Override
   public final void onUpdate(UiEvent event) {
      switch(this.kind) {
      case 1:
         Translator2 translator = ((GameSettings)this.source).translator;
         int count;
         // A missing translator counts as 0, shown with a trailing ellipsis instead of a number.
         if(translator != null) {
            count = translator.getTranslatorCount();
         } else {
            count = 0;
         }

         // Text is set only when the count changes, not on every update.
         if(count != this.lastCount) {
            this.lastCount = count;
            if(count == 0) {
               this.setText(Localizer.logger.translate("AutoTranslator[i18n]: Auto Translator") + "...");
            } else {
               this.setText(Localizer.logger.translate("AutoTranslator[i18n]: Auto Translator") + " (" + count + ")");
            }
         }
         return;
      default:
      }
   }

   public final void setVisibleState(boolean visible) {
      // Hidden means INVISIBLE_GONE, not just invisible.
      this.setVisibility(visible?DisplayState.VISIBLE:DisplayState.INVISIBLE_GONE);
   }
}
