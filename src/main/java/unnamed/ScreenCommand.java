/*
 * Wraps a cached screen from MarkupText's dictionary so the app can show it. Static openers fetch
 * a screen, fill it from their arguments, wrap it with a kind code and show it through
 * AppHelpers.app. The kind is kept in kind10. The kind-only constructor builds the RenderPanel
 * that bindItem fills when the kind is 9, and hooks its close action. The comm panel wrapper is
 * shared in the static current, created lazily by showPlayerInfo and refreshed by refreshCurrent.
 * Network-backed openers reach the peer store and services through the provider's app context.
 */
package unnamed;

public final class ScreenCommand extends DelegatingWrapper {
 public final byte kind10;

 public ScreenCommand(byte kind) {
  // Kind 9 fetches a RenderPanel and every other kind a BasicScreen. The wrapper kind passed up is
  // always 10.
  super(kind == 9 ? (RenderPanel)MarkupText.dictionary.getCachedFont(RenderPanel.FACTORY) : (BasicScreen)MarkupText.dictionary.getCachedFont(BasicScreen.FACTORY), (byte)10);
  this.kind10 = kind;
  // Only the kind-9 panel gets a close action: a kind-6 ScreenTask pointing back at this wrapper.
  if (this.kind10 == 9)
   ((RenderPanel)this.delegate).closeAction = new ScreenTask(this, (byte)6);

 }

 public static void openTransaction(ActionHandler11 entry) {
  UiApplication app = AppHelpers.app;
  LiveListingWindow screen = (LiveListingWindow)MarkupText.dictionary.getCachedFont(LiveListingWindow.DEFAULT_STYLE);
  ScreenCommand command = new ScreenCommand(screen, (byte)8);
  AlignedLayout layout = screen.layout;
  // The rating updater gets a LobbyPanel created through the screen's services, plus the current
  // session and the entry. It becomes the layout's content before the kind-8 command is shown.
  RatingUpdater updater = new RatingUpdater((LobbyPanel)((IconLinkResolver)screen.services).create(LobbyPanel.FACTORY), ClientState.session, entry);
  updater.listingHandler = new PlayerKickHandler(screen);
  layout.setContent(updater);
  app.show(command);
 }

