/*
 * Dialog base that offers translated Update and Cancel choices and installs a CommandHandler of
 * kind 0 bound to itself as the listener.
 */
package unnamed;

public abstract class UpdateDialogBase extends Dialog {

  public UpdateDialogBase(String configText) {
    super(
        configText,
        new CharSequence[] {
          LogSettings.instance.translate("Update[i18n]: Update"),
          LogSettings.instance.translate("Cancel[i18n]: Cancel")
        });
    listener = new CommandHandler(this, (byte) 0);
  }

  public void onConfirm() {
    throw null;
  }

}
