/*
 * Routes the result or failure of an asynchronous load back to the screen that asked for it. Each
 * instance holds a target object and a byte kind, and both onError and onResult2 switch on that
 * kind to decide how to cast the target (and, on success, the value) and which widgets to update.
 * A kind handled in both methods works on the same target type in each, so success fills the
 * screen and failure resets or reports on it. Kind 21 on success delegates to showRankings, and
 * any kind without its own case falls to a default that schedules the next fetch of a
 * ThreadMessageFeed. The caller must pair each kind with the matching target type, because every
 * cast is unchecked and a mismatch throws ClassCastException when the callback fires.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Both fields are final and set only in the constructor, so one instance always answers for the
 * same target and branch.
 */
public final class DispatchCallback extends UserInfoLoader {

    /**
     * Selects the branch in both callbacks: 0 to 21 have their own cases, and every other value
     * reaches the default case.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind: for example LoadingScreen for 21, RelationsTab for 13 and
     * an EventRouter for the default case.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, and neither is checked here, so a wrong pairing
     * shows up only when a result or error arrives.
     */
    public DispatchCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the rankings list once the load for kind 21 succeeds. The value must be a CategoryRow
     * array and the target a LoadingScreen. The dialog's two controls are re-enabled and the
     * footer is cleared whatever happens next. The list is built only while the dialog root still
     * has content; otherwise the footer stays empty. Each row becomes a StoreScreen entry followed
     * by a divider, and each category tier inside a row becomes one line showing a player, their
     * partner and two profile widgets.
     */
    private void showRankings(Object value) {
        CategoryRow[] rows = (CategoryRow[]) value;
        LoadingScreen dialog = (LoadingScreen) target;
        // The controls are enabled before the content check, so the dialog becomes usable again
        // even when no list is built.
        ViewComponent refreshButton = dialog.cancelButton;
        Enabled enabled = Enabled.ENABLED;
        refreshButton.setEnabledState(enabled);
        dialog.listView.setEnabledState(enabled);
        BoxLayoutPanel challengesPanel = dialog.footer;
        // Clearing first keeps a repeated load from stacking a second list under the first.
        challengesPanel.removeAllChildren();
        // With no content the method ends here, leaving the controls enabled and the footer empty.
        if (dialog.root.hasContent()) {
            // The cast shows that getCachedFont with this style key yields a ListScreen4, which
            // the WidgetBinder below wraps.
            ListScreen4 fragment = (ListScreen4) ((Context4) dialog.context).getCachedFont(ListScreen4.STYLE);
            WidgetBinder binder = new WidgetBinder(fragment, (byte) 16);
            fragment.listModel = new EventRouter(binder, (byte) 17);
            // The same Listener goes into the fragment's listSelection and into a local variable,
            // so existing rows and new rows use one session.
            Listener libManState = fragment.listSelection = dialog.loadingTask.owner;
            // hand the current session to the rows already in the list
            for (int i = 0; i < fragment.listPanel.children.size; i++) {
                Content contentHolder = fragment.listPanel.getChildAt(i);
                if (contentHolder instanceof ViewStateHolder) {
                    ((StoreScreen) ((ViewStateHolder) contentHolder).content).selection = libManState;
                }
            }
            // Events from the binder come back as an EventRouter wrapping this callback with code
            // 21.
            binder.target = new EventRouter(this, (byte) 21);
            // The binder goes into the footer before any rows are added; the rows are then added
            // to the list panel inside it.
            challengesPanel.addChild(binder, true);
            if (rows.length > 0) {
                for (int idx = 0; idx < rows.length; idx++) {
                    final CategoryRow row = rows[idx];
                    // The list fragment and its panel are read back from the binder on every pass,
                    // so every entry lands in the panel the binder shows.
                    ListScreen4 fragParent = (ListScreen4) binder.content;
                    BoxLayoutPanel boxP = fragParent.listPanel;
                    // A separate StoreScreen and ViewStateHolder are made for each row; the holder
                    // is what is added to the list panel.
                    StoreScreen fragment2 = (StoreScreen) ((Context4) fragParent.factory).getCachedFont(StoreScreen.DEFAULT_STYLE);
                    ViewStateHolder v = new ViewStateHolder(fragment2);
                    fragment2.dialog = new EventRouter(v, (byte) 16);
                    // Each entry takes its session from the list fragment, the same source the
                    // existing rows got theirs from above.
                    fragment2.selection = fragParent.listSelection;
                    Label fragment2HeaderLabel = fragment2.badge;
                    BoxLayoutPanel fragment2Vert = fragment2.footer;
                    Context4 context = (Context4) fragment2.delegate;
                    IconButton fragment2Color = fragment2.pricing;
                    BoxLayoutPanel priceBox = fragment2.counter;
                    Label nameL = fragment2.priceTag;
                    ExpandableText descL = fragment2.panel;
                    ImageWidget iconH = fragment2.baseContent;
                    // A null row still adds an entry and a divider, but with every field cleared
                    // by the else branch.
                    if (row != null) {
                        final ChallengeCategory c = row.category;
                        final FriendEntry owner = row.owner;
                        // With no owner the icon gets a null color scheme instead of the owner's.
                        iconH.setColorScheme(owner != null ? owner.colorScheme : null);
                        // The color is -1 for an active category and -16777216 for an inactive
                        // one.
                        fragment2Color.color = c.active ? -1 : -16777216;
                        // Both boxes are emptied before they are filled, so an entry never shows
                        // children left over from an earlier fill.
                        priceBox.removeAllChildren();
                        fragment2Vert.removeAllChildren();
                        PackProperty listener = c.listener;
                        // The title becomes a link only when the category has a listener and
                        // findInMain finds no match for it in the session's network service.
                        // Otherwise, including when listener is null, it is shown as a plain
                        // label. Each path clears the widget the other path uses, so only one
                        // title shows.
                        if (listener != null && ((PlayMappingStore) ClientState.session.networkService).findInMain(listener) == null) {
                            nameL.setText(null);
                            descL.setLinkText(LogSettings.translator.translate(c.title));
                            PackProperty reference = c.listener;
                            // The key holds the serialized listener so the link can name what it
                            // points to; the plain-title path sets it back to null.
                            descL.key = reference != null ? reference.serialize() : null;
                            priceBox.addChild(AppHelpers.createButtonLayout(descL), true);
                        } else {
                            nameL.setText(LogSettings.translator.translate(c.title));
                            descL.setLinkText(null);
                            descL.key = null;
                            // The plain title is wrapped in a margin box sized from the label's
                            // own getCount result.
                            priceBox.addChild(AppHelpers.createMarginBox(nameL.getCount(), nameL), true);
                        }
                        MapTexture[] tiers = c.tiers;
                        // Each tier adds one line to the entry's vertical box, so a category with
                        // three tiers shows three lines.
                        for (int tierIdx = 0; tierIdx < tiers.length; tierIdx++) {
                            MapTexture tier = tiers[tierIdx];
                            // Entries are keyed by tier, while ratings and partners are keyed by
                            // the entry's key. When a tier has no entry all three stay null, and
                            // the widgets below are bound to nulls and show empty.
                            final SessionState2 topSriF = (SessionState2) row.entries.get(tier);
                            final Norm topRatingF;
                            final SessionState2 secondRatingEntryF;
                            if (topSriF != null) {
                                topRatingF = (Norm) row.ratings.get(topSriF.key);
                                secondRatingEntryF = (SessionState2) row.partners.get(topSriF.key);
                            } else {
                                topRatingF = null;
                                secondRatingEntryF = null;
                            }
                            StageFactory2 styleKey = MapViewScreen.mapViewStyle;
                            // Two ChoiceControllers come from the same cached view style: one
                            // shows the entry with its rating and is linked to the partner's key,
                            // and the other shows only the partner. Their DispatchingListeners
                            // carry codes 0 and 1 so the store screen can tell them apart.
                            final ChoiceController profileW = new ChoiceController((MapViewScreen) context.getCachedFont(styleKey));
                            profileW.bindSession(fragment2.selection);
                            profileW.bindEntry(topSriF, null, topRatingF);
                            profileW.setLinkedId(secondRatingEntryF != null ? secondRatingEntryF.key : null);
                            profileW.controller = new DispatchingListener(fragment2, (byte) 0);
                            // Both labels use zero insets, the default font and the same fit
                            // modes; they differ only in color, -6250336 here and -10461088 for
                            // the partner label.
                            TextStyleLoader leftSpec = new TextStyleLoader(Insets2.of(0, 0, 0, 0), AppContext.THEME.getDefaultFont(),
                                    -6250336, FitMode.POPULAR, FitMode.POPULAR, false);
                            final Label leftLabel = new Label(new SelectionPanel(leftSpec));
                            leftLabel.setText(topSriF != null ? topSriF.getLocalizedName() : null);
                            TextStyleLoader rightSpec = new TextStyleLoader(Insets2.of(0, 0, 0, 0), AppContext.THEME.getDefaultFont(),
                                    -10461088, FitMode.POPULAR, FitMode.POPULAR, false);
                            final Label rightLabel = new Label(new SelectionPanel(rightSpec));
                            String partnerText;
                            if (secondRatingEntryF != null) {
                                // The partner text is " @" followed by the partner's translated
                                // name, and it stays null when the tier has no partner.
                                StringBuilder builder = new StringBuilder(" @");
                                partnerText = UiUtils.appendTranslatedTo(LogSettings.translator, secondRatingEntryF.name, builder);
                            } else {
                                partnerText = null;
                            }
                            rightLabel.setText(partnerText);
                            final ChoiceController opponentProfileW = new ChoiceController((MapViewScreen) context.getCachedFont(styleKey));
                            opponentProfileW.bindSession(fragment2.selection);
                            opponentProfileW.bindEntry(secondRatingEntryF, null, null);
                            opponentProfileW.controller = new DispatchingListener(fragment2, (byte) 1);
                            // The RowPanel receives both labels and the opponent widget and is
                            // added to the entry before its children are filled in.
                            final BoxLayoutPanel detailsW = new RowPanel(leftLabel, rightLabel, opponentProfileW);
                            fragment2Vert.addChild(detailsW, false);
                            // The line is built left to right: spacer, profile widget, spacer,
                            // name label, partner label in a margin box (the one child added with
                            // true), spacer, and the opponent widget in a box 50 wide.
                            detailsW.addChild(AppHelpers.createHorizontalSpacer(5), false);
                            detailsW.addChild(AppHelpers.createLeftTopBox(profileW), false);
                            detailsW.addChild(AppHelpers.createHorizontalSpacer(5), false);
                            detailsW.addChild(AppHelpers.createLeftMiddleBox(leftLabel), false);
                            detailsW.addChild(AppHelpers.createLeftMiddleBox(
                                    AppHelpers.createMarginBox(rightLabel.getCount(), rightLabel)), true);
                            detailsW.addChild(AppHelpers.createHorizontalSpacer(5), false);
                            detailsW.addChild(AppHelpers.createFixedWidthBox(50, AppHelpers.createLeftTopBox(opponentProfileW)), false);
                        }
                        // The badge shows the category date as month, day and year, and the header
                        // shows its time as hours, minutes and seconds.
                        fragment2HeaderLabel.setText(c.date.format("{MMM} {D}, {YYYY}"));
                        fragment2.header.setText(c.date.format("{hh}:{mm}:{ss}"));
                    } else {
                        // Resets the same fields the non-null path sets, so a reused widget shows
                        // nothing for a missing row.
                        iconH.setColorScheme(null);
                        fragment2Color.color = -1;
                        nameL.setText(null);
                        descL.setLinkText(null);
                        descL.key = null;
                        fragment2Vert.removeAllChildren();
                        fragment2HeaderLabel.setText(null);
                        fragment2.header.setText(null);
                    }
                    // Every entry is followed by a horizontal divider, so n rows add 2n children
                    // to the panel and the last child is a divider.
                    boxP.addChild(v, false);
                    ThemeFactory theme = AppContext.THEME;
                    Label verticalPane = UiUtils.divider(theme, theme);
                    boxP.addChild(new OrientedPanel(verticalPane, Orientation.HORIZONTAL), false);
                    // Clicks on the entry go to the list fragment through an EventRouter with code
                    // 18.
                    v.clickHandler = new EventRouter(fragParent, (byte) 18);
                }
            }
        }
    }

