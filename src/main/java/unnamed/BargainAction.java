/*
 * Runs one of two actions on a purchase record, chosen by the mode byte: mode 0 opens a map popup,
 * and any other mode opens a text-field page that asks for an ID. Both paths get the clock through
 * the task listener's application context. Both hand the result to a ChatActionHandler bound to
 * this action.
 */
package unnamed;

public final class BargainAction implements Task2 {
   public final PurchaseRecord2 record;
   public final byte mode;
   public final CallbackTask task;

   public BargainAction(CallbackTask task, PurchaseRecord2 record, byte mode) {
      this.mode = mode;
      this.task = task;
      this.record = record;
   }

   @Override
   public final void execute3() {
      byte mode = this.mode;
      CallbackTask task = this.task;
      // Mode 0 gives the handler mode 0. Every other value falls through to the default branch,
      // which gives the handler mode 2.
      switch(mode) {
      case 0:
         PopupScreen.showMap(new ChatActionHandler(this, (byte)0), ((NetworkInitializer)((NetworkComponentsProvider)task.listener).appContext).clock, this.record);
         return;
      default:
         ChatActionHandler handler = new ChatActionHandler(this, (byte)2);
         CashModel clock = ((NetworkInitializer)((NetworkComponentsProvider)task.listener).appContext).clock;
         // default id: the current id with dots turned into underscores
         String defaultId = Formatter.replace(AppState.getInstance().profile.getId(), ".", "_") + "_bargain_";
         // The prompt is pre-filled with defaultId. For example, profile id a.b becomes
         // a_b_bargain_.
         PageLauncher.openTextFields(new ActionHandler11(this.record, handler, clock, (byte)3, false), I18n.instance.translate("EnterID[i18n]: Enter ID"), I18n.instance.translate("ID[i18n]: ID"), I18n.instance.translate("EnterUniqueIDETC[i18n]: Enter a unique ID."), defaultId);
         return;
      }
   }
}
