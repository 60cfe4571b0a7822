/*
 * Opens the app's screens and dialogs. Most static methods create a screen through
 * AppContext.current, wrap it in a PageLauncher tagged with a screen id, give the screen a
 * listener object that holds the launcher, fill its fields from the arguments, store the caller's
 * callback in payload, and show it with UiFactory.app.show. getScreen casts the shared screen back
 * by that id, so each opener's id must match the class it creates. tryOpenGameUrl routes game
 * links instead, and the openWith methods show a screen only when there is no layout or the
 * network store reports the request unsatisfied.
 */
package unnamed;

public final class PageLauncher extends DelegatingWrapper {
    /**
     * Typed Object because each opener stores a different callback type here; newFromState leaves
     * it null.
     */
    public Object payload;
    /**
     * Selects the cast in getScreen: ids 0 to 28 each name one screen class and any other value
     * means UsernameDialog, which openUsernameEditor opens with 29.
     */
    public final byte screenId;
    /** The wrapped screen, the same object as the delegate, typed for getScreen. */
    public final CoinsScreenBase screen;
    /** The user whose page this is (TaskRunner2 kind 21 requests the user's events by it); null until set. */
    public PageProfile profile;

    /**
     * Builds the games list screen (ObjectRenderer, id 11) that openViewer fills; the listener is
     * attached after the delegating call because it needs this launcher as its owner.
     */
    public PageLauncher() {
        this((ObjectRenderer) AppContext.current.create(ObjectRenderer.FACTORY), (byte) 11);
        ((ObjectRenderer) this.screen).listener = new RankingHelpHandler(this, (byte) 3);
    }

