/*
 * A menu screen for a target user, clan or other account. Each layout pass invalidates the
 * target's cached profile and relation, shows a loading label and requests the profile with a
 * callback bound to this screen. buildMenu then rebuilds the horizontal panel in two parts. The
 * left part is a 130-wide column of actions chosen by target type and by the signed-in user:
 * message, follow/block, join, games, invite, admin and report. The right part is a scrolling flex
 * area with profile, access, runtime-stats and standings sections. context and target must be set
 * before layout, since refreshContent reads both.
 */
package unnamed;

public final class PlayerMenuScreen extends CoinsScreenBase {

    public static final ScreenFactory5 FACTORY = new ScreenFactory5((byte) 3);
    public final BoxLayoutPanel panel;
    public NetworkComponentsProvider context;
    public EventRouter handler;
    public MapTexture target;
    public final TextLabel4 loadingIndicator;
    public final SelectionTableView root;
    /** The line under the action buttons that shows how the last relation or clan request ended. */
    public final MenuStatusLine status = new MenuStatusLine();

    public PlayerMenuScreen(Context4 context) {
        super(context, (byte) 9);

        // Everything later put into panel appears inside root, because root wraps panel in a grid
        // cell (5, 530).
        this.panel = UiFactory.createHorizontalBoxSpaced(4);

        TextLabelLayout lp = UiUtils.createSpacer(AppContext.styles, AppContext.styles);

        this.loadingIndicator = new TextLabel4(lp, Formatter.translateWithSuffix(Localizer.instance, "loading[i18n]: loading", new StringBuilder(), "..."));

        ChildWidget r = AppContext.styles.tableStyle();

        this.root = new SelectionTableView(r, null, null, null);

        this.root.setContent(UiFactory.createGridCell(this.panel, 5, 530));
    }

    @Override
    public final void onLayout(UiHost host, int availableWidth, int availableHeight) {
        // The profile is requested again before root is placed, so every layout pass reloads the
        // menu.
        refreshContent();
        host.place(this.root);
    }

    public final void refreshContent() {
        Listener session = ((NetworkInitializer) context.appContext).peerStore;

        // Both caches drop their entries for target first, so the profile request below does not
        // find data from before.
        session.profileCache.invalidate(this.target);

        session.relationCache.invalidate(this.target);

        BoxLayoutPanel wrapper = this.panel;

        // Until buildMenu replaces them, the panel's old contents are removed and only the loading
        // label shows.
        wrapper.clear();

        wrapper.add(this.loadingIndicator, true);

        ((NetworkInitializer) context.appContext).peerStore.requestProfile(new TaggedCallback2(this, (byte) 26), this.target);
    }

    /** Asks for the target's profile again, as a layout pass does (the menu's timed refresh). */
    public final void refresh() {
        refreshContent();
    }

