/*
 * Bundles ten deferred UI actions into one runnable: the constructor stores two untyped operands
 * and a kind, and run casts the operands to the types that kind expects and performs that action.
 * Kinds 0 to 8 each have their own branch, and every other kind opens the report-user panel. The
 * branches open a games list page, pass tutorial, campaign or texture picks to listeners, send a
 * broadcast packet, open broadcast and password-recovery dialogs, and start a sign-in. Several
 * branches read global state such as ClientState.session, AppContext.theme and LogSettings.logger,
 * so these must be set before run is called.
 */
package unnamed;

// Deferred UI action; the kind byte selects which of the bundled actions runs.
public final class ActionTask4 extends BaseAction {
   public final byte kind;
   public final Object first;
   public final Object second;
   /** For the sign-in kind (8): first and second under the names its sign-in result reads them by (the login panel, the account). */
   public final Object loginPanel;
   public final Object account;

   /**
    * first and second are also stored as loginPanel and account, so the sign-in result can read
    * them by those names. Nothing is type-checked here, so if the operands do not match the kind,
    * run fails with a ClassCastException.
    */
   public ActionTask4(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.loginPanel = first;
      this.account = second;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object first = this.first;
      Object second = this.second;
      // Kinds 0 to 8 are matched exactly, and any other byte value, including negative ones,
      // reaches the default branch.
      switch(kind) {
      case 0:
         // Case 0 ignores first, and second must be a GameHandle. This handler becomes the page's
         // payload just before the page is pushed.
         ActionHandler7 handler = new ActionHandler7(this, (byte)13);
         NetworkComponentsProvider session = ClientState.session;
         GameHandle handle = (GameHandle)second;
         PlayRoomController host = handle.host;
         PlayKey key = handle.state.key;
         PageLauncher node = new PageLauncher();
         // The new page's screen content is expected to be a GameListScreen. Its list is cleared
         // and given a single spacer label before loading starts.
         GameListScreen screen = (GameListScreen)((ObjectRenderer)node.screen).contentHolder.content;
         BoxLayoutPanel container = screen.list;
         container.clearChildren();
         ((IconLinkResolver)screen.context).getClass();
         ThemeFactory theme = AppContext.theme;
         TextLabelLayout layout = UiUtils.createSpacer(theme, theme);
         container.addChild(new TextLabel4(layout), true);
         GamesListCallback loadCallback = new GamesListCallback(screen, session, (byte)0);
         DefaultSettings2 playProgress = new DefaultSettings2();
         DefaultSettings2 playExtra = new DefaultSettings2();
         DefaultSettings2 gameProgress = new DefaultSettings2();
         DefaultSettings2 gameExtra = new DefaultSettings2();
         // One AsyncLoader2 group tracks both the play-sheet and game-sheet loads. SwitchCallback2
         // is registered on that group with the four progress holders, the list callback and the
         // host.
         AsyncLoader2 group = AsyncLoader2.create();
         ProgressCallback playCallback = group.track(playProgress);
         host.playSheet.load(playCallback, key, false);
         ProgressCallback gameCallback = group.track(gameProgress);
         // The range from 0 to Long.MAX_VALUE requests every game entry instead of a window.
         host.gameSheet.loadRange(gameCallback, 0L, 9223372036854775807L, false);
         group.whenDone(new SwitchCallback2(playProgress, playExtra, gameExtra, gameProgress, loadCallback, host));
         node.payload = handler;
         // The page is pushed last, after its payload has been set.
         AppHelpers.app.push(node);
         return;
      case 1:
         // Case 1: first is the tutorial panel and second the chosen value. The value is wrapped
         // in a TutorialTask inside a LoadState and sent to the menu behind the popup's
         // dispatcher.
         TutorialSelectionPanel panel = (TutorialSelectionPanel)first;
         ActionHandler7 list = panel.tutorialList;
         ByteWrapper value = (ByteWrapper)second;
         // A null dispatcher skips the notification, but the title label is still updated.
         CallbackDispatcher2 dispatcher = (CallbackDispatcher2)((PopupScreen)list.target).callback;
         if(dispatcher != null) {
            // With tag 18 the delegate is itself a MenuScreen. With any other tag the delegate is
            // treated as a MenuItem and its host is notified.
            switch(dispatcher.tag) {
            case 18:
               MenuNode screenTarget = (MenuScreen)dispatcher.delegate;
               TutorialTask task = new TutorialTask(value, (byte)2);
               screenTarget.notifyAction(new LoadState(task));
               break;
            default:
               MenuNode itemTarget = ((MenuItem)dispatcher.delegate).host;
               TutorialTask itemTask = new TutorialTask(value, (byte)2);
               itemTarget.notifyAction(new LoadState(itemTask));
            }
         }

         panel.titleLabel.update();
         return;
      case 2:
         // Case 2: settings.getClass() makes a null settings fail immediately. With no session
         // nothing is reset or refreshed, but the title label is still updated.
         GameSettings settings = (GameSettings)second;
         settings.getClass();
         NetworkComponentsProvider current = ClientState.session;
         if(current != null) {
            // One reset per entry of the session's tutorials array, for slots 0 to length-1. An
            // empty array resets nothing, but refresh still runs.
            for(int slot = 0; slot < ((LookupService)current.ioProvider).tutorials.length; ++slot) {
               settings.resetSlot(slot);
            }

            settings.refresh();
         }

         ((TutorialSelectionPanel)first).titleLabel.update();
         return;
      case 3:
         // Case 3: passes the campaign binding and the picked tile to the panel's game listener.
         // Nothing happens when no listener is set.
         CampaignHost row = (CampaignHost)first;
         ActionTask5 rowAction = row.actions;
         ListenerBinding binding = row.campaign;
         UnsignedByte tile = (UnsignedByte)second;
         StateListener2 listener = ((CampaignPanel)rowAction.target).game;
         if(listener != null) {
            listener.onSelected(binding, tile);
         }
         return;
      case 4:
         // Case 4: the recipient and the translated confirmation message are set on the network
         // state before the packet is written.
         PlayerSetupScreen networkState = ClientState.session.getNetworkState();
         ScreenMode mode = ScreenMode.MAIN;
         BroadcastPanel broadcast = (BroadcastPanel)first;
         PurchaseRequester requester = broadcast.requester;
         // When a requester is present it takes precedence over the panel's handle, both for the
         // recipient and for the game whose key is sent below.
         networkState.setRecipient(requester != null?requester.recipient(false):broadcast.handle.recipient());
         ClientState.session.getNetworkState().setMessage(LogSettings.logger.translate("BroadcastSentEXL[i18n]: Broadcast Sent!"));
         PurchaseRequester sentRequester = broadcast.requester;
         GameHandle sentHandle;
         if(sentRequester != null) {
            sentHandle = sentRequester.handle;
         } else {
            sentHandle = broadcast.handle;
         }

         CachedLoader connection = sentHandle.host;
         ComparableValueBox target = sentHandle.state.key;
         MessageChannel channel = (ServerChannel)connection.channel;
         channel.getClass();

         // Packet layout: byte 9, then a boolean saying whether a key follows. When true, a count
         // of 1 and the key's TimeUuid follow, closed by endBlock. Any exception goes to the
         // default handler, so the button below is disabled either way.
         try {
            StreamWrapper packet = channel.newPacket();
            packet.writeByte((byte)9);
            if(target != null) {
               packet.writeBoolean(true);
               packet.writeInt(1);
               TimeUuid.typeToken.write(packet, (TimeUuid)target.value);
               packet.endBlock();
            } else {
               packet.writeBoolean(false);
            }

            packet.send(new ActionRecorder((byte)28));
         } catch (Exception e) {
            Callback4.defaultHandler.handle(e);
         }

         ((DynamicStateButton)second).setEnabledState(Enabled.DISABLED);
         // second is disabled as a DynamicStateButton just before the send time is recorded.
         MultiplayerSetupScreen.lastTickTime = Clock.now();
         return;
      case 5:
         // Case 5: the dialog is built from the requester when first is non-null. second is read
         // as a GameHandle only when first is null.
         PurchaseRequester dialogRequester = (PurchaseRequester)first;
         BroadcastDialog dialog;
         if(dialogRequester != null) {
            dialog = new BroadcastDialog(dialogRequester);
         } else {
            GameHandle dialogHandle = (GameHandle)second;
            dialog = new BroadcastDialog(dialogHandle);
         }

         ScreenCommand.open(dialog);
         return;
      case 6:
         // Case 6: the texture in second's key goes to the entity listener behind the settings
         // dispatcher. A null listener skips this.
         ActionDispatcher5 settingsDispatcher = ((SettingsScreen2)first).actionHandler;
         MapTexture texture = ((SessionState2)second).key;
         EntityListener entityListener = (EntityListener)((WidgetBinder)settingsDispatcher.target).target;
         if(entityListener != null) {
            entityListener.onTexture(texture);
         }
         return;
      case 7:
         // Case 7: the username field is prefilled with the login panel's current name text, and
         // the email field is given no initial text.
         LoginPanel2 login = (LoginPanel2)first;
         Context4 resolver = (Context4)login.delegate;
         // These getClass() calls on the delegate only force a NullPointerException when it is
         // null.
         resolver.getClass();
         LabelPanel usernameStyle = AppContext.theme.textFieldStyle();
         CharSequence username = login.nameField.getText();
         TextBuffer usernameField = new TextBuffer(usernameStyle, username, 32);
         StringBuilder usernameHint = new StringBuilder();
         GameUtils2.setHint(LogSettings.logger, "EnterUsername[i18n]: Enter username", usernameHint, "...", usernameField);
         FitMode fitMode = FitMode.POPULAR;
         usernameField.setFitMode(fitMode);
         resolver.getClass();
         LabelPanel emailStyle = AppContext.theme.textFieldStyle();
         TextBuffer emailField = new TextBuffer(emailStyle, 32);
         StringBuilder emailHint = new StringBuilder();
         GameUtils2.setHint(LogSettings.logger, "EnterEmail[i18n]: Enter email", emailHint, "...", emailField);
         emailField.setFitMode(fitMode);
         resolver.getClass();
         ThemeFactory dialogTheme = AppContext.theme;
         DialogNode dialogStyle = UiUtils.dialogStyle(dialogTheme, dialogTheme);
         MessageType messageType = MessageType.INQUIRY;
         String title = LogSettings.logger.translate("PasswordRecovery[i18n]: Password Recovery");
         String[] buttons = new String[]{LogSettings.logger.translate("Recover[i18n]: Recover"), LogSettings.logger.translate("Cancel[i18n]: Cancel")};
         Object defaultAction = LinkBox.DEFAULT_ACTION;
         resolver.getClass();
         TextBlockView textStyle = AppContext.theme.textBlockStyle();
         Document document = Document.create(4, (String)null);
         document.addParagraph(LogSettings.logger.translate("RecoveryEnterUsernameAndEmailETC[i18n]: For recovery, enter both username and email address for your account."));
         Object[] formatArgs = new Object[1];
         // The support address is combined with the LINK markup and passed as argument {0} of the
         // second paragraph.
         StringBuilder link = new StringBuilder("{LINK:mailto:").append(GdxUtils.assetManager.config.supportEmail).append("}");
         formatArgs[0] = Formatter.join(GdxUtils.assetManager.config.supportEmail, "{/LINK}", link);
         document.addParagraph(GdxUtils.format("RecoveryNoEmailETC[i18n]: If you made any purchases, contact us at the following email address {0} with your {BOLD}order number{/BOLD} and we can look up your account.", formatArgs));
         Content[] contents = new Content[]{new LinkBox(textStyle, document, 0), AppHelpers.flexSpace(), AppHelpers.pad(usernameField, 40, 40, 0, 0), AppHelpers.pad(emailField, 40, 40, 0, 0), AppHelpers.space(20)};
         Object layoutDefaults = GameDisplayOptionsPanel.DEFAULTS;
         // The body stacks the explanation, a flexible space, the two padded fields and a 20
         // spacer, all inside a 460 by 260 box.
         SizedContainer body = AppHelpers.createFilledBox(new GameDisplayOptionsPanel(".-...", contents, (byte)2), 460, 260);
         Dialog recoveryDialog = new Dialog(dialogStyle, messageType, title, buttons, body);
         // The RecoveryHandler receives this task, the dialog and both fields. The dialog is
         // opened through second as a Button.
         recoveryDialog.listener = new RecoveryHandler(this, recoveryDialog, usernameField, emailField);
         ((Button)second).openDialog(recoveryDialog);
         return;
      // Case 8: the login panel is marked busy before sign-in starts. The result arrives through a
      // DispatchCallback of kind 19 that holds this task.
      case 8:
         ((LoginPanel2)first).setBusy(true);
         ((GoogleSignInProvider)second).signIn(new DispatchCallback(this, (byte)19), false);
         return;
      default:
         // Any other kind reuses the cached ReportUserPanel. It stores the session and the
         // reported state and resets the header, the reason and the comment before showing the
         // panel.
         NetworkComponentsProvider reportSession = ((PlayerMenuScreen)first).context;
         SessionState2 reported = (SessionState2)((Pair)second).first;
         ReportUserPanel report = (ReportUserPanel)MarkupText.dictionary.getCachedFont(ReportUserPanel.CODEC);
         report.session = reportSession;
         report.header.apply(LayoutBase.defaults());
         report.reportedState = reported;
         SelectBox reasonBox = report.reasonBox;
         // select(-1) together with clearSelection leaves no reason chosen, so a previous report's
         // choice does not carry over.
         reasonBox.select(-1);
         reasonBox.list.clearSelection();
         report.commentField.setText("");
         CompositeWidget root = AppHelpers.app;
         // Centring uses integer halves of the root size; for example, a width of 1281 gives 640.
         report.showAt(root, root.width / 2, root.height / 2);
      }

   }
}
