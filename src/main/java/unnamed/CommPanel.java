/*
 * Builds a communication screen: a left column of five tab cells (peer, clan, cast, root,
 * settings) next to one content slot, all wrapped in a ModeDelegate window that layout adds to the
 * host. Each tab has a button action, a hover label and, except settings, a ProfilePanelController
 * content holder; clan and cast also have a SetupWatchPanel that stands in when the user has no
 * clan or crew entry. The refresh methods sum pending counts from the AppModel's listener, cache,
 * statusReporter and transport into the total fields. showTab sets visibility, holder nodes and
 * the settings page, then picks the tab and installs its content and title. It stores the pick in
 * currentTab, which later calls with a null tab reuse.
 */
package unnamed;

public final class CommPanel extends CoinsScreenBase
{
    /**
     * Built with the same byte code 9 that the constructor passes to the superclass.
     */
    public static final ElementFactory5 DEFAULT_TYPE = new ElementFactory5( ( byte ) 9 );

    /**
     * Taken from the global App.session; every refresh method and showTab cast its appContext to
     * AppModel.
     */
    public final NetworkComponentsProvider context;
    /**
     * Single content slot: showTab replaces its content with the selected tab's holder or adapter,
     * so only one tab body is shown at a time, and it stays empty until showTab first runs.
     */
    public final AlignedLayout tabContainer;

    /**
     * Used both as the peer button's hover text and as the window title when the peer tab is
     * selected.
     */
    public final CharSequence peerLabel;
    /**
     * Tab cell holding the peer button; showTab sets its visibility and enabled state, and
     * disables it while it is the selected tab.
     */
    public final CounterTickAction peerTab;
    /** The tab buttons, which the mode delegate checks for key focus. */
    public final Button peerButton, clanButton, castButton, rootButton;
    /**
     * Content of the peer tab; showTab points it at the user's own node each time it runs.
     */
    public final ProfilePanelController peerHolder;

    /**
     * Title for the clan tab when the user has a clan entry; clanSetupLabel is used when there is
     * none.
     */
    public final CharSequence clanManageLabel;
    public final CharSequence clanSetupLabel;
    public final CounterTickAction clanTab;
    public final ProfilePanelController clanHolder;
    /**
     * Shown in place of clanHolder when the listener finds no clan entry.
     */
    public final PanelAdapter clanAdapter;

    /**
     * Title for the cast tab when the crew entry exists; watchLabel is used when it does not.
     */
    public final CharSequence streamLabel;
    public final CharSequence watchLabel;
    public final CounterTickAction castTab;
    public final ProfilePanelController castHolder;
    /**
     * Shown in place of castHolder when there is no crew entry.
     */
    public final PanelAdapter castAdapter;

    /**
     * Title and hover text for the administration tab, which showTab shows only to admins.
     */
    public final CharSequence adminLabel;
    public final CounterTickAction rootTab;
    /**
     * Points at the admin node for admins and at null for everyone else.
     */
    public final ProfilePanelController rootHolder;

    public final CharSequence settingsLabel;
    /**
     * The settings tab has no ProfilePanelController; its content is profileAdapter.
     */
    public final CounterTickAction settingsTab;

    /**
     * Wraps the settings screen; showTab fills in that screen's header and login panel before it
     * is shown.
     */
    public final PanelAdapter profileAdapter;

    /**
     * Window holding the whole menu; showTab sets its title to the selected tab's label, and
     * layout adds it to the host.
     */
    public final ModeDelegate modeDelegate;
    /** The same window, under the name the holders' dispatchers and ScreenCommand refresh it by. */
    public final ModeDelegate castView;

    /**
     * Pending totals written by the refresh methods, 0 when the tab's node is not available;
     * showTab reads them only when it picks a tab by itself.
     */
    public long peerTotal;
    public long clanTotal;
    public long castTotal;
    public long rootTotal;
    /**
     * True when the settings tab should count as having something pending; set by
     * refreshConfState.
     */
    public boolean hasConfState;

    /**
     * Last selected tab, reused when showTab is called with a null tab; null until the first
     * successful showTab.
     */
    public TabKind currentTab;
    /**
     * Last hidden flag passed to showTab; true hides the peer and clan tabs.
     */
    public boolean hidden;