 public static void showPlayerInfo(TabKind tab, MapTexture channel, MapTexture member, boolean highlight) {
  // Created once and reused by later calls, so the comm panel keeps its state between openings.
  if (current == null)
   current = new ScreenCommand((CommPanel)MarkupText.dictionary.getCachedFont(CommPanel.DEFAULT_TYPE), (byte)2);

  NetworkComponentsProvider session = ClientState.session;
  // Without a session or a peer store the call does nothing and shows no screen.
  if (session != null) {
   NetworkInitializer initializer = (NetworkInitializer)session.appContext;
   if (initializer.peerStore != null) {
    SortableEntry found = null;
    if (channel != null && member != null) {
     TopicSubscriber subscriber = initializer.cache.findSubscriber(channel);
     GdxUtils.checkRenderThread();

     for(int i = 0; i < subscriber.entries.order.size; ++i) {
      SortableEntry entry = (SortableEntry)subscriber.entries.valueAt(i);
      // Only entries whose role is USER qualify. They match when the member equals the settings of
      // their first cache entry.
      if (entry.kind.getRole() == MemberRole.USER && member.equals(((SettingsHolder)entry.cache.getEntry(0)).settings)) {
       found = entry;
       break;
      }
     }

     if (found != null) {
      ((CommPanel)ScreenCommand.current.delegate).showTab(tab, found.kind, highlight);
      AppHelpers.app.show(ScreenCommand.current);
     } else {
      // With no loaded match, the topic is requested for the member. The TopicLoadCallback carries
      // the loading label, the tab and the highlight flag, and nothing is shown here.
      StringBuilder builder = new StringBuilder();
      TextLabel loadingLabel = Formatter.format(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
      initializer.cache.findSubscriber(channel).requestTopic(new TopicLoadCallback(loadingLabel, tab, highlight), member);
     }
    } else {
     ((CommPanel)ScreenCommand.current.delegate).showTab(tab, null, highlight);
     AppHelpers.app.show(ScreenCommand.current);
    }

   }
  }
 }

 public static void showMessage(String text, Document document) {
  SidePanel panel = (SidePanel)MarkupText.dictionary.getCachedFont(SidePanel.TYPE);
  ScreenCommand command = new ScreenCommand(panel, (byte)3);
  panel.view.text = text;
  panel.model.setDocument(document);
  AppHelpers.app.show(command);
 }

 public static void showPage(Callback4 target, NetworkComponentsProvider provider, boolean showLoading, PlayerSetupScreen setup) {
  GameSettings settings = (GameSettings)provider.screenFactory;
  boolean canAccess = AccessRules.canAccess(((NetworkInitializer)provider.appContext).peerStore, false);
  // The stored loginMeta flag is synced with the current access check and saved only when it
  // changed.
  if (canAccess != settings.loginMeta) {
   settings.loginMeta = canAccess;
   settings.save();
  }

  // A loading label is built only when showLoading is set; otherwise the task gets null. The page
  // is opened by the ShowPageTask submitted to the cashier.
  TextLabel loadingLabel;
  if (showLoading) {
   StringBuilder builder = new StringBuilder();
   loadingLabel = Formatter.format(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
  } else {
   loadingLabel = null;
  }

  ((ServiceRegistry)provider.iconProvider).cashier.submit(new ShowPageTask(target, loadingLabel, showLoading, setup, provider));
 }

 /** Opens a page (a screen that a wrapper shows, as the broadcast page) on top of the app. */
 public static void open(DelegatingWrapper page) {
  AppHelpers.app.show(page);
 }

 public static void refreshCurrent() {
  DelegatingWrapper screen = current;
  // Does nothing until showPlayerInfo has created current.
  if (screen != null)
   ((CommPanel)screen.delegate).castView.refresh();

 }

 /**
  * Closes the dialog that is open on top of the app (the last of its modal panels), as the
  * moderator screen does before it is refreshed; with none open it does nothing.
  */
 public static void dismissDialog() {
  ObjectList open = AppHelpers.app.children;
  if (open.size > 0)
   ((ModalPanel)open.get(open.size - 1)).close();
 }

 public static ScreenCommand openPanel(CanvasDocument source, boolean compact) {
  TextureAtlasTask screen = (TextureAtlasTask)MarkupText.dictionary.getCachedFont(TextureAtlasTask.FACTORY);
  ScreenCommand command = new ScreenCommand(screen, (byte)7);
  screen.source = source;
  screen.compact = compact;
  AppHelpers.app.show(command);
  return command;
 }

 public static ScreenCommand openUnitList(ImageResource[] images, boolean loading) {
  StatsScreen screen = (StatsScreen)MarkupText.dictionary.getCachedFont(StatsScreen.SCROLL_CONFIG);
  ScreenCommand command = new ScreenCommand(screen, (byte)6);
  BaseWidget tabBar = screen.tabBar;
  BaseWidget chart = screen.chart;
  UpdateTracker updater = screen.updater;
  screen.items = images;
  screen.selectedIndex = 0;
  // The first image is selected, so previous is hidden and next is shown. One image keeps the tab
  // bar gone, and two or more reveal it. An empty array shows the chart instead and leaves both
  // buttons as they were.
  if (images.length >= 1) {
   updater.setSource(images[0]);
   Visibility visible = Visibility.VISIBLE;
   updater.setVisibility(visible);
   chart.setVisibility(Visibility.INVISIBLE_GONE);
   tabBar.setVisibility(images.length >= 2 ? visible : Visibility.INVISIBLE_GONE);
   screen.prevButton.setVisibility(Visibility.INVISIBLE_GONE);
   screen.nextButton.setVisibility(Visibility.VISIBLE);
  } else {
   updater.setVisibility(Visibility.INVISIBLE_GONE);
   chart.setVisibility(Visibility.VISIBLE);
   tabBar.setVisibility(Visibility.INVISIBLE_GONE);
  }

  screen.loading = loading;
  AppHelpers.app.show(command);
  return command;
 }

 public static void showCity(NetworkComponentsProvider provider) {
  TemplatesScreen screen = (TemplatesScreen)MarkupText.dictionary.getCachedFont(TemplatesScreen.TEMPLATE_CODEC);
  ScreenCommand command = new ScreenCommand(screen, (byte)0);
  screen.callback = provider;
  ((ScreenView)screen.templateSource.adapter).renderer = provider;
  BoxLayoutPanel content = screen.content;
  // The template picker is removed, and the header is added only if absent, so reopening the
  // cached screen never adds it twice.
  content.removeChild(screen.templatePicker);
  TextLabel4 header = screen.headerLabel;
  if (!content.containsChild(header))
   content.addChild(header, true);

  ServiceHub services = ((NetworkInitializer)provider.appContext).services;
  CallbackDispatcher refresh = new CallbackDispatcher(screen, (byte)16);
  // Refreshing is scheduled on the services' timer with no initial delay, before the screen is
  // shown.
  services.timer.schedule(refresh, 0L, Long.MAX_VALUE, true);
  AppHelpers.app.show(command);
 }

 /**
  * Opens the translation panel for a source, as showActions does.
  */
 public static void launch(NetworkComponentsProvider queue, RemoteDataSource source) {
  showActions(queue, source);
 }

 public static void showActions(NetworkComponentsProvider queue, RemoteDataSource source) {
  TranslationAdminPanel panel = (TranslationAdminPanel)MarkupText.dictionary.getCachedFont(TranslationAdminPanel.BUTTON_STYLE);
  ScreenCommand command = new ScreenCommand(panel, (byte)5);
  panel.actionQueue = queue;
  panel.modelHandle = source;
  boolean enabled = false;
  boolean accessible;
  // The buttons are enabled only for a source whose catalog listener passes AccessRules.canAccess
  // with true. Download and upload then show highlighted, and the locale buttons plainly enabled.
  if (source != null) {
   Listener listener = ((LangCatalog)source.catalog).listener;
   accessible = true;
   if (!AccessRules.canAccess(listener, true))
    accessible = false;
  } else {
   accessible = false;
  }

  if (accessible)
   enabled = true;

  panel.downloadButton.setEnabledState(enabled ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
  panel.uploadButton.setEnabledState(enabled ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
  panel.localeAddButton.setEnabledState(enabled ? Enabled.ENABLED : Enabled.DISABLED);
  panel.localeRemoveButton.setEnabledState(enabled ? Enabled.ENABLED : Enabled.DISABLED);
  AppHelpers.app.show(command);
 }

 public static void showProfile(NetworkComponentsProvider provider, MapTexture key) {
  NetworkInitializer initializer = (NetworkInitializer)provider.appContext;
  // The owner's own key opens the kind-9 panel bound to the peer store's members. Any other key
  // starts a load whose kind-2 LoadResultCallback carries a loading label.
  if (key.equals(initializer.peerStore.getOwnerKey())) {
   ScreenCommand command = new ScreenCommand((byte)9);
   command.bindItem(provider, initializer.peerStore.members);
   AppHelpers.app.show(command);
  } else {
   TextLabel loadingLabel = GdxUtils.createMarkupLabel(LogSettings.logger.translate("loading[i18n]: loading"), false);
   Listener peerStore = initializer.peerStore;
   LoadResultCallback callback = new LoadResultCallback(loadingLabel, provider, (byte)2);
   peerStore.loader.load(callback, key, false);
  }

 }

 public static void openDiplomacy(MapTexture channel, MapTexture member) {
  // The tab follows the channel: the crew warning channel gives ROOT, crew end gives CAST, a clan
  // channel gives CLAN, and anything else gives PEER. Highlight is always off.
  if (channel.equals(AccessRules.CREW_WARNING)) {
   showPlayerInfo(PlayerX.ROOT, channel, member, false);
  } else if (channel.equals(AccessRules.CREW_END)) {
   showPlayerInfo(PlayerX.CAST, channel, member, false);
  } else if (channel.getKind() == UserType.CLAN) {
   showPlayerInfo(PlayerX.CLAN, channel, member, false);
  } else {
   showPlayerInfo(PlayerX.PEER, channel, member, false);
  }
 }

 @Override
 public CoinsScreenBase getScreen() {
  CoinsScreenBase screen;
  // Every branch returns the delegate cast to CoinsScreenBase, whatever kind10 holds.
  switch(this.kind10) {
   case 0:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 1:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 2:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 3:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 4:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 5:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 6:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 7:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 8:
    screen = (CoinsScreenBase)this.delegate;
    break;
   case 9:
    screen = (CoinsScreenBase)this.delegate;
    break;
   default:
    screen = (CoinsScreenBase)this.delegate;
  }

  return screen;
 }

 public final void bindItem(NetworkComponentsProvider provider, SessionContext context) {
  // Expects a wrapper built with kind 9, whose delegate is a RenderPanel.
  RenderPanel panel = (RenderPanel)this.delegate;
  panel.provider = provider;
  BaseScreen2 content = (BaseScreen2)panel.emailField.owner;
  AccountNotificationsScreen screen = (AccountNotificationsScreen)content;
  ((AccountNotificationsScreen)content).settingsSource = context;
  PlayerItem title = context.listener.getItem();
  AbstractTextEditor editor = screen.emailField;
  if (title != null) {
   editor.setText(context.listener.getItem().text);
  } else {
   editor.setText("");
  }

  BaseWidget peerRow = screen.emailSection;
  UserType kind = context.token.getKind();
  UserType peer = UserType.PEER;
  Visibility gone = Visibility.INVISIBLE_GONE;
  // The email, hide-online, mark-read and clan-invite rows show only for PEER tokens, and the
  // clan-accept row only for CLAN.
  peerRow.setVisibility(kind == UserType.PEER ? Visibility.VISIBLE : gone);
  screen.newsToggle.toggled = context.tracker.isEnabled(1);
  screen.hideOnlineRow.setVisibility(context.token.getKind() == peer ? Visibility.VISIBLE : gone);
  boolean hideOnline = context.tracker.isEnabled(4);
  // Hide-online, mark-read and game-invites are on when tracker bits 4, 11 and 12 are off. Bits 1,
  // 10 and 21 map directly to their toggles.
  screen.hideOnlineToggle.toggled = hideOnline ^ true;
  screen.clanAcceptRow.setVisibility(context.token.getKind() == UserType.CLAN ? Visibility.VISIBLE : gone);
  screen.clanAcceptToggle.toggled = context.tracker.isEnabled(10);
  screen.markReadRow.setVisibility(context.token.getKind() == peer ? Visibility.VISIBLE : gone);
  screen.markReadToggle.toggled = context.tracker.isEnabled(11) ^ true;
  screen.gameInvitesToggle.toggled = context.tracker.isEnabled(12) ^ true;
  screen.clanInvitesRow.setVisibility(context.token.getKind() == peer ? Visibility.VISIBLE : gone);
  screen.clanInvitesToggle.toggled = context.tracker.isEnabled(21);
  // The dialog's first child starts disabled.
  panel.dialog.setChildState(0, Enabled.DISABLED);
 }

 public ScreenCommand(CoinsScreenBase screen, byte kind) {
  // Unlike the kind-only constructor, this one wraps a screen that is already fetched and sets no
  // close action.
  super(screen, (byte)10);
  this.kind10 = kind;
 }

 public static ScreenCommand current;
}
