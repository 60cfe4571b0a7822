/*
 * Controls a profile screen for one selected faction. setNode rebuilds the tab bar and resets or
 * fills each sub-panel from that faction. Several panels are cleared on every call and filled only
 * for particular faction kinds. hideMailboxIfOpen closes an open mailbox entry. The target
 * callback calls setNode again with the screen's current faction, so both paths share the owner's
 * selectedFaction as their state.
 */
package unnamed;

public final class ProfilePanelController extends PositionedLayer {
    public HostDispatcher panel;
    /**
     * Shows the panel's faction again, its tabs and sub-panels rebuilt, as the group menu asks once
     * the user has left the shown group (TaskCallbackImpl 24).
     */
    public final Refreshable target = () -> setNode(((GameScreen3) owner).selectedFaction);

    /**
     * Constructs a new ProfilePanelController.
     * @param screen the graph element to control
     */
    public ProfilePanelController(GameScreen3 screen) {
        super(screen);
        // The screen's action handler is replaced with one bound to this controller using byte 8,
        // so the screen's actions reach this object.
        screen.actionHandler = new ActionHandler6(this, (byte) 8);
    }

    // Closes the open mailbox entry while the mailbox tab is selected; returns true if one was closed.
    @SuppressWarnings("null")
    public boolean hideMailboxIfOpen() {
        final GameScreen3 screen = (GameScreen3) owner;
        final ChoiceLayout tabSelector = screen.state;
        // A negative selected index means no tab is selected. That case is treated like any other
        // non-mailbox tab.
        final int selectedIndex = tabSelector.selectedIndex;
        final Content selectedTab = selectedIndex >= 0 ? tabSelector.getChildAt(selectedIndex) : null;

        // Only the mailbox tab, which is listView, can have an open entry to close.
        if (selectedTab != screen.listView) {
            return false;
        }

        final SelectionPanel2 selectionPanel = (SelectionPanel2) screen.listPanel.content;
        final BasePanel presenter = (BasePanel) ((TextEntryScreen) selectionPanel.rightState.content).configPanel.content;
        // The presenter slot of the right-hand config panel holds the open entry, or null when
        // none is open.
        final DelegatingWrapper activeSlot = presenter.presenter;
        final Object activeView = activeSlot;

        if (activeView != null) {
            // Closing clears the selection, shows the clip view and removes the tab list from
            // layout, in that order.
            selectionPanel.setSelection(null, true);
            selectionPanel.clipView.setVisibility(Visibility.VISIBLE);
            selectionPanel.tabList.setVisibility(Visibility.INVISIBLE_GONE);
            return true;
        }

        return false;
    }