    public CommPanel(
            final Context4 ctx,
            final GridLayoutBuilder settings )
    {
        // Type code 9, the same code DEFAULT_TYPE is built with.
        super( ctx, ( byte ) 9 );

        this.context = App.session;

        // Column of tab cells with spacing 8, starting with a 40-unit gap above the first tab.
        final BoxLayoutPanel left = UiFactory.column( 8 );
        left.addChild( UiFactory.verticalSpace( 40 ), false );

        this.tabContainer = UiFactory.createEmptyAlignBox();

        // The tab column is held at width 54, followed by a 3-unit space and then the content
        // slot.
        final ColumnLayout menu = new ColumnLayout("..-",
                new Element2[]{
                        UiFactory.fixedWidth( 54, left ),
                        UiFactory.space( 3 ),
                        tabContainer
                },
                ( byte ) 1 );

        // All icons, and the button decoration further down, are cut from this one texture at
        // different offsets.
        Texture theme = settings.host;

        ImageDrawable iconPeer = new ImageDrawable(202, 0, 46, 46, theme);
        IconHolder iconHolderPeer = new IconHolder( iconPeer );

        Button buttonPeer = new Button( iconHolderPeer, null, null, null );
        // Kept in a field like the clan, cast and root buttons; the settings button is not.
        this.peerButton = buttonPeer;

        { // Peer Widget
            // Byte codes per tab, shared by ConnectionTypeAction and CounterTickAction: root 0,
            // settings 1, peer 2, clan 3, cast 4.
            buttonPeer.action = new ConnectionTypeAction( this, ( byte ) 2 );

            // Translated and wrapped once here, then reused as hover text and as the window title
            // in showTab.
            this.peerLabel = AppContext.sequence( Localizer.logger.translate( "PrivateCommunication[i18n]: Private Communication" ) );

            TextPlacer peerPlacer = GameUtils2.createTextPlacer( AppContext.colors, AppContext.colors );
            // Ties the hover label to the button so the cell shows the button with this text.
            HoverTextNode label = new HoverTextNode( buttonPeer, this.peerLabel );
            this.peerTab = new CounterTickAction( this, peerPlacer, label, ( byte ) 2 );
            // Every tab cell gets the same top-left placement with a margin of 13 on both axes.
            this.peerTab.horizontalAlign = Alignment3.LEFT;
            this.peerTab.horizontalMargin = 13;
            this.peerTab.verticalAlign = VerticalAlign2.TOP;
            this.peerTab.verticalMargin = 13;
        }

        left.addChild( UiFactory.cell( this.peerTab ), false );

        final GameScreen3 peerScreen = ( GameScreen3 ) ctx.getCachedFont( GameScreen3.STYLE_SET );

        // Each holder gets its own GameScreen3 from ctx; whether ctx returns a shared instance
        // is up to ctx.
        this.peerHolder = new ProfilePanelController( peerScreen );
        // HostDispatcher codes are numbered differently from the tab codes: root 0, peer 1, clan
        // 2, cast 3.
        this.peerHolder.panel = new HostDispatcher( this, ( byte ) 1 );

        Texture theme1 = settings.host;

        ImageDrawable iconClanDrawable = new ImageDrawable(202, 46, 46, 46, theme1);
        IconHolder iconClanHolder = new IconHolder( iconClanDrawable );

        Button buttonClan = new Button( iconClanHolder, null, null, null );
        this.clanButton = buttonClan;

        { // Clan Widget
            buttonClan.action = new ConnectionTypeAction( this, ( byte ) 3 );

            this.clanManageLabel = AppContext.sequence( Localizer.logger.translate( "ClanManagement[i18n]: Clan Management" ) );
            // Only one of the two clan labels is in use at a time, chosen in showTab by whether a
            // clan entry exists.
            this.clanSetupLabel = AppContext.sequence( Localizer.logger.translate( "ClanSetup[i18n]: Clan Setup" ) );

            TextPlacer clanPlacer = GameUtils2.createTextPlacer( AppContext.colors, AppContext.colors );
            HoverTextNode label = new HoverTextNode( buttonClan, this.clanManageLabel );
            this.clanTab = new CounterTickAction( this, clanPlacer, label, ( byte ) 3 );
            this.clanTab.horizontalAlign = Alignment3.LEFT;
            this.clanTab.horizontalMargin = 13;
            this.clanTab.verticalAlign = VerticalAlign2.TOP;
            this.clanTab.verticalMargin = 13;
        }

        left.addChild( UiFactory.cell( this.clanTab ), false );

        // Built like peerHolder, with its own screen fetched from ctx.
        this.clanHolder = new ProfilePanelController(
                ( GameScreen3 ) ctx.getCachedFont( GameScreen3.STYLE_SET ) );
        this.clanHolder.panel = new HostDispatcher( this, ( byte ) 2 );

        // Screen behind the clan setup panel, used when the user has no clan entry.
        final LayoutScreen2 clanSource = ( LayoutScreen2 ) ctx.getCachedFont( LayoutScreen2.DEFAULT_CODEC );

        // The same SetupWatchPanel class also serves the cast tab; setTabKind tells the two apart.
        this.clanAdapter = new SetupWatchPanel( clanSource );
        this.clanAdapter.setTabKind( TabKind.CLAN );

        Texture theme2 = settings.host;

        ImageDrawable iconCastHolder = new ImageDrawable(248, 0, 46, 46, theme2);
        IconHolder iconCastDrawable = new IconHolder( iconCastHolder );

        Button buttonCast = new Button( iconCastDrawable, null, null, null );
        this.castButton = buttonCast;

        { // Cast Widget
            buttonCast.action = new ConnectionTypeAction( this, ( byte ) 4 );

            this.streamLabel = AppContext.sequence( Localizer.logger.translate( "StreamAndWatch[i18n]: Stream & Watch" ) );
            // Alternative cast title, used when the crew entry is missing.
            this.watchLabel = AppContext.sequence( Localizer.logger.translate( "WatchGames[i18n]: Watch Games" ) );

            TextPlacer castPlacer = GameUtils2.createTextPlacer( AppContext.colors, AppContext.colors );
            HoverTextNode label = new HoverTextNode( buttonCast, this.streamLabel );
            this.castTab = new CounterTickAction( this, castPlacer, label, ( byte ) 4 );
            this.castTab.horizontalAlign = Alignment3.LEFT;
            this.castTab.horizontalMargin = 13;
            this.castTab.verticalAlign = VerticalAlign2.TOP;
            this.castTab.verticalMargin = 13;
        }

        left.addChild( UiFactory.cell( this.castTab ), false );

        final GameScreen3 castScreen = ( GameScreen3 ) ctx.getCachedFont( GameScreen3.STYLE_SET );

        // Cast content when the crew entry exists; otherwise castAdapter is shown.
        this.castHolder = new ProfilePanelController( castScreen );
        this.castHolder.panel = new HostDispatcher( this, ( byte ) 3 );

        final LayoutScreen2 castSource = ( LayoutScreen2 ) ctx.getCachedFont( LayoutScreen2.DEFAULT_CODEC );

        // Built from its own LayoutScreen2, separate from the clan one.
        this.castAdapter = new SetupWatchPanel( castSource );
        this.castAdapter.setTabKind( TabKind.CAST );

        Texture theme3 = settings.host;

        ImageDrawable iconRootDrawable = new ImageDrawable(294, 0, 46, 46, theme3);
        IconHolder iconRootHolder = new IconHolder( iconRootDrawable );

        Button buttonRoot = new Button( iconRootHolder, null, null, null );
        this.rootButton = buttonRoot;

        { // Root Widget
            // Code 0 marks the root tab in both the action and the tab cell.
            buttonRoot.action = new ConnectionTypeAction( this, ( byte ) 0 );

            this.adminLabel = AppContext.sequence( Localizer.logger.translate( "AdministrationAndModeration[i18n]: Administration & Moderation" ) );

            TextPlacer rootPlacer = GameUtils2.createTextPlacer( AppContext.colors, AppContext.colors );
            HoverTextNode label = new HoverTextNode( buttonRoot, this.adminLabel );
            this.rootTab = new CounterTickAction( this, rootPlacer, label, ( byte ) 0 );
            this.rootTab.horizontalAlign = Alignment3.LEFT;
            this.rootTab.horizontalMargin = 13;
            this.rootTab.verticalAlign = VerticalAlign2.TOP;
            this.rootTab.verticalMargin = 13;
        }

        left.addChild( UiFactory.cell( this.rootTab ), false );

        final GameScreen3 rootScreen = ( GameScreen3 ) ctx.getCachedFont( GameScreen3.STYLE_SET );

        this.rootHolder = new ProfilePanelController( rootScreen );
        // The root holder's dispatcher also uses code 0, matching the root tab's code here.
        this.rootHolder.panel = new HostDispatcher( this, ( byte ) 0 );

        Texture theme4 = settings.host;

        ImageDrawable iconSettingsDrawable = new ImageDrawable(294, 46, 46, 46, theme4);
        IconHolder iconSettingsHolder = new IconHolder( iconSettingsDrawable );

        // Unlike the other four buttons, this one is reachable only through settingsTab; no field
        // holds it.
        Button buttonSettings = new Button( iconSettingsHolder, null, null, null );

        { // Settings Widget
            buttonSettings.action = new ConnectionTypeAction( this, ( byte ) 1 );

            this.settingsLabel = AppContext.sequence( Localizer.logger.translate( "UserSettings[i18n]: User Settings" ) );

            TextPlacer confPlacer = GameUtils2.createTextPlacer( AppContext.colors, AppContext.colors );
            HoverTextNode label = new HoverTextNode( buttonSettings, this.settingsLabel );
            this.settingsTab = new CounterTickAction( this, confPlacer, label, ( byte ) 1 );
            this.settingsTab.horizontalAlign = Alignment3.LEFT;
            this.settingsTab.horizontalMargin = 13;
            this.settingsTab.verticalAlign = VerticalAlign2.TOP;
            this.settingsTab.verticalMargin = 13;
        }

        // The filler is the only child added with true; the settings tab goes after it, apart from
        // the four upper tabs.
        left.addChild( UiFactory.filler(), true );
        left.addChild( UiFactory.cell( this.settingsTab ), false );

        // showTab casts profileAdapter.owner back to this type and reads its session, header and
        // details.
        final ProfileScreen2 settingsScreen = ( ProfileScreen2 ) ctx.getCachedFont( ProfileScreen2.FACTORY );

        // profileAdapter.owner is cast back to ProfileScreen2 in showTab, so it must wrap a
        // ProfileScreen2.
        this.profileAdapter = new PanelAdapter( settingsScreen );

        Texture theme5 = settings.host;

        ImageDrawable drawable = new ImageDrawable(170, 0, 32, 32, theme5);

        MarginWrapper rec1MargingWrapper = new MarginWrapper(drawable,16, 16, 14, 5);
        // Nine-patch background from the same texture, used as the window frame once wrapped in a
        // margin.
        NinePatchPainter rec2Painter = new NinePatchPainter(theme5, 0, 75, 76, 170, 0, 68, 69, 100);

        MarginWrapper recMargingWrapper = new MarginWrapper(rec2Painter, 0,0,4,0);

        // Bold text style, handed to the button style through CachedTextLayout below.
        final TextStyle textStyle = TextStyle.create();
        textStyle.setColor( 0xFF000000 );

        // All arguments are positional, so their order must match the ButtonStyle3 constructor;
        // rec1MargingWrapper fills three slots, once plain, once offset and once with an extra
        // margin.
        ButtonStyle3 buttonStyle = new ButtonStyle3(
                Colors.primary,
                Colors.secondary,
                recMargingWrapper,
                Insets2.of(12, 16, 55, 16),
                Dimension.of(0, 0),
                Dimension.NONE,
                AppContext.colors.defaultDrawable(),
                AppContext.colors.defaultPaint(),
                CellPlacement.create(Alignment2.RIGHT, VerticalAlign.TOP, 0, 0),
                new OffsetWrapper(rec1MargingWrapper, -2039584),
                rec1MargingWrapper,
                new MarginWrapper(rec1MargingWrapper, 0, 0, 1, -1),
                NoOpListener3.INSTANCE,
                CellPlacement.create(Alignment2.LEFT, VerticalAlign.TOP, 90, 20),
                CellPlacement.create(Alignment2.LEFT, VerticalAlign.TOP, 60, 20),
                100,
                CachedTextLayout.of(AppContext.colors.boldFont(), textStyle),
                -10240,
                CellPlacement.create(Alignment2.CENTER, VerticalAlign.MIDDLE, 0, 0),
                NoOpListener3.INSTANCE,
                NoOpListener3.INSTANCE,
                NoOpListener3.INSTANCE,
                NoOpListener3.INSTANCE,
                NoOpListener3.INSTANCE);

        ChildWidget childWidget = new ChildWidget(buttonStyle);

        // Type code 0 for the window delegate; the delegate wraps childWidget.
        this.modeDelegate = new ModeDelegate( this, childWidget, ( byte ) 0 );
        // Alias of the same object, so a title set through either name is seen through both.
        this.castView = this.modeDelegate;
        // The body is set once here; showTab changes only the title and the content slot, never
        // this body.
        this.modeDelegate.setBody( UiFactory.bounded( UiFactory.inset( -11, menu ), 0, 700 ) );
    }

