/*
 * Profile menu panel with a header section above a menu section. The menu holds edit, profile,
 * settings and leave buttons, each tied to a GroupActionRunnable on this view with index 0 to 3.
 * setProfile runs when the shown profile changes. It sets the header INVISIBLE_GONE, shows the
 * spacer and disables the edit, profile and settings buttons. When both session and profile are
 * present, it also asks the session's peer store for the profile, with a CallbackDispatcher of
 * kind 24 on this view. The session field must be set before setProfile for any request to go out.
 */
package unnamed;

public final class ProfileMenuView extends BaseAction {
   public static final ItemType DEFAULT_ICON_STYLE = new ItemType((byte) 18);
   public ChatActionHandler profileView;
   /**
    * setProfile reads this both for its null check and to reach the peer store.
    */
   public NetworkComponentsProvider session;
   /**
    * The last profile given to setProfile, compared by reference.
    */
   public MapTexture profile;
   /**
    * The shown group's account and contact, set when both loads for the profile have answered
    * (CallbackDispatcher 24, then Host 4); the edit and profile buttons read it.
    */
   public GroupProfile group;
   /**
    * Saves the group profile that the profile button's form hands back (ChatActionHandler kind 19);
    * made for the menu's session when a profile is shown for it.
    */
   public Dispatcher dispatcher;
   /**
    * Vertical box with spacing 8 holding the header section and then the menu section; getContent
    * returns it as the root.
    */
   public final BoxLayoutPanel mainRow = AppHelpers.createVerticalBoxSpaced(8);
   /**
    * Vertical box with spacing 3 for the edit-profile and edit-settings rows; the leave row is
    * kept apart in leaveMenu.
    */
   public final BoxLayoutPanel menuRow = AppHelpers.createVerticalBoxSpaced(3);
   public final HeaderView headerView;
   public final TextLabel4 spacerView;
   public final Button editButton;
   public final Button profileButton;
   public final Button settingsButton;
   /**
    * The leave button inside this row is not kept in a field, so setProfile never changes whether
    * it is enabled.
    */
   public final ColumnLayout leaveMenu;

