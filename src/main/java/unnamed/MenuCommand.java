/*
 * Runs one editor menu command when completed, chosen by the action byte given at construction,
 * against the given workspace. Several commands first ask to discard unsaved changes and continue
 * through ActionTask9 with their own kind. Verification gates the upload and the success message,
 * and the updater opens an inquiry dialog with Continue and Cancel. Any action value not listed
 * falls to the default branch, which shows the pack text.
 */
package unnamed;

public final class MenuCommand implements CompletionCallback {
    public final byte action;
    public final Workspace context;
    /**
     * The editor state that the menu bar's workspace belongs to (its session, set before the menu
     * is built), whose loaded-records list the open and create callbacks add the read map to.
     */
    public final MapStateEditor model;
    /**
     * The check list whose selections the reload question (TaggedCallback4, kind 20) clears once
     * the workspace is reloaded; null until set.
     */
    public Object list;

    public MenuCommand(Workspace context, byte action) {
        this.action = action;
        this.context = context;
        // The constructor fails with a ClassCastException unless the workspace session is a
        // MapStateEditor.
        this.model = (MapStateEditor) context.session;
    }

    @Override
    public final void onComplete() {
        final Workspace context = this.context;
        switch (this.action) {
            case 0:
                try {
                    ScenarioMap map = context.getSelectedEditor().map;
                    MapEditor editor = context.getSelectedEditor();
                    int index = editor.getSelectedIndex();
                    // With no scenario selected the null has no source; this exception, like any
                    // other thrown while building the screen, is shown in a popup instead of
                    // propagating.
                    new AiRunnerScreen(map, (index >= 0 ? editor.map.getScenario(index) : null).source).buildControls();
                } catch (Exception e) {
                    GdxUtils.showThrowablePopup(e, null);
                }

                // exit
                return;
            case 1:
                // The upload screen opens only when the map verifies.
                if (((MapStateEditor) context.session).verifyMap()) {
                    NetworkComponentsProvider session = ClientState.session;
                    MapEditor editor = context.getEditor();

                    ListenerBinding templateListener = new ListenerBinding(ActionDispatcher3.getInstance(),
                            editor.context, ClipSnapshot.fromSource(editor.map, false));
                    ImageResource[] root = context.getEditor().map.pictures;

                    CompositeWidget size = AppHelpers.app;

                    BundleUploadScreen painter = (BundleUploadScreen) MarkupText.dictionary.getCachedFont(BundleUploadScreen.FACTORY);
                    painter.session = session;
                    painter.binding = templateListener;
                    painter.regions = root;
                    // The screen is centred on the application widget.
                    painter.show(size, size.width / 2, size.height / 2);
                }

                // exit
                return;
            case 2: {
                NetworkComponentsProvider session = ClientState.session;
                ((MapStateEditor) context.session).getClass();

                SettingsPage.showSettings(null, session, new ColumnLayout());
                return;
            }
            // The discard-confirm actions continue with ActionTask9 kinds that are not in order: 3
            // gives 8, 6 gives 11, 7 gives 10, 8 gives 12 and 9 gives 13.
            case 3:
                context.confirmDiscardChanges(new ActionTask9(this, (byte) 8));

                return;
            case 4:
                // Nothing is shown here when verification fails.
                if (((MapStateEditor) context.session).verifyMap())
                    GdxUtils.showMessage(MessageType.SUCCESS, LogSettings.logger.translate("BundleVerified[i18n]: Bundle Verified"),
                            LogSettings.logger.translate("BundleVerifiedGoodETC[i18n]: The bundle was successfully verified and no errors have been found."));

                // exit
                return;
            case 5: {
                ActionTask9 continueHandler = new ActionTask9(this, (byte) 9);
                FileNode editorContext = context.getEditor().context;
                ScenarioMap map = context.getEditor().map;
                ModeDispatcher2 dispatcher = new ModeDispatcher2(this, (byte) 6);

                GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("BundleUpdater[i18n]: Bundle Updater"),
                        GdxUtils.formatText("BundleUpdaterInformationETC[i18n]: To update the bundle internals, select the {WINK}{BOLD}{0}{/BOLD}{/WINK} file.\n\n{LINE}COMMENT{/LINE}: running the updater will (a) add new and (b) update existing elements  in your map. Refer to the modding guide for more information.", "bundle.config"),
                        new ActionHandler(editorContext, dispatcher, continueHandler, map, (byte) 19, false),
                        new String[]{LogSettings.logger.translate("Continue[i18n]: Continue"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});

                // exit
                return;
            }
            case 6:
                context.confirmDiscardChanges(new ActionTask9(this, (byte) 11));

                return;
            case 7:
                context.confirmDiscardChanges(new ActionTask9(this, (byte) 10));

                return;
            case 8:
                context.confirmDiscardChanges(new ActionTask9(this, (byte) 12));

                return;
            case 9:
                context.confirmDiscardChanges(new ActionTask9(this, (byte) 13));

                return;
            case 10:
                context.saveWithProgress();

                return;
            // Reached for 11 and any other unlisted value; the pack text is resolved from the
            // map's key under the "pack" storage path.
            default: {
                TaggedCallback4 callback = new TaggedCallback4(this, (byte) 20);
                PrefixedPath packPath = ((GameSettings) ClientState.session.screenFactory).storagePaths.resolve("pack");
                PackProperty key = context.getEditor().map.key;
                PopupScreen.showText(callback, packPath, ActionDispatcher3.getInstance().resolve(key));
                return;
            }
        }
    }

}