    @Override
    public void layout(
            final UiHost w,
            final int _x,
            final int _y )
    {
        // The given coordinates are ignored; only the window delegate is added, and the host
        // places it.
        w.add( this.modeDelegate );
    }

    /**
     * Sums three pending counts for the crew node; the transport's bond for that node is refreshed
     * but adds nothing to the total.
     */
    public void refreshCastTotal()
    {

        // Throws ClassCastException if appContext is not an AppModel; the same cast appears in
        // each refresh method.
        final AppModel model = ( AppModel ) context.appContext;

        // This branch assumes listener, cache, statusReporter and transport are all non-null;
        // refreshPeerTotal is the only refresh method that tests these modules for null.
        if ( model.listener.hasNode( AccessRules.CREW_END ) )
        {
            final SessionTrafficState state = model.listener.sessionStates.stateFor( AccessRules.CREW_END );
            // Each source is refreshed before its count is read, so the total reflects the latest
            // state.
            state.refresh( true );

            final long trafficIn = state.unread;

            final TopicSubscriber channel = model.cache.subscriberFor( AccessRules.CREW_END );
            channel.refresh( true );
            final long playerCount = channel.unreadCount();

            final SyncScheduler syncs = model.statusReporter.schedulerFor( AccessRules.CREW_END );
            syncs.refresh( true );

            final long syncIn = syncs.pendingCount();

            model.transport.bondFor( AccessRules.CREW_END ).refresh( true );

            // For example 2 unread traffic items, 3 unread channel messages and 1 pending sync
            // give castTotal 6.
            this.castTotal = trafficIn + playerCount + syncIn;
        }
        else
        {
            // No crew node: the cast tab cannot win the automatic pick in showTab.
            this.castTotal = 0;
        }
    }

