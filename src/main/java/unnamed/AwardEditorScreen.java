/*
 * Builds a modal award editor screen. A settings page, fed by an object properties panel, sits in
 * a spaced vertical box inside a scroll bar, and that sits inside a titled dialog with one Apply
 * button. Layout places only that dialog.
 */
package unnamed;

public final class AwardEditorScreen extends CoinsScreenBase {
 public final SettingsPage editor;
 public final Dialog panel;
 public NetworkComponentsProvider context;
 public DispatchTask4 listener;

 public AwardEditorScreen(IconLinkResolver resolver) {
  super(resolver, (byte)9);
  BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(4);
  ObjectPropertiesPanel properties = (ObjectPropertiesPanel)resolver.create(ObjectPropertiesPanel.codec);
  SettingsPage page = new SettingsPage(properties);
  // The properties panel reports selection changes to the page through a kind-21 task, and the
  // page reports back to this screen through a kind-23 task.
  properties.selection = new DispatchTask4(page, (byte)21);
  page.setOffer(null);
  this.editor = page;
  this.editor.callback = new DispatchTask4(this, (byte)23);
  content.addChild(this.editor, true);
  this.panel = new Dialog(UiUtils.createStack(AppContext.INSTANCE, AppContext.INSTANCE));
  Dialog window = this.panel;
  window.title = LogSettings.logger.translate("AwardEditor[i18n]: Award Editor");
  ThemeFactory skin = AppContext.INSTANCE;
  window.setContent(AppHelpers.createFilledBox(new ScrollBar((EditorCallback)GameUtils2.createScrollStyle(skin, skin), content), 450, 410));
  this.panel.setTexts(new CharSequence[]{LogSettings.logger.translate("Apply[i18n]: Apply")});
  this.panel.listener = new CommandHandler(this, (byte)4);
 }

 @Override
 public void onLayout(TextLayout2 layout, int width, int height) {
  layout.place(this.panel);
 }

 public static final ByteEnumType FACTORY = new ByteEnumType((byte)27);
}