   public ProfileMenuView(Context4 context) {
      super(context, (byte) 9);
      this.headerView = new HeaderView((ProfileInfoPanel) context.getCachedFont(ProfileInfoPanel.STYLE_DEFAULTS));
      ThemeFactory theme = AppContext.theme;
      TextLabelLayout spacerLayout = UiUtils.createSpacer(theme, theme);
      this.spacerView = new TextLabel4(spacerLayout);
      ExtendedFsView headerSection = AppContext.theme.newSectionBlock();
      Element2[] headerItems = {this.headerView, this.spacerView};
      ColumnLayout header = new ColumnLayout("--", headerItems, (byte) 2);
      this.mainRow.addChild(new DecoratedContainer(headerSection, header, (byte) 1), true);
      // The header starts INVISIBLE_GONE with the spacer VISIBLE, the same state setProfile puts
      // back.
      this.headerView.setVisibility(Visibility.INVISIBLE_GONE);
      this.spacerView.setVisibility(Visibility.VISIBLE);

      IconLabelView editBackground = AppContext.theme.newShadowLayer();
      AbstractLayoutSpec pencilGlyph = AppHelpers.createGlyphShape('\u270f', 16.0F, 16.0F);
      ScaledImageDrawable pencilIcon = new ScaledImageDrawable(pencilGlyph, -3092272);
      this.editButton = new Button(editBackground, null, pencilIcon, null);
      // Each button gets a GroupActionRunnable on this view with its own index: 0 for edit, 1 for
      // profile, 2 for settings, 3 for leave.
      this.editButton.action = new GroupActionRunnable(this, (byte) 0);

      IconLabelView profileBackground = AppContext.theme.newShadowLayer();
      StringBuilder profileBuilder = new StringBuilder();
      // The last argument of translate is "..." for button labels and ":" for row captions.
      String profileText = Formatter.translate(LogSettings.logger, "Profile[i18n]: Profile", profileBuilder, "...");
      this.profileButton = new Button(profileBackground, profileText, null, null);
      this.profileButton.action = new GroupActionRunnable(this, (byte) 1);
      GradientLayer profileLabelLayer = AppContext.theme.newGradientLayer();
      StringBuilder editProfileBuilder = new StringBuilder();
      String editProfileText = Formatter.translate(LogSettings.logger, "EditTheProfile[i18n]: Edit the Profile", editProfileBuilder, ":");
      // The row holds the caption with left padding 8, then the icon-only edit button, then the
      // profile button fixed at width 140. The layout string "-.." has one character for each
      // item, as do "-.", "--" and "..".
      Element2[] profileItems = {
            AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(profileLabelLayer, editProfileText)))),
            this.editButton,
            AppHelpers.createFixedWidthBox(140, this.profileButton)};
      this.menuRow.addChild(new ColumnLayout("-..", profileItems, (byte) 1), false);

      IconLabelView settingsBackground = AppContext.theme.newShadowLayer();
      StringBuilder settingsBuilder = new StringBuilder();
      String settingsText = Formatter.translate(LogSettings.logger, "Settings[i18n]: Settings", settingsBuilder, "...");
      this.settingsButton = new Button(settingsBackground, settingsText, null, null);
      this.settingsButton.action = new GroupActionRunnable(this, (byte) 2);
      GradientLayer settingsLabelLayer = AppContext.theme.newGradientLayer();
      StringBuilder editSettingsBuilder = new StringBuilder();
      String editSettingsText = Formatter.translate(LogSettings.logger, "EditSettings[i18n]: Edit Settings", editSettingsBuilder, ":");
      Element2[] settingsItems = {
            AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(settingsLabelLayer, editSettingsText)))),
            AppHelpers.createFixedWidthBox(140, this.settingsButton)};
      this.menuRow.addChild(new ColumnLayout("-.", settingsItems, (byte) 1), false);

      IconLabelView leaveBackground = AppContext.theme.newShadowLayer();
      StringBuilder leaveBuilder = new StringBuilder();
      String leaveText = Formatter.translate(LogSettings.logger, "Leave[i18n]: Leave", leaveBuilder, "...");
      Button leaveButton = new Button(leaveBackground, leaveText, null, null);
      leaveButton.action = new GroupActionRunnable(this, (byte) 3);
      GradientLayer leaveLabelLayer = AppContext.theme.newGradientLayer();
      StringBuilder leaveGroupBuilder = new StringBuilder();
      String leaveGroupText = Formatter.translate(LogSettings.logger, "LeaveTheGroup[i18n]: Leave the Group", leaveGroupBuilder, ":");
      Element2[] leaveItems = {
            AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(leaveLabelLayer, leaveGroupText)))),
            AppHelpers.createFixedWidthBox(140, leaveButton)};
      this.leaveMenu = new ColumnLayout("-.", leaveItems, (byte) 1);

      ExtendedFsView menuSection = AppContext.theme.newSectionBlock();
      Element2[] menuItems = {this.menuRow, this.leaveMenu};
      ColumnLayout menu = new ColumnLayout("..", menuItems, (byte) 2);
      // The menu section goes in as the second child of mainRow, wrapped in a VisibilityUpdater
      // that also gets this view.
      this.mainRow.addChild(new VisibilityUpdater(this, menuSection, menu), false);
   }

   @Override
   public final Content getContent() {
      return this.mainRow;
   }

   /**
    * Passing the current profile again returns at once and sends no new request.
    */
   public final void setProfile(MapTexture profile) {
      if (profile != this.profile) {
         this.profile = profile;
         NetworkComponentsProvider session = this.session;
         ViewComponent settings = this.settingsButton;
         ViewComponent profileEntry = this.profileButton;
         ViewComponent edit = this.editButton;
         ViewComponent spacer = this.spacerView;
         Adapter header = this.headerView;
         // Only a non-null session and a non-null profile start a load. A null profile or a
         // missing session only resets the view.
         if (session != null && profile != null) {
            // The Dispatcher is kept while it belongs to the current session and replaced when the
            // session changes.
            if (this.dispatcher == null || this.dispatcher.session != session) {
               this.dispatcher = new Dispatcher(session, false);
            }
            header.setVisibility(Visibility.INVISIBLE_GONE);
            spacer.setVisibility(Visibility.VISIBLE);
            // The edit, profile and settings buttons stay disabled after this call; both branches
            // apply the same reset.
            Enabled state = Enabled.DISABLED;
            edit.setEnabledState(state);
            profileEntry.setEnabledState(state);
            settings.setEnabledState(state);
            ((AppModel) this.session.appContext).peerStore.request(new CallbackDispatcher(this, (byte) 24), this.profile);
         } else {
            header.setVisibility(Visibility.INVISIBLE_GONE);
            spacer.setVisibility(Visibility.VISIBLE);
            Enabled state = Enabled.DISABLED;
            edit.setEnabledState(state);
            profileEntry.setEnabledState(state);
            settings.setEnabledState(state);
         }
      }
   }
}