    /**
     * Works on the first team of the user's clan entry and sums four counts, one more than the
     * cast and root totals because of the clan scheduler.
     */
    public void refreshClanTotal()
    {

        final AppModel model = ( AppModel ) context.appContext;

        final TeamRoster clan = model.listener.findClanEntry();

        if ( clan != null )
        {
            // Every source below is keyed by this team, not by the clan entry itself.
            final MapTexture team = clan.getFirstTeam();

            final SessionTrafficState state = model.listener.sessionStates.stateFor( team );
            state.refresh( true );

            final long trafficIn = state.unread;

            // Clan-only scheduler; its pending count is added on top of the statusReporter's.
            final PeerSyncTask clanSync = model.listener.clanSchedulerFor( team );
            clanSync.refresh( true );

            final long syncIn = clanSync.pendingCount();

            final TopicSubscriber channel = model.cache.subscriberFor( team );
            channel.refresh( true );
            final long playerCount = channel.unreadCount();

            final SyncScheduler syncs = model.statusReporter.schedulerFor( team );
            syncs.refresh( true );

            final long syncIn2 = syncs.pendingCount();

            model.transport.bondFor( team ).refresh( true );

            // For example 1 unread traffic item, 0 clan syncs, 2 unread messages and 3 status
            // syncs give clanTotal 6.
            this.clanTotal = trafficIn + syncIn + playerCount + syncIn2;
        }
        else
        {
            this.clanTotal = 0;
        }
    }

