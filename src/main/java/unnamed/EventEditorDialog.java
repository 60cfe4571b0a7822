/*
 * Builds an event editor dialog once, in the constructor: the resolver's EventSettingsPanel is
 * wrapped in a SettingsPage, placed in a scrolling box and shown with Apply and Delete buttons.
 * onAttach shows that dialog on the stage. Panel and page are linked through TaskHandlers: variant
 * 27 for the panel's dialog host and 29 for the page's callback into this dialog. Button presses
 * go to a CommandHandler.
 */
package unnamed;

public final class EventEditorDialog extends CoinsScreenBase {
   public static final ByteEnumType TYPE = new ByteEnumType((byte) 7);
   public final Dialog optionGroup;
   public final SettingsPage settings;
   public NetworkComponentsProvider components;
   public TaskHandler handler;

   public EventEditorDialog(IconLinkResolver resolver) {
      super(resolver, (byte) 9);
      BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(4);
      EventSettingsPanel panel = (EventSettingsPanel) resolver.lookup(EventSettingsPanel.DEFAULT_TYPE);
      SettingsPage page = new SettingsPage(panel);
      panel.dialogHost = new TaskHandler(page, (byte) 27);
      // The page starts with no event set.
      page.setEvent(null);
      this.settings = page;
      this.settings.callback = new TaskHandler(this, (byte) 29);
      content.addChild(this.settings, true);
      this.optionGroup = new Dialog(UiUtils.createStack(AppContext.instance, AppContext.instance));
      this.optionGroup.title = LogSettings.logger.translate("EventEditor[i18n]: Event Editor");
      this.optionGroup
         .setContent(
            AppHelpers.createAlignedBox(470, 600, 10, new ScrollBar((EditorCallback) GameUtils2.createEditorCallback(AppContext.instance, AppContext.instance), (Content) content))
         );
      this.optionGroup.setTexts(new CharSequence[]{LogSettings.logger.translate("Apply[i18n]: Apply"), LogSettings.logger.translate("Delete[i18n]: Delete")});
      this.optionGroup.listener = new CommandHandler(this, (byte) 2);
   }

   @Override
   public final void onAttach(TextLayout2 stage, int width, int height) {
      stage.show(this.optionGroup);
   }
}
