package unnamed;

public final class MenuActionTask extends DrawableFactory implements StateListener {
   public final byte action;
   public final PurchaseFormPanel owner;

   public MenuActionTask(PurchaseFormPanel owner, byte action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void perform() {
      // Every action closes the form. Action 4 first fills the bill field with "profile name:
      // entered name".
      switch(this.action) {
      case 0:
         this.owner.formState.close();
         return;
      case 1:
         this.owner.formState.close();
         return;
      case 2:
         this.owner.formState.close();
         return;
      case 3:
         this.owner.formState.close();
         return;
      case 4:
         this.owner.billInput.setText(GdxUtils.translateText(GameContext.current().profile.name) + ": " + GdxUtils.translateText(this.owner.nameInput.getText()));
         this.owner.formState.close();
         return;
      case 5:
         this.owner.formState.close();
         return;
      default:
         this.owner.formState.close();
      }
   }

   /** A field of the purchase form was edited: the edit runs this field's action. */
   @Override
   public final void onFinish() {
      this.perform();
   }

   /** Keys need no step of their own: each edit they make arrives through onFinish. */
   @Override
   public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
   }
}