    public void refreshConfState()
    {
        // Reset first, so any failed test below leaves the flag false.
        this.hasConfState = false;


        // The listener is tested for null here, whereas the other refresh methods dereference it
        // directly.
        final Listener listener = ( ( AppModel ) context.appContext ).listener;

        // online: the session's user connection is logged in
        if ( listener != null && listener.isOpen() && listener.pending != null && listener.pending.result == null )
        {
            // Set only when all four tests hold; an open listener whose pending object already has
            // a result leaves the flag false.
            this.hasConfState = true;
        }
    }

    /**
     * Each module is tested for null separately: a missing cache leaves traffic at 0, a missing
     * statusReporter leaves syncs at 0, and a missing transport skips only the bond refresh.
     */
    public void refreshPeerTotal()
    {

        final AppModel model = ( AppModel ) context.appContext;

        long trafficIn;
        long syncIn = 0;

        final MailManager k = model.cache;
        if ( k != null )
        {
            // The subscriber is looked up by the cache's own node, not by a shared or team node.
            final TopicSubscriber channel = k.subscriberFor( k.ownNode() );
            channel.refresh( true );

            // The peer connection: the mail module's own connection, the one the peer mail comes over.
            final RenderSessionBase p2p = ( ( CachedLoader ) channel.handle ).getConnection();
            // With a connection that has flag 10 set, the count is unread messages; with no
            // connection, or without that flag, it is the channel's total count.
            if ( p2p != null && p2p.flags.has( 10 ) )
            {
                trafficIn = channel.unreadCount();
            }
            else
            {
                trafficIn = channel.totalCount();
            }
        }
        else
        {
            trafficIn = 0;
        }

        final NoteLayer f = model.statusReporter;
        if ( f != null )
        {
            final SyncScheduler syncs = f.schedulerFor( f.ownNode() );
            syncs.refresh( true );

            syncIn = syncs.pendingCount();
        }

        final BondHandler ss = model.transport;
        if ( ss != null )
        {
            ss.bondFor( ss.ownNode() ).refresh( true );
        }

        // For example a channel total of 5 and 2 pending syncs give peerTotal 7.
        this.peerTotal = trafficIn + syncIn;
    }