    public final void buildMenu(Pair role, SocialContact contact, FriendStatus referenceStatus, FriendStatus otherStatus) {

        // referenceStatus is used for the signed-in user's own row and otherStatus for the user's
        // clan row. role and contact go to the admin and report actions and to the profile grid.
        Listener session = ((NetworkInitializer) this.context.appContext).peerStore;

        MapTexture me = session.getCurrentUser();

        Object flexFactory = FlexContainer.FACTORY;

        FlexContainer root = new FlexContainer(UiUtils.createFlexStyle(AppContext.styles, AppContext.styles), 4, new MinYCondition(600));

        BoxLayoutPanel wrapper = UiFactory.createVerticalBoxSpaced(10);

        this.panel.clear();

        // The action column gets a minimum width of 130 and fills the height; the scroll area
        // holding the flex sections is added after it.
        this.panel.add(UiFactory.fillHeight(UiFactory.withMinWidth(130, wrapper)), false);

        LayoutSpec layoutSpec = GameUtils2.createScrollLayout(AppContext.styles, AppContext.styles);

        this.panel.add(new ScrollBar(layoutSpec, root), true);


        boolean madeMessage = false;

        // Message is offered for any other peer or clan, and for either AccessRules contact
        // whatever its type. It is skipped when nobody is signed in (me is null) or when the
        // target is the user.
        if (me != null && !me.equals(this.target) && (this.target.getType() == UserType.PEER || this.target.getType() == UserType.CLAN ||
                AccessRules.primaryContact.equals(this.target) || AccessRules.secondaryContact.equals(this.target))) {
            MapTexture finalMe = me;
            madeMessage = true;

            Button button = new Button(AppContext.styles.buttonStyle(), Localizer.instance.translate("Message[i18n]: Message"), null, null);

            button.setState(Enabled.ENABLED_HIGHLIGHTED);
            button.action = new SwitchTask(this, button, finalMe, (byte) 14);

            wrapper.add(button, false);
        }

        boolean madeAction = false;

        // Unlike Message, follow and block need a peer or clan target; being an AccessRules
        // contact is not enough.
        if (me != null && !me.equals(this.target) && (this.target.getType() == UserType.PEER || this.target.getType() == UserType.CLAN)) {
            madeAction = true;

            // Pass 0 acts for the current user with referenceStatus; pass 1 acts for the user's
            // clan with otherStatus, and only when the user has a clan and a role that
            // MemberRole2.ACTOR.isAtLeast accepts. Otherwise pass 1 adds nothing.
            for (int i = 0; i < 2; i++) {
                FriendStatus status;

                MapTexture targetClan;
                if (i == 0) {
                    status = referenceStatus;
                    targetClan = me;
                }
                else if (session.hasClan() && MemberRole2.ACTOR.isAtLeast(session.getMembership().leader)) {
                    status = otherStatus;
                    targetClan = session.getClan();
                }
                else {
                    status = null;
                    targetClan = null;
                }



                // On pass 0 targetClan is me, so a signed-in user viewing a peer or clan always
                // gets the first pair.
                if (targetClan != null) {
                    Button buttonFollow = new Button(AppContext.styles.buttonStyle(), null, null, null);
                    Button buttonBlock = new Button(AppContext.styles.buttonStyle(), null, null, null);

                    // Only a peer actor gets a highlighted follow button and dark glyphs; a clan
                    // actor's glyphs are grey (0xFF909090).
                    if (targetClan.getType() == UserType.PEER) {
                        buttonFollow.setState(Enabled.ENABLED_HIGHLIGHTED);
                    }

                    float size = 12;

                    AbstractLayoutSpec t1 = UiFactory.createGlyph('+', size, size);

                    ScaledImageDrawable m0 = new ScaledImageDrawable(t1, targetClan.getType() == UserType.PEER ? 0xFF202020 : 0xFF909090);

                    buttonFollow.setIcon(m0);

                    buttonFollow.setPressedIcon(new OffsetWrapper(m0, 0xFF000000));

                    // Each action receives both buttons of its pair; the follow action has tag 0
                    // and the block action tag 1.
                    buttonFollow.action = new UserRelationAction(this, targetClan, buttonFollow, buttonBlock, (byte) 0);

                    AbstractLayoutSpec t = UiFactory.createGlyph('-', size, size);

                    ScaledImageDrawable m = new ScaledImageDrawable(t, targetClan.getType() == UserType.PEER ? 0xFFD0D0D0 : 0xFF909090);

                    buttonBlock.setIcon(m);

                    buttonBlock.setPressedIcon(new OffsetWrapper(m, 0xFF000000));

                    buttonBlock.action = new UserRelationAction(this, targetClan, buttonFollow, buttonBlock, (byte) 1);

                    // A known status disables one button: BLOCK disables Block, and any other
                    // status disables Follow. A null status leaves both enabled.
                    if (status != null) {
                        if (status == FriendStatus.BLOCK) {
                            buttonBlock.setState(Enabled.DISABLED);
                        }
                        else {
                            buttonFollow.setState(Enabled.DISABLED);
                        }
                    }

                    // Only the clan pass gets the Clan Liaison header, placed above its pair.
                    if (i > 0) {
                        TextWidget2 header = new ShadowLabel(AppContext.styles.headerStyle(), Localizer.instance.translate("ClanLiaison[i18n]: Clan Liaison"), (byte) 0);

                        wrapper.add(UiFactory.padBottom(5, UiFactory.fillWidth(UiFactory.withBackground(0x80FFFFFF, UiFactory.wrapLabel(header.getFont(), header)))), false);
                    }

                    Content[] actions = new Content[] {
                            new HoverTextNode(GameUtils2.createRowStyle(AppContext.styles, AppContext.styles), buttonFollow, Localizer.logger.translate("AddAsFriendETC[i18n]: Add as friend.")),
                            new HoverTextNode(GameUtils2.createRowStyle(AppContext.styles, AppContext.styles), buttonBlock, Localizer.logger.translate("BlockUserETC[i18n]: Block user."))
                    };

                    Object columnFactory = ColumnLayout.FACTORY;

                    Content element = new ColumnLayout("--", actions, (byte) 1);

                    wrapper.add(element, false);
                }
            }
        }


        // madeAction is set whenever the relation rows were allowed, so the separator and status
        // line follow the actions whenever Message or pass 0 produced a row.
        if (madeMessage || madeAction) {
            wrapper.add(UiFactory.createGap(4), false);

            wrapper.add(new OrientedPanel(Orientation.HORIZONTAL), false);

            wrapper.add(UiFactory.createGap(4), false);

            // The outcome of the follow, block, invite or join request shows below the actions.
            wrapper.add(this.status.label(), false);
        }


        // The remaining options depend on the target type. A non-peer, non-unit target can get
        // Join; peers and units get Games and can get Invite.
        if (me != null && this.target != null) {
            UserType drt = this.target.getType();

            if (drt != UserType.PEER && drt != UserType.UNIT) {
                // Join is offered only for a clan other than the user's own.
                if (this.target.getType() == UserType.CLAN && !this.target.equals(((NetworkInitializer) this.context.appContext).peerStore.getClan())) {


                    Button joinClan = new Button(AppContext.styles.buttonStyle(), Localizer.instance.translate("Join[i18n]: Join"), null, null);

                    // Join starts disabled. When the membership is not known yet, a ClanCallback
                    // bound to this button goes with the membership request for the current user.
                    joinClan.setState(Enabled.DISABLED);

                    joinClan.action = new ClanDialogAction(this, joinClan, (byte) 1);

                    wrapper.add(UiFactory.createGap(40), false);
                    wrapper.add(new OrientedPanel(Orientation.HORIZONTAL), false);
                    TextWidget2 clanHeader = new ShadowLabel(AppContext.styles.headerStyle(), Localizer.instance.translate("ClanOption[i18n]: Clan Option"), (byte) 0);
                    wrapper.add(UiFactory.padEdges(UiFactory.fillWidth(UiFactory.withBackground(0x80FFFFFF, UiFactory.wrapLabel(clanHeader.getFont(), clanHeader))), 0, 0, 5, 2), false);
                    wrapper.add(joinClan, false);
                    wrapper.add(new OrientedPanel(Orientation.HORIZONTAL), false);

                    if (((NetworkInitializer) this.context.appContext).peerStore.getMembership() == null) {
                        ((NetworkInitializer) this.context.appContext).peerStore.requestMembership(new ClanCallback(joinClan, (byte) 0), ((NetworkInitializer) this.context.appContext).peerStore.getCurrentUser());
                    }

                }
            }

            else {
                Button gameManagement = new Button(AppContext.styles.buttonStyle(), Localizer.instance.translate("Games[i18n]: Games"), null, null);

                gameManagement.action = new DeferredAction5(this, (byte) 7);

                wrapper.add(gameManagement, false);

                // Invite needs a peer target, a clan for the user, and a target other than the
                // user's own profile key.
                if (this.target.getType() == UserType.PEER && session.getClan() != null && !session.profile.key.equals(this.target)) {

                    Button inviteClan = new Button(AppContext.styles.buttonStyle(), Localizer.instance.translate("Invite[i18n]: Invite"), null, null);

                    // Invite starts disabled, and its ClanCallback (tag 1) is passed to the member
                    // query for target.
                    inviteClan.setState(Enabled.DISABLED);

                    inviteClan.action = new ClanDialogAction(this, inviteClan, (byte) 0);

                    wrapper.add(UiFactory.createGap(40), false);
                    wrapper.add(new OrientedPanel(Orientation.HORIZONTAL), false);
                    wrapper.add(UiFactory.padBottom(5, UiFactory.fillWidth(UiFactory.withBackground(0x80FFFFFF, new ShadowLabel(Localizer.instance.translate("ClanOption[i18n]: Clan Option"))))), false);
                    wrapper.add(inviteClan, false);
                    wrapper.add(new OrientedPanel(Orientation.HORIZONTAL), false);


                    ((NetworkInitializer) this.context.appContext).peerStore.memberQuery.fetch(new ClanCallback(inviteClan, (byte) 1), Long.MAX_VALUE, this.target, false);
                }
            }
        }



        // The filler sits between the main actions and Admin/Report, so those two come last in the
        // column.
        wrapper.add(UiFactory.createFiller(), true);

        // Admin depends only on the viewer having admin access, not on the target.
        if (AccessRules.hasAdminAccess(((NetworkInitializer) this.context.appContext).peerStore, false)) {

            Button administrate = new Button(AppContext.styles.buttonStyle(), TextMarkup.parse("{LINE}" + Localizer.instance.translate("Admin[i18n]: Admin") + "{/LINE} \u21af"), null, null);

            administrate.action = new SwitchTask(this, role, contact, (byte) 13);

            wrapper.add(administrate, false);
        }

        // Report uses the same condition as the follow/block rows.
        if (me != null && !me.equals(this.target) && (this.target.getType() == UserType.PEER || this.target.getType() == UserType.CLAN)) {
            Button reportUser = new Button(AppContext.styles.buttonStyle(), Formatter.translateWithSuffix(Localizer.instance, "Report[i18n]: Report", new StringBuilder(), " \u21af"), null, null);

            reportUser.action = new ActionTask4(this, role, (byte) 9);

            wrapper.add(reportUser, false);
        }


        // The sections go into root in this order. For target types where isPrimary is false, the
        // access and stats sections use appendSection instead of addSection.
        this.buildProfileGrid(role, contact, root);

        this.buildAccessControls(root);

        this.buildRuntimeStats(root);

        this.buildStandingsList(root);
    }

