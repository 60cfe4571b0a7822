/*
 * Builds the clan tab as one vertical flex list, which getContent returns. The list holds, in
 * order, a no-clan notice with Join and Create links, a notice panel, a request panel with the
 * pending clan and a Retract button, and an options panel with a Search button and a clan-name
 * field with a Create button. refreshClanState shows only the notice panel, hides the request and
 * options panels, and asks the peer store for the current user's membership. The reply goes to a
 * CallbackDispatcher of kind 25 holding this panel. No request is sent until clanContext is
 * assigned.
 */
package unnamed;

public final class ClanPanel extends CoinsScreenBase {

    public static final ServiceFactory2 EMPTY_STYLE = new ServiceFactory2((byte) 19);

    public ChatActionHandler clanInfo;
    /**
     * Gives access to the peer store. While it is null, refreshClanState sends no membership
     * request and leaves only the notice panel shown.
     */
    public NetworkComponentsProvider clanContext;
    /**
     * Root content returned by getContent; the constructor adds its children in display order, so
     * their order here is the order on screen.
     */
    public final FlexContainer menuList;
    public final TextLabel4 membershipNoticePanel;
    /**
     * Holds the pending-clan section followed by the retract section; refreshClanState hides it
     * with INVISIBLE_GONE.
     */
    public final BoxLayoutPanel requestPanel;
    /**
     * Built from the ProfileInfoPanel that the resolver caches for
     * ProfileInfoPanel.STYLE_DEFAULTS.
     */
    public final ClanPendingPanel pendingClanPanel;
    /**
     * Holds the search section followed by the create section; refreshClanState hides it too.
     */
    public final BoxLayoutPanel clanOptionsPanel;
    /** The clan that the pending request to join is with, as the membership reply names it; null before. */
    public MapTexture pendingClan;
    /**
     * The now-playing selection, as a slot whose value is the slot of the now-playing panel: a new
     * clan opens the clan tab only while that panel is there (TaskCallbackImpl kind 27).
     */
    public final ValueSlot selection = new ValueSlot(new ValueSlot());

