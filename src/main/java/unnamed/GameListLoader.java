package unnamed;

/**
 * Callback of a request that a screen or task starts while it shows a status label ("updating...",
 * "removing..." and the like). The byte kind says which starter it belongs to; target is that
 * starter (read as dispatcher and parent too) and statusLabel the second constructor argument,
 * mostly the status label, for some kinds the object the request works on.
 */
public final class GameListLoader extends BaseTask {
    public final byte kind;
    public final Object target;
    public final Object dispatcher;
    public final Object parent;
    public final Object statusLabel;

    public GameListLoader(Object target, Object statusLabel, byte kind) {
        this.kind = kind;
        this.target = target;
        this.dispatcher = target;
        this.parent = target;
        this.statusLabel = statusLabel;
    }

    /**
     * Hides the status label, for the kinds whose second argument is one, and for kind 4 (the
     * uploaded bundle's text) the upload's status (ResultDispatcher kind 19's).
     */
    private boolean hideStatus() {
        Object status = this.kind == 4 ? ((ResultDispatcher) this.target).callback : this.statusLabel;
        if (status instanceof StatusMessage) {
            ((StatusMessage) status).hide();
            return true;
        }
        return false;
    }

    @Override
    public final void fail(Exception cause) {
        switch (this.kind) {
            case 3:
                // The product screen's handler completes once the error popup is closed.
                hideStatus();
                GdxUtils.showThrowablePopup(cause, new ActionTask2(this, (byte) 6));
                return;
            case 24:
                // The live games list could not be brought up to date: the updater logs it and
                // tries again 15 s later (DispatchCallback kind 11).
                ((DispatchCallback) this.target).onError(cause);
                return;
            case 19:
                // A failed pack install counts as a failed bundle download: it is logged and the
                // batch update goes on.
                ((BundleDownloadCallback) this.target).onError(cause);
                return;
            default:
                if (hideStatus()) {
                    GdxUtils.showThrowablePopup(cause, null);
                } else {
                    UiFactory.logFailure("Error Encountered.", cause);
                }
                return;
        }
    }

    @Override
    public final void finish() {
        switch (this.kind) {
            case 3:
                hideStatus();
                ((DaemonScheduler) this.target).onComplete2();
                return;
            case 17: {
                // The campaign setup screen's map images are loaded (TimedTask kind 0, whose
                // second argument is the snapshot of the visible maps): the screen keeps the maps,
                // so that the next load releases their images, and lists one panel per map.
                CampaignSetupScreen screen = (CampaignSetupScreen) ((TimedTask) this.target).target;
                ObjectList worlds = (ObjectList) this.statusLabel;
                synchronized (screen) {
                    screen.loadedList = worlds;
                }
                BoxLayoutPanel list = screen.sortBox;
                list.removeAllChildren();
                for (int i = 0; i < worlds.size; i++) {
                    ListenerBinding world = (ListenerBinding) worlds.get(i);
                    // Each map gets its own host; the panel lists the map's scenarios, whose
                    // buttons hand the picked one to the launcher (StateListener2 kind 2), if any.
                    CampaignPanel panel = new CampaignPanel(new CampaignHost((Context4) screen.context), screen.session, world, PlayMode.PLAY);
                    panel.game = new StateListener2(screen, (byte) 2);
                    list.addChild(panel, false);
                }
                // The first load puts the mode hint, the filters and the list under the header;
                // later loads only refill the list.
                if (list.parent == null) {
                    ViewBinder group = screen.rootPanel;
                    group.bind(screen.hint, false);
                    group.bind(screen.rootFilterGroup, false);
                    group.bind(list, true);
                }
                screen.applyFilters();
                return;
            }
            case 19: {
                BundleDownloadCallback download = (BundleDownloadCallback) this.target;
                download.errorCallback.add(AppHelpers.formatStatus(download.downloadPath, null));
                AppHelpers.handleBatchUpdate(download.profile, download.progress, download.bundleCache,
                        download.successCallback, download.errorCallback);
                return;
            }
            case 24: {
                // The joinable games list that the live-view updater reloaded (DispatchCallback
                // kind 11), its server info now fresh, replaces the list on the updater's screen,
                // with the screen's own options and layout.
                PeriodicUpdater updater = (PeriodicUpdater) ((DispatchCallback) this.target).target;
                GameListScreen screen = updater.scene;
                screen.showGames(updater.holder, screen.liveFlag, updater.callback, (Component) this.statusLabel, screen.showAll, false);
                return;
            }
            default:
                hideStatus();
                return;
        }
    }
}