    /**
     * Opens the tween editor bound to config and flag with the first button-bar item disabled,
     * keeping dispatcher in payload.
     */
    public static void openTextEditor(TaskDispatcher dispatcher, AnimationConfig config, Boolean flag) {
        PageLauncher pageLauncher = new PageLauncher((TweenEditorPanel) AppContext.current.create(TweenEditorPanel.factory), (byte) 27);
        ((TweenEditorPanel) pageLauncher.screen).listener = new PlayerKickHandler(pageLauncher);
        ((TweenEditorPanel) pageLauncher.screen).editor.bind(config, flag);
        ((TweenEditorPanel) pageLauncher.delegate).buttonBar.setItemState(0, Enabled.DISABLED);
        pageLauncher.payload = dispatcher;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens a password dialog with an ActionTask5 set as its buttons and consumer kept in payload.
     */
    public static void openPage(StringConsumer consumer) {
        PageLauncher pageLauncher = new PageLauncher((PasswordDialog) AppContext.current.create(PasswordDialog.FACTORY), (byte) 4);
        ((PasswordDialog) pageLauncher.screen).buttons = new ActionTask5(pageLauncher, (byte) 26);
        pageLauncher.payload = consumer;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens the delete-game screen for progressTracker under roomController, keeping listener in
     * payload.
     */
    public static void openEditor(ValueListener listener, PlayRoomController roomController, ProgressTracker2 progressTracker) {
        PageLauncher pageLauncher = new PageLauncher((DeleteGameScreen) AppContext.current.create(DeleteGameScreen.TYPE), (byte) 10);
        ((DeleteGameScreen) pageLauncher.screen).deleteListener = new MultiListener2(pageLauncher, (byte) 21);
        ((DeleteGameScreen) pageLauncher.screen).owner = roomController;
        ((DeleteGameScreen) pageLauncher.screen).game = progressTracker;
        pageLauncher.payload = listener;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * openViewer under the name the chat opens its game picker by (UiActionTask kind 27): the
     * picked game goes to the handler.
     */
    public static void launch(Handler2 handler, NetworkComponentsProvider session, boolean checkAccess) {
        openViewer(handler, session, checkAccess);
    }

    /**
     * The viewable games list; the launcher's list listener (RankingHelpHandler kind 3, apply)
     * hands the picked game to the payload as a Handler2, so the caller's handler is one.
     */
    public static void openViewer(Handler2 visitor, NetworkComponentsProvider session, boolean checkAccess) {
        PageLauncher pageLauncher = new PageLauncher();
        // The games list is the ObjectRenderer pager's page, a GameListScreen.
        GameListScreen listScreen = (GameListScreen) ((ObjectRenderer) pageLauncher.screen).pager.page;
        BoxLayoutPanel list = listScreen.list;
        // Without checkAccess every game is listed (VIEWABLE_ALL); with it, VIEWABLE_ALL needs the
        // CREW_END permission, otherwise VIEWABLE applies. The same filter goes to both the
        // dispatcher and the load.
        GroupAccess filter = checkAccess ? ((AppModel) session.appContext).permissions.has(AccessRules.CREW_END) ? GroupAccess.VIEWABLE_ALL : GroupAccess.VIEWABLE : GroupAccess.VIEWABLE_ALL;
        LiveMode primaryMode = LiveMode.PRIMARY;
        LiveMode secondaryMode = LiveMode.SECONDARY;
        // Old rows are removed and a large-space label goes first, so the list starts fresh before
        // loading begins.
        list.removeAllChildren();
        ThemeFactory colors = ActionHandler.DEFAULT_COLORS;
        list.add(new TextLabel4(UiUtils.largeSpace(colors, colors)), true);
        ResultDispatcher dispatcher = new ResultDispatcher(listScreen, session, filter);
        LairGameLinks links = ((AppModel) session.appContext).queue;
        // Loading starts before the page is shown, with the primary and secondary live modes and
        // the queue's default value; the dispatcher it receives holds listScreen, session and
        // filter.
        GameUtil.load(dispatcher, links, filter, primaryMode, secondaryMode, links.defaultValue());
        pageLauncher.payload = visitor;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens the optimize-options panel; document passes through
     * CanvasDocument.EMPTY_KIND.normalize before becoming its parent panel, and enabled is copied
     * as given.
     */
    public static void openCategory(Consumer2 listener, CanvasDocument document, boolean enabled) {
        PageLauncher pageLauncher = new PageLauncher((OptimizeOptionsPanel) AppContext.current.create(OptimizeOptionsPanel.FACTORY), (byte) 14);
        ((OptimizeOptionsPanel) pageLauncher.screen).sizeInfo = new RankingHelpHandler(pageLauncher, (byte) 9);
        ((OptimizeOptionsPanel) pageLauncher.screen).parentPanel = (CanvasDocument) CanvasDocument.EMPTY_KIND.normalize(document);
        ((OptimizeOptionsPanel) pageLauncher.screen).enabled = enabled;
        pageLauncher.payload = listener;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens the skinned button view with both proxy entries handed to its panel's
     * setServerAddress, keeping resultListener3 in payload.
     */
    public static void openFormPage(ResultListener3 resultListener3, ProxyEntry proxySettings, ProxyEntry proxySettings2) {
        PageLauncher pageLauncher = new PageLauncher((SkinnedButtonView) AppContext.current.create(SkinnedButtonView.FACTORY), (byte) 17);
        ((SkinnedButtonView) pageLauncher.screen).icon = new RankingHelpHandler(pageLauncher, (byte) 19);
        ((SkinnedButtonView) pageLauncher.delegate).panel.setServerAddress(proxySettings, proxySettings2);
        pageLauncher.payload = resultListener3;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens the screen panel with links as palette and group's room fields, and its first icon
     * item disabled.
     */
    public static void openAccountPage(ResultCallback8 resultCallback8, LairGameLinks links, Group2 group) {
        PageLauncher pageLauncher = new PageLauncher((ScreenPanel) AppContext.current.create(ScreenPanel.FACTORY), (byte) 19);
        ((ScreenPanel) pageLauncher.screen).border = new RankingHelpHandler(pageLauncher, (byte) 28);
        ((ScreenPanel) pageLauncher.screen).palette = links;
        ((ScreenPanel) pageLauncher.delegate).painter.setRoomFields(group);
        ((ScreenPanel) pageLauncher.delegate).icon.setItemState(0, Enabled.DISABLED);
        pageLauncher.payload = resultCallback8;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens the offset dialog with only a DialogCallback attached and positionListener in payload.
     */
    public static void openLinkPage(PositionListener positionListener) {
        PageLauncher pageLauncher = new PageLauncher((OffsetDialogPanel) AppContext.current.create(OffsetDialogPanel.dialogStyle), (byte) 23);
        ((OffsetDialogPanel) pageLauncher.screen).dialog = new DialogCallback(pageLauncher, (byte) 9);
        pageLauncher.payload = positionListener;
        UiFactory.app.show(pageLauncher);
    }

    public static void openTextFields(MessageListener messageListener, String title, String value, CharSequence text, String input) {
        PageLauncher pageLauncher = new PageLauncher((EnterPanel) AppContext.current.create(EnterPanel.TYPE_INFO), (byte) 24);
        ((EnterPanel) pageLauncher.screen).listener = new DialogCallback(pageLauncher, (byte) 26);
        ((EnterPanel) pageLauncher.screen).panel.title = title;
        ((EnterPanel) pageLauncher.screen).valueLabel.setText(value);
        ((EnterPanel) pageLauncher.screen).textLabel.setText(text);
        ((EnterPanel) pageLauncher.screen).inputField.setValue(input == null ? "" : input);
        pageLauncher.payload = messageListener;
        UiFactory.app.show(pageLauncher);
    }

    public static boolean tryOpenGameUrl(String url) {
        if (url.startsWith("game://") || url.startsWith("play://")) {
            StringBuilder builder = new StringBuilder();
            // The progress message is created before the link call and passed into its
            // LinkOpenCallback.
            StatusMessage message = Formatter.showProgress(Localizer.logger, "loading[i18n]: loading", builder, "...", false);
            if (url.startsWith("game://")) {
                ((AppModel) App.session.appContext).links.openGame(new LinkOpenCallback(message, (byte) 4), url);
            } else {
                ((AppModel) App.session.appContext).links.openPlay(new LinkOpenCallback(message, (byte) 5), url);
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the other openers it sets no payload and returns the launcher, already shown; the
     * player list comes from the game's host attribute and state key.
     */
    public static PageLauncher newFromState(GameHandle gameHandle) {
        PageLauncher pageLauncher = new PageLauncher((GameInfoScreen2) AppContext.current.create(GameInfoScreen2.KIND), (byte) 12);
        ((GameInfoScreen2) pageLauncher.screen).stage = new TypedHolder(pageLauncher, (byte) 0);
        ((GameInfoScreen2) pageLauncher.delegate).populatePlayers(gameHandle, null, PlayKey.of(gameHandle.host.info.attr, gameHandle.state.key));
        UiFactory.app.show(pageLauncher);
        return pageLauncher;
    }

    /**
     * The PlayerKickHandler argument is only stored in payload; a new one owned by this launcher
     * becomes the fader, and session and sessionState2 go on the screen.
     */
    public static void openEditPage(NetworkComponentsProvider session, SessionState2 sessionState2, PlayerKickHandler playerKickHandler) {
        PageLauncher pageLauncher = new PageLauncher((PasswordChangeDialog) AppContext.current.create(PasswordChangeDialog.DEFAULT_STYLE), (byte) 28);
        ((PasswordChangeDialog) pageLauncher.screen).fader = new PlayerKickHandler(pageLauncher);
        ((PasswordChangeDialog) pageLauncher.screen).listener = session;
        ((PasswordChangeDialog) pageLauncher.screen).interval = sessionState2;
        pageLauncher.payload = playerKickHandler;
        UiFactory.app.show(pageLauncher);
    }

    public static void openLoginPage(NetworkComponentsProvider session, SessionState2 sessionState2, EventConsumer loginListener) {
        PageLauncher pageLauncher = new PageLauncher((ListPage) AppContext.current.create(ListPage.FACTORY), (byte) 25);
        ((ListPage) pageLauncher.screen).listener = new PlayerKickHandler(pageLauncher);
        // The list lives in the ListPage pager's page, a RelationsTab; its container becomes the
        // session whose appContext supplies the loader below.
        RelationsTab tab = (RelationsTab) ((ListPage) pageLauncher.screen).pager.page;
        tab.container = session;
        // A null sessionState2 counts as having no key.
        MapTexture key = sessionState2 != null ? sessionState2.key : null;
        BoxLayoutPanel list = tab.list;
        list.removeAllChildren();
        // No key: the list shows only the empty item. Otherwise it shows the loading item while
        // the session's track backend loads by key, reporting to a DispatchCallback on the tab.
        if (key == null) {
            list.add(tab.emptyItem, true);
        } else {
            list.add(tab.loadingItem, true);
            SessionScanTask users = ((AppModel) tab.container.appContext).sessionState;
            ((QueryBackend) users.backend).track.load(new DispatchCallback(tab, (byte) 13), key, false);
        }
        pageLauncher.payload = loginListener;
        UiFactory.app.show(pageLauncher);
    }

    public static void openUsernameEditor(NetworkComponentsProvider session, SessionState2 sessionState2, boolean autoCreated, Refreshable6 refreshable6) {
        PageLauncher pageLauncher = new PageLauncher((UsernameDialog) AppContext.current.create(UsernameDialog.LAYOUT_INFO), (byte) 29);
        ((UsernameDialog) pageLauncher.screen).selection = new PlayerKickHandler(pageLauncher);
        // Both widgets come from the same dialog; the info text below goes into nameField.
        ShadowLabel displayNameLabel = ((UsernameDialog) pageLauncher.delegate).displayNameLabel;
        TextWidget2 infoLabel = ((UsernameDialog) pageLauncher.delegate).nameField;
        ((UsernameDialog) pageLauncher.screen).tab = session;
        ((UsernameDialog) pageLauncher.screen).listener = sessionState2;
        // autoCreated takes precedence and names a 24-hour window; otherwise a PEER key gets the
        // login reminder and anything else, a null state included, gets the general text.
        if (autoCreated) {
            infoLabel.setText(Dialogs.formatText("UsernameEditorXHoursETC[i18n]: We have auto-created a username for the account. You are free to change your username anytime within the next {0} hours.", 24L));
        } else if (sessionState2 == null || sessionState2.key.getKind() != UserType.PEER) {
            infoLabel.setText(Localizer.instance.translate("UsernameEditingInfoForMiscETC[i18n]: You can update the username and display name below. Choose wisely."));
        } else {
            infoLabel.setText(Localizer.instance.translate("UsernameEditingInfoLoginETC[i18n]: Update the username for your account. Please make sure to login via your new username once you changed it."));
        }
        AbstractTextEditor usernameField = ((UsernameDialog) pageLauncher.screen).usernameField;
        // A null state sets both fields to null; a null name alone becomes the empty string, while
        // resourceKey goes to the display-name label as is.
        if (sessionState2 != null) {
            String name = sessionState2.name;
            usernameField.setValue(name == null ? "" : name);
            displayNameLabel.setText(sessionState2.resourceKey);
        } else {
            usernameField.setValue(null);
            displayNameLabel.setText(null);
        }
        pageLauncher.payload = refreshable6;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Opens the auto-translator dialog mirroring settings: all four toggles start off with empty,
     * disabled fields, then each configured translator turns its own pair on. payload is a
     * StorageCallback built from settings rather than a caller-supplied callback.
     */
    public static void openSocialLinks(GameSettings settings) {
        RetryingTranslator translator = settings.translator;
        AppLocale locale = settings.translateTarget;
        StorageCallback callback = new StorageCallback(settings, (byte) 18);
        PageLauncher pageLauncher = new PageLauncher((AutoTranslatorDialog) AppContext.current.create(AutoTranslatorDialog.FACTORY), (byte) 26);
        ((AutoTranslatorDialog) pageLauncher.screen).listener = new PlayerKickHandler(pageLauncher);
        ValuePanel panel = (ValuePanel) ((AutoTranslatorDialog) pageLauncher.delegate).picker.page;
        // Index 0 is kept for a null or unknown locale; base locales sit at their position plus
        // one.
        panel.localeChoice.setSelectedIndex(0);
        panel.firstToggle.toggled = false;
        panel.firstField.setValue("");
        panel.firstField.setState(Enabled.DISABLED);
        panel.secondToggle.toggled = false;
        panel.secondField.setValue("");
        panel.secondField.setState(Enabled.DISABLED);
        panel.thirdToggle.toggled = false;
        panel.thirdField.setValue("");
        panel.thirdField.setState(Enabled.DISABLED);
        panel.fourthToggle.toggled = false;
        panel.fourthField.setValue("");
        panel.fourthField.setState(Enabled.DISABLED);
        if (translator != null) {
            // Each entry is read under translator.lock; the count is taken from getTranslatorCount
            // on every pass.
            for (int i = 0; i < translator.getTranslatorCount(); i++) {
                TextTranslator entry;
                synchronized (translator.lock) {
                    entry = (TextTranslator) translator.entries.get(i);
                }
                // Each of the four translator classes maps to one fixed toggle/field pair, first
                // to fourth in this order; its stored credential, or "" when null, fills the field
                // and enables it. Other entry types change nothing.
                if (entry instanceof MyMemoryTranslator) {
                    panel.firstToggle.toggled = true;
                    String text = ((MyMemoryTranslator) entry).email;
                    if (text == null) {
                        text = "";
                    }
                    panel.firstField.setValue(text);
                    panel.firstField.setState(Enabled.ENABLED);
                } else if (entry instanceof YandexTranslator) {
                    panel.secondToggle.toggled = true;
                    String text = ((YandexTranslator) entry).apiKey;
                    if (text == null) {
                        text = "";
                    }
                    panel.secondField.setValue(text);
                    panel.secondField.setState(Enabled.ENABLED);
                } else if (entry instanceof GoogleTranslator) {
                    panel.thirdToggle.toggled = true;
                    String text = ((GoogleTranslator) entry).apiKey;
                    if (text == null) {
                        text = "";
                    }
                    panel.thirdField.setValue(text);
                    panel.thirdField.setState(Enabled.ENABLED);
                } else if (entry instanceof MicrosoftTokenProvider) {
                    panel.fourthToggle.toggled = true;
                    String text = ((MicrosoftTokenProvider) entry).subscriptionKey;
                    if (text == null) {
                        text = "";
                    }
                    panel.fourthField.setValue(text);
                    panel.fourthField.setState(Enabled.ENABLED);
                }
            }
        }
        if (locale != null) {
            int index = 0;
            while (true) {
                // Linear search: a locale at position 2 of AppLocale.ALL_BASE selects index 3; no
                // match leaves index 0.
                if (index < AppLocale.ALL_BASE.length) {
                    if (locale.equals(AppLocale.ALL_BASE[index])) {
                        panel.localeChoice.setSelectedIndex(index + 1);
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
        }
        pageLauncher.payload = callback;
        UiFactory.app.show(pageLauncher);
    }

    public static void openResizeDialog(Consumer2 documentHandle, int width, int height) {
        PageLauncher pageLauncher = new PageLauncher((DimensionScreen) AppContext.current.create(DimensionScreen.STYLE), (byte) 22);
        ((DimensionScreen) pageLauncher.delegate).listener = new DialogCallback(pageLauncher, (byte) 8);
        ((DimensionScreen) pageLauncher.delegate).widthField.setValue(String.valueOf(width));
        ((DimensionScreen) pageLauncher.delegate).heightField.setValue(String.valueOf(height));
        pageLauncher.payload = documentHandle;
        UiFactory.app.show(pageLauncher);
    }

    /**
     * Reads the host attribute and progress key from gameHandle, then defers to openWithCallback.
     */
    public static void openWithTrack(LayoutBase layout, final NetworkComponentsProvider session, final PackProperty key, final AlarmKey replay, GameHandle gameHandle) {
        ProgressTracker2 progress = gameHandle.state;
        Key cell;
        // A Key is built only when the progress config flags are enabled; otherwise null is
        // passed on.
        if (progress.config.flags.enabled) {
            Attr attr = gameHandle.host.info.attr;
            PlayKey playKey = progress.key;
            cell = new Key();
            cell.first = attr;
            cell.second = playKey;
        } else {
            cell = null;
        }
        openWithCallback(layout, session, key, replay, cell);
    }

    public static void openWithCallback(LayoutBase layout, final NetworkComponentsProvider session, final PackProperty key, final AlarmKey replay, Key cell) {
        // A screen opens when there is no layout or the network store does not consider key,
        // replay and cell satisfied; if the layout exists and they are satisfied, it is just
        // refreshed.
        if (layout == null || !((PlayMappingStore) session.networkService).isSatisfied(key, replay, cell)) {
            PageLauncher pageLauncher = new PageLauncher((PanelWidget) AppContext.current.create(PanelWidget.FACTORY), (byte) 0);
            ((PanelWidget) pageLauncher.screen).flow = new ActionTask5(pageLauncher, (byte) 7);
            ((PanelWidget) pageLauncher.screen).listener = session;
            ((PanelWidget) pageLauncher.screen).window = key;
            ((PanelWidget) pageLauncher.screen).replay = replay;
            ((PanelWidget) pageLauncher.screen).pending = cell;
            GameService games = ((AppModel) session.appContext).games;
            // The fetch is keyed by a PanelWrapper of key and replay, the same pairing
            // RequestTask.id builds; a Host bound to the screen and cell is its callback.
            games.requests.fetch(new Host((PanelWidget) pageLauncher.screen, cell, (byte) 20), new PanelWrapper(key, replay), true);
            pageLauncher.payload = layout;
            ((PanelWidget) pageLauncher.screen).setContinueMode(layout != null);
            UiFactory.app.show(pageLauncher);
            return;
        }
        layout.refresh();
    }

    /**
     * Like openWithTrack but takes progress and attr directly; a null progress gives a null Key
     * rather than failing.
     */
    public static void openWithAccount(LayoutBase layout, final NetworkComponentsProvider session, final PackProperty key, final AlarmKey replay, ProgressTracker2 progress, Attr attr) {
        Key cell;
        if (progress != null && progress.config.flags.enabled) {
            PlayKey playKey = progress.key;
            cell = new Key();
            cell.first = attr;
            cell.second = playKey;
        } else {
            cell = null;
        }
        openWithCallback(layout, session, key, replay, cell);
    }

    @Override
    public final CoinsScreenBase getScreen() {
        // Each id casts the shared screen to the class its opener created, so a mismatched id
        // throws ClassCastException here.
        switch (this.screenId) {
            case 0:
                return (PanelWidget) this.screen;
            case 1:
                return (BundleActionPanel) this.screen;
            case 2:
                return (PendingMapsView) this.screen;
            case 3:
                return (ConfirmDialogPanel) this.screen;
            case 4:
                return (PasswordDialog) this.screen;
            case 5:
                return (ConfirmScreen) this.screen;
            case 6:
                return (ActionHandler5) this.screen;
            case 7:
                return (WorldUploadTask) this.screen;
            case 8:
                return (RefundNotice) this.screen;
            case 9:
                return (RedoTurnDialog) this.screen;
            case 10:
                return (DeleteGameScreen) this.screen;
            case 11:
                return (ObjectRenderer) this.screen;
            case 12:
                return (GameInfoScreen2) this.screen;
            case 13:
                return (AdjustmentDialog) this.screen;
            case 14:
                return (OptimizeOptionsPanel) this.screen;
            case 15:
                return (InsertBlankDialog) this.screen;
            case 16:
                return (CutFramesAction) this.screen;
            case 17:
                return (SkinnedButtonView) this.screen;
            case 18:
                return (RatingDialog) this.screen;
            case 19:
                return (ScreenPanel) this.screen;
            case 20:
                return (SceneRenderer2) this.screen;
            case 21:
                return (GroupRenderer) this.screen;
            case 22:
                return (DimensionScreen) this.screen;
            case 23:
                return (OffsetDialogPanel) this.screen;
            case 24:
                return (EnterPanel) this.screen;
            case 25:
                return (ListPage) this.screen;
            case 26:
                return (AutoTranslatorDialog) this.screen;
            case 27:
                return (TweenEditorPanel) this.screen;
            case 28:
                return (PasswordChangeDialog) this.screen;
            default:
                return (UsernameDialog) this.screen;
        }
    }

    /**
     * The screen is both the delegate handed to DelegatingWrapper and the typed screen field; the
     * byte passed to super is the same for every launcher.
     */
    public PageLauncher(CoinsScreenBase action, byte screenId) {
        super(action, (byte) 10);
        this.screenId = screenId;
        this.screen = action;
    }
}