    public ClanPanel(IconLinkResolver functions) {
        super(functions, (byte) 9);
        Object flexDefaults = FlexContainer.STYLE_DEFAULTS;
        ThemeFactory theme = AppContext.themeFactory;
        InputHandler defaultGrid = UiUtils.createGrid(theme, theme);
        MinYCondition minY = new MinYCondition(600);
        // The same theme factory is passed as both arguments of the grid; the 4 and the
        // MinYCondition are passed through as they stand.
        this.menuList = new FlexContainer(defaultGrid, 4, minY);

        ExtendedFsView noticeBlock = AppContext.themeFactory.newSectionBlock();
        Object linkDefaults = LinkBox.DEFAULT_ACTION;
        TextBlockView textLayout = AppContext.themeFactory.newProgressLayer();
        // No-clan text in order: an indented title, one line, a two-item table whose Join and
        // Create entries are wrapped in LINE tags, then a note on playing in teams.
        Document noClanDocument = Document.create(4, null);
        noClanDocument.appendIndented(1, LogSettings.logger.localize("NoClanMembership[i18n]: No Clan Membership"));
        noClanDocument.appendHeading(LogSettings.logger.localize("NoClanMembershipETC[i18n]: You are currently not a member of a clan."));
        noClanDocument.appendTable(6, new String[]{LogSettings.logger.localize("NoClanJoinAClan[i18n]: {LINE}Join{/LINE} a Clan"),
                LogSettings.logger.localize("NoClanCreateAClan[i18n]: {LINE}Create{/LINE} a Clan")}, 3);
        noClanDocument.appendHeading(LogSettings.logger.localize("NoClanJoinOrCreateClanIfPlayInTeamETC[i18n]: Please note you are required to either join or create a clan if you {BOLD}play in teams{/BOLD} against other players, i.e. {BOLD}ganging{/BOLD} up on others. You are not required to be part of a clan if you are playing on your own (lone wolf)."));
        PaddedBox gvComp = AppHelpers.createPaddedBox(new LinkBox(textLayout, noClanDocument, 0), 6, 0, 6, 0);
        // Added first, so it tops the list; it is the only child added with the first flag true.
        this.menuList.setChildFlags(new BaseSection(noticeBlock, gvComp, (byte) 1), true, true, true);

        ThemeFactory theme2 = AppContext.themeFactory;
        TextLabelLayout spacer = UiUtils.createSpacer(theme2, theme2);
        // Built on a theme spacer; refreshClanState makes this the one visible panel while the
        // membership request is out.
        membershipNoticePanel = new TextLabel4(spacer);
        this.menuList.setChildFlags(membershipNoticePanel, false, true, true);

        requestPanel = AppHelpers.createVerticalBoxSpaced(8);
        this.menuList.setChildFlags(requestPanel, false, true, false);

        // The cast requires the resolver to return a ProfileInfoPanel for that key; any other type
        // throws ClassCastException here.
        ProfileInfoPanel profileFunctions = (ProfileInfoPanel) functions.getCachedFont(ProfileInfoPanel.STYLE_DEFAULTS);
        this.pendingClanPanel = new ClanPendingPanel(profileFunctions);

        ExtendedFsView disp3 = AppContext.themeFactory.newSectionBlock();
        // The pending clan section is added with flag true, while the retract section added below
        // uses false.
        requestPanel.addChild(new BaseSection(disp3, this.pendingClanPanel, (byte) 1), true);

        IconLabelView disp = AppContext.themeFactory.newShadowLayer();
        String label = LogSettings.logger.localize("Retract[i18n]: Retract");
        Button retractButton = new Button(disp, label, null, null);
        Enabled highlighted = Enabled.ENABLED_HIGHLIGHTED;
        retractButton.setEnabledState(highlighted);
        // Pressing Retract runs RetractJoinAction kind 0 on this panel; the Search button below
        // uses kind 1 of the same class.
        retractButton.action = new RetractJoinAction(this, (byte) 0);
        ExtendedFsView disp2 = AppContext.themeFactory.newSectionBlock();

        String desc = LogSettings.logger.localize("PendingRequestWithAboveClanETC[i18n]: You have pending request with the clan listed above. Please wait for approval from the clan administrators.");
        ColorBox colorBox = AppHelpers.createColorBox(0x80ffffff, new TextWidget2(desc));

        Spacer requestSpacer = AppHelpers.createVerticalSpacer(5);
        SelectionPanel pendingLayer = AppContext.themeFactory.newGradientLayer();
        StringBuilder builder0 = new StringBuilder();
        String title = Formatter.translateTo(LogSettings.logger, "CancelRequestToJoin[i18n]: Cancel Request to Join", builder0, ":");
        Element2[] comps0 = new Element2[]{AppHelpers.createColorBox(0x80ffffff, AppHelpers.createLeftMiddleBox(new TextWidget2(pendingLayer, title))),
                AppHelpers.createEmptySpacer(), AppHelpers.createPaddingBox(retractButton, 140, 0)};
        Object panelDefaults = GameDisplayOptionsPanel.STYLE_DEFAULTS;
        // Stacks the pending-request note, a small vertical spacer and the cancel row, and the
        // whole stack is then padded from the left.
        Element2[] comps = new Element2[]{colorBox, requestSpacer, new GameDisplayOptionsPanel(".-.", comps0, (byte) 1)};
        PaddedBox flex2 = AppHelpers.createLeftPaddingBox(8, new GameDisplayOptionsPanel("...", comps, (byte) 2));
        requestPanel.addChild(new BaseSection(disp2, flex2, (byte) 1), false);

        this.clanOptionsPanel = AppHelpers.createVerticalBoxSpaced(8);
        this.menuList.setChildFlags(clanOptionsPanel, false, true, false);

        IconLabelView disp0 = AppContext.themeFactory.newShadowLayer();
        StringBuilder builder = new StringBuilder();
        String label0 = Formatter.translateTo(LogSettings.logger, "Search[i18n]: Search", builder, "...");
        Button searchButton = new Button(disp0, label0, null, null);
        searchButton.setEnabledState(highlighted);
        searchButton.action = new RetractJoinAction(this, (byte) 1);
        ExtendedFsView disp1 = AppContext.themeFactory.newSectionBlock();
        Spacer joinSpacer = AppHelpers.createHorizontalSpacer(8);

        SelectionPanel searchLayer = AppContext.themeFactory.newGradientLayer();
        StringBuilder builder1 = new StringBuilder();
        String joinTitle = Formatter.translateTo(LogSettings.logger, "JoinAClan[i18n]: Join a Clan", builder1, ": ");
        Element2[] comps2 = new Element2[]{joinSpacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80ffffff, new TextWidget2(searchLayer, joinTitle))),
                AppHelpers.createPaddingBox(searchButton, 140, 0)};
        GameDisplayOptionsPanel comp1 = new GameDisplayOptionsPanel(".-.", comps2, (byte) 1);
        clanOptionsPanel.addChild(new BaseSection(disp1, comp1, (byte) 1), false);

        BoxLayoutPanel vbox = AppHelpers.createVerticalBoxSpaced(4);
        LabelPanel dialog1 = AppContext.themeFactory.getTextFieldStyle();
        // The clan-name field starts empty; the 64 is passed to TextBuffer as it stands.
        AbstractTextEditor clanName = new TextBuffer(dialog1, "", 64);
        IconLabelView dialog0 = AppContext.themeFactory.newShadowLayer();
        StringBuilder builder3 = new StringBuilder();
        String dialogTitle = Formatter.translateTo(LogSettings.logger, "Create[i18n]: Create", builder3, "...");
        Button createButton = new Button(dialog0, dialogTitle, null, null);
        clanName.setHint(LogSettings.logger.localize("EnterClanName[i18n]: Enter clan name") + "...");
        // The field's listener is a ClanNameHandler of kind 2 holding the create button, and a
        // press runs ActionCommand kind 24 holding this panel and the field.
        clanName.listener = new ClanNameHandler(createButton, (byte) 2);
        createButton.action = new ActionCommand(this, clanName, (byte) 24);

        Element2[] comps3 = new Element2[]{clanName, AppHelpers.createPaddingBox(createButton, 140, 0)};
        vbox.addChild(new GameDisplayOptionsPanel("-.", comps3, (byte) 1), false);

        TextBlockView textLayout2 = AppContext.themeFactory.newProgressLayer();
        Document document = Document.create(4, null);
        document.appendHeading("{LINE}" + LogSettings.logger.localize("ClanName[i18n]: Clan Name") + "{/LINE}:");
        // These rule lines are display text only; nothing in this class checks the name against
        // the minimum length or the character set.
        String[] items0 = new String[]{GdxUtils.formatText("MinimumXCharacters[i18n]: Minimum {0} Characters", 5), GdxUtils.formatText("CharactersX[i18n]: Characters: {0}", "a-z, A-Z, 0-9")};
        document.appendTable(1, items0, 0);
        document.appendHeading(LogSettings.logger.localize("NoteInappropriateClanNameETC[i18n]: Please note that inappropriate clan names will result in termination of your clan."));
        vbox.addChild(AppHelpers.createLeftPaddingBox(6, AppHelpers.createColorBox(0x80ffffff, new LinkBox(textLayout2, document, 0))), false);

        ExtendedFsView disp4 = AppContext.themeFactory.newSectionBlock();
        // Added last with flag true, after the search section, which used false.
        clanOptionsPanel.addChild(new BaseSection(disp4, vbox, (byte) 1), true);
    }

    @Override
    public final Content getContent() {
        return menuList;
    }

    /** Shows the clan state afresh, as after a request was sent or retracted; the same as refreshClanState. */
    public final void refresh() {
        refreshClanState();
    }

    // Shows only the notice panel while the clan state is requested from the peer store.
    public final void refreshClanState() {
        this.membershipNoticePanel.setVisibility(Visibility.VISIBLE);
        Visibility gone = Visibility.INVISIBLE_GONE;
        this.requestPanel.setVisibility(gone);
        this.clanOptionsPanel.setVisibility(gone);

        // Read once into a local, so the null check and the request use the same provider.
        NetworkComponentsProvider clanContext = this.clanContext;
        if (clanContext != null) {
            // The cast requires the provider's appContext to be a NetworkInitializer, whose
            // peerStore receives the request.
            Listener peerStore = ((NetworkInitializer) clanContext.appContext).peerStore;
            CallbackDispatcher callback = new CallbackDispatcher(this, (byte) 25);
            // The membership asked for is that of the user the peer store reports as current.
            MapTexture filter = peerStore.getCurrentUser();
            UserType kind = UserType.PEER;
            peerStore.requestMembership(callback, filter);
        }
    }
}
