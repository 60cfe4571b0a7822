/*
 * One callback object stands in for many listener roles across the app's screens. The byte kind
 * picks the branch that each interface method runs, and primary and secondary carry the two
 * context objects that the branch casts to the types it needs. Some flows pass the object between
 * methods: perform and onCancel build a new MultiActionCallback of another kind as a confirm
 * dialog's answer, which setLevel then handles. onClose shares onCancel's select-box handling, and
 * execute3 and handleAbort forward to perform and stop. Network kinds show a progress
 * StatusMessage first and hand it, with this callback, to a loader or packet response handler
 * built around them.
 */
package unnamed;

public final class MultiActionCallback implements CloseListener, MessageListener2, StartStopListener, Listener3, OperationCallback, Resettable, Task2, Readable, Refreshable4, UpdateHandler, Completable, CompletionCallback, ResponseListener {
  /**
   * Builds a callback with the kind first and primary before secondary; the boolean is not stored.
   * handler, item and panel hold the same references as secondary, primary and secondary.
   */
  public MultiActionCallback(byte kind, Object primary, Object secondary, boolean flag) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.handler = secondary;
    this.item = primary;
    this.panel = secondary;
  }

  /**
   * Selects the branch in every switching method; a kind that a method has no case for falls to
   * that method's default branch, which casts primary and secondary to its own types.
   */
  public final byte kind;

  /**
   * First context object; its type depends on kind (a select box, a locale, a status message, a
   * pending task and so on), and each branch casts it.
   */
  public final Object primary;

  /**
   * Second context object, usually the screen, panel or parent callback the action belongs to;
   * cast per kind like primary.
   */
  public final Object secondary;

  /**
   * The secondary under the name that the result of a purchase reads it by: kind 6 (the avatar
   * component purchase) holds the avatar editor's ActionHandler7 there.
   */
  public final Object handler;

  /**
   * The primary and the secondary under the names that the bundle action dialog reads them by
   * (CommandHandler kind 15, Inspect): kind 15 is a row of the bundle list, with the listed item
   * as primary and the list's panel as secondary.
   */
  public final Object item, panel;

  private final void execute() {
  }

  private final void execute2() {
  }

  @Override
  public final void reset() {
    // Kind 11 answers the language-mismatch warning: its secondary is the callback that owns the
    // locale select box, whose selection is cleared to -1 so no locale stays chosen.
    switch (kind) {
      case 11:
        ((SelectBox) ((MultiActionCallback) secondary).primary).select(-1);
        return;
      default:
        return;
    }
  }

  @Override
  public final void onSearch(FileNode[] options) {
    // Only the first chosen file is used; a null or empty choice does nothing.
    if (options != null && options.length >= 1) {
      // The copy, not the chosen node itself, is handed to the loader.
      FileNode file = options[0].copy();

      StringBuilder sink = new StringBuilder();

      // The progress message is shown before loading starts and passed, with this callback, to the
      // Host kind 21 that receives the load result.
      StatusMessage status = Formatter.showProgress(
        Localizer.instance, "searching[i18n]: searching", sink, "...",
        false
      );

      ((PlayMappingStore) ((NetworkComponentsProvider) primary).networkService).loadAsync(new Host(this, status, (byte) 21), file);
    }
  }

  /**
   * Running the callback as a row's click task does what its perform does (kind 26: the QR image
   * of the app's own product row is shown in a window).
   */
  @Override
  public final void execute3() {
    perform();
  }

  public final void perform() {
    switch (kind) {
      case 10: {
        // The translation section's button (MenuScreen kind 4): the Translation Center over the
        // section's catalog, primary being its marker.
        TranslationSettings section = (TranslationSettings) ((PlayerSetupScreen) secondary).view;
        TranslationPanel center = (TranslationPanel) MarkupText.dictionary.getCachedFont(TranslationPanel.CODEC);
        SettingsPanel7 keys = (SettingsPanel7) center.translator.view;
        keys.provider = section.session;
        keys.dataSource = ((AppModel) section.session.appContext).pool.get((MarkerValue) primary);
        // The panel is centered on the application widget: for a 1280x720 app it goes to (640,
        // 360).
        center.showAt(UiFactory.app, UiFactory.app.width / 2, UiFactory.app.height / 2);
        return;
      }
      case 13: {
        StringBuilder sink = new StringBuilder();

        // The progress message goes into the GameListLoader kind 15 together with this callback,
        // so the reboot's answer reaches both.
        StatusMessage status = Formatter.showProgress(
          Localizer.instance, "rebooting[i18n]: rebooting", sink, "...",
          false
        );

        LogReviewPanel panel = (LogReviewPanel) secondary;

        panel.device.reboot(new GameListLoader(this, status, (byte) 15));
        return;
      }
      case 14: {
        MapActionCallback owner = ((MapBrowser) secondary).onRefresh;
        MapCategory msg = (MapCategory) primary;
        // The map category goes to a download page that is forwarded through the menu screen found
        // in the refresh owner's picker payload; with no such screen the click does nothing.
        CallbackDispatcher2 screen = (CallbackDispatcher2) owner.picker.payload;

        if (screen != null) {
          MenuScreen gs = (MenuScreen) screen.delegate;
          gs.forwardToParent(new MapDownloadPage(gs, msg));
        }
        return;
      }
      case 15: {
        // The panel's listener is bound to the launcher (TaskHandler kind 8), and the launcher's
        // payload is this handler, which is bound to this callback with kind 10.
        TaskHandler handler = new TaskHandler(this, (byte) 10);

        ModalDialog dialog = (ModalDialog) secondary;

        // The bundle service comes from the dialog's app model, and the dialog's location becomes
        // the panel's request.
        BundleService service = ((AppModel) dialog.model.value).bundleService;

        Coordinates location = dialog.location;

        BundleActionPanel panel;
        // The panel is created and assigned inside the launcher's argument list, so it exists
        // before its fields are set below.
        PageLauncher launcher = new PageLauncher(
          panel = (BundleActionPanel) AppContext.current.create(BundleActionPanel.FACTORY),
          (byte) 1
        );

        panel.listener = new TaskHandler(launcher, (byte) 8);
        panel.service = service;
        panel.request = location;

        launcher.payload = handler;
        UiFactory.app.showDialog(launcher);
        return;
      }
      case 17: {
        ActionTask5 handler = ((CampaignHost) secondary).actions;

        ListenerBinding bundle = (ListenerBinding) primary;

        // m is the campaign that the campaign panel shows; without one, nothing happens.
        ListenerBinding m = ((CampaignPanel) handler.target).campaign;

        if (m != null) {
          // Only scope type ordinal 3 is handled. It asks to confirm the deletion, answered by a
          // kind 18 callback whose secondary is the campaign and whose primary is the clicked
          // bundle, which setLevel's default branch acts on. Ordinal 2 and every other type throw
          // NotImplementedException.
          switch (m.scope.getType().ordinal()) {
            case 2: {
              throw new NotImplementedException("Not implemented.");
            }
            case 3: {
              Dialogs.confirm(
                MessageType.INQUIRY,
                Localizer.instance.translate("DeleteBundle[i18n]: Delete Bundle"),
                Localizer.instance.translate("ConfirmDeleteBundleETC[i18n]: Do you really want to remove the installed bundle?"),
                new MultiActionCallback(m, bundle, (byte) 18),
                new CharSequence[]{
                Localizer.instance.translate("Delete[i18n]: Delete"),
                Localizer.instance.translate("Cancel[i18n]: Cancel") });
              break;
            }
            default: {
              throw new NotImplementedException("Not implemented.");
            }
          }
        }
        return;
      }
      case 23: {
        // The Kill button of a game's info screen (GameInfoScreen2) opens the Delete Game page;
        // its answer reaches the relay, which refreshes the info screen.
        RankingHelpHandler relay = new RankingHelpHandler(this, (byte) 7);

        // The page is opened with the game's host controller and its state.
        GameHandle e = (GameHandle) primary;

        PageLauncher.openEditor(relay, e.host, e.state);
        return;
      }
      default: {
        ((Context4) ((CoinsScreenBase) secondary).delegate).getClass();

        RenderState rs = ActionHandler.instance.createState();

        ScreenRenderer updater = new ScreenRenderer(rs, null);

        ViewSize action = (ViewSize) primary;

        // primary is rendered as a 256 by 256 image into a new renderer with its own render state,
        // and that renderer is shown as a window.
        updater.setImage(UiFactory.image(action, 256, 256));
        UiFactory.app.showWindow(updater);
        return;
      }
    }
  }

  /** The abort of the purchase, charge and pending-task kinds, as the cancel path names it. */
  public final void handleAbort() {
    stop();
  }

  @Override
  public final void stop() {
    // Kinds 5, 6 and 8 also arrive here through handleAbort, from onCancel.
    switch (kind) {
      // Kind 5 completes its pending task with null, so the task finishes without a value.
      case 5:
        ((PendingTask) primary).complete(null);
        return;
      // Kind 9 (the network start of the profile's Restore button, ModeTask kind 5, and of
      // Listener2 kind 11): a start that is stopped has opened nothing yet, so there is nothing
      // to undo.
      case 9:
        return;
      // Kind 6, the avatar component charge, has nothing to undo here.
      case 6:
        break;
      // The progress message is dismissed first; then the products screen reached through the
      // inventory popup's binding is refreshed, and with no binding there is nothing to refresh.
      case 8: {
        UiFactory.log("XUInventoryBuy.open(...)/handleAbort()");
        ((StatusMessage) primary).dismiss();

        Binding binding = (Binding) ((PopupScreen) ((PurchaseScreen) secondary).inventory.target).callback;

        if (binding != null) {
          ((ProductSelectionScreen) ((ScreenSlot) binding.owner).screen).handler.refresh();
        }
        break;
      }
      default: {
        // Other kinds only touch secondary as a MapTexture when it is present; no state changes.
        MapTexture item = (MapTexture) secondary;

        if (item != null) {
          item.getClass();
        }
        return;
      }
    }
  }

  @Override
  public final void onComplete2() {
    switch (kind) {
      // The network start that kinds 5 and 9 wait for is done (NetworkComponentsProvider.initialize):
      // what they were started for runs now, as run() does it for them (kind 5 dispatches its
      // pending task, kind 9 opens the product selection of the session's cashier).
      case 5:
      case 9:
        run();
        return;
      case 6: {
        StringBuilder sink = new StringBuilder();

        StatusMessage status = Formatter.showProgress(
          Localizer.instance, "charging[i18n]: charging", sink, "...",
          false
        );

        // Kind 6 is made by Listener2 kind 9 with the avatar editor's ActionHandler7, whose target is
        // the avatar screen: its session's app model gives the billing, its account is the subject.
        LoadingScreen3 panel = (LoadingScreen3) ((ActionHandler7) secondary).target;

        CashModel billing = ((AppModel) panel.session.value).clock;

        GameListLoader callback2 = new GameListLoader(this, status, (byte) 2);

        ComparableValueBox arg1 = ((ComponentInfo) primary).item;

        ComparableValueBox subject = panel.listener;

        // The packet is command 21 followed by two optional ids. Each id is a presence boolean
        // and, when true, one object holding a TimeUuid: first the component's item, then the
        // account. A null id writes just false.
        RequestChannel conn = (RequestChannel) billing.channel;

        // Dereferencing the channel before the try means a null channel throws here instead of
        // reaching callback2.fail.
        conn.getClass();

        try {
          StreamWrapper w = conn.newPacket();

          w.writeCommand((byte) 21);

          if (arg1 != null) {
            w.writeBoolean(true);
            w.beginObject(1);
            TimeUuid.SERIALIZER.write(w, (TimeUuid) arg1.value);
            w.endObject();
          } else {
            w.writeBoolean(false);
          }

          if (subject != null) {
            w.writeBoolean(true);
            w.beginObject(1);
            TimeUuid.SERIALIZER.write(w, (TimeUuid) subject.value);
            w.endObject();
          } else {
            w.writeBoolean(false);
          }

          // The reply goes to ActionRecorder kind 21, which wraps the GameListLoader kind 2
          // holding this callback and the progress message.
          w.send(new ActionRecorder(callback2, (byte) 21));
        } catch (Exception ex) {
          // A failure while building or sending is reported through the same loader that the
          // network answer would use.
          callback2.fail(ex);
        }
        return;
      }
      // Kind 8 is the completed purchase: the progress message goes away and a success dialog is
      // shown, whose close goes to SelectionActionDispatcher kind 0 on this callback.
      case 8:
        UiFactory.log("XUInventoryBuy.open(...)/handleReady()");
        ((StatusMessage) primary).dismiss();
        Dialogs.inform(
          MessageType.SUCCESS,
          Localizer.instance.translate("PurchaseCompleted[i18n]: Purchase Completed"),
          Localizer.instance.translate("PurchaseCompletedAppliedETC[i18n]: Your purchase has been successfully applied to your account. Thank you for your patronage :-)"),
          new SelectionActionDispatcher(this, (byte) 0));
        return;
      default: {
        StringBuilder sink = new StringBuilder();

        String text = Formatter.format(Localizer.instance, "joining[i18n]: joining", sink, "...");

        StatusMessage status = GdxUtils.showProgress(Localizer.logger.translate(text), false);

        // For the join kinds, secondary is the join panel and primary the password string. The
        // selected lobby entry is optional, and its id is null when nothing is selected.
        JoinPanel screen = (JoinPanel) secondary;

        RoomEntry entry = screen.handle.lobby().selectedEntry();

        EntityId entryId = entry != null ? entry.id() : null;

        String value = (String) primary;

        GameHandle selection = screen.handle;

        GameListLoader callback = new GameListLoader(this, status, (byte) 21);

        EntityId roomId = selection.host.id();

        PlayRoomController room = selection.host;

        ComparableValueBox account = selection.state.value;

        // The room is made open before its channel is read and written to.
        room.ensureOpen();

        RequestChannel channel = (RequestChannel) room.channel;

        // JoinCallback gets the reply through RoomResponseHandler kind 6, and also any send
        // failure. It holds the room, its id and the account, and wraps the loader that carries
        // the progress message.
        JoinCallback joinCallback = new JoinCallback(room, roomId, account, callback, (byte) 8, false);

        channel.getClass();

        try {
          StreamWrapper w = channel.newPacket();

          // Packet layout for command 6: the optional account (presence boolean, then one TimeUuid
          // object), the room id, the selected entry id, then the password string.
          w.writeCommand((byte) 6);

          if (account != null) {
            w.writeBoolean(true);
            w.beginObject(1);
            TimeUuid.SERIALIZER.write(w, (TimeUuid) account.value);
            w.endObject();
          } else {
            w.writeBoolean(false);
          }

          EntitySerializer serializer = EntityId.SERIALIZER;
          serializer.write(w, roomId);
          serializer.write(w, entryId);

          w.writeString(value);

          w.send(new RoomResponseHandler(joinCallback, (byte) 6));
        } catch (Exception ex) {
          joinCallback.fail(ex);
        }
        return;
      }
    }
  }

  /**
   * The error goes straight to primary, which must be a ResponseCallback2 for the kinds that get
   * here.
   */
  @Override
  public final void onError(Exception e) {
    ((ResponseCallback2) primary).onError(e);
  }

  /**
   * Loads the chosen locale's catalog into the settings panel's data source, or clears the key
   * view when the locale is null. Choosing the locale already loaded returns at once, so selecting
   * the same entry again does not reload.
   */
  public final void selectLocale(AppLocale locale) {
    SettingsPanel7 fc = (SettingsPanel7) secondary;

    EntityRowBinder view = fc.keyBox;

    if (locale != null) {
      DomainSession d = (DomainSession) view.selected;

      if (d != null && locale.equals(d.entry().locale())) {
        return;
      }

      // The empty label gives way to the loading label before the switch; the Host kind 14 with
      // the progress message receives the switched data.
      fc.emptyLabel.setVisibility(Visibility.INVISIBLE_GONE);
      fc.loadingLabel.setVisibility(Visibility.VISIBLE);

      StringBuilder sink = new StringBuilder();

      StatusMessage status = Formatter.showProgress(Localizer.instance, "loading[i18n]: loading", sink, "...", false);

      fc.dataSource.switchLocale(new Host(this, status, (byte) 14), locale);
      return;
    }
    // A null locale leaves the data source alone and only empties the view.
    view.setContent(null);
  }

  /**
   * Hides the hub panel, then opens a link built from the room info's name, the tracker's name and
   * the entry's name in the browser of the network components held in primary.
   */
  @Override
  public final void apply(PlayRoomController ti, ProgressTracker2 ka, IdentifiedEntry ie) {
    ((MultiplayerHubScreen) secondary).hubPanel.hide();

    String link = GameLink.build(ti.info.name, ka.name, ie.name);

    ((NetworkComponentsProvider) primary).browser().open(link);
  }

  @Override
  public final void onError3(Exception e) {
    // Purchase error: the progress message is dismissed before the error dialog, whose close goes
    // to SelectionActionDispatcher kind 1.
    UiFactory.log("XUInventoryBuy.open(...)/handleError(e=" + e + ")");
    ((StatusMessage) primary).dismiss();
    GdxUtils.showError(e, new SelectionActionDispatcher(this, (byte) 1));
  }

  @Override
  public final void run() {
    switch (kind) {
      case 5: {
        Dispatcher disp = (Dispatcher) secondary;
        // Kind 5 dispatches its session state for the user currently held in the dispatcher's app
        // model.
        disp.dispatch((SessionState2) primary, ((AppModel) disp.model.value).user.get());
        return;
      }
      default: {
        Object defaultDialog = ScreenCommand.current;

        // The cashier inventory comes from the service registry of the network components in
        // primary and becomes the product screen's store.
        Inventory store = ((ServiceRegistry) ((NetworkComponentsProvider) primary).iconProvider).cashier;

        ProductSelectionScreen psh = (ProductSelectionScreen) AppContext.current.create(
          ProductSelectionScreen.FACTORY
        );

        ScreenCommand p = new ScreenCommand(psh, (byte) 4);
        // The binding's readers (stop kind 8, SelectionActionDispatcher) take the products screen from a slot.
        ScreenSlot slot = new ScreenSlot();
        slot.screen = psh;
        slot.command = p;
        psh.callback = new Binding(slot, (byte) 6);
        psh.store = store;
        UiFactory.app.showDialog(p);
        return;
      }
    }
  }

  /**
   * Receives the answer of a confirm dialog built in onCancel (kind 11) or perform (kind 18):
   * event 0 goes on with the action, and any other value does not.
   */
  @Override
  public final void setLevel(int event) {
    switch (kind) {
      case 11: {
        MultiActionCallback ku = (MultiActionCallback) secondary;

        // For kind 11, secondary is the callback whose select box changed and primary is the
        // locale it chose; declining clears the box's selection.
        if (event == 0) {
          ku.selectLocale((AppLocale) primary);
        } else {
          ((SelectBox) ku.primary).select(-1);
        }
        return;
      }
      default: {
        // For other kinds, primary is the bundle to delete and secondary is the campaign whose
        // panel lists it.
        BundleListPanel ec = ((ListenerBinding) secondary).panel;

        if (event == 0) {
          PlayMappingStore agg = (PlayMappingStore) ec.context.networkService;

          ListenerBinding bundle = (ListenerBinding) primary;

          agg.getClass();

          // A failing scope delete is logged and does not stop the steps below, so the bundle's id
          // still leaves the main index.
          try {
            bundle.scope.delete();
          } catch (Exception ex) {
            UiFactory.logError("Error deleting bundle.", ex);
          }

          agg.mainIndex.remove(bundle.timeline.id());
          // The store's entries stamp is set to now, then the list panel is refreshed.
          agg.entries = DateTime.now();

          ec.refresh();
        }
        return;
      }
    }
  }

  /**
   * Kind 28 (a "Translate: X" item of the text context menu, ContextMenuHandler): the translation
   * service's page for the text opens in the browser.
   */
  @Override
  public final void onComplete() {
    // The URL comes from primary's translate applied to the text in secondary, and the current
    // platform's openUrl opens it.
    String command = ((SystemInfoBase) primary).translate((String) secondary);

    PlatformBase game = GameContext.current();
    GoogleSignInProvider construction = game.primaryProvider;

    game.openUrl(command);
  }

  @Override
  public final void onCancel() {
    // locale stays null unless the default branch finds a selected entry in the data source.
    AppLocale locale = null;

    switch (kind) {
      // Kind 20 waits for the join confirmation of a competition's join panel (ImageWorkerTask
      // kind 17, ScreenAction kind 6): once the prompt closes the join goes on, as onComplete2
      // sends it, with the password that the panel's join dialog gave (null without one).
      case 20:
        onComplete2();
        return;
      case 0: {
        // The selected index becomes the padding on all four sides: index 4 applies
        // Padding(source, balloon, 4, 4, 4, 4).
        int width = ((SelectBox) primary).selectedIndex;

        CropBalloonSettingsPanel r = (CropBalloonSettingsPanel) secondary;

        MapHost d = r.model;
        d.apply(new Padding(d.getDocument().comicSource, r.model.selectedBalloon, width, width, width, width));
        return;
      }
      case 1: {
        CropBalloonSettingsPanel rule_3 = (CropBalloonSettingsPanel) secondary;

        MapHost d = rule_3.model;
        // A selected index of 1 or more turns the layer on; index 0, or -1 after a reset, turns it
        // off.
        d.apply(new LayerToggleCommand(d.getDocument().comicSource, rule_3.model.selectedBalloon, ((SelectBox) primary).selectedIndex >= 1, (byte) 3));
        return;
      }
      case 2: {
        CropBalloonSettingsPanel rule_4 = (CropBalloonSettingsPanel) secondary;

        MapHost d = rule_4.model;
        // The edit value is the selected index plus 3, so the first entry gives 3 and the third
        // gives 5.
        d.apply(new LayerEditAction(d.getDocument().comicSource, rule_4.model.selectedBalloon, ((SelectBox) primary).selectedIndex + 3, (byte) 2));
        return;
      }
      case 3: {
        InterpolationPanel s = (InterpolationPanel) secondary;

        MapHost d = s.editor;

        int ordinal = BlendMode.VALUES[((SelectBox) primary).selectedIndex].ordinal();

        int alpha = 0;

        // The blend mode ordinal maps to an alpha: 1 gives 128, 2 gives 64, 3 gives 192 and any
        // other gives 0. The action also gets 192 and the editor's sprites.
        if (ordinal == 1) {
          alpha = 128;
        } else if (ordinal == 2) {
          alpha = 64;
        } else if (ordinal == 3) {
          alpha = 192;
        }

        TintedSprite[] cs2 = s.editor.sprites();

        d.apply(new FrameFlagAction(d.getDocument().movieSource, alpha, 192, cs2));
        return;
      }
      case 7: {
        LoadingScreen3 panel = (LoadingScreen3) ((AvatarMenuTask) secondary).state;

        int index = panel.list.selectedIndex;

        EntityRowBinder view = panel.view;

        // Entry 0 is "all types" (no filter), so the type index is index - 1.
        if (index <= 0) {
          view.updateVisibility(null);
        } else {
          view.updateVisibility((OrderedPair) ((DualIndexSet) primary).orderList.get(index - 1));
        }
        return;
      }
      // The purchase, charge and pending-task kinds cancel through handleAbort.
      case 5:
      case 6:
      case 8:
        handleAbort();
        return;
      default: {
        // Default kinds read the locale select box in primary against the panel's data source.
        // With no data source or no selection the locale stays null, and selectLocale then clears
        // the view.
        RemoteDataSource tc = ((SettingsPanel7) secondary).dataSource;

        if (tc != null) {
          int info = ((SelectBox) primary).selectedIndex;

          if (info >= 0) {
            locale = tc.getEntry(info).locale();
          }
        }

        if (locale != null) {
          // A locale with the same language as the current app locale loads at once. A different
          // language first shows a warning, whose answer comes back to setLevel as a kind 11
          // callback holding this callback and the locale.
          if (GameUtils.objectsEqual(locale.language, AppLocale.current().language)) {
            selectLocale(locale);
          } else {
            MessageType mt = MessageType.WARNING;

            String title = Localizer.logger.translate("LanguageMismatch[i18n]: Language Mismatch");
            String msg = Localizer.logger.translate("LanguageMismatchWarningInformationETC[i18n]: It appears that you have selected a language different from your settings. Please note that we will reject any translations generated by automatic translation tools, are non-native or low in quality. Please read the instructions for more details.");

            Dialogs.confirm(
              mt, title, msg,
              new MultiActionCallback(this, locale, (byte) 11),
              new CharSequence[]{
              Localizer.instance.translate("Continue[i18n]: Continue"),
              Localizer.instance.translate("Cancel[i18n]: Cancel") }
            );
          }
        } else {
          selectLocale(locale);
        }
        return;
      }
    }
  }

  /**
   * Checks downloaded sound bytes against the expected media type in secondary, then passes a
   * SoundResource or a LocalizedException to the callback in primary. Null data reports a null
   * result and a null id rather than an error.
   */
  @Override
  public final void onData(byte[] data, FileNode id) {
    ResponseCallback2 callback = (ResponseCallback2) primary;

    MediaType mt = (MediaType) secondary;

    if (data != null) {
      String err = null;

      // Type ordinal 0 accepts MP3 or WAV, 1 only MP3 and 2 only WAV; any other type is rejected
      // whatever the bytes are.
      switch (mt.ordinal()) {
        case 0: {
          if (!MusicSignatures.isMp3(data) && !SoundFormat.HEADER.matches(data)) {
            err = LocalizedMessage.format(
              "WrongFileTypeExpectedXETC[i18n]: Wrong file type, expected {0}.", "MP3/WAV"
            );
          }
          break;
        }
        case 1: {
          if (!MusicSignatures.isMp3(data)) {
            err = LocalizedMessage.format(
              "WrongFileTypeExpectedXETC[i18n]: Wrong file type, expected {0}.", "MP3"
            );
          }
          break;
        }
        case 2: {
          if (!SoundFormat.HEADER.matches(data)) {
            err = LocalizedMessage.format(
              "WrongFileTypeExpectedXETC[i18n]: Wrong file type, expected {0}.", "WAV"
            );
          }
          break;
        }
        default: {
          // Here err is the message key as written, not passed through LocalizedMessage.format.
          err = "WrongFileTypeETC[i18n]: Wrong file type.";
        }
      }

      if (err == null) {
        callback.onResult(new SoundResource(data), id);
        return;
      }
      callback.onError(new LocalizedException(err, null));
      return;
    }
    callback.onResult(null, null);
  }

  @Override
  public final void onMessage(String msg) {
    switch (kind) {
      // Kind 4 makes every child of the box panel in primary visible and hides the layout in
      // secondary.
      case 4: {
        BoxLayoutPanel h = (BoxLayoutPanel) primary;

        for (int i = 0; i < h.children.size; ++i) {
          h.getChildAt(i).setVisibility(Visibility.VISIBLE);
        }

        ((AlignedLayout) secondary).setVisibility(Visibility.INVISIBLE_GONE);
        return;
      }
      case 16: {
        BundleService service = ((AppModel) ((ModalDialog) secondary).model.value).bundleService;
        Coordinates loc = (Coordinates) primary;
        // The coordinates' key and target form the message box, which is shown with the bundle
        // service in a modal panel centered on the app.
        GameMessageBox msgBox = new GameMessageBox(loc.key, loc.target);

        ModalPanel panel = AppContext.current.create(
          ModalPanel.TYPE
        );

        panel.service = service;
        panel.message = msgBox;

        CompositeWidget c = UiFactory.app;

        panel.showAt(c, c.width / 2, c.height / 2);
        return;
      }
      case 25: {
        ActionRelay c1 = ((ProfileAction) secondary).relay;
        EntityId d = ((ProfileEntry) primary).id;
        // The profile opens only when the config panel reached through the relay's picker has a
        // current selection.
        if (((ConfigPanel2) c1.picker).current != null) {
          ProfileView.show(AppContext.current, d);
        }
        return;
      }
      default: {
        // The tree node's id goes to the selection listener of the zone card that owns the channel
        // select box, after the card's window is hidden. Nothing happens when the select box has
        // no state, and no listener is called when the launcher has none.
        ChannelState z1 = ((BundleEntryMode) ((Bundle) secondary).mode).group.channel;

        EntityId s = ((TreeNode) primary).id;

        ChannelState parent = ((ChannelSelectBox) z1.owner).state;
        if (parent != null) {
          ZoneCard c1 = (ZoneCard) parent.owner;
          c1.window.hide();
          EntitySelectListener lm = (EntitySelectListener) ((PageLauncher) c1.launcher.value).payload;
          if (lm != null) {
            lm.onSelect(s);
          }
        }
        return;
      }
    }
  }

  /**
   * A select box that this callback listens to changed (kinds 3 and 12 are set as a box's listener
   * or popup controller): the change is handled where the kinds' selections are, in onCancel.
   */
  @Override
  public final void onClose() {
    onCancel();
  }

  public MultiActionCallback(Object secondary, Object primary, byte kind) {
    // Sets the same fields as the first constructor but takes secondary first; the kind 11 and
    // kind 18 callbacks built in this class use this order.
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
    this.handler = secondary;
    this.item = primary;
    this.panel = secondary;
  }
}
