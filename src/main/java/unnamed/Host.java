package unnamed;

/**
 * Callback of a load that has an owner (the object that started it) and a payload (mostly the
 * status label shown while it runs). The byte kind picks the branch, and each branch casts owner
 * and payload to the types its construction site hands in. Follow-on callbacks read the owner as
 * action, data, panel, wrapper or target and the payload as label, progress or statusView.
 */
public final class Host extends UserInfoLoader implements Callback2, DefaultJob {
    public final byte kind;
    public final Object owner;
    public final Object payload;

    public final Object action;
    public final Object data;
    public final Object panel;
    public final Object wrapper;
    public final Object target;

    public final Object label;
    public final Object progress;
    public final Object statusView;

    public Host(Object owner, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.action = owner;
        this.data = owner;
        this.panel = owner;
        this.wrapper = owner;
        this.target = owner;
        this.label = payload;
        this.progress = payload;
        this.statusView = payload;
    }

    /**
     * A result that no branch takes is dropped, as in ErrorCallback.
     */
    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            // The awards of the account's tributes have loaded (CallbackDispatcher kind 19): the
            // scores panel lists the tributes, payload, with them.
            case 0: {
                ScoresPanel panel = (ScoresPanel) ((EntityRowBinder) ((CallbackDispatcher) owner).owner).view;
                panel.setLoading(false);
                panel.setStatus((IdentifiedObjectList) payload, (IdentifiedObjectList) result);
                return;
            }
            // The owners of the submissions have loaded: the screen lists the payload's
            // submissions with them.
            case 13: {
                IdentifiedObjectList owners = (IdentifiedObjectList) result;
                ManageSubmissionsScreen screen = (ManageSubmissionsScreen) ((DispatchCallback) owner).target;
                screen.populateRows((DomainSession) payload, owners);
                return;
            }
            // The user's blocked bonds have loaded (the search panel's Blocked button,
            // ActionRunnable): the blocked users' profiles are asked, and CallbackDispatcher kind
            // 20 lists them with an Unblock button each.
            case 1: {
                IdentifiedObjectList bonds = (IdentifiedObjectList) result;
                MapTexture[] users = new MapTexture[bonds.items.size];
                for (int i = 0; i < users.length; i++) {
                    users[i] = ((Session) bonds.get(i)).key();
                }
                SearchPanel search = ((ActionRunnable) action).context;
                ((AppModel) search.owner.model).session.composeProfiles(new CallbackDispatcher(this, (byte) 20), users, (byte) 14);
                return;
            }
            // The product-type create request (ActionHandler11 kind 4) has been answered: the
            // "creating..." label goes and the product list (TaggedTask tag 29) reloads to show it.
            case 3: {
                ((TextLabel) label).close();
                ((TaggedTask) ((ActionHandler11) owner).target).refresh();
                return;
            }
            // The funding of the donation dialog's ledger entry has arrived: the dialog keeps it
            // for its funding labels and drops its loading status.
            case 7: {
                ((DonationPanel) owner).showFunding((TimeSpan) result);
                return;
            }
            // The clan that the clan panel's pending join request is with has loaded (kind 6,
            // from the membership load of CallbackDispatcher kind 25): the panel shows it in its
            // request section in place of the notice, unless another clan is pending by now.
            case 6: {
                ClanPanel clanPanel = (ClanPanel) ((CallbackDispatcher) owner).owner;
                if (clanPanel.pendingClan == payload) {
                    clanPanel.pendingClanPanel.show((SocialContact) result);
                    Visibility gone = Visibility.INVISIBLE_GONE;
                    clanPanel.membershipNoticePanel.setVisibility(gone);
                    clanPanel.clanOptionsPanel.setVisibility(gone);
                    clanPanel.requestPanel.setVisibility(Visibility.VISIBLE);
                }
                return;
            }
            // The group of a profile menu has loaded (kind 4, from the profile load of
            // CallbackDispatcher kind 24, whose profile pair is the payload): the menu keeps the
            // group's account and contact for its edit and profile buttons, shows the group in its
            // header in place of the spacer and enables its buttons again.
            case 4: {
                ProfileMenuView view = (ProfileMenuView) ((CallbackDispatcher) owner).owner;
                SocialContact contact = (SocialContact) result;
                view.group = new GroupProfile((SessionState2) ((Pair) payload).first, contact);
                ((ProfileInfoPanel) view.headerView.screen).show(contact);
                view.headerView.setVisibility(Visibility.VISIBLE);
                view.spacerView.setVisibility(Visibility.INVISIBLE_GONE);
                Enabled state = Enabled.ENABLED;
                view.editButton.setEnabledState(state);
                view.profileButton.setEnabledState(state);
                view.settingsButton.setEnabledState(state);
                return;
            }
            // The bans that the ban list screen asked for (ActionRunnable2, through TaggedCallback2
            // kind 21) have arrived: unless a later opening has taken the table over, the table
            // keeps them, and the loading marker gives way to the table and the toolbar again, the
            // reverse of what the opening set up.
            case 15: {
                BanListScreen screen = (BanListScreen) owner;
                MapViewTask table = (MapViewTask) screen.banTable.content;
                if (table.model != payload) {
                    return;
                }
                Object[] bans = (Object[]) result;
                for (int i = 0; i < bans.length; i++) {
                    table.entries.add(bans[i]);
                }
                BoxLayoutPanel panel = screen.outerPanel;
                panel.removeChild(screen.ipInput);
                if (!panel.hasChild(screen.banHeader)) {
                    panel.addChild(screen.banHeader, true);
                }
                screen.toolbar.setVisibility(Visibility.VISIBLE);
                return;
            }
            // The pack that the download page asked for (PageLauncher kind 0, a PanelWidget) has
            // arrived (the pack sheet reply, a TrackedObject): its download starts in the store's
            // download queue with the game's player cell as listener, which the store files with
            // the pack once it is in (TaskCallback); the page's Continue follows the store
            // (ViewBinder kind 13).
            case 20: {
                PanelWidget page = (PanelWidget) owner;
                ((PlayMappingStore) page.listener.networkService).serializer.startDownload((TrackedObject) result, (Key) payload);
                return;
            }
            // The catalog of the locale picked in the translation settings has loaded
            // (MultiActionCallback.selectLocale): the "loading" status goes and the key box shows
            // the locale's domain session.
            case 14: {
                ((StatusMessage) label).close();
                SettingsPanel7 settings = (SettingsPanel7) ((MultiActionCallback) owner).secondary;
                settings.keyBox.setContent((DomainSession) result);
                return;
            }
            // The pack-files folder has been searched (kind 21 from the bundle opener, 22 from
            // the root user's pack prompt): the "searching" status goes, and an empty search
            // says so.
            case 21:
            case 22: {
                ((StatusMessage) label).close();
                ListenerBinding[] found = (ListenerBinding[]) result;
                if (found == null || found.length == 0) {
                    GdxUtils.showMessage(Localizer.logger.translate("NoBundlesFoundETC[i18n]: No bundles found."), null);
                }
                return;
            }
            // The game of a round widget that is not a competition has loaded (GameActionTask's
            // default kind; the result is the game's requester, as GameHandle.load answers): the
            // "loading" status goes and the game is opened as GameActionTask kinds 1 and 2 open
            // theirs, through a load state on the current screen.
            case 26: {
                ((StatusMessage) label).close();
                StateBase screen = NavigationController.get().currentScreen();
                if (screen != null) {
                    MapSetupTask task = new MapSetupTask((PurchaseRequester) result);
                    screen.dispatch(new LoadState(task));
                }
                ScreenCommand.refreshCurrent();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError(Exception ex) {
        switch (kind) {
            // Kinds 0, 4, 6 and 13 are the second load of their owner's job, so a failure is the
            // owner's failure.
            case 0:
            case 4:
            case 6:
                ((CallbackDispatcher) owner).onError(ex);
                return;
            case 13:
                ((DispatchCallback) owner).onError(ex);
                return;
            case 1:
            case 3:
                ((TextLabel) label).close();
                GdxUtils.showThrowablePopup(ex, null);
                return;
            // Loads that show a "searching..." or "loading..." status: the status goes, and the
            // failure shows.
            case 14:
            case 21:
            case 22:
            case 26:
            case 28:
                ((StatusMessage) label).close();
                GdxUtils.showThrowablePopup(ex, null);
                return;
            // The donation dialog's funding could not be loaded: its loading status goes and the
            // failure shows.
            case 7:
                ((DonationPanel) owner).statusView.setVisibility(Visibility.INVISIBLE_GONE);
                GdxUtils.showThrowablePopup(ex, null);
                return;
            case 17:
            case 18:
                ((TextLabel) statusView).hide();
                AppHelpers.logFailure("Error downloading the logs.", ex);
                GdxUtils.showThrowablePopup(ex, null);
                return;
            default:
                UiFactory.logError("Error Encountered.", ex);
                return;
        }
    }

    /** Completion without a value is a null result. */
    @Override
    public final void onComplete() {
        onResult(null);
    }

    /** A cancelled load delivers nothing, and nothing waits on it. */
    @Override
    public final void onCancel() {
    }
}
