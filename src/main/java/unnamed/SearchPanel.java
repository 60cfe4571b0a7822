/*
 * Builds, in the constructor, a flex container with a search section, a lower section with Support
 * and Blocked rows, and a scrolled user list; getContent returns it. The three buttons run
 * ActionRunnable tags 0, 1 and 2 on this panel, and the list calls back through TaggedTask tag 6.
 * setSelectedUser writes the user to two fields, filters the list and sets the help row's and
 * search section's visibility.
 */
package unnamed;

public final class SearchPanel extends BaseAction {

    public static final Defaults2 CODEC = new Defaults2((byte) 9);

    public final FlexContainer searchBox;

    public final DecoratedContainer sectionPanel;

    public final ColumnLayout helpSection;

    public final SettingsPage userList;

    /**
     * When true, setSelectedUser hides the search section and the help row whatever the user is.
     * It only takes effect on the next setSelectedUser call.
     */
    public boolean suppressUpdates = false;

    public NetworkComponentsProvider owner;

    /**
     * setSelectedUser writes the same value here and to query.
     */
    public MapTexture selectedUser;
    /** The selected user as the block-list requests key it; set with selectedUser. */
    public MapTexture query;

    public TaggedTask listener;
    /** The engine context the base class holds, under the name the blocked-users loader reads. */
    public final Object resolver;

