/*
 * Runs one of many small UI actions, chosen by kind, against the object passed as target. Each
 * case casts target to the type it expects, so a kind and its target type have to be created
 * together. Most cases reach a callback through a chain of fields and do nothing when that
 * callback is null. Several cases pass this listener on to further handlers, each built with its
 * own kind byte.
 */
package unnamed;

public final class Listener2 extends BaseAction {
    public final byte kind;
    public final Object target;
    /** The target, under the name that the payment callbacks read it by. */
    public final Object owner;

    public Listener2(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    /**
     * A target of the wrong type for its kind fails with ClassCastException at the cast. The
     * default case handles every kind not listed, including negative ones.
     */
    @Override
    public final void perform() {

        byte kind = this.kind;
        ComponentInfo sh = null;
        int i = 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Shows player info for the menu's active entry, but only when a session with a
                // peer store exists.
                NetworkComponentsProvider session = ClientState.session;
                if(session == null || ((NetworkInitializer)session.appContext).peerStore == null)
                    break;
                ScreenCommand.showPlayerInfo(null, null, null, ((MenuScreen2)target).active);
                break;
            }
            case 1: {
                // Copies the text of the node found through the handler's page callback. With no
                // node nothing is copied, and the confirmation status also needs a session.
                TextNode node = (TextNode)((SettingsPage)((ActionHandler6)target).target).callback;
                if(node == null)
                    break;
                String text = node.text;
                ScreenContext.getInstance().getFileSystem().setClipboardText(text);
                NetworkComponentsProvider session2 = ClientState.session;
                if(session2 != null)
                    session2.getNetworkState().showStatus(Localizer.logger.translate("CopiedToClipboard[i18n]: Copied to Clipboard"));
                break;
            }
            // Proposes a restore point name from the host's options, or falls back to
            // host.toString() and logs an error. It then opens a text field dialog prefilled with
            // that name, passing the ActionHandler6 built with this listener and kind 26 as the
            // dialog's first argument.
            case 2: {
                Client host = (ViewHost)target;
                String name;
                if(host.getOptions() != null)
                    name = GdxUtils.translateText(host.getOptions().getName());
                else {
                    name = host.toString();
                    UiFactory.logUnknownError("No valid content for controller to generate name. Using '" + name + "'.");
                }
                ActionHandler6 contentFactory = new ActionHandler6(this, (byte)26);
                PageLauncher.openTextFields(contentFactory, Localizer.logger.translate("RestorePoint[i18n]: Restore Point"), Localizer.logger.translate("Name[i18n]: Name"), MarkupText.toCharSequence(Localizer.logger.translate("EnterNameForRestorePointETC[i18n]: Enter a unique name for your {LINE}restore point{/LINE}.")), name);
                break;
            }
            case 3:
                GdxUtils.showDecorationGuide(UiFactory.app);
                break;
            case 4: {
                // Runs the page callback found through the tool panel's selection, if there is
                // one.
                Task5 callback1 = (Task5)((SettingsPage)((ToolPanel)target).selection.target).callback;
                if(callback1 != null)
                    callback1.execute();
                break;
            }
            case 5: {
                // Wraps the handler in two ModeHandlers, kind 10 and then kind 11, and shows the
                // outer one in a panel. Without a handler, no panel is shown.
                ActionHandler7 handler = (ActionHandler7)((ConfigPanel2)((RemoveContentPanel2)target).controller.target).payload;
                if(handler != null) {
                    ModeHandler modeHandler = new ModeHandler(handler, (byte)10);
                    ModeHandler listener = new ModeHandler(modeHandler, (byte)11);
                    PopupScreen.showPanelWith(listener, null, false);
                }
                break;
            }
            case 6: {
                NetworkComponentsProvider session3 = ClientState.session;
                PurchaseRequester report = ((ReportDialog)target).report;
                // As in kind 0, without a session or a peer store the action does nothing.
                if(session3 == null || ((NetworkInitializer)session3.appContext).peerStore == null)
                    break;
                MapTexture peerStoreState = ((NetworkInitializer)session3.appContext).peerStore.getCurrentPlayer();
                // Every field of the dialog is reset before it is shown: the selection to -1, the
                // comment cleared and a new layout, so a dialog object handed out again starts
                // empty. The session, player and report are set on every call.
                ReportGameDialog dialog = (ReportGameDialog)MarkupText.dictionary.getCachedFont(ReportGameDialog.DEFAULT_LAYOUT);
                dialog.session = session3;
                dialog.player = peerStoreState;
                dialog.contentView.setLayout(LayoutBase.create());
                dialog.report = report;
                SelectBox reasonSelect = dialog.reasonSelect;
                reasonSelect.setSelectedIndex(-1);
                reasonSelect.popupController.reset();
                dialog.commentField.setText("");
                UiApplication app = UiFactory.app;
                // centre the dialog in the application window
                dialog.showAt(app, app.width / 2, app.height / 2);
                break;
            }
            case 7: {
                PurchaseRequester screen = (PurchaseRequester)target;
                ScreenCommand.openTransaction(new ActionHandler11(screen));
                break;
            }
            case 8: {
                // Validates the payment form and submits the order. A missing payment type or
                // email stops with a popup. Card payments also need a name, card number, both
                // expiry selections, CVC and a country, checked in that order, so only the first
                // missing one is reported.
                PaymentScreen paymentScreen = (PaymentScreen)target;
                AbstractTextEditor nameField = paymentScreen.fullName;
                SelectBox countrySelect = paymentScreen.country;
                SelectBox paymentTypeSelect = paymentScreen.cardType;
                int selectedIndex = paymentTypeSelect.selectedIndex;
                if(selectedIndex < 0) {
                    GdxUtils.showErrorPopup(Localizer.logger.translate("PaymentTypeNotSelected[i18n]: No payment type selected."), null);
                } else {
                    ValueKey paymentType = (ValueKey)paymentScreen.methods.get(selectedIndex);
                    String emailText = paymentScreen.email.getRawText();
                    String confirmText = paymentScreen.phone.getRawText();
                    // Only a missing email is rejected here; the phone number is optional.
                    if(emailText == null) {
                        GdxUtils.showErrorPopup(Localizer.logger.translate("NoEmailAddressProvidedETC[i18n]: No email address provided. Please enter an email address so we can send you the order confirmation."), null);
                    } else {
                        if(paymentType instanceof CardItem) {
                            if(nameField.getRawText() == null) {
                                GdxUtils.showErrorPopup(Localizer.logger.translate("NoNameEntered[i18n]: No name entered."), null);
                                break;
                            }
                            if(paymentTypeSelect.selectedIndex < 0) {
                                GdxUtils.showErrorPopup(Localizer.logger.translate("NoPaymentTypeSelected[i18n]: No payment type selected."), null);
                                break;
                            }
                            if(paymentScreen.cardNumber.getRawText() == null) {
                                GdxUtils.showErrorPopup(Localizer.logger.translate("NoCreditCardNumberEntered[i18n]: No credit card number entered."), null);
                                break;
                            }
                            if(paymentScreen.expiryMonth.selectedIndex < 0 || paymentScreen.expiryYear.selectedIndex < 0) {
                                GdxUtils.showErrorPopup(Localizer.logger.translate("NoCreditCardExpirationDateEntered[i18n]: No credit card expiration date entered."), null);
                                break;
                            }
                            if(paymentScreen.cvc.getRawText() == null) {
                                GdxUtils.showErrorPopup(Localizer.logger.translate("NoCreditCardVerificationCodeEntered[i18n]: No credit card verification code entered."), null);
                                break;
                            }
                            if(countrySelect.selectedIndex < 0) {
                                GdxUtils.showErrorPopup(Localizer.logger.translate("NoCountrySelected[i18n]: No country selected."), null);
                                break;
                            }
                        }
                        try {
                            // Country is looked up by the selected index in Country.getCodes().
                            // With nothing selected, which only non-card payments get past, it is
                            // null.
                            RouteGroup order = RouteGroup.create(nameField.getRawText(), ContactInfo.create(emailText, confirmText, Descriptor.create(
                                    (countrySelect.selectedIndex >= 0 ? Country.getCodes()[countrySelect.selectedIndex] : null),
                                    paymentScreen.zip.getRawText(), null, paymentScreen.city.getRawText(), paymentScreen.address1.getRawText(), paymentScreen.address2.getRawText())));
                            paymentScreen.cart.listener.profile.details = order;
                            // The purchase button is disabled and a processing label is shown
                            // before submitting. CallbackTask receives this listener, the payment
                            // type, the order, the label and the email.
                            paymentScreen.purchaseButton.setEnabledStateRecursive(Enabled.DISABLED);
                            TextLabel icon = GdxUtils.createMarkupLabel(Localizer.logger.translate("processing[i18n]: processing") + "...", false);
                            UiFactory.app.show(icon);
                            Listener orderListener = paymentScreen.cart.listener;
                            CallbackTask task = new CallbackTask(this, paymentType, order, icon, emailText, (byte)9);
                            orderListener.submit(task, orderListener.profile);
                        } catch(Exception e) {
                            GdxUtils.showThrowablePopup(e, null);
                        }
                    }
                }
                break;
            }
            case 9: {
                // Offers the chosen avatar component for purchase with coins. It stops silently
                // when the model, the component or the editor handler is missing.
                ViewModelHolder holder = (ViewModelHolder)((UnlockPanel)target).pendingAction.target;
                ActionHandler7 model = holder.model;
                if(model == null)
                    break;
                // Without a holder controller there is no component to buy, so the action does
                // nothing.
                ComponentInfo c = ComponentInfo.of(holder.controller);
                if(c == null)
                    break;
                ActionHandler7 canvasEditorHandler = (ActionHandler7)((EntityRowBinder)((KeyboardPanel)model.target).touchHandler.target).context;
                if(canvasEditorHandler == null)
                    break;

                // A component that requires a base and names one is refused with a warning when
                // its own id is not in the editor's pending set.
                if(c.requiresBase && c.baseComponent != null && !((LoadingScreen3)canvasEditorHandler.target).pending.contains(c.getId())) {
                    GdxUtils.showMessage(MessageType.WARNING, Localizer.logger.translate("BaseComponentsMissing[i18n]: Base Components Missing"), Localizer.logger.translate("BaseComponentsMissingForAvatarGenETC[i18n]: You don\'t own the base component for the chosen avatar generator. The addon alone will not produce valid results. Please obtain the base component first."));
                    break;
                }

                Object[] objects = new Object[1];
                String componentName = c.name;
                String translatedName = Localizer.logger.translate(componentName);
                Context4 dictionary = MarkupText.dictionary;
                // The translated component name is coloured and inserted as {0} of the
                // confirmation text. A MultiActionCallback of kind 6 is handed to the coin popup
                // together with the price.
                objects[0] = AppContext.toColor(AppContext.colorOf(-15614209, translatedName));
                String message = GdxUtils.formatText("PurchaseAvatarComponentETC[i18n]: You need to spend coins in order to purchase the avatar component {0}. Please confirm if you would like to continue.", objects);
                CharSequence text2 = MarkupText.toCharSequence(message);

                MultiActionCallback action = new MultiActionCallback(canvasEditorHandler, c, (byte)6);
                PopupScreen.showCoins(text2, c.price, action);
                break;
            }
            case 10: {
                MenuPanel panel = (MenuPanel)target;
                // Titles that are http URLs are opened by the platform, and titles starting with
                // mailto: are passed to logError. Any other title does nothing.
                boolean isUrl = GameUtils.isHttpUrl(panel.title);
                String x = panel.title;
                if(isUrl) {
                    PlatformBase platform = ScreenContext.getInstance();
                    GoogleSignInProvider signInProvider = platform.primaryProvider;
                    platform.openUrl(x);
                } else if(x != null && x.startsWith("mailto:")) {
                    String x1 = panel.title;
                    ScreenContext.getInstance().logError(x1);
                }
                break;
            }
            case 11: {
                // Starts session initialisation with a MultiActionCallback that wraps a
                // ModeHandler of kind 15.
                NetworkComponentsProvider session4 = ((ConnectionHolder)target).session;
                ModeHandler callback2 = new ModeHandler((byte)15);
                MultiActionCallback initCallback = new MultiActionCallback((byte)9, session4, callback2, false);
                session4.initialize(initCallback);
                break;
            }
            case 12: {
                RefundDialog refundDialog = (RefundDialog)target;
                // Refreshes the dialog, then calls onCancel on the item reached through the popup
                // callback, when both exist.
                refundDialog.dialog.refresh();
                DisjoinPromptAction action2 = (DisjoinPromptAction)((PopupScreen)refundDialog.resultHandler.target).callback;
                if(action2 != null) {
                    Tickable item = (Tickable)((PageLauncher)action2.owner.payloadHolder.target).payload;
                    if(item != null)
                        item.onCancel();
                }
                break;
            }
            case 13: {
                // Runs the picker action found through the skin's config panel, if it is set.
                Task2 pickerAction = (Task2)((ConfigPanel2)((KeyboardSkin)target).target).payload;
                if(pickerAction != null)
                    pickerAction.execute3();
                break;
            }
            // Registers a DispatchTask5 of kind 2, carrying this listener, with the options
            // dispatcher.
            case 14:
                ((OptionsHolder)target).dispatcher.register(new DispatchTask5(this, (byte)2));
                break;
            case 15: {
                ChartPanel2 dialogContext = (ChartPanel2)target;
                ((Context4)dialogContext.resolver).getClass();
                ThemeFactory themeFactory = AppContext.instance;
                StyledTextConfig config = new StyledTextConfig(themeFactory);
                // Capacity is one more than the number of labels to make room for the leading "**
                // Default" entry, so the label at index i becomes item i + 1.
                ExpandableListView expandableListView = new ExpandableListView(config, dialogContext.labels.length + 1);
                StringBuilder builder = new StringBuilder("** ");
                expandableListView.addItem(UiUtils.appendTranslatedTo(Localizer.logger, "Default[i18n]: Default", builder), null, null);

                while(i < dialogContext.labels.length) {
                    AppLocale label = dialogContext.labels[i];
                    expandableListView.addItem(label.getDisplayName(label), null, null);
                    ++i;
                }

                // The list gets a ChoiceAction of kind 1 as its model and is shown by the chart
                // panel.
                expandableListView.model = new ChoiceAction(this, (byte)1);
                dialogContext.chart.show(expandableListView);
                break;
            }
            case 16:
                ((ImageDocumentView)target).commitOverlay();
                break;
            case 17: {
                SelectionPanel2 panel = (SelectionPanel2)target;
                panel.clipView.setVisibility(Visibility.VISIBLE);
                MapPanel mapPanel = (MapPanel)panel.configPanel.owner;
                mapPanel.model = null;
                panel.tabList.setVisibility(Visibility.INVISIBLE_GONE);
                break;
            }
            case 18: {
                // Asks for confirmation, passing the ModeratorTask of kind 13 as the dialog's
                // action, with Delete listed before Cancel.
                String title = Localizer.logger.translate("DeleteMessageQUE[i18n]: Delete Message?");
                String message = Localizer.logger.translate("DeleteMessageETC[i18n]: Do you really want to delete the message? The action is non-reversible.");
                ModeratorTask deleteAction = new ModeratorTask(this, (byte)13);
                String deleteLabel = Localizer.logger.translate("Delete[i18n]: Delete");
                String cancelLabel = Localizer.logger.translate("Cancel[i18n]: Cancel");
                GdxUtils.showDialog(MessageType.INQUIRY, title, message, deleteAction, new CharSequence[]{deleteLabel, cancelLabel});
                break;
            }
            case 19: {
                // a topic row's View button: its view reaches the list's binder through its row
                TopicRowViewImpl holder = (TopicRowViewImpl)target;
                // With no topic or no controller the click does nothing. Otherwise the topic's key
                // becomes the selection, with false as the second argument.
                SortableEntry entry = holder.topic;
                if(entry == null)
                    break;
                ComparableKey2 selected = entry.key;
                ViewBinder rows = (ViewBinder)((TopicRow)holder.listener.owner).listener.owner;
                StateHolder2 controller = (StateHolder2)((ConfigPanel2)((MapPanel)rows.holder).map.target).payload;
                if(controller == null)
                    break;
                controller.settings.setSelection(selected, false);
                break;
            }
            case 20: {
                MapDownloadPanel downloadPanel = (MapDownloadPanel)target;
                downloadPanel.onDownloadClick(downloadPanel.item);
                break;
            }
            case 21: {
                // Resets the callback reached through the panel state, if it is set; kind 22 below
                // follows the same pattern with a Task4.
                Resettable2 callback4 = (Resettable2)((GamePanelPresenter)((PanelModel)target).state.target).target;
                if(callback4 != null)
                    callback4.reset();
                break;
            }
            case 22: {
                Task4 task4 = (Task4)((ConfigPanel2)((RemoveContentScreen)target).controller.target).payload;
                if(task4 != null)
                    task4.execute();
                break;
            }
            case 23: {
                JoinPanel board2 = (JoinPanel)target;
                // Footer and sidebar are disabled recursively before the background task is
                // queued. A MultiListener2 of kind 25 is passed to that task together with the
                // network and the game handle.
                BaseWidget rightPanel = board2.footer;
                Enabled disabled = Enabled.DISABLED;
                rightPanel.setEnabledStateRecursive(disabled);
                board2.sidebar.setEnabledStateRecursive(disabled);
                MultiListener2 task2 = new MultiListener2(board2, (byte)25);
                NetworkComponentsProvider chessGame = board2.network;
                GameHandle dialogManager = board2.handle;
                ImageWorkerTask task3 = new ImageWorkerTask(chessGame, dialogManager, task2, (byte)18, false);
                ScreenContext.getInstance().enqueue(task3);
                break;
            }
            case 24: {
                OptionsPanel options = (OptionsPanel)target;

                try {
                    // Both fields must hold plain integers. Text such as "abc", empty text or
                    // missing text throws NumberFormatException, which is logged and shown as a
                    // parse error, and no request is sent.
                    int min = Integer.parseInt(options.firstTextField.getRawText());
                    int sec = Integer.parseInt(options.secondTextField.getRawText());
                    Milliseconds first = Milliseconds.of(min);
                    Milliseconds second = Milliseconds.of(sec);
                    TimeAdjustment params = new TimeAdjustment();
                    params.first = Milliseconds.toMillis(first);
                    params.second = Milliseconds.toMillis(second);
                    TextLabel label = GdxUtils.createMarkupLabel(Localizer.logger.translate("adjusting[i18n]: adjusting") + "...", false);
                    // The adjustment goes through the primary router with the two ids from
                    // callbackHandler, and a GameListLoader of kind 26 receives the adjusting
                    // label.
                    Router router = ((NetworkInitializer)options.listenerHandle.appContext).primaryRouter;
                    GameListLoader callback5 = new GameListLoader(this, label, (byte)26);
                    IdFactory ids = options.callbackHandler;
                    router.route(callback5, ids.first, ids.second, params);
                } catch(Exception e) {
                    UiFactory.logFailure("Error parsing the input.", e);
                    GdxUtils.showErrorPopup(Localizer.logger.translate("ErrorParsingInputETC[i18n]: Error parsing the input."), null);
                }
                break;
            }
            case 25: {
                StringBuilder builder = new StringBuilder();
                TextLabel label = Formatter.formatMessage(Localizer.logger, "loading[i18n]: loading", builder, "...", false);
                GroupRenderer renderer = (GroupRenderer)target;
                LairGameLinks handle = renderer.style;
                Host callback = new Host(this, label, (byte)28);
                Group2 group = (Group2)renderer.layout.target;
                // getClass() here only forces a NullPointerException before the cache lookup when
                // style is null.
                handle.getClass();
                PlayRoomController playRoomController = handle.getCachedGame(group.id);
                // A game already cached for the group is passed to the callback at once. Otherwise
                // a room is created with a ForwardingCallback that wraps the same callback.
                if(playRoomController != null) {
                    callback.accept(playRoomController);
                } else {
                    ForwardingCallback forwardingCallback = new ForwardingCallback(handle, callback, (byte)0);
                    PlayRoomController.createRoom(forwardingCallback, handle, group);
                }
                break;
            }
            case 26:
                ((ColorSettingsScreen)target).colorChooser.refresh();
                break;
            case 27:
                ((ContactScreen)target).provider.register(new DispatchTask5(this, (byte)7));
                break;
            case 28: {
                MapScreen mapScreen = (MapScreen)target;
                DelegatingView2 stage = mapScreen.stage;
                // The badge's layer value is used as the colour to preselect before the panel is
                // shown.
                int badgeValue = mapScreen.badge.layer;
                ColorPickerPanel colorPicker = (ColorPickerPanel)stage.owner;
                colorPicker.setColor(badgeValue);
                mapScreen.panel.show(mapScreen.viewport);
                break;
            }
            default: {
                // Builds a gradient angle picker: a select box of degrees together with an
                // explanatory text, shown in the settings panel's value view. An ActionHandler11
                // of kind 19 is set as its popup controller.
                SettingsPanel8 settingsPanel = (SettingsPanel8)target;
                Context4 owner = (Context4)settingsPanel.context;
                owner.getClass();
                TableBlock tableBlock = AppContext.instance.createRenderState();
                ImageDocumentView documentView = new ImageDocumentView(tableBlock, null);
                owner.getClass();
                ListModel textWidget = AppContext.instance.newTextWidget();
                SelectBox selectBox = new SelectBox(textWidget, 361);
                selectBox.popupController = new ActionHandler11(this, selectBox, documentView, (byte)19);
                // index -1 is the radial option
                int index = 0;
                if(settingsPanel.enabledB)
                    index = -1;

                // Example: with enabledB the items run from -1 to 359 (361 items); without it they
                // run from 0 to 359 (360 items).
                while(index <= 359) {
                    selectBox.addItemWithActions(AngleSpan.formatDegrees(index), null, null);
                    index++;
                }

                // With enabledB every angle sits one item later, so a selectedIndex of 0 selects
                // item 1 and -1 selects the radial item 0.
                selectBox.setSelectedIndex(settingsPanel.selectedIndex + (settingsPanel.enabledB ? 1 : 0));
                owner.getClass();
                StyleSheet stylesheet = AppContext.instance.createStyleSheet();
                String message;
                if(settingsPanel.enabledB) {
                    // The text names the radial option by formatting -1 the same way as its list
                    // item.
                    Object[] formatArgs = new Object[]{AngleSpan.formatDegrees(-1)};
                    message = GdxUtils.formatText("SelectTheGradientAngleRadialETC[i18n]: Select the direction of the gradient or \'{0}\' for radial.", formatArgs);
                } else
                    message = Localizer.logger.translate("SelectTheGradientAngleETC[i18n]: Select the direction of the gradient.");

                Content[] children = new Content[]{UiFactory.withPadding(UiFactory.withColor(-2130706433, new TextWidget2(stylesheet, message)), 8, 8, 5, 5), selectBox};
                documentView.setContent(UiFactory.withWidth(200, new GameDisplayOptionsPanel("..", children, (byte)2)));
                settingsPanel.valueView.show(documentView);
            }
        }

    }
}
