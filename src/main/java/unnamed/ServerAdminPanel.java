/*
 * Screen that holds a server reboot dialog containing an explanation, a passcode field and a
 * single Reboot option. The dialog's result goes to a DialogResultListener tagged 2, which is also
 * given the passcode field so it can read what was typed. layoutChildren places only the dialog.
 */
package unnamed;

public final class ServerAdminPanel extends CoinsScreenBase {
   public final Dialog rebootDialog;
   /** The reboot dialog, under the name that its button listener closes it by. */
   public final Dialog dialog;
   public SessionScanTask listener;
   public static final Defaults2 serializer = new Defaults2((byte)12);

   public ServerAdminPanel(IconLinkResolver shellContext) {
      super(shellContext, (byte)9);
      BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(8);
      TextWidget2 widget = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), "Below are your admin-options for the server. [Reboot] will instruct the server to restart. Please enter the passcode to continue.");
      content.addChild(widget, false);
      content.addChild(AppHelpers.createVerticalSpacer(10), false);
      TextBuffer controlPanel = new TextBuffer(AppContext.INSTANCE.newLabelPanel(), "", 32);
      StringBuilder builder = new StringBuilder();
      // The localized "Enter passcode..." text is built here and passed along with the passcode
      // field.
      GameUtils2.appendLocalizedLine(LogSettings.logger, "EnterPasscode[i18n]: Enter passcode", builder, "...", controlPanel);
      controlPanel.setDirection(FitMode.POPULAR);
      content.addChild(controlPanel, false);
      // An empty spacer added with true follows the field, unlike the other children, which are
      // added with false.
      content.addChild(AppHelpers.createEmptySpacer(), true);
      DialogNode dialogNode = BrushFactory.createStack(AppContext.INSTANCE, AppContext.INSTANCE);
      String title = LogSettings.logger.translate("ServerReboot[i18n]: Server Reboot");
      CharSequence[] options = {LogSettings.logger.translate("Reboot[i18n]: Reboot")};
      this.rebootDialog = new Dialog(dialogNode, title, options);
      // The dialog body is a filled box of 400 by 200 around the content.
      this.rebootDialog.setContent(AppHelpers.createFilledBox(content, 400, 200));
      this.dialog = this.rebootDialog;
      // The listener is set after the dialog and its content exist, and it holds this panel and
      // the passcode field.
      this.rebootDialog.listener = new DialogResultListener(this, controlPanel, (byte)2);
   }

   @Override
   public final void layoutChildren(TextLayout2 layout, int delta, int remaining) {
      // Only the dialog is added; the text and the field live inside it.
      layout.add(this.rebootDialog);
   }
}