    @SuppressWarnings("null")
    public void setNode(MapTexture faction) {
        final GameScreen3 screen = (GameScreen3) owner;
        final ComponentHandle historyTab = screen.chatView;
        final TextLayoutElement statusText = screen.thirdTab;
        final ModeTask2 militaryText = screen.secondTab;
        final ModeTask2 economyText = screen.firstTab;
        final ChoiceLayout tabSelector = screen.state;

        // Team state is reset only when the faction actually changes, so calling again with the
        // same faction keeps it.
        if (!GameUtils.objectsEqual(faction, screen.selectedFaction)) {
            screen.updateTeamState(null);
        }

        // The new faction is stored before the tabs are rebuilt, so later reads of
        // selectedFaction, such as the target callback, see it.
        screen.selectedFaction = faction;
        tabSelector.removeAllChildren();

        if (faction != null) {
            // The three admin branches differ only in which Admin view they add: worldView for
            // CREW_WARNING, mapView for CREW_END and leftView for clans. Each also adds Members
            // and lays the three status texts out at margins 143, 293 and 443.
            if (AccessRules.CREW_WARNING.equals(faction)) {
                tabSelector.addItem(screen.worldView, Localizer.logger.translate("Admin[i18n]: Admin"));
                tabSelector.addItem(historyTab, Localizer.logger.translate("Members[i18n]: Members"));
                Visibility show = Visibility.VISIBLE;
                economyText.setVisibility(show);
                economyText.horizontalAlign = Alignment3.LEFT;
                economyText.horizontalMargin = 143;
                militaryText.setVisibility(show);
                militaryText.horizontalAlign = Alignment3.LEFT;
                militaryText.horizontalMargin = 293;
                statusText.horizontalAlign = Alignment3.LEFT;
                statusText.horizontalMargin = 443;
            } else if (AccessRules.CREW_END.equals(faction)) {
                tabSelector.addItem(screen.mapView, Localizer.logger.translate("Admin[i18n]: Admin"));
                tabSelector.addItem(historyTab, Localizer.logger.translate("Members[i18n]: Members"));
                Visibility show = Visibility.VISIBLE;
                economyText.setVisibility(show);
                economyText.horizontalAlign = Alignment3.LEFT;
                economyText.horizontalMargin = 143;
                militaryText.setVisibility(show);
                militaryText.horizontalAlign = Alignment3.LEFT;
                militaryText.horizontalMargin = 293;
                statusText.horizontalAlign = Alignment3.LEFT;
                statusText.horizontalMargin = 443;
            } else if (faction.getKind() == UserType.CLAN) {
                tabSelector.addItem(screen.leftView, Localizer.logger.translate("Admin[i18n]: Admin"));
                tabSelector.addItem(historyTab, Localizer.logger.translate("Members[i18n]: Members"));
                Visibility show = Visibility.VISIBLE;
                economyText.setVisibility(show);
                economyText.horizontalAlign = Alignment3.LEFT;
                economyText.horizontalMargin = 143;
                militaryText.setVisibility(show);
                militaryText.horizontalAlign = Alignment3.LEFT;
                militaryText.horizontalMargin = 293;
                statusText.horizontalAlign = Alignment3.LEFT;
                statusText.horizontalMargin = 443;
            } else {
                // Without an admin tab, the economy and military texts are removed from layout and
                // the status text moves into the first slot at margin 143.
                Visibility hide = Visibility.INVISIBLE_GONE;
                economyText.setVisibility(hide);
                militaryText.setVisibility(hide);
                statusText.horizontalAlign = Alignment3.LEFT;
                statusText.horizontalMargin = 143;
            }

            tabSelector.addItem(screen.listView, Localizer.logger.translate("Mailbox[i18n]: Mailbox"));

            // The Friends tab depends only on the PEER kind, checked apart from the admin branches
            // above.
            if (faction.getKind() == UserType.PEER) {
                tabSelector.addItem(screen.infoView, Localizer.logger.translate("Friends[i18n]: Friends"));
            }

            // Index 0 is the first tab added. For a clan that is Admin, followed by Members at 1
            // and Mailbox at 2. For a peer it is Mailbox, followed by Friends at 1.
            tabSelector.setSelectedIndex(0);
        }

        final MapCache worldPanel = (MapCache) screen.worldPanel.content;
        final Context4 worldContext = (Context4) worldPanel.delegate;
        final FlexContainer contentPane = worldPanel.renderer;
        // The world panel is emptied on every call and refilled only for CREW_WARNING.
        contentPane.removeAllChildren();

        if (AccessRules.CREW_WARNING.equals(faction)) {
            final long tick = MultiplayerSetupScreen.lastTickTime;
            final GuidePanel contentView = (GuidePanel) worldContext.get(GuidePanel.STYLE);
            final NetworkComponentsProvider appContext = worldPanel.owner;
            MultiplayerSetupScreen panel = new MultiplayerSetupScreen(contentView, (byte) 11);
            contentView.dialog = appContext;
            // The panel and the message feed are added with different flag sets: the panel with
            // true, true, false and the feed with false, true, true.
            contentPane.setChildFlags(panel, true, true, false);

            // The message feed is added only when a peer store exists; otherwise the panel appears
            // alone.
            if (((NetworkInitializer) worldPanel.owner.appContext).peerStore != null) {
                final BasePanel roomView = (BasePanel) worldContext.getCachedFont(BasePanel.CODEC);
                final TimedFetchTask tracker = ((NetworkInitializer) worldPanel.owner.appContext).peerStore.table.lookup(faction);
                final ThreadMessageFeed callback = new ThreadMessageFeed(roomView, tracker);
                // The feed's refresh interval is updated before it is added to the container.
                callback.updateRefreshInterval();
                contentPane.setChildFlags(callback, false, true, true);
            }
        }

        final BufferedView2 leftPanel = (BufferedView2) screen.leftPanel.content;
        final Context4 leftContext = (Context4) leftPanel.delegate;
        final FlexContainer bufferView = leftPanel.buffer;
        // The left panel is emptied on every call and refilled only for a clan, and only when a
        // peer store exists.
        bufferView.removeAllChildren();

        if (faction != null && faction.getKind() == UserType.CLAN && ((NetworkInitializer) leftPanel.owner.appContext).peerStore != null) {
            final ProfileMenuView contentView = (ProfileMenuView) leftContext.get(ProfileMenuView.DEFAULT_ICON_STYLE);
            final NetworkComponentsProvider appContext = leftPanel.owner;
            SettingsPage panel = new SettingsPage(contentView);
            // The profile view gets a handler bound to the new panel with byte 17, and the panel
            // gets a callback bound to leftPanel with byte 16.
            final ChatActionHandler actionHandler = new ChatActionHandler(panel, (byte) 17);
            contentView.profileView = actionHandler;
            contentView.session = appContext;
            // The session is assigned before setProfile is called with the faction.
            contentView.setProfile(faction);
            panel.callback = new ChatActionHandler(leftPanel, (byte) 16);
            bufferView.setChildFlags(panel, true, true, false);

            final BasePanel roomView = (BasePanel) leftContext.getCachedFont(BasePanel.CODEC);
            final TimedFetchTask tracker = ((NetworkInitializer) leftPanel.owner.appContext).peerStore.table.lookup(faction);
            final ThreadMessageFeed callback = new ThreadMessageFeed(roomView, tracker);
            callback.updateRefreshInterval();
            bufferView.setChildFlags(callback, false, true, true);
        }

        final CoinsScreen listItem = (CoinsScreen) screen.mapItem.content;
        final Context4 listContext = (Context4) listItem.delegate;
        final FlexContainer flexContainer = listItem.content;
        // The map item is emptied on every call and refilled only for CREW_END, with the feed
        // again added only when a peer store exists.
        flexContainer.removeAllChildren();

        if (AccessRules.CREW_END.equals(faction)) {
            final WatchPanel contentView = (WatchPanel) listContext.get(WatchPanel.DEFAULT_TEMPLATE);
            final NetworkComponentsProvider appContext = listItem.coins;
            ScopedView panel = new ScopedView(contentView);
            contentView.callback = appContext;
            flexContainer.setChildFlags(panel, true, true, false);

            if (((NetworkInitializer) listItem.coins.appContext).peerStore != null) {
                final BasePanel roomView = (BasePanel) listContext.getCachedFont(BasePanel.CODEC);
                final TimedFetchTask tracker = ((NetworkInitializer) listItem.coins.appContext).peerStore.table.lookup(faction);
                final ThreadMessageFeed callback = new ThreadMessageFeed(roomView, tracker);
                callback.updateRefreshInterval();
                flexContainer.setChildFlags(callback, false, true, true);
            }
        }

        final FriendsScreen chatItem = (FriendsScreen) screen.chatItem.content;
        final BaseWidget searchInput = chatItem.membersRow;
        final BaseWidget resultsList = chatItem.groupPane;
        final WidgetBinder searchBar = chatItem.groupList;
        final BaseWidget sortButton = chatItem.relationsRow;
        final FlexContainer resultsContainer = chatItem.container;
        // The friends screen stores the faction even when it is null.
        chatItem.key = faction;
        final WidgetBinder pane = chatItem.accountList;

        if (faction != null) {
            pane.setSelection(faction);
            searchBar.setSelection(faction);

            if (faction.getKind() == UserType.CLAN) {
                Visibility show = Visibility.VISIBLE;
                resultsList.setVisibility(show);
                // Entry 1 of flagsC is false while the clan-only rows are shown and true whenever
                // they are hidden, including for a null faction.
                resultsContainer.flagsC.set(1, Boolean.FALSE);
                sortButton.setVisibility(show);
            } else {
                Visibility hide = Visibility.INVISIBLE_GONE;
                resultsList.setVisibility(hide);
                resultsContainer.flagsC.set(1, Boolean.TRUE);
                sortButton.setVisibility(hide);
            }

            // The members row follows isGroup, a separate test from the CLAN check above, so a
            // group kind other than CLAN can show it while the clan rows stay hidden.
            if (faction.getKind().isGroup()) {
                searchInput.setVisibility(Visibility.VISIBLE);
            } else {
                searchInput.setVisibility(Visibility.INVISIBLE_GONE);
            }
        } else {
            pane.setSelection(null);
            searchBar.setSelection(null);
            Visibility hide = Visibility.INVISIBLE_GONE;
            resultsList.setVisibility(hide);
            resultsContainer.flagsC.set(1, Boolean.TRUE);
            sortButton.setVisibility(hide);
            searchInput.setVisibility(hide);
        }

        final SelectionPanel2 listIndicator = (SelectionPanel2) screen.listPanel.content;
        final MapPanel mailboxList = (MapPanel) listIndicator.configPanel.content;
        final ViewBinder fillBuffer = mailboxList.root;
        // The mailbox list takes the faction before any row is recycled.
        mailboxList.controller = faction;

        if (faction == null) {
            // When the faction is null, rows are drained from the last one back. The size is read
            // again after each removal, so three rows are taken at indices 2, 1 and 0.
            for (int i = fillBuffer.children.size; i > 0; i = fillBuffer.children.size) {
                TopicRow child = (TopicRow) fillBuffer.getChildAt(--i);
                final CoinsScreenBase entry = child.owner;
                ((MailboxItemBase) (MailboxItemView) entry).data = null;
                ((MailboxItemView) entry).refresh();
                // Each row's data is cleared and refreshed first. The row is then removed from the
                // visible list and added to the mailbox list's fillBuffer, so it can be used
                // again.
                fillBuffer.removeChild(child);
                mailboxList.fillBuffer.add(child);
            }
        }

        final TextEntryScreen historyContent = (TextEntryScreen) listIndicator.rightState.content;
        // The history screen and its config panel both receive the faction, so they stay in step
        // with the mailbox list.
        historyContent.keyHandler = faction;
        ((BasePanel) historyContent.configPanel.content).model = faction;

        final SearchPanel infoItem = (SearchPanel) screen.infoItem.content;
        // The search panel and bottom panel are updated last, and they also receive null when no
        // faction is given.
        infoItem.setSelectedUser(faction);

        final ComponentHolder bottomPanel = (ComponentHolder) screen.listItem.content;
        bottomPanel.position = faction;
        ((ChartPanel) bottomPanel.renderer.content).controller = faction;
    }
}