    void buildProfileGrid(Pair role, SocialContact contacts, FlexContainer root) {
        // The grid reuses the view cached under MapViewScreen.KEY.
        MapViewScreen meta = (MapViewScreen) ((Context4) this.delegate).getCachedFont(MapViewScreen.KEY);

        ChoiceController gridEntry = new ChoiceController(meta);

        NetworkComponentsProvider sessionSource = this.context;
        // When context is unset, the grid is bound to a null session.
        Listener mainSession = (sessionSource != null) ? ((NetworkInitializer) sessionSource.appContext).peerStore : null;
        gridEntry.bindSession(mainSession);

        gridEntry.bindEntry((SessionState2) role.first, contacts, (Norm) role.second);

        root.addSection(new ControlBase(AppContext.styles.sectionStyle(), gridEntry, (byte) 1), false, false, false);
    }

    void buildAccessControls(FlexContainer root) {
        // Access controls need an rcs client and are skipped for CREW targets.
        if (((NetworkInitializer) this.context.appContext).rcsClient != null && this.target.getType() != UserType.CREW) {
            RoomDirectoryView pane = (RoomDirectoryView) ((Context4) this.delegate).getCachedFont(RoomDirectoryView.FACTORY);
            NetworkComponentsProvider host = this.context;
            MapTexture target = this.target;

            RoomDirectoryPane content = new RoomDirectoryPane(pane);

            BoxLayoutPanel panel = pane.panel;
            panel.clear();
            // The pane shows its placeholder until the CallbackTask below runs.
            panel.add(pane.placeholder, true);

            if (target != null) {

                ValueHolder4 statsSource = new DefaultSettings2();
                ValueHolder4 dataSource = new ValueHolder4();

                // Both queries are tracked by one loader, so the CallbackTask passed to whenDone
                // receives statsSource and dataSource together.
                AsyncLoader2 indexedRequests = AsyncLoader2.create();

                ((NetworkInitializer) host.appContext).rcsClient.primaryQuery.fetch(indexedRequests.track(statsSource), Long.MAX_VALUE, target, false);
                ((NetworkInitializer) host.appContext).rcsClient.secondaryQuery.fetch(indexedRequests.track(dataSource), Long.MAX_VALUE, target, false);

                indexedRequests.whenDone(new CallbackTask(content, host, statsSource, target, dataSource, (byte) 13));
            }

            ControlBase section = new ControlBase(AppContext.styles.sectionStyle(), content, (byte) 1);

            if (this.target.getType().isPrimary()) {
                root.addSection(section, false, false, false);
            }
            else {
                root.appendSection(section);
            }

        }
    }

