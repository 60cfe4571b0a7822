/*
 * Builds and shows the member admin dialog for an item editor panel. As a texture listener, it
 * also passes an incoming texture to the panel's account header. execute3 stacks a hint, a role
 * selector, game options and a title field in a vertical box and places them in a dialog with
 * Apply and Cancel buttons. The dialog's result goes to a MemberRoleApplyHandler that holds the
 * selector and the title field. accept follows the panel's account reference down to a texture
 * target and sets the texture only when every link is present.
 */
package unnamed;

public final class MemberAdminAction implements ValueListener2, Task2 {
   public MemberAdminAction(ItemEditorPanel state) {
      this.state = state;
   }
   public final ItemEditorPanel state;
   @Override
   public final void execute3() {
      BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(4);
      content.addChild(AppHelpers.createVerticalSpacer(6), false);
      ItemEditorPanel panel = this.state;
      Context4 resolver = (Context4)panel.delegate;
      SelectionPanel hintLayer = AppContext.theme.newGradientLayer();
      String hint = LogSettings.logger.translate("UpdateTheMembersRoleETC[i18n]: Update the member's role.");
      content.addChild(AppHelpers.createLeftPaddingBox(8, new TextWidget2(hintLayer, hint)), false);
      content.addChild(AppHelpers.createVerticalSpacer(8), false);
      ListModel roleLayer = AppContext.theme.newBoxLayer();
      // The capacity is one entry per role plus the removal entry. The removal entry is added
      // first, then one entry per role in MemberRole2.ALL order.
      SelectBox roleSelect = new SelectBox(roleLayer, MemberRole2.ALL.length + 1);
      roleSelect.setDefaultPlaceholder();
      roleSelect.addItemWithActions(LogSettings.logger.translate("RemoveFromGroup[i18n]: Remove from Group"), null, null);

      for(int i = 0; i < MemberRole2.ALL.length; ++i) {
         // Each role label is built by formatting the role's text into the translated pattern.
         String roleItem = GdxUtils.formatText("ChangeRoleToX[i18n]: Change Role to: {0}", MemberRole2.ALL[i].toString());
         roleSelect.addItemWithActions(roleItem, null, null);
      }

      SelectionPanel changeLayer = AppContext.theme.newGradientLayer();
      StringBuilder changeBuilder = new StringBuilder();
      String changeLabel = Formatter.formatLabel(LogSettings.logger, "Change[i18n]: Change", changeBuilder, ":");
      Content[] changeRow = new Content[]{AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(new TextWidget2(changeLayer, changeLabel))), AppHelpers.createPaddingBox(roleSelect, 300, 0)};
      Object layoutDefaults = GameDisplayOptionsPanel.SHARED;
      // Each row's pattern string has as many characters as the row has cells; here "-." matches
      // two cells.
      content.addChild(AppHelpers.createLeftPaddingBox(8, new GameDisplayOptionsPanel("-.", changeRow, (byte)1)), false);
      RadialProgressView spacer = AppHelpers.createEmptySpacer();
      // The game options come from the resolver's cache under GameOptionsModel.KEY. They sit in a
      // 294-wide box beside an empty spacer.
      GameOptionsModel options = (GameOptionsModel)resolver.getCachedFont(GameOptionsModel.KEY);
      Content[] optionsRow = new Content[]{spacer, AppHelpers.createColorBox(-2130706433, AppHelpers.createFixedWidthBox(294, new GameOptionsPanel(options)))};
      content.addChild(new GameDisplayOptionsPanel("-.", optionsRow, (byte)1), false);
      LabelPanel titleLayer = AppContext.theme.newCircleLayer();
      TextBuffer titleField = new TextBuffer(titleLayer, 16);
      StringBuilder hintBuilder = new StringBuilder();
      GameUtils2.appendLocalizedLine(LogSettings.logger, "OptionalEnterTitle[i18n]: Optional: Enter Title", hintBuilder, "...", titleField);
      // The field starts with the roster's current name. A roster with no name starts with an
      // empty field.
      String title = panel.teamRoster.name;
      if(title == null) {
         title = "";
      }

      titleField.setText(title);
      content.addChild(AppHelpers.createEmptySpacer(), true);
      SelectionPanel titleLabelLayer = AppContext.theme.newGradientLayer();
      StringBuilder titleBuilder = new StringBuilder();
      String titleLabel = Formatter.formatLabel(LogSettings.logger, "Title[i18n]: Title", titleBuilder, ":");
      Content[] titleRow = new Content[]{AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(new TextWidget2(titleLabelLayer, titleLabel))), AppHelpers.createFixedWidthBox(300, titleField)};
      content.addChild(AppHelpers.createLeftPaddingBox(8, new GameDisplayOptionsPanel("-.", titleRow, (byte)1)), false);
      ThemeFactory theme = AppContext.theme;
      DialogNode dialogNode = UiUtils.createStack(theme, theme);
      String dialogTitle = LogSettings.logger.translate("MemberAction[i18n]: Member Admin");
      // Apply is button index 0 and Cancel is index 1. setChildState below targets index 0.
      CharSequence[] buttons = new CharSequence[]{LogSettings.logger.translate("Apply[i18n]: Apply"), LogSettings.logger.translate("Cancel[i18n]: Cancel")};
      Dialog dialog = new Dialog(dialogNode, dialogTitle, buttons);
      // The whole stack is boxed at 470 by 320 before it becomes the dialog body.
      dialog.setContent(AppHelpers.createPaddingBox(content, 470, 320));
      // Marks the Apply button, index 0, as enabled and highlighted.
      dialog.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
      // The handler keeps the selector and the title field so it can read the chosen entry and the
      // title later.
      dialog.listener = new MemberRoleApplyHandler(this, dialog, roleSelect, titleField);
      AppHelpers.dialogs.show(dialog);
   }
   @Override
   public final void accept(MapTexture texture) {
      // If the payload or the header target is missing, the texture is dropped.
      MaybeHolder ref = (MaybeHolder)((OwnerHolder)this.state.accountRef.value).payload;
      if(ref != null) {
         TextureTarget target = (TextureTarget)((WidgetBinder)((AccountPage)((ViewBinder)ref.binder).holder).header.value).target;
         if(target != null) {
            target.setTexture(texture);
         }
      }

   }
}
