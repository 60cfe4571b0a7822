/*
 * Builds a coins-screen window that lists users. At the top, a header row holds a title and a
 * user-list button, followed by a divider. Below the header is a search field. Everything sits
 * inside a scroll bar within a rounded panel. The button and the search field each get a handler
 * tagged with a kind number and bound to this panel. layout places only the outer content panel.
 */
package unnamed;

public final class UserListPanel extends CoinsScreenBase {
   public UserListPanel(IconLinkResolver resolver) {
      super(resolver, (byte)9);
      BoxLayoutPanel body = AppHelpers.createVerticalBoxSpaced(4);
      this.header = AppHelpers.createVerticalBoxSpaced(4);
      this.userList = new Button(AppContext.theme.newShadowLayer(), null, null, null);
      this.userList.setEnabledState(Enabled.ENABLED);
      // The button's action is a DeferredAction5 of kind 5 bound back to this panel.
      this.userList.action = new DeferredAction5(this, (byte)5);
      SelectionPanel titleLayer = AppContext.theme.newGradientLayer();
      String title = LogSettings.logger.translate("ListedUsers[i18n]: Listed Users");
      TextWidget2 titleWidget = new TextWidget2(titleLayer, title);
      // Title row: the title is indented by 54, middle-aligned and tinted, and the button is held
      // at width 140.
      Content[] row = new Content[]{AppHelpers.createLeftPaddingBox(54, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(titleWidget.getCount(), titleWidget)))), AppHelpers.createFixedWidthBox(140, this.userList)};
      // The pattern string "-." has one character per cell of the two-cell row.
      this.header.addChild(new GameDisplayOptionsPanel("-.", row, (byte)1), false);
      ThemeFactory theme = AppContext.theme;
      OrientedPanel divider = new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.HORIZONTAL);
      this.header.addChild(divider, false);
      body.addChild(this.header, false);
      // The settings screen from the resolver's cache backs the search field binder.
      SettingsScreen2 settings = (SettingsScreen2)resolver.getCachedFont(SettingsScreen2.SCREEN_FACTORY);
      this.searchField = new WidgetBinder(settings);
      // The binder's target is an ActionDispatcher5 of kind 25 bound to this panel.
      this.searchField.target = new ActionDispatcher5(this, (byte)25);
      body.addChild(this.searchField, true);
      this.content = new OptionPanel(AppContext.theme.newRoundedLayer(), null, null, null);
      OptionPanel content = this.content;
      theme = AppContext.theme;
      ScrollBar scroll = new ScrollBar((Layout)GameUtils2.createScrollStyle(theme, theme), (Content)body);
      // The scrolling body is boxed at 440 by 380 inside the rounded panel.
      content.setContent(AppHelpers.createFilledBox(scroll, 440, 380));
      // titleBar and feed are aliases, not separate widgets: they refer to the same panel and
      // binder as content and searchField.
      this.titleBar = content;
      this.feed = this.searchField;
   }
   /** The window whose title the profile list shows (DataLoadCallback kind 1), and the search field that lists its users. */
   public final OptionPanel titleBar;
   public final WidgetBinder feed;
   public final BoxLayoutPanel header;
   public ActionDispatcher5 listView;
   public final WidgetBinder searchField;
   public final Button userList;
   public final OptionPanel content;
   @Override
   public final void layout(TextLayout2 layout, int width, int height) {
      // Only the outer panel is placed; width and height are not used here.
      layout.place(this.content);
   }
   public static final StageFactory2 defaults = new StageFactory2((byte)24);
}