    /**
     * Admins only; for everyone else the root total is 0, so the root tab never wins the automatic
     * pick.
     */
    public void refreshRootTotal()
    {

        final AppModel model = ( AppModel ) context.appContext;

        // Same admin test that showTab uses to show or hide the root tab.
        if ( AccessRules.isAdmin( model.listener, false ) )
        {
            final MapTexture d = AccessRules.ADMIN_NODE;

            final SessionTrafficState state = model.listener.sessionStates.stateFor( d );
            state.refresh( true );

            final long trafficIn = state.unread;

            final TopicSubscriber channel = model.cache.subscriberFor( d );
            channel.refresh( true );
            final long playerCount = channel.unreadCount();

            final SyncScheduler syncs = model.statusReporter.schedulerFor( d );
            syncs.refresh( true );

            final long syncIn = syncs.pendingCount();

            model.transport.bondFor( d ).refresh( true );

            // Three counts as in refreshCastTotal; the bond refresh adds nothing.
            this.rootTotal = trafficIn + playerCount + syncIn;
        }
        else
        {
            this.rootTotal = 0;
        }
    }

    /**
     * tab null means reuse currentTab or pick one by pending totals; cursor, if not null, is
     * forwarded to the chosen holder's screen; hidden hides the peer and clan tabs.
     */
    public void showTab(
            final TabKind tab,
            final ComparableKey2 cursor,
            final boolean hidden )
    {
        // Stored even when the method returns early below.
        this.hidden = hidden;

        final AppModel model = ( AppModel ) this.context.appContext;

        // Without a listener nothing else changes: visibility, nodes and currentTab stay as they
        // were.
        if ( model.listener == null )
        {
            UiFactory.reportError( "COMM Panel: link is 'null'." );
            return;
        }

        final MapTexture selfNode = model.listener.ownNode();

        // hidden hides only the peer and clan tabs; cast is always shown, root depends on the
        // admin test, and settings is never hidden here.
        this.peerTab.setVisibility( hidden ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE );
        this.peerHolder.setNode( selfNode );


        this.clanTab.setVisibility( hidden ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE );

        // Looked up once and reused in the switch to choose between clanHolder and clanAdapter.
        final TeamRoster clan = model.listener.findClanEntry();

        if ( clan != null )
        {
            this.clanHolder.setNode( clan.getFirstTeam() );
        }
        else
        {
            // With no clan the holder gets a null node, and the switch shows clanAdapter instead.
            this.clanHolder.setNode( null );
        }


        this.castTab.setVisibility( Visibility.VISIBLE );

        // The lookup only decides whether the crew exists; the holder's node is the crew node
        // itself.
        final TeamRoster crew = model.listener.findEntry( AccessRules.CREW_END );

        if ( crew != null )
        {
            this.castHolder.setNode( AccessRules.CREW_END );
        }
        else
        {
            this.castHolder.setNode( null );
        }


        // Visibility must be set before the automatic pick, because that pick tests isShown.
        if ( AccessRules.isAdmin( model.listener, false ) )
        {
            this.rootTab.setVisibility( Visibility.VISIBLE );

            this.rootHolder.setNode( AccessRules.ADMIN_NODE );
        }
        else
        {
            this.rootTab.setVisibility( Visibility.INVISIBLE_GONE );

            this.rootHolder.setNode( null );
        }


        // Refresh the settings page for the current account.
        final ProfileScreen2 settingsScreen = ( ProfileScreen2 ) this.profileAdapter.owner;
        // The settings page reads the settings screen's own session and model rather than
        // this.context; every settings read below uses panelModel.
        final NetworkComponentsProvider panelSession = settingsScreen.session;
        final AppModel panelModel = ( AppModel ) panelSession.model;
        final Listener settingsListener = panelModel.listener;

        // The role style follows the same admin test used for the root tab, applied to the
        // settings listener.
        settingsScreen.header.show(
                settingsListener.profile,
                settingsListener.pending,
                AccessRules.isAdmin( settingsListener, false ) ? RoleStyle.ADMIN : RoleStyle.DEFAULT );

        final MapTexture ownNode = panelModel.listener.ownNode();

        // The details adapter's owner must be a LoginPanel, or this cast throws.
        final LoginPanel loginPanel = ( LoginPanel ) settingsScreen.details.owner;

        // Assigned before the null test, so the panel always holds the current session and node,
        // null included.
        loginPanel.session = panelSession;
        loginPanel.node = ownNode;

        if ( ownNode != null )
        {
            // Content is cleared and both fields are detached from their old layout before being
            // placed into a newly built one.
            loginPanel.nameLabel.setValue( panelModel.listener.profile.name );
            loginPanel.personalBox.setContent( null );
            loginPanel.secondaryField.removeFromParent();
            loginPanel.primaryField.removeFromParent();

            // Only peer-kind users get the personal data box; any other kind hides it.
            if ( ownNode.getKind() == UserType.PEER )
            {
                loginPanel.personalBox.setVisibility( Visibility.VISIBLE );

                // Accounts that are not UNVERIFIED get a gap of 8, a full label ending in ":" and
                // the secondary field; unverified accounts get a gap of 2, the primary field, an
                // abbreviated label and the secondary field.
                if ( panelModel.listener.profile.verification != AccountTier.UNVERIFIED )
                {
                    final Element2 gap = UiFactory.space( 8 );
                    final Label label = new Label(
                            AppContext.colors.smallFont(),
                            Formatter.translateWithSuffix( Localizer.logger, "PersonalData[i18n]: Personal Data", new StringBuilder(), ":" ) );

                    loginPanel.personalBox.setContent( new ColumnLayout( ".-.",
                            new Element2[]{
                                    gap,
                                    GameUtils2.wrapWithDuration( label, label, -2130706433 ),
                                    UiFactory.sized( loginPanel.secondaryField, 140, 0 ),
                            },
                            ( byte ) 1 ) );
                }
                else
                {
                    final Element2 gap = UiFactory.space( 2 );
                    final Element2 primary = UiFactory.sized( loginPanel.primaryField, 140, 0 );
                    final Label label = new Label(
                            AppContext.colors.smallFont(),
                            Formatter.translateWithSuffix( Localizer.logger, "PersonalDataABB[i18n]: PD", new StringBuilder(), ": " ) );

                    // The primary field appears only in this unverified layout.
                    loginPanel.personalBox.setContent( new ColumnLayout( "..-.",
                            new Element2[]{
                                    gap,
                                    primary,
                                    UiFactory.wrapLine( UiFactory.colored( -2130706433,
                                            UiFactory.labelOf( label.preferredSize(), label ) ) ),
                                    UiFactory.sized( loginPanel.secondaryField, 140, 0 ),
                            },
                            ( byte ) 1 ) );
                }
            }
            else
            {
                loginPanel.personalBox.setVisibility( Visibility.INVISIBLE_GONE );
            }

            // Success and failure both end in this callback, so loginPanel receives the outcome
            // either way.
            final DispatchCallback callback = new DispatchCallback( loginPanel, ( byte ) 16 );
            final RequestChannel requests = ( RequestChannel ) panelModel.listener.transport;

            try
            {
                // Request with code 3 that awaits a reply, writes the int 1 and then the own
                // node's id; any exception while building or sending it goes to callback.fail.
                final StreamWrapper request = requests.newRequest();
                request.begin( ( byte ) 3 );
                request.setAwaitReply( true );
                request.writeInt( 1 );
                // ownNode.id must be a TimeUuid; otherwise the ClassCastException is caught below
                // and passed to the callback.
                TimeUuid.CODEC.write( request, ( TimeUuid ) ownNode.id );
                request.end();
                // The reply reaches the callback through a TaskHandler with code 6.
                request.send( new TaskHandler( callback, ( byte ) 6 ) );
            }
            catch ( Exception e )
            {
                callback.fail( e );
            }
        }
        else
        {
            // No own node: the name is cleared, the box is hidden and no request is sent.
            loginPanel.nameLabel.setValue( null );
            loginPanel.personalBox.setContent( null );
            loginPanel.personalBox.setVisibility( Visibility.INVISIBLE_GONE );
        }

        // All tabs are re-enabled first; the switch then disables only the chosen one, and the
        // default case disables none.
        this.peerTab.setState( Enabled.ENABLED );
        this.clanTab.setState( Enabled.ENABLED );
        this.castTab.setState( Enabled.ENABLED );
        this.rootTab.setState( Enabled.ENABLED );
        this.settingsTab.setState( Enabled.ENABLED );

        TabKind effectiveTab = tab;

        if ( tab == null )
        {
            effectiveTab = this.currentTab;

            // Nothing chosen yet: open the first visible tab with pending items.
            if ( effectiveTab == null )
            {
                // Totals are refreshed only on this path, right before they are read; with an
                // explicit or remembered tab they are not recomputed.
                this.refreshPeerTotal();
                this.refreshClanTotal();
                this.refreshCastTotal();
                this.refreshRootTotal();
                this.refreshConfState();


                // Priority is peer, clan, cast, root, settings; for example with hidden true,
                // castTotal 4 and rootTotal 2, the peer and clan tabs are not shown and CAST is
                // chosen.
                if ( this.peerTab.isShown() && this.peerTotal > 0 )
                {
                    effectiveTab = TabKind.PEER;
                }
                else if ( this.clanTab.isShown() && this.clanTotal > 0 )
                {
                    effectiveTab = TabKind.CLAN;
                }
                else if ( this.castTab.isShown() && this.castTotal > 0 )
                {
                    effectiveTab = TabKind.CAST;
                }
                else if ( this.rootTab.isShown() && this.rootTotal > 0 )
                {
                    effectiveTab = TabKind.ROOT;
                }
                else if ( this.settingsTab.isShown() && ( this.hasConfState ? 1 : 0 ) > 0 )
                {
                    effectiveTab = TabKind.CONF;
                }
                else if ( this.peerTab.isShown() )
                {
                    effectiveTab = TabKind.PEER;
                }
                else
                {
                    effectiveTab = TabKind.CONF;
                }
            }
        }
        // else - Force the selected tab to `effectiveTab`, regardless of any
        //  activities.

        this.currentTab = effectiveTab;

        // currentTab is saved just before this, so the next call with a null tab reopens this tab,
        // even one that reaches the default case.
        switch ( effectiveTab )
        {
            case PEER:
            {
                // The disabled state marks the chosen tab as current.
                this.peerTab.setState( Enabled.DISABLED );

                this.tabContainer.setContent( this.peerHolder );

                this.modeDelegate.title = this.peerLabel;

                // The holder's owner is the GameScreen3 it was built with, so the cast matches the
                // constructor.
                if ( cursor != null )
                {
                    ( ( GameScreen3 ) this.peerHolder.owner ).updateTeamState( cursor );
                }
            }
            break;

            case CLAN:
            {
                this.clanTab.setState( Enabled.DISABLED );

                // With no clan entry the setup panel and the setup title are shown instead.
                this.tabContainer.setContent( clan != null ? this.clanHolder : this.clanAdapter );

                this.modeDelegate.title = ( clan != null ? this.clanManageLabel : this.clanSetupLabel );

                if ( cursor != null )
                {
                    ( ( GameScreen3 ) this.clanHolder.owner ).updateTeamState( cursor );
                }
            }
            break;

            case CAST:
            {
                this.castTab.setState( Enabled.DISABLED );

                // Same choice as for the clan tab, decided by the crew entry found above.
                this.tabContainer.setContent( crew != null ? this.castHolder : this.castAdapter );

                this.modeDelegate.title = ( crew != null ? this.streamLabel : this.watchLabel );

                if ( cursor != null )
                {
                    ( ( GameScreen3 ) this.castHolder.owner ).updateTeamState( cursor );
                }
            }
            break;

            case ROOT:
            {
                this.rootTab.setState( Enabled.DISABLED );

                // An explicit ROOT request from a non-admin still shows rootHolder, whose node was
                // set to null above.
                this.tabContainer.setContent( this.rootHolder );

                this.modeDelegate.title = this.adminLabel;

                if ( cursor != null )
                {
                    ( ( GameScreen3 ) this.rootHolder.owner ).updateTeamState( cursor );
                }
            }
            break;

            case CONF:
            {
                this.settingsTab.setState( Enabled.DISABLED );

                // The settings tab ignores cursor.
                this.tabContainer.setContent( this.profileAdapter );

                this.modeDelegate.title = this.settingsLabel;
            }
            break;

            default:
                // Reached only for a TabKind with no case here; content and title stay unchanged.
                ErrorReporter.unsupported( effectiveTab, "Tab not implemented: " );
                break;
        }
    }
}
