/*
 * Runs one of many UI or game actions, picked by kind, on a target whose type is fixed by that
 * kind. Both proceed and refresh only call reset, so every callback path ends in doUpdate. Kinds 0
 * to 5 move a game into the ENTRY phase and then clear its inputBusy flag under that game's lock.
 * The other kinds open dialogs and file panels, reset or edit the board, or start an upload.
 * Several kinds pass this same task, under a new tag, to a TaggedCallback4 or TaskDispatcher,
 * which wires the task itself into the callbacks of the dialogs it opens.
 */
package unnamed;

public final class ActionTask9 extends ThreadedUpdateTask implements JobBase, StartCallback {
    /**
     * Chooses the branch of doUpdate and so the type target must have. A value that does not match
     * the target's real type fails with ClassCastException only when doUpdate runs. Values above
     * 19, and negative ones, take the default branch.
     */
    public final byte kind;
    public final Object target;

    public ActionTask9(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Lets the job go on once GameUtil.confirmUnsaved has its answer: the update runs at once on
     * the running thread, or is queued for it.
     */
    @Override
    public final void proceed() {
        reset();
    }

    /**
     * Run when a single-player session has started (SinglePlayerGame.tryStartSession hands this
     * task to ImageWorkerTask kind 2, which refreshes it once the resolver is set): the update
     * runs at once on the running thread, or is queued for it.
     */
    @Override
    public final void refresh() {
        reset();
    }

    /**
     * Does the same steps as kind 0, for the SinglePlayerGame held by a ScheduledAction target.
     * enterPhase runs outside the lock; only the inputBusy write is synchronized.
     */
    private final void runEntryOnScheduledGame() {
        ((SinglePlayerGame) ((ScheduledAction) target).target).enterPhase(GamePhase.ENTRY);
        synchronized (((SinglePlayerGame) ((ScheduledAction) target).target).lock) {
            ((SinglePlayerGame) ((ScheduledAction) target).target).inputBusy = false;
        }
    }

    /**
     * Does the same steps for the updater of a DirectorTask target, the shape kinds 1 and 2 also
     * use.
     */
    private final void runEntryOnAutoInitTask() {
        ((DirectorTask) target).updater.enterPhase(GamePhase.ENTRY);
        synchronized (((DirectorTask) target).updater.lock) {
            ((DirectorTask) target).updater.inputBusy = false;
        }
    }

    @Override
    public final void doUpdate() {
        switch (kind) {
            case 0:
                ((SinglePlayerGame) target).enterPhase(GamePhase.ENTRY);
                synchronized (((SinglePlayerGame) target).lock) {
                    ((SinglePlayerGame) target).inputBusy = false;
                    return;
                }
            case 1:
            case 2:
                ((DirectorTask) target).updater.enterPhase(GamePhase.ENTRY);
                synchronized (((DirectorTask) target).updater.lock) {
                    ((DirectorTask) target).updater.inputBusy = false;
                    return;
                }
            case 3:
                ((SinglePlayerGame) ((ScheduledAction) ((TaskCallback3) target).target).target).enterPhase(GamePhase.ENTRY);
                synchronized (((SinglePlayerGame) ((ScheduledAction) ((TaskCallback3) target).target).target).lock) {
                    SinglePlayerGame game = (SinglePlayerGame) ((ScheduledAction) ((TaskCallback3) target).target).target;
                    game.inputBusy = false;
                    game.closing = false;
                    return;
                }
            case 4:
                runEntryOnScheduledGame();
                return;
            case 5:
                runEntryOnAutoInitTask();
                return;
            case 6:
                // Wraps the Overlay held in a ValueHolder3 target in a new DisposableHolder and
                // registers it with DisposableCache.
                DisposableHolder texH = new DisposableHolder();
                texH.holder = (Overlay) ((ValueHolder3) target).value;
                DisposableCache.add(texH);
                return;
            case 7:
                ((OptionPanel) ((DiscoveryCashierAdapter) target).delegate).refreshOptions();
                return;
            case 8:
                // Builds a MainMenuState on the editor's host node. When ClientState.application
                // is null, the new state is dropped without being pushed.
                MenuNode mn = ((MapStateEditor) ((MenuCommand) target).context.delegate).host;
                MainMenuState mms = new MainMenuState(mn);
                NavigationController playScreen = ClientState.application;
                if (playScreen != null) {
                    playScreen.currentScreen().pushState(mms);
                    return;
                }
                return;
            case 9:
                ((MenuCommand) target).context.getBoardState().reset();
                return;
            case 10:
                // Tag 17 marks this task in the callback stored as the launcher's payload.
                TaggedCallback4 pushTC = new TaggedCallback4(this, (byte) 17);
                NetworkComponentsProvider session = ClientState.session;
                String bundleInfoTitle = LogSettings.logger.translate("BundleMaker[i18n]: Bundle Maker");
                // formatText fills the {0} placeholder with the bundle.config file name.
                String bundleInfoText = GdxUtils.formatText("BundleMakerInformationETC[i18n]: To create a new map, select the {WINK}{BOLD}{0}{/BOLD}{/WINK} file. The file contains the default configuration.\n\n{LINE}IMPORTANT{/LINE}: if you are planning to upload your map for others to play, please read the modding guidelines also.", "bundle.config");
                String modOnly = LogSettings.logger.translate("ModdingOnly[i18n]: Modding ONLY");
                String modOnlyInfo = LogSettings.logger.translate("ModdingOnlyETC[i18n]: You did not purchase modding support! You can use the editor without limitations. However, if you ever decide to upload the map and make it available for others to play, be aware that you will need to purchase \"Modding\" in order to do so.");
                // The dialog is shown through a PageLauncher of kind 3, and its callback is an
                // ActionTask5 of kind 18 wrapping that launcher. The short Modding ONLY text goes
                // to continueLabel and the longer notice goes to cancelLabel.
                ConfirmDialogPanel cdp = (ConfirmDialogPanel) MarkupText.dictionary.getCachedFont(ConfirmDialogPanel.FACTORY);
                PageLauncher launcher = new PageLauncher(cdp, (byte) 3);
                cdp.callback = new ActionTask5(launcher, (byte) 18);
                cdp.title = bundleInfoTitle;
                cdp.message = bundleInfoText;
                cdp.continueLabel = modOnly;
                cdp.cancelLabel = modOnlyInfo;
                cdp.host = session;
                launcher.payload = pushTC;
                AppHelpers.app.createTransparentBox(launcher);
                return;
            case 11:
                // Kinds 11 and 12 differ only in the storage subfolder offered, pack-build-global
                // or pack, and in the tag, 18 or 19, that marks this task in the panel's callback.
                TaggedCallback4 tc = new TaggedCallback4(this, (byte) 18);
                FileNode pack = ((GameSettings) ClientState.session.screenFactory).storagePaths.child("pack-build-global");
                PopupScreen.showPanel(tc, pack, false);
                return;
            case 12:
                TaggedCallback4 tc2 = new TaggedCallback4(this, (byte) 19);
                FileNode pack2 = ((GameSettings) ClientState.session.screenFactory).storagePaths.child("pack");
                PopupScreen.showPanel(tc2, pack2, false);
                return;
            case 13:
                ((MapStateEditor) ((MenuCommand) target).context.delegate).setCampaign(null);
                return;
            case 14:
                // Links run both ways: the dialog's dispatcher points at its popup with kind 3,
                // and the popup's callback points back at this task with kind 14.
                TaskDispatcher popupTask = new TaskDispatcher(this, (byte) 14);
                NewImageDialog newImageDialog = (NewImageDialog) MarkupText.dictionary.getCachedFont(NewImageDialog.KEY);
                PopupScreen nidPopup = new PopupScreen(newImageDialog, (byte) 14);
                newImageDialog.taskDispatcher = new TaskDispatcher(nidPopup, (byte) 3);
                nidPopup.callback = popupTask;
                AppHelpers.app.createTransparentBox(nidPopup);
                return;
            case 15:
                TaskDispatcher popupTask2 = new TaskDispatcher(this, (byte) 15);
                FileNode folder = (FileNode) ((ActionRunner3) target).context.fileChooser.second;
                // Unlike kind 18, the callback is wrapped in a second TaskDispatcher of kind 6
                // before the panel gets it. The folder comes from the file chooser's second slot.
                PopupScreen.showPanel(new TaskDispatcher(popupTask2, (byte) 6), folder, false);
                return;
            case 16:
                ((ActionRunner3) target).context.fileChooser.fourth = (DrawState) ((ActionRunner3) target).context.fileChooser.first;
                return;
            case 17:
                // Follows two callback links and dismisses the widget at the end: from the popups'
                // SettingsPage to a ListPanel4, then from that list's selection SettingsPage to a
                // widget. A null at either link ends the branch without error.
                TaskDispatcher popupTask3 = (TaskDispatcher) ((SettingsPage) ((ActionRunner3) target).context.popups.owner).callback;
                if (popupTask3 != null) {
                    popupTask3 = (TaskDispatcher) ((SettingsPage) ((ListPanel4) popupTask3.target).selectionModel.owner).callback;
                    if (popupTask3 != null) {
                        ((SpriteBackedWidget) popupTask3.target).dismiss();
                    }
                }
                return;
            case 18:
                TaskDispatcher popupTask4 = new TaskDispatcher(this, (byte) 18);
                FileNode folder4 = (FileNode) ((ActionDispatcher6) target).owner.fileChooser.second;
                PopupScreen.showPanel(popupTask4, folder4, false);
                return;
            case 19:
                BundleUploadScreen painter = (BundleUploadScreen) ((CommandHandler) target).target;
                NetworkComponentsProvider uploadSession = painter.session;
                ListenerBinding binding = painter.binding;
                ImageResource[] resources = painter.regions;
                StringBuilder uploadMsg = new StringBuilder();
                // Builds an "uploading..." label, then a TaskCallback8 of kind 5 carrying the
                // screen's binding, session and image regions. DataLoader.loadAsync starts it in
                // the binding's scope.
                TextLabel uploadLabel = Formatter.createLabel(LogSettings.logger, "uploading[i18n]: uploading", uploadMsg, "...", false);
                TaskCallback8 uploadTC = new TaskCallback8(binding, uploadLabel, uploadSession, resources, (byte) 5, false);
                DataLoader.loadAsync(uploadTC, binding.scope);
                return;
            // Any other kind reloads the username dialog's edit dialog. It then calls refresh2 on
            // the payload of the PageLauncher that owns the dialog's selection, and skips that
            // call when the payload is null.
            default:
                ((UsernameDialog) ((CommandHandler) target).target).editDialog.reload();
                Refreshable6 refreshable = (Refreshable6) ((PageLauncher) ((UsernameDialog) ((CommandHandler) target).target).selection.owner).payload;
                if (refreshable != null) {
                    refreshable.refresh2();
                    return;
                }

        }
    }
}