    public SearchPanel() {
        super(MarkupText.dictionary, (byte) 9);
        this.resolver = this.context;
        // The main engine context is read again after super; it is the same context that the base
        // class got.
        Context4 engineContext = MarkupText.dictionary;
        Object flexDefault = FlexContainer.ZERO_LAYOUT;
        engineContext.getClass();
        ThemeFactory theme = AppContext.theme;
        InputHandler gridStyle = UiUtils.createGrid(theme, theme);
        MinYCondition cache = new MinYCondition(600);
        this.searchBox = new FlexContainer(gridStyle, 4, cache);

        IconLabelView searchStyle = AppContext.theme.buttonStyle();
        String searchText = CacheStorage.appendTranslated(LogSettings.logger, "Search[i18n]: Search", new StringBuilder(), "...");
        Button searchButton = new Button(searchStyle, searchText, (Drawable) null, (ScaledImageDrawable) null);
        // Only the search button gets ENABLED_HIGHLIGHTED; the other buttons keep their default
        // state.
        searchButton.setState(Enabled.ENABLED_HIGHLIGHTED);
        searchButton.action = new ActionRunnable(this, (byte) 0);
        ExtendedFsView sectionStyle = AppContext.theme.sectionStyle();
        RadialProgressView searchSpacer = AppHelpers.createHorizontalSpacer(12);
        SelectionPanel searchLabelStyle = AppContext.theme.labelStyle();
        String findText = CacheStorage.appendTranslated(LogSettings.logger, "FindAUser[i18n]: Find a User", new StringBuilder(), ": ");
        // Each layout string has one character per cell. Here ".-." matches the three cells:
        // spacer, label and 140-wide button.
        Content[] searchRow = new Content[] { searchSpacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(searchLabelStyle, findText))), AppHelpers.createFixedWidthBox(140, searchButton) };
        Object columnDefault = ColumnLayout.DEFAULT_OPTION_TYPE;
        ColumnLayout searchLayout = new ColumnLayout(".-.", searchRow, (byte) 1);
        this.sectionPanel = new DecoratedContainer(sectionStyle, searchLayout, (byte) 1);
        IconLabelView supportStyle = AppContext.theme.buttonStyle();
        // The Support label is "@" and a narrow no-break space followed by the translated key.
        String supportText = UiUtils.appendTranslatedTo(LogSettings.logger, "Support[i18n]: Support", new StringBuilder("@\u202f"));
        Button supportButton = new Button(supportStyle, supportText, (Drawable) null, (ScaledImageDrawable) null);
        supportButton.action = new ActionRunnable(this, (byte) 1);
        RadialProgressView helpSpacer = AppHelpers.createHorizontalSpacer(12);
        SelectionPanel helpLabelStyle = AppContext.theme.labelStyle();
        // The help and blocked labels are wrapped with wrapLtr rather than given a ": " suffix
        // like the search label.
        String helpText = GdxUtils.wrapLtr("HelpNeeded[i18n]: Help Needed");
        Content[] helpRow = new Content[] { helpSpacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(helpLabelStyle, helpText))), AppHelpers.createFixedWidthBox(140, supportButton) };
        this.helpSection = new ColumnLayout(".-.", helpRow, (byte) 1);
        IconLabelView blockedStyle = AppContext.theme.buttonStyle();
        String blockedText = LogSettings.logger.translate("Blocked[i18n]: Blocked");
        Button blockedButton = new Button(blockedStyle, blockedText, (Drawable) null, (ScaledImageDrawable) null);
        blockedButton.action = new ActionRunnable(this, (byte) 2);
        ExtendedFsView lowerSectionStyle = AppContext.theme.sectionStyle();
        RadialProgressView blockedSpacer = AppHelpers.createHorizontalSpacer(12);
        SelectionPanel blockedLabelStyle = AppContext.theme.labelStyle();
        String blockedUsersText = GdxUtils.wrapLtr("BlockedUsers[i18n]: Blocked Users");
        // Unlike the search and help labels, which sit in left-middle boxes, the blocked label
        // sits in a fill-x box.
        Content[] blockedRow = new Content[] { blockedSpacer, AppHelpers.createFillXMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(blockedLabelStyle, blockedUsersText))), AppHelpers.createFixedWidthBox(140, blockedButton) };
        Content[] lowerRows = new Content[] { this.helpSection, new ColumnLayout(".-.", blockedRow, (byte) 1) };
        ColumnLayout lowerLayout = new ColumnLayout("..", lowerRows, (byte) 2);
        Content[] sections = new Content[] { this.sectionPanel, new DecoratedContainer(lowerSectionStyle, lowerLayout, (byte) 1) };
        // The sections are added first with flags true, true, false. The scroll bar around the
        // user list is added second with false, true, true.
        this.searchBox.setChildFlags(new ColumnLayout(".-", sections, (byte) 2), true, true, false);
        GameScreen2 screen = (GameScreen2) engineContext.get(GameScreen2.typeToken);
        SettingsPage page = new SettingsPage(screen);
        // The screen's events reach the new page through tag 8, and the page reports back to this
        // panel through tag 6.
        screen.listener = new TaggedTask(page, (byte) 8);
        this.userList = page;
        page.callback = new TaggedTask(this, (byte) 6);
        ThemeFactory scrollTheme = AppContext.theme;
        ScrollPane scrollStyle = GameUtils2.createScrollPaneStyle(scrollTheme, scrollTheme);
        this.searchBox.setChildFlags(new ScrollBar(scrollStyle, this.userList), false, true, true);
    }

    @Override
    public final Content getContent() {
        return this.searchBox;
    }

    public final void setSelectedUser(MapTexture user) {
        this.selectedUser = user;
        this.query = user;
        BaseWidget helpRow = this.helpSection;
        SettingsPage list = this.userList;
        // A user sets the list filter, and the help row goes when that user equals
        // AccessRules.helpUser. Null clears the filter and shows the help row again.
        if (user != null) {
            list.setFriendFilter(user);
            helpRow.setVisibility(AccessRules.helpUser.equals(user) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        } else {
            list.setFriendFilter((MapTexture) null);
            helpRow.setVisibility(Visibility.VISIBLE);
        }

        // Applied after the user checks so it overrides them: with suppressUpdates on, both the
        // search section and the help row end up gone.
        Visibility visibility = this.suppressUpdates ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE;
        this.sectionPanel.setVisibility(visibility);
        if (this.suppressUpdates) {
            helpRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

}