    @Override
    public final void onError(Exception exception) {
        switch (kind) {
            case 0: {
                // The status label is hidden before the popup, so the screen does not stay in its
                // loading state behind it.
                GameListLoader fragment = (GameListLoader) target;
                ((TextLabel) fragment.statusLabel).hide();
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 1: {
                ManageSubmissionsScreen dialog = (ManageSubmissionsScreen) target;
                dialog.window.close();
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 2: {
                // Only a warning is logged here; the exception itself is not passed on.
                AppHelpers.logWarning("Error loading user for existing translation text.");
                return;
            }
            case 3: {
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 21: {
                // Mirrors the success path of showRankings: the footer gets an error panel instead
                // of the list, and the same two controls are re-enabled.
                AppHelpers.logFailure("Error loading rankings.", exception);
                LoadingScreen dialog = (LoadingScreen) target;
                BoxLayoutPanel loadingPanel = dialog.footer;
                loadingPanel.removeAllChildren();
                loadingPanel.addChild(new MultiplayerSetupScreen("[ERROR 418]"), true);
                dialog.cancelButton.setEnabledState(Enabled.ENABLED);
                dialog.listView.setEnabledState(Enabled.ENABLED);
                return;
            }
            case 4: {
                AppHelpers.logFailure("Error loading user info (hiding user-link).", exception);
                return;
            }
            case 5: {
                // Kinds 5 and 6 fail the same way: the status view is hidden, the error logged and
                // a popup shown.
                Host offlineDialog = (Host) target;
                ((TextLabel) offlineDialog.statusView).hide();
                AppHelpers.logFailure("Error downloading the logs.", exception);
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 6: {
                Host offlineDialog = (Host) target;
                ((TextLabel) offlineDialog.statusView).hide();
                AppHelpers.logFailure("Error downloading the logs.", exception);
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 7: {
                AppHelpers.logFailure("Error updating server data.", exception);
                // The DebugScreen is reached through the ViewBinder's holder, and all ten info
                // texts are set to "-" so no stale values stay on screen.
                DebugScreen screen = (DebugScreen) ((ViewBinder) target).holder;
                screen.cpuInfo.setText("-");
                screen.osInfo.setText("-");
                screen.rendererInfo.setText("-");
                screen.infoText.setText("-");
                screen.eventText.setText("-");
                screen.xText.setText("-");
                screen.osText.setText("-");
                screen.cpuText.setText("-");
                screen.raidText.setText("-");
                screen.dText.setText("-");
                // The next update is set 10 * 1000 = 10,000 ms past GameContext's current time,
                // not Clock's as in most other cases.
                screen.lastUpdate = GameContext.current().getTimeMillis() + 10 * 1000L;
                return;
            }
            case 8: {
                AppHelpers.logException("Error polling pack size (pending).", exception);
                TimedStatusLabel dialog = (TimedStatusLabel) target;
                long currentTimeMs = Clock.currentMillis();
                // A failed poll waits 180,000 ms (three minutes) before the next try, less than
                // the 300,000 ms the success path sets.
                dialog.lastValue = currentTimeMs + 180000L;
                return;
            }
            case 9: {
                // The popup includes the exception text, and every one of the four fields is then
                // filled with the same marker text the popup names, so the panel shows which data
                // is missing.
                GdxUtils.showErrorPopup("Could not load server data due to \"" + exception + "\". Missing data is indicated as \"<missing>\".", null);
                ServerDataLoadingPanel panel = (ServerDataLoadingPanel) target;
                LabelSet data = new LabelSet();
                String missingText = "<missing>";
                data.primary = missingText;
                data.secondary = missingText;
                data.tertiary = missingText;
                data.quaternary = missingText;
                panel.setServerInfo(data);
                return;
            }
            case 10: {
                ((TextLabel) ((TaskRunner2) target).first).hide();
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 11: {
                AppHelpers.logException("Error loading updated joinable games list.", exception);
                ((PeriodicUpdater) target).lastUpdateTime = Clock.currentMillis();
                return;
            }
            case 12: {
                TerminalScreen screen = (TerminalScreen) ((WidgetBinder) ((TerminalHolder) target).binder).content;
                // String.valueOf turns a null exception into "null" instead of throwing.
                String text = String.valueOf(exception);
                AbstractTextEditor editor = screen.editor;
                // The cursor moves to the end of the buffer first, so the error line and the new
                // "> " prompt are appended after all earlier output.
                editor.setCursor(((TextBuffer) editor.getBuffer()).length());
                editor.insertText("ERROR: " + text + "\n");
                editor.insertText("> ");
                screen.showPrompt();
                AppHelpers.logException("Error (in admin terminal).", exception);
                return;
            }
            case 13: {
                RelationsTab tab = (RelationsTab) target;
                // A failure leaves the panel in the same state as a successful load that returned
                // null: only the n/a field shows.
                tab.emptyPanel.removeAllChildren();
                tab.emptyPanel.addChild(tab.naField, true);
                GdxUtils.showThrowablePopup(exception, null);
                return;
            }
            case 14: {
                AppHelpers.logException("Error loading users for ELO table.", exception);
                ((RatingUpdater) target).nextRefreshTime = GameContext.current().elapsedMillis() + 120000L;
                return;
            }
            case 15: {
                // The failure shows the same error panel as kind 21, then re-enables the
                // matchmaking screen's three controls.
                AppHelpers.logFailure("Error loading rankings.", exception);
                MatchmakingScreen dialog = (MatchmakingScreen) target;
                BoxLayoutPanel loadingPanel = dialog.loadingPanel;
                loadingPanel.removeAllChildren();
                loadingPanel.addChild(new MultiplayerSetupScreen("[ERROR 418]"), true);
                dialog.peerList.setEnabledState(Enabled.ENABLED);
                dialog.clanList.setEnabledState(Enabled.ENABLED);
                dialog.inviteButton.setEnabledState(Enabled.ENABLED);
                return;
            }
            case 16: {
                AppHelpers.logWarningWithCause("Error loading if user has password.", exception);
                TextWidget2 label = ((LoginPanel) target).iconLabel;
                // This is a reference comparison: the label is changed only while its text is
                // still the very DEFAULT_STYLE object, so text set by an earlier result is left
                // alone.
                if (label.text == LoginPanel.DEFAULT_STYLE) {
                    label.setText(LoginPanel.SEPARATOR);
                }
                return;
            }
            case 17: {
                AppHelpers.logFailure("Error loading user information for team mandates.", exception);
                return;
            }
            case 18: {
                RegisterAction holder = (RegisterAction) target;
                // Busy is cleared before the error is shown; the wrapped message places the
                // exception into its {0} slot.
                holder.view.setBusy(false);
                LoginPanel2.showConnectionError(exception,
                        LocalizedException2.wrap(exception, "ErrorRegisteringAsGuestX[i18n]: Error registering as guest: \"{0}\".", exception));
                return;
            } case 19: {
                ActionTask4 task = (ActionTask4) target;
                ((LoginPanel2) task.loginPanel).setBusy(false);
                GdxUtils.showThrowablePopup(LocalizedException2.wrap(exception,
                        "ErrorLoggingInViaXErrYETC[i18n]: Error logging in via {0}: \"{1}\".",
                        new Object[] {((GoogleSignInProvider) task.account).email, exception}), null);
                return;
            } case 20: {
                AppHelpers.logFailure("Error loading server version.", exception);
                return;
            } default: {
                ((ThreadMessageFeed) ((EventRouter) target).owner).lastFetchTime = Clock.currentMillis() + 5 * 1000L;
                return;
            }
        }
    }

    @Override
    public final void onResult2(Object value) {
        switch (kind) {
            case 0: {
                IdHolder idHolder = (IdHolder) value;
                GameListLoader button = (GameListLoader) target;
                ((TextLabel) button.statusLabel).hide();
                // The chain of casts walks from the button's parent handler to the screen
                // controller whose payload holds the binder; with a null binder only the status
                // label is hidden.
                ActionHandler7 selectionWidget = ((LoadingScreen3) ((ActionHandler7) ((MultiActionCallback) button.parent).handler).content).controller;
                // The cached Assembly in the result is the item to add.
                Assembly selected = idHolder.cache;
                KeyboardSkin binder = (KeyboardSkin) ((ConfigPanel2) selectionWidget.content).payload;
                if (binder != null) {
                    AvatarComponentsPanel prefButton = (AvatarComponentsPanel) binder.target;
                    prefButton.panel.close();
                    DispatchTask4 parentScreen = (DispatchTask4) ((PopupScreen) prefButton.controller.popup).callback;
                    if (parentScreen != null) {
                        SettingsPage fragment = (SettingsPage) parentScreen.page;
                        Assembly[] addons = ((AvatarEditor) fragment.settings.listHolder).parts;
                        // Array.newInstance keeps the runtime component type of the existing
                        // array, so the copy is one slot longer and of the same type. For example,
                        // 3 parts become 4, with the new one at index 3.
                        Assembly[] copyOf = (Assembly[]) Array.newInstance(addons.getClass().getComponentType(), addons.length+1);
                        System.arraycopy(addons, 0, copyOf, 0, addons.length);
                        copyOf[copyOf.length-1] = selected;
                        addons = copyOf;
                        ((SettingsPage) fragment.settings).setAddons(addons);
                    }
                }
                return;
            }
            case 1: {
                DomainSession result = (DomainSession) value;
                // The buffer is sized to half the item count by integer division, so 9 items give
                // a starting size of 4.
                long bufferSize = result.getItemCount() / 2L;
                LoBuffer buffer = new LoBuffer(bufferSize);
                for (int i=0; i < result.getItemCount(); i++) {
                    MapTexture set = result.getItem(i).getOwnerId();
                    // Null owners are skipped, and the contains check keeps each owner once, so
                    // the buffer is the set of distinct owners.
                    if (set != null && !buffer.items.contains(set)) {
                        buffer.add(set);
                    }
                }
                // The original result travels with the Host, tagged 13, so the next step gets both
                // the result and the loaded owner data.
                final Host searchListener
                    = new Host(this, result, (byte) 13);
                ((LangCatalog) (CachedLoader) ((ManageSubmissionsScreen) target).dataSource.cache).loader.submit(searchListener,
                        buffer);
                return;
            } case 2: {
                SessionState2 session = (SessionState2) value;
                TranslationPanel2 panel = (TranslationPanel2) target;
                // Each link in the chain is null-checked, and the row is shown only when the
                // panel's current header still equals the loaded user's key, so a reply for an
                // entry the panel no longer shows is dropped.
                if (session != null && panel.viewState != null
                        && panel.viewState.current != null
                        && panel.viewState.current.header != null
                        && panel.viewState.current.header.equals(session.key)) {
                    panel.translationRow.setVisibility(Visibility.VISIBLE);
                    panel.translationStatus.setUser(session);
                }
                return;
            } case 3: {
                // Fills two sections of the match panel, one for ids and one for addresses, from
                // parallel lists in the holder. ids and idMatches are read at the same index, as
                // are addresses, countries and addressMatches, so each group of lists must be the
                // same length. Each match names the user found in participants, or "self" when the
                // lookup returns null.
                final IdentifiedObjectList participants = (IdentifiedObjectList) value;
                final ParentPanelHolder matchHolder = (ParentPanelHolder) target;
                final Host host = (Host) matchHolder.host;
                final LoginMatchPanel panel = (LoginMatchPanel) host.panel;
                panel.matchingIdsPanel.removeAllChildren();
                // Each matched id gets a title with a copy menu only when PermissionCheck allows
                // it, four-unit spacers above and below, then one line per match or a "no matches"
                // line.
                for (int matchIndex = 0; matchIndex < ((ObjectArrayList) matchHolder.ids).size; matchIndex++) {
                    final String matchedId = (String) ((ObjectArrayList) matchHolder.ids).get(matchIndex);
                    final IdentifiedObjectList matches = (IdentifiedObjectList) ((NodeRef) ((ObjectArrayList) matchHolder.idMatches).get(matchIndex)).value;
                    final StyleSheet idStyle = AppContext.THEME.defaultTextStyle();
                    final Label idTitle = new Label(idStyle, AppContext.annotate(matchedId));
                    // The title is wrapped with the same color value for the id and address
                    // sections.
                    Content refIdTitle = GameUtils2.wrapWithDuration(idTitle, idTitle, -1325400065);
                    if (PermissionCheck.isAllowed(((NetworkInitializer) panel.session.appContext).userService, true)) {
                        refIdTitle = AppHelpers.createCopyMenu(refIdTitle, new TextNode(matchedId, (byte) 11));
                    }
                    panel.matchingIdsPanel.addChild(AppHelpers.createVerticalSpacer(4), false);
                    panel.matchingIdsPanel.addChild(AppHelpers.createLeftPaddingBox(6, refIdTitle), false);
                    panel.matchingIdsPanel.addChild(AppHelpers.createVerticalSpacer(4), false);
                    if (matches.items.size != 0L) {
                        for (int i2 = 0; i2 < matches.items.size; i2++) {
                            final ChatEntry p = (ChatEntry) matches.get(i2);
                            // A match whose user id is not among the participants shows as "self"
                            // with no link and no state text.
                            final SessionState2 sri = (SessionState2) participants.findById(p.userId);
                            final ViewComponent srlW;
                            final ViewComponent srriW;
                            if (sri != null) {
                                ExpandableText link = new ExpandableText(AppContext.THEME.linkStyle(),
                                        TextMarkup.escape(sri.name), sri.key.serialize());
                                srlW = link;
                                // Id-section links carry code 0 and address-section links code 1,
                                // with the participant attached, so the listener can tell which
                                // section was clicked.
                                link.listener = new DispatchingListener(this, sri, (byte) 0);
                                // The state label is shown in parentheses only when the state is
                                // not set; otherwise a spacer takes its place so the line has the
                                // same number of parts.
                                if (!sri.state.isSet()) {
                                    srriW = new Label(AppContext.THEME.defaultTextStyle(), "(" + sri.state.label + ")");
                                } else {
                                    srriW = AppHelpers.createSpacer();
                                }
                            } else {
                                srlW = new Label(AppContext.THEME.defaultTextStyle(), "self");
                                srriW = AppHelpers.createSpacer();
                            }
                            final BoxLayoutPanel displayPanel = panel.matchingIdsPanel;
                            final Label timeLabel = new Label(AppContext.THEME.defaultTextStyle(),
                                    "\u2022 " + p.time.format("{MMM} {D}, {hh}:{mm}:{ss}"));
                            // Each line reads: bullet and time, a tinted " by ", the user link or
                            // "self", a five-unit spacer and the state text.
                            final Content[] parts = {timeLabel,
                                    AppHelpers.createColorBox(-2130706433, new Label(AppContext.THEME.defaultTextStyle(), " by ")),
                                    srlW, AppHelpers.createHorizontalSpacer(5), srriW};
                            displayPanel.addChild(
                                    AppHelpers.createLeftPaddingBox(8, new GameDisplayOptionsPanel(".....", parts, (byte) 1)), false);
                        }
                    } else {
                        final BoxLayoutPanel displayPanel = panel.matchingIdsPanel;
                        displayPanel.addChild(AppHelpers.createLeftPaddingBox(8,
                                AppHelpers.createColorBox(-2130706433,
                                        new Label(AppContext.THEME.defaultTextStyle(), "\u2022 no matches"))), false);
                    }
                }
                panel.matchingIpsPanel.removeAllChildren();
                for (int matchIndex=0; matchIndex < ((ObjectArrayList) matchHolder.addresses).size; matchIndex++) {
                    final String matchedAddress = (String) ((ObjectArrayList) matchHolder.addresses).get(matchIndex);
                    final Country country
                            = (Country) ((ObjectArrayList) matchHolder.countries).get(matchIndex);
                    final IdentifiedObjectList matches = (IdentifiedObjectList) ((NodeRef) ((ObjectArrayList) matchHolder.addressMatches).get(matchIndex)).value;
                    final StyleSheet addressStyle = AppContext.THEME.defaultTextStyle();
                    // With a country the title reads "[country name]: " followed by the address;
                    // without one it is the bare address.
                    final String prefix = country != null ? "[" + country.displayName(true) + "]: " : "";
                    final String titleText = new StringBuilder(prefix).append(matchedAddress).toString();
                    final Label addressTitle = new Label(addressStyle, AppContext.annotate(titleText));
                    Content refIpTitle = GameUtils2.wrapWithDuration(addressTitle, addressTitle, -1325400065);
                    if (PermissionCheck.isAllowed(((NetworkInitializer) panel.session.appContext).userService, true)) {
                        refIpTitle = AppHelpers.createCopyMenu(refIpTitle, new TextNode(matchedAddress, (byte) 12));
                    }
                    panel.matchingIpsPanel.addChild(AppHelpers.createVerticalSpacer(4), false);
                    panel.matchingIpsPanel.addChild(AppHelpers.createLeftPaddingBox(6, refIpTitle), false);
                    panel.matchingIpsPanel.addChild(AppHelpers.createVerticalSpacer(4), false);
                    if (matches.items.size != 0L) {
                        for (int i3 = 0; i3 < matches.items.size; i3++) {
                            final ChatEntry p = (ChatEntry) matches.get(i3);
                            final SessionState2 sri = (SessionState2) participants.findById(p.userId);
                            final ViewComponent srlW;
                            final ViewComponent srriW;
                            if (sri != null) {
                                ExpandableText link = new ExpandableText(AppContext.THEME.linkStyle(),
                                        TextMarkup.escape(sri.name), sri.key.serialize());
                                srlW = link;
                                link.listener = new DispatchingListener(this, sri, (byte) 1);
                                if (!sri.state.isSet()) {
                                    srriW = new Label(AppContext.THEME.defaultTextStyle(), "(" + sri.state.label + ")");
                                } else {
                                    srriW = AppHelpers.createSpacer();
                                }
                            } else {
                                srlW = new Label(AppContext.THEME.defaultTextStyle(), "self");
                                srriW = AppHelpers.createSpacer();
                            }
                            final BoxLayoutPanel displayPanel = panel.matchingIpsPanel;
                            final Label timeLabel = new Label(AppContext.THEME.defaultTextStyle(),
                                    "\u2022 " + p.time.format("{MMM} {D}, {hh}:{mm}:{ss}"));
                            final Content[] parts = {timeLabel,
                                    AppHelpers.createColorBox(-2130706433, new Label(AppContext.THEME.defaultTextStyle(), " by ")),
                                    srlW, AppHelpers.createHorizontalSpacer(5), srriW};
                            displayPanel.addChild(
                                    AppHelpers.createLeftPaddingBox(8, new GameDisplayOptionsPanel(".....", parts, (byte) 1)), false);
                        }
                    } else {
                        final BoxLayoutPanel displayPanel = panel.matchingIpsPanel;
                        displayPanel.addChild(AppHelpers.createLeftPaddingBox(8,
                                AppHelpers.createColorBox(-2130706433,
                                        new Label(AppContext.THEME.defaultTextStyle(), "\u2022 no matches"))), false);
                    }
                }
                return;
            }
            case 4: {
                SessionState2 details = (SessionState2) value;
                EntityRowBinder scrollState = ((MessageDeleteScreen) target).scrollState;
                // The user is bound before the row is made visible.
                scrollState.setUser(details);
                scrollState.setVisibility(Visibility.VISIBLE);
                return;
            }
            case 5: {
                String text = (String) value;
                Host dialog = (Host) target;
                ((TextLabel) dialog.statusView).hide();
                // Kinds 5 and 6 succeed the same way: the status view is hidden and the returned
                // string shown as a message.
                GameContext.current().showMessage(text);
                return;
            }
            case 6: {
                String text = (String) value;
                Host dialog = (Host) target;
                ((TextLabel) dialog.statusView).hide();
                GameContext.current().showMessage(text);
                return;
            }
            case 7: {
                ServerData result = (ServerData) value;
                ((DebugScreen) ((ViewBinder) target).holder).sceneRoot.invokeLater(new Host(this, result, (byte) 19));
                return;
            }
            case 8: {
                Long pendingThemesVersion = (Long) value;
                // The Long is unboxed here, so the value must be non-null.
                long lobbyPendingCount = pendingThemesVersion;
                TimedStatusLabel label = (TimedStatusLabel) target;
                // A positive count shows the symbol prefix followed by the count; zero or a
                // negative count clears the label.
                if (lobbyPendingCount > 0L) {
                    label.showText("\u21af\u2009" + pendingThemesVersion);
                } else {
                    label.clearText();
                }
                // After a success the next poll is 300,000 ms (five minutes) away.
                label.lastValue = Clock.currentMillis() + 300000L;
                return;
            }
            case 9: {
                LabelSet data = (LabelSet) value;
                ServerDataLoadingPanel panel = (ServerDataLoadingPanel) target;
                panel.setServerInfo(data);
                return;
            }
            case 10: {
                FileSource rt = (FileSource) value;
                // The loaded source is asked to load the path held in the target's second field,
                // with a LoadedFileCallback tagged 29.
                rt.load(new LoadedFileCallback(this, (byte) 29),
                        (String) ((TaskRunner2) target).second, null, null);
                return;
            }
            case 11: {
                final Component buffer2 = (Component) value;
                PeriodicUpdater updater = (PeriodicUpdater) target;
                NetworkInitializer kg = (NetworkInitializer) updater.holder.appContext;
                // The component goes to the queue twice: wrapped in a GameListLoader tagged 24,
                // and as the queued item.
                kg.queue.submit(new GameListLoader(
                        DispatchCallback.this, buffer2, (byte) 24), buffer2);
                return;
            }
            case 12: {
                CommandResult result = (CommandResult) value;
                TerminalScreen screen = (TerminalScreen) ((WidgetBinder) ((TerminalHolder) target).binder).content;
                String text = result.toString();
                AbstractTextEditor editor = screen.editor;
                editor.setCursor(((TextBuffer) editor.getBuffer()).length());
                editor.insertText(text);
                // The prompt follows the result text directly, with no newline added here.
                editor.insertText("> ");
                screen.showPrompt();
                return;
            }
            case 13: {
                IdentifiedHolder2 holder = (IdentifiedHolder2) value;
                RelationsTab tab = (RelationsTab) target;
                BoxLayoutPanel emptyPanel = tab.emptyPanel;
                // A null holder means nothing to show, so only the n/a field is put back.
                if (holder == null) {
                    emptyPanel.removeAllChildren();
                    emptyPanel.addChild(tab.naField, true);
                    return;
                }
                KeyedSortedCollection matches = holder.cachedState.counters;
                ObjectList candidates
                        = new ObjectList(matches.order.size, 0);
                // The counter values are copied by position into a MatchCounter array and then
                // into a working list from which picks are removed.
                Object[] values = (Object[]) Array.newInstance(MatchCounter.class, matches.order.size);
                int valueCount = matches.order.size;
                for (int i = 0; i < valueCount; i++) {
                    values[i] = matches.valueAt(i);
                }
                MatchCounter[] counters = (MatchCounter[]) values;
                candidates.addAll(counters, counters.length);
                Object[] collected = new Object[1000];
                int maxSize = 1000;
                int idx = 0;
                // pick up to 1000 counters, best score first
                while (idx < maxSize && candidates.size > 0) {
                    // Each pass scans every remaining candidate for the highest rating. The rating
                    // is percentMatched * 1,000,000 plus count(false) * 1,000, minus the number of
                    // trailing unset items. Only ratings of zero or more are eligible, and ties
                    // keep the earlier candidate because the test is strict. Example: 50 percent,
                    // count 3 and 2 trailing give 50,000,000 + 3,000 - 2 = 50,002,998.
                    int mSz = candidates.size;
                    int topRatingIdx = -1;
                    int topRatingVar = Integer.MIN_VALUE;
                    for (int looIdx = 0; looIdx < mSz; ++looIdx) {
                        MatchCounter cur = (MatchCounter) candidates.get(looIdx);
                        int minIdx = cur.percentMatched()*1000000;
                        int score = cur.count(false)*1000 + minIdx;
                        int idIdx = cur.lastIndex;
                        // A negative lastIndex means not yet computed. The scan runs back from the
                        // end to the last set item, so with 10 items and the last set one at 6 the
                        // value is 10 - 7 = 3. With no set item it is the full size.
                        if (idIdx < 0) {
                            // number of trailing unset items, cached in lastIndex
                            idIdx = cur.items.size;
                            for (int i=idIdx-1; i >= 0; --i) {
                                if (cur.items.test(i)) {
                                    cur.lastIndex = idIdx - (i+1);
                                    break;
                                }
                            }
                            if (cur.lastIndex < 0) {
                                cur.lastIndex = idIdx;
                            } else {
                                idIdx = cur.lastIndex;
                            }
                        }
                        int rating = score - idIdx;
                        if (rating >= 0 && rating > topRatingVar) {
                            topRatingIdx = looIdx;
                            topRatingVar = rating;
                        }
                    }
                    // The loop stops early once no remaining candidate has a rating of zero or
                    // more.
                    if (topRatingIdx < 0) break;
                    MatchCounter top = (MatchCounter) candidates.get(topRatingIdx);
                    if (idx == collected.length) {
                        int newLength = (int) (idx * 1.75F);
                        if (8 >= newLength) {
                            newLength = 8;
                        }
                        Object[] grown = new Object[newLength];
                        System.arraycopy(collected, 0, grown, 0, idx <= newLength ? idx : newLength);
                        collected = grown;
                    }
                    collected[idx++] = top;
                    // Removing the pick means the next pass finds the next best, so collected ends
                    // in descending rating order.
                    candidates.removeAt(topRatingIdx);
                }
                // copyRange trims the buffer to the idx picks in a MatchCounter array, whose hosts
                // are then loaded in the same order.
                final MatchCounter[] topMatching = (MatchCounter[]) GameUtils.copyRange(collected, 0, idx, MatchCounter.class);
                MapTexture[] allPacks = new MapTexture[topMatching.length];
                for (int i = 0; i < topMatching.length; i++) {
                    allPacks[i] = topMatching[i].host;
                }
                ((NetworkInitializer) tab.container.appContext).userService.load(new ActionCallback(this, topMatching, (byte) 1),
                        new LoBuffer(allPacks));
                return;
            }
            case 14: {
                final LoBuffer users = (LoBuffer) value;
                // Syncs the live table with the current list of users: rows for users who have
                // left are removed and their cached ratings dropped, ratings are loaded for users
                // who have joined, and the table is refreshed or shown.
                RatingUpdater updater = (RatingUpdater) target;
                PlayerKickHandler handler = updater.listingHandler;
                CoinsScreenBase base = updater.table;
                boolean updateOthers = false;
                if (handler != null) {
                    long count = users.items.size;
                    final OptionPanel caption = ((LiveListingWindow) handler.window).panel;
                    StringBuilder builder = new StringBuilder();
                    Formatter.appendTranslation(LogSettings.translator, "LIVEListing[i18n]: LIVE Listing", builder, ": ");
                    // The caption becomes the translated listing title, its ": " separator and the
                    // number of users, for example "...: 12".
                    caption.title = builder.append(count).toString();
                }
                LobbyPanel table = (LobbyPanel) base;
                // The panel is read again on every pass because removeMember can change its
                // children.
                for (int tableIdx = 0; ; ++tableIdx) {
                    BoxLayoutPanel rows = ((SettingsTab) (CachePage) table.list.content).panel;
                    if (tableIdx >= rows.children.size) {
                        break;
                    }
                    StatusLinePanel ceRow = ((RatioHolder) rows.getChildAt(tableIdx)).content;
                    MapTexture user = ceRow.playerSelector.getPlayer();
                    if (!users.items.contains(user)) {
                        // user left table
                        int sizeBefore = rows.children.size;
                        table.removeMember(user);
                        if (((SettingsTab) (CachePage) table.list.content).panel.children.size < sizeBefore) {
                            // The index steps back only when the row count really fell, so the row
                            // that moved into this slot is checked next and none is skipped.
                            --tableIdx;
                        }
                        // A departed user's entries are removed from all four maps, and the flag
                        // makes the table refresh even when no one joined.
                        updater.totalRatings.remove(user);
                        updater.rankedRatings.remove(user);
                        updater.casualRatings.remove(user);
                        updater.profiles.remove(user);
                        updateOthers = true;
                    }
                }
                LoBuffer toUpdate = null;
                for (int i2=0; i2 < users.items.size; ++i2) {
                    MapTexture user = (MapTexture) users.get(i2);
                    // Joiners are users missing from the list's bound data; the buffer is created
                    // only when at least one is found.
                    if (!((ObjectHashSet) table.list.boundData).contains(user)) {
                        // user joined table
                        if (toUpdate == null)
                            toUpdate = new LoBuffer(users.items.size);
                        toUpdate.add(user);
                    }
                }
                if (toUpdate != null) {
                    final NodeRef totalRatingRef = new NodeRef();
                    final NodeRef rankedRatingRef = new NodeRef();
                    final NodeRef casualRatingRef = new NodeRef();
                    final AsyncLoader2 master = AsyncLoader2.create();
                    final NetworkInitializer cpApp = (NetworkInitializer) updater.listener.appContext;
                    final NodeHandle ioh = cpApp.ratingService;
                    final ProgressCallback totalRatingNode = master.add(totalRatingRef);
                    final PageHolder sessionPage = updater.sessionPage;
                    final ClientConnection cs = ClientState.current;
                    GameNode gn;
                    ServiceState lastSessionID;
                    // The total-rating load uses the game node found from the last session's
                    // server id, region code and port when both a connection and session info
                    // exist; otherwise it uses GameNode.DEFAULT.
                    if (cs != null && (lastSessionID = (ServiceState) sessionPage.sessionInfo) != null){
                        ConnectionSettings cfg = (ConnectionSettings) cs.settings;
                        gn = cfg.nodes.lookup(lastSessionID.serverId,
                                lastSessionID.region.code,
                                lastSessionID.port);
                    } else gn = GameNode.DEFAULT;
                    ioh.loadTotal(totalRatingNode, gn, toUpdate);
                    cpApp.ratingService.loadRanked(master.add(rankedRatingRef), toUpdate);
                    cpApp.userService.loadStats(master.add(casualRatingRef), toUpdate);
                    // The three loads add to one AsyncLoader2 join, and the CallbackTask runs only once all
                    // of them complete, receiving each result through its NodeRef.
                    master.whenDone(new CallbackTask(updater,
                            toUpdate, totalRatingRef, rankedRatingRef, casualRatingRef,
                        (byte) 11));
                } else {
                    // With no joiners, a refresh runs if someone left; otherwise the model is
                    // hidden and the list shown unchanged.
                    if (updateOthers)
                        updater.refresh();
                    else {
                        table.model.setVisibility(Visibility.INVISIBLE_GONE);
                        table.list.setVisibility(Visibility.VISIBLE);
                    }
                }
                return;
            }
            case 15: {
                // Builds the rankings list of the matchmaking screen from the offers. The controls
                // are re-enabled and the loading panel cleared first, and the list is built only
                // while the screen still has content. Offers are first merged into three parallel
                // lists keyed by user, then each offer becomes a row looked up in those lists.
                UnlockOffer[] ratings = (UnlockOffer[]) value;
                MatchmakingScreen dialog = (MatchmakingScreen) target;
                dialog.peerList.setEnabledState(Enabled.ENABLED);
                dialog.clanList.setEnabledState(Enabled.ENABLED);
                dialog.inviteButton.setEnabledState(Enabled.ENABLED);
                BoxLayoutPanel loadingPanel = dialog.loadingPanel;
                loadingPanel.removeAllChildren();

                if (dialog.contentState.hasContent()) {
                    ListPanel2 frag = (ListPanel2) ((Context4) dialog.context).getCachedFont(ListPanel2.DEFAULT_CONFIG);
                    BoxLayoutPanel view = frag.scrollArea;
                    RingPanel contents = new RingPanel(frag);
                    Listener listener = dialog.queueHandle.listener;
                    frag.listener = listener;
                    // Rows already in the scroll area get the queue's listener, like the rows
                    // built below.
                    for (int i = 0; i < view.children.size; i++) {
                        Content content = view.getChildAt(i);
                        if (content instanceof ResultHolder) {
                            DeadlineWarningPanel child = (DeadlineWarningPanel) ((ResultHolder) content).owner;
                            child.peerButton.bindSession(listener);
                            child.clanButton.bindSession(listener);
                        }
                    }
                    contents.clickHandler = new PlayerKickHandler(this);
                    loadingPanel.addChild(contents, true);
                    ObjectArrayList players = contents.users;
                    ObjectArrayList ratings1 = contents.ratings;
                    ObjectArrayList ratings2 = contents.partners;
                    for (int i = 0; i < ratings.length; i++) {
                        UnlockOffer k = ratings[i];
                        SessionState2 sri = k.user;
                        Norm rating = k.rating;
                        SessionState2 sri2 = k.partner;
                        if (sri != null) {
                            // A user already listed has their rating and partner replaced at the
                            // same index; a new user is appended to all three lists together,
                            // which keeps them aligned.
                            int rmIndex = players.indexOf(sri, false);
                            if (rmIndex < 0) {
                                players.add(sri);
                                ratings1.add(rating);
                                ratings2.add(sri2);
                            } else {
                                players.set(rmIndex, sri);
                                ratings1.set(rmIndex, rating);
                                ratings2.set(rmIndex, sri2);
                            }
                        }
                    }
                    // The view is cleared only after the merge, and then gets one row and one
                    // divider per offer.
                    view.removeAllChildren();
                    if (ratings.length > 0) {
                        for (int i=0; i < ratings.length; i++) {
                            UnlockOffer k = ratings[i];
                            IdProvider p = k.record;
                            MapTexture ref = p.userId;
                            IdFactory profile = k.profile;
                            SessionState2 sr;
                            Norm rt;
                            SessionState2 sr2;
                            {
                                int j;
                                if (ref != null) {
                                    // A linear scan finds the player whose key equals the record's
                                    // user id; if none matches, or the id is null, the row shows
                                    // no player, rating or partner.
                                    for (j = 0; j < players.size; ++j) {
                                        if (((SessionState2) players.get(j)).key.equals(ref)) {
                                            break;
                                        }
                                    }
                                    if (j < players.size) {
                                        sr = (SessionState2) players.get(j);
                                        rt = (Norm) ratings1.get(j);
                                        sr2 = (SessionState2) ratings2.get(j);
                                    } else {
                                        sr = null;
                                        rt = null;
                                        sr2 = null;
                                    }
                                } else {
                                    sr = null;
                                    rt = null;
                                    sr2 = null;
                                }
                            }

                            DeadlineWarningPanel iW = (DeadlineWarningPanel) ((Context4) frag.context).getCachedFont(DeadlineWarningPanel.CONFIG_KEY);
                            ChoiceController swW = iW.clanButton;
                            ChoiceController soriW = iW.peerButton;
                            ResultHolder clicker = new ResultHolder(iW);
                            PlayerKickHandler clicker2 = new PlayerKickHandler(clicker);
                            // ElementConsumer codes 0 and 1 tell the peer and clan buttons apart
                            // on the shared PlayerKickHandler.
                            soriW.controller = new ElementConsumer(clicker2, (byte) 0);
                            swW.controller = new ElementConsumer(clicker2, (byte) 1);
                            Listener session = frag.listener;
                            soriW.bindSession(session);
                            swW.bindSession(session);
                            soriW.bindEntry(sr, null, rt);
                            soriW.setLinkedId(sr2 != null ? sr2.key : null);
                            swW.bindEntry(sr2, null, null);
                            // The record's long is its rank, as the rankings CSV export writes it under "Rank".
                            iW.rankingLabel.setText(p.timestamp + ".");
                            iW.rankLabel.setText(sr != null ? sr.getLocalizedName() : null);
                            String partnerText;
                            if (sr2 != null){
                                StringBuilder sb = new StringBuilder(" @");
                                partnerText = UiUtils.appendTranslatedTo(LogSettings.translator, sr2.name, sb);
                            } else partnerText = null;
                            iW.penaltyLabel.setText(partnerText);
                            DateTime last = p.time;
                            if (last != null) {
                                // The deadline line shows only when the record has a time, and
                                // dirty is set by the same test.
                                iW.deadlineLabel.setText(Markup.toMarkup(
                                        last.format("{MMM} {D}, {hh}:{mm}")));
                                iW.deadlineWrapper.setVisibility(Visibility.VISIBLE);
                            } else {
                                iW.deadlineLabel.setText(null);
                                iW.deadlineWrapper.setVisibility(Visibility.INVISIBLE_GONE);
                            }
                            iW.dirty = p.time != null;
                            iW.rankingPicker.setProfile(profile != null ? profile.owner : null);
                            // Without a profile both the picker and the "Last" line are cleared;
                            // with one the line shows the owner's timestamp as year-month-day.
                            iW.rankingFrame.setText(profile != null ? GdxUtils.formatText("LastX[i18n]: Last: {0}", profile.owner.timestamp.format("{YYYY}-{MM}-{DD}")) : null);
                            view.addChild(clicker, false);
                            ThemeFactory theme = AppContext.THEME;
                            Label divider = UiUtils.divider(theme, theme);
                            view.addChild(new OrientedPanel(divider, Orientation.HORIZONTAL), false);
                            clicker.handler = new PlayerKickHandler(frag);
                        }
                    }
                }
                return;
            }
            case 16: {
                Boolean result = (Boolean) value;
                LoginPanel panel = (LoginPanel) target;
                // Only Boolean.TRUE counts as having a password; false or null go to the else
                // branch.
                if (result == Boolean.TRUE) {
                    panel.iconLabel.setText(LoginPanel.SEPARATOR);
                } else {
                    TextWidget2 label = panel.iconLabel;
                    // The reference test limits the change to a label still showing its default
                    // text, where the translated "no password" is put inside angle brackets and
                    // colored with an outline.
                    if (label.text == LoginPanel.DEFAULT_STYLE) {
                        StringBuilder builder = new StringBuilder("<");
                        String text = Formatter.format(LogSettings.translator, "noPassword[i18n]: no password", builder, ">");
                        label.setText(
                                Markup.toMarkup(
                                AppContext.withOutline(-256,
                                AppContext.colorize(-40960, text))));
                    }
                }
                return;
            }
            case 17: {
                Pair[] accessPairs = (Pair[]) value;
                TaskCallback8 callback = (TaskCallback8) target;
                BoxLayoutPanel innerPanel = (BoxLayoutPanel) callback.panel;
                innerPanel.removeAllChildren();
                // The settings screen comes from MarkupText's dictionary cache, not from a context
                // as in the other cases.
                SettingsScreen2 dialog = (SettingsScreen2) MarkupText.dictionary.getCachedFont(SettingsScreen2.SCREEN_FACTORY);
                WidgetBinder listWidget = new WidgetBinder(dialog);
                listWidget.bindService(((NetworkInitializer) ((NetworkComponentsProvider) callback.connection).appContext).userService);
                ((MapTexture) callback.userId).getKind().ordinal();
                // The pairs become the list items, and clicks go to the callback's rule listener.
                listWidget.bindItems(accessPairs, null, null);
                listWidget.target = (EntityListener) callback.ruleListener;
                innerPanel.addChild(listWidget, true);
                return;
            } case 18: {
                Pair nP = (Pair) value;
                // The pair's first element is the name and its second the profile string, in that
                // order.
                String name = (String) nP.first;
                String profile = (String) nP.second;
                RegisterAction holder = (RegisterAction) target;
                LoginPanel2 panel = holder.view;
                // The new guest account logs in as the dialog's Login does (RegisterAction mode 0),
                // whose answer keeps the name and password and closes the dialog.
                ((ClientHolder) ((LoadingTask) panel.loginHandler.target).context).exeLogin(holder, name, profile);
                return;
            } case 19: {
                final String idToken = (String) value;
                final ActionTask4 task = (ActionTask4) target;
                final LoginPanel2 panel2 = (LoginPanel2) task.loginPanel;
                final Listener state = panel2.state;
                // The token, the account's email, subject id and display name, and the panel's
                // auto-login flag are all passed to register, with a SignInCallback tagged 11 for
                // its answer.
                final SignInCallback callback = new SignInCallback(this, (byte) 11);
                final GoogleSignInProvider account = (GoogleSignInProvider) task.account;
                state.register(callback,
                                account.email, account.subjectId, idToken,
                                account.displayName,
                                true, panel2.autoLogin);
                return;
            } case 20: {
                AlarmRecord serverInfo = (AlarmRecord) value;
                // A null reply is only logged and the screen is left as it is.
                if (serverInfo == null) {
                    AppHelpers.logWarning( "Error loading server version: 'null'");
                } else {
                    int[] clientVersion = GameContext.current().buildInfo.buildNumber.parts;
                    int clientMajor = clientVersion[0];
                    int clientMinor = clientVersion[1];
                    int[] serverVersion = serverInfo.version.parts;
                    int serverMajor = serverVersion[0];
                    // one minor version behind is tolerated for a week after the server release
                    if (clientMajor <= serverMajor && (clientMajor != serverMajor || clientMinor < serverVersion[1])
                            && (clientMajor < serverMajor || clientMinor + 1 < serverVersion[1]
                                || serverInfo.timestamp.millis < Clock.currentMillis() - 604800000L)) {
                        StyleSheet style = AppContext.THEME.defaultTextStyle();
                        style.color = -40960;
                        // The target version is written as major, a dot, minor and ".*", for
                        // example "3.6.*".
                        String text = GdxUtils.formatText(
                                "VersionOldUpgradeToX[i18n]: You are running an outdated version. Please upgrade to {0} or higher.",
                                UiUtils.appendIntAndString(new StringBuilder().append(serverInfo.version.parts[0]).append("."),
                                        serverInfo.version.parts[1], ".*"));
                        final ShadowLabel versionPromotionLabel = new ShadowLabel(style, text, (byte) 1);
                        ((BlankScreen) target).blankContainer.setContent(AppHelpers.createFourSidedBox(10, versionPromotionLabel));
                    } else {
                        AppHelpers.logInfo("Server Version: we have an at least matching version!");
                    }
                }
                return;
            } case 21: {
                showRankings(value);
                return;
            } default: {
                ((ThreadMessageFeed) ((EventRouter) target).owner).lastFetchTime = Clock.currentMillis() + 1 * 1000L;
                return;
            }
        }
    }
}
