/*
 * Opens one of the admin panel's tools for the panel's admin session, choosing the tool by the
 * mode byte fixed at construction. Most cases work the same way. They obtain a screen from
 * AppContext.screens or a cache and point it at the session. They reset the rows and lists a
 * previous showing left behind. Some start background fetches whose callbacks fill the screen, and
 * then they show it centred on UiFactory.app. Modes 0 through 9 each have their own case, and any
 * other value opens the bargains page.
 */
package unnamed;

public final class ActionRunnable2 extends BaseAction {
  /**
   * Selects the tool that run opens; a value outside 0–9 goes to the default branch.
   */
  public final byte mode;
  public final AdminPanel context;

  public ActionRunnable2(AdminPanel context, byte mode) {
    super();
    this.mode = mode;
    this.context = context;
  }

  @Override public final void run() {
    AdminPanel admin = this.context;
    switch(this.mode) {
      case 0:
        // Mode 0 builds no screen itself and delegates to the profile command with the
        // crew-warning rule.
        ScreenCommand.showProfile(
            admin.adminSession,
            AccessRules.CREW_WARNING);
        break;
      case 1: {
        // The popup comes from the UI context's cache, so its editor is re-pointed at the current
        // sale channel on every run; adminSession.appContext must be a NetworkInitializer or the
        // cast throws.
        SaleChannelPopup popup = (SaleChannelPopup)admin.uiContext.getCachedFont(SaleChannelPopup.TYPE);
        MetaSaleChannel sale = ((NetworkInitializer)admin.adminSession.appContext).saleChannel;
        popup.editor.channel = sale;
        CompositeWidget app = UiFactory.app;
        // showAt receives the midpoint of the app widget, e.g. a 1280x720 app gives (640, 360);
        // every centred case below does the same.
        popup.showAt(app, (app.width/2), (app.height/2));
        break;
      }
      case 2: {
        NetworkComponentsProvider model = admin.adminSession;
        // Obtained screens can carry state from an earlier showing, which is why the toolbar,
        // table entries, header and input are reset before the screen is shown.
        BanListScreen screen = (BanListScreen)AppContext.screens.obtain(BanListScreen.TYPE);
        screen.banList = model;
        screen.toolbar.setVisibility(Visibility.INVISIBLE_GONE);
        MapViewTask table = (MapViewTask)screen.banTable.content;
        table.model = model;
        // Drops entries from a previous showing; the fetch below supplies the new ones.
        table.entries.clear();

        BoxLayoutPanel panel = screen.outerPanel;
        // Swaps the header out and the IP input in; the hasChild check keeps a reused screen from
        // getting the input twice.
        panel.removeChild(screen.banHeader);
        TextLabel4 input = screen.ipInput;
        if (!panel.hasChild(input)) {
          panel.addChild(input, true);
        }
        Listener listener = ((AppModel)model.appContext).listener;
        Host host = new Host(screen, model, (byte)15);
        // Requests the whole store range, 0 to Long.MAX_VALUE, with the last flag false; the
        // tagged callback hands results to the host holding this screen and session.
        listener.requestStore.fetch(new TaggedCallback2(host, (byte)21), 0L, Long.MAX_VALUE, false);
        CompositeWidget shared = UiFactory.app;
        screen.showAt(shared, (shared.width/2), (shared.height/2));
        break;
      }
      case 3: {
        NetworkComponentsProvider session = admin.adminSession;
        // Mode 3 takes the pool's data source stored under MarkerValue.START and passes it to the
        // actions command.
        RemoteDataSource bank = ((AppModel)session.appContext).pool.get(MarkerValue.START);
        ScreenCommand.showActions(session, bank);
        break;
      }
      case 4: {
        // Before opening the investigation panel, mode 4 closes any open dialog on the moderator
        // screen selected in the page controller and refreshes that screen's view; with no
        // selection this step is skipped.
        ModeratorTask task = (ModeratorTask) ((SelectionModel) admin.pageController.selection).current;
        if (task != null) {
          ModeratorScreen moderator = (ModeratorScreen) task.screen;
          if (((ModeratorState) moderator.stateHolder.value).activeDialog != null) {
            ScreenCommand.dismissDialog();
          }
          moderator.view.refresh();
        }
        NetworkComponentsProvider session = admin.adminSession;
               CheatInvestigationPanel panel1 = (CheatInvestigationPanel) AppContext.screens.obtain(CheatInvestigationPanel.PART_FACTORY);
               BaseScreen2 base1 = (BaseScreen2) panel1.investigator.owner;
               InvestigationScreen investigation = (InvestigationScreen) base1;
               investigation.graphPanel = session;
               // Clears the content box and re-adds the table as its only child, so repeated
               // showings do not stack tables.
               investigation.contentBox.clear();
               investigation.contentBox.addChild(investigation.table, true);
               PurchaseContext cb1 = new PurchaseContext(investigation, session);
               // Progress starts at zero and is handed, with the session, to the kind-5 task
               // queued below.
               cb1.setProgress(0.0F);
               Listener server = ((AppModel)session.appContext).listener;
        CallbackTask2 s1 = new CallbackTask2((byte)5, cb1, session, false);
        // The work runs from the listener's job queue rather than inline here.
        server.jobQueue.enqueue(s1);
        CompositeWidget shared1 = UiFactory.app;
               panel1.showAt(shared1, (shared1.width/2), (shared1.height/2));
               break;
      }
      case 5: {
        NetworkComponentsProvider session = admin.adminSession;
        PoolSetupPanel setup = (PoolSetupPanel)AppContext.screens.obtain(PoolSetupPanel.CODEC);
        // Mode 5 only binds the session as the setup panel's owner before showing it.
        setup.owner = session;
        CompositeWidget shared = UiFactory.app;
        setup.showAt(shared, (shared.width/2), (shared.height/2));
        break;
      }
      case 6: {
        NetworkComponentsProvider session = admin.adminSession;
            // Mode 6 passes this runnable itself into the task, which the launcher then carries as
            // its payload.
            ModeratorTask task1 = new ModeratorTask(this, (byte) 0x1b);
               SceneRenderer2 renderer = (SceneRenderer2)AppContext.screens.obtain(SceneRenderer2.DEFAULT_STYLE);
               PageLauncher launcher = new PageLauncher(renderer, (byte)20);
               renderer.brush = new PageCallback(launcher, (byte)4);
               launcher.payload = task1;
               renderer.palette = session;
               ((OverlayDialog)renderer.pool.content).openWith(session);
               // Unlike the other modes, this one is shown as a popup through the launcher instead
               // of being centred with showAt.
               UiFactory.app.showPopup(launcher);
        break;
      }
      case 7: {
        NetworkComponentsProvider session = admin.adminSession;
        AvatarMakerDialog dialog = (AvatarMakerDialog)AppContext.screens.obtain(AvatarMakerDialog.ID_FACTORY);
        TextLabel4 avatar = dialog.avatarView;
        BoxLayoutPanel imageRow = dialog.imageRow;
        dialog.listener = session;

        AppModel model = (AppModel)session.appContext;
        BaseWidget avatarRow = dialog.avatarRow;
        // The avatar row is visible only when the listener profile's state is ENABLED_ROOT,
        // otherwise hidden and removed from layout.
        avatarRow.setVisibility(model.listener.profile.state == AccountMode.ENABLED_ROOT? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        ProfileSource makerSrc = (ProfileSource) dialog.makerSource.content;
        makerSrc.session = session;
        makerSrc.items.clear();
        // Same swap as in mode 2: remove the maker list and add the avatar view once.
        imageRow.removeChild(dialog.makerList);
        if(!imageRow.hasChild(avatar)) imageRow.addChild(avatar, true);

        ValueHolder4 task2 = new ValueHolder4();
        ValueHolder4 task3 = new ValueHolder4();
        // One loader group tracks both holders; whenDone hands them to TaskRunner2 once the group
        // completes.
        AsyncLoader2 group = AsyncLoader2.create();
        {
          ServiceHub services = model.services;
          ProgressCallback cb2 = group.track(task2);
          ServiceClient avatarClient = (ServiceClient) services.avatarService;
          try {
            // A failure while building or sending the request goes to the tracked callback's fail,
            // so the group learns of it through the same callback a response would use.
            StreamWrapper request = avatarClient.newRequest();
            request.setType((byte) 20);
            request.send(new ListResponseHandler(avatarClient, cb2, (byte) 0));
          } catch (Exception e) {
            cb2.fail(e);
          }
        }
        {
          ServiceHub services = model.services;
          ProgressCallback cb3 = group.track(task3);
          RequestClient imageClient = (ServiceClient) services.imageService;
          try {
            StreamWrapper request = imageClient.newRequest();
            request.setType((byte) 10);
            request.send(new ResponseHandler(cb3, (byte) 3));
          } catch (Exception e) {
            cb3.fail(e);
          }
        }
        // Runs with the dialog and both holders after the avatar and image requests are tracked as
        // done.
        group.whenDone(new TaskRunner2(dialog, task2, task3, (byte) 18));
        CompositeWidget shared1 = UiFactory.app;
               dialog.showAt(shared1, (shared1.width/2), (shared1.height/2));
           break;
      }
      case 8: {
        NetworkComponentsProvider session = admin.adminSession;
        MarkListDialog markList = (MarkListDialog)AppContext.screens.obtain(MarkListDialog.TYPE);
        TextLabel4 avatar2 = markList.emptyMarker;
        ListContainer gallery = markList.contentList;
        markList.session = session;

        // Same rule as mode 7: the admin row shows only for an ENABLED_ROOT profile.
        markList.adminRow.setVisibility(((AppModel)session.appContext).listener.profile.state == AccountMode.ENABLED_ROOT?Visibility.VISIBLE:Visibility.INVISIBLE_GONE);
        ScrollPanel scroll = (ScrollPanel)markList.listSource.content;
        scroll.delegate = session;
        scroll.buffer.clear();
        gallery.removeChild(markList.header);
        if(!gallery.hasChild(avatar2)) gallery.addChild(avatar2, true);

        ValueHolder4 task5 = new DefaultSettings2();
        AsyncLoader2 group = AsyncLoader2.create();
        MarkOperation op = ((NetworkInitializer) session.appContext).markManager;
        ProgressCallback cb4 = group.track(task5);
        // Fetches the mark manager's whole store, 0 to Long.MAX_VALUE, with the last flag true
        // where mode 2 passes false.
        op.store.fetch(cb4, 0L, Long.MAX_VALUE, true);
        // Completes the dialog with the single tracked holder once the group is done.
        group.whenDone(new TaskCallbackImpl((byte) 0x15, markList, task5, false));
        CompositeWidget shared1 = UiFactory.app;
          markList.showAt(shared1, (shared1.width/2), (shared1.height/2));
        break;
      }
      case 9: {
        NetworkComponentsProvider session = admin.adminSession;
        PromoGeneratorPanel promo = (PromoGeneratorPanel) AppContext.screens.obtain(PromoGeneratorPanel.DEFAULTS);
        promo.provider = session;

        SelectBox selector = promo.typeSelector;
        selector.clearItems();

        BundleRecord[] events = ServiceRegistry.createCoinPacks();
        // Adds exactly seven pack names, so createCoinPacks must return at least seven records or
        // the loop throws ArrayIndexOutOfBoundsException.
        for(int a = 0; a < 7; a++) {
          selector.addItemWithActions(events[a].name, null, null);
        }
        // Preselects the first pack; the count check skips selection when the box is empty.
        if(selector.getItemCount() >= 1) selector.setSelectedIndex(0);

        CompositeWidget shared1 = UiFactory.app;
        promo.showAt(shared1, (shared1.width/2), (shared1.height/2));
        break;
      }
      default: {
        NetworkComponentsProvider session = admin.adminSession;
        // Any mode that is negative or above 9 lands here and opens the bargains page with its
        // list opened for the session.
        ProductsBargainsPage page = (ProductsBargainsPage) AppContext.screens.obtain(ProductsBargainsPage.LAYOUT_SPEC);
        ((OverlayDialog)page.bargainList.content).openWith(session);
        CompositeWidget shared = UiFactory.app;
        page.showAt(shared, (shared.width/2), (shared.height/2));
        break;
      }
    }
  }

}