    void buildRuntimeStats(FlexContainer root) {
        if (((NetworkInitializer) this.context.appContext).statsService != null) {

            UserType drt = this.target.getType();
            // Runtime stats appear only for peers and units, and only when the stats service
            // exists.
            if (drt == UserType.PEER || drt == UserType.UNIT) {
                Object listFactory = PlayerListView.FACTORY;

                RuntimeStatsView config = (RuntimeStatsView) ((Context4) this.delegate).getCachedFont(RuntimeStatsView.FACTORY);

                NetworkComponentsProvider host = this.context;
                MapTexture player = this.target;

                PlayerListView pane = new PlayerListView(config, host, player);

                ControlBase section = new ControlBase(AppContext.styles.sectionStyle(), pane, (byte) 1);

                if (this.target.getType().isPrimary()) {
                    root.addSection(section, false, false, false);
                }
                else {
                    root.appendSection(section);
                }
            }
        }
    }

    void buildStandingsList(FlexContainer root) {
        // A primary target gets a read-only account page bound to it. Any other target gets a box
        // with a placeholder label that the member query (called with 64) is given to fill.
        if (this.target.getType().isPrimary()) {
            AccountPage record = (AccountPage) ((Context4) this.delegate).getCachedFont(AccountPage.pageKey);

            WidgetBinder socialRef = new WidgetBinder(record);

            socialRef.target = new StepCallback(this, (byte) 0);

            record.container = this.context;

            socialRef.setUser(this.target);

            record.editable = false;

            root.addSection(new ControlBase(AppContext.styles.sectionStyle(), socialRef, (byte) 1), true, true, true);
        }
        else {

            BoxLayoutPanel wrapper = UiFactory.createVerticalBoxSpaced(2);

            wrapper.add(new TextLabel4(), true);

            ((NetworkInitializer) this.context.appContext).peerStore.memberQuery.fetch(new TaskCallback8(this.target, this.context, wrapper, new StepCallback(this, (byte) 1), (byte) 11, false), 64L, this.target, false);

            root.addSection(new ControlBase(AppContext.styles.sectionStyle(), wrapper, (byte) 1), false, true, true);
        }
    }
}
