package unnamed;

public class EntityRowBinder extends Adapter
{
  public static final MultiTypeHandler DEFAULT_STYLE = new MultiTypeHandler((byte) 18);
  /** The binder's companion: the holder of its shared default style, read to initialise it. */
  public static final MultiTypeHandler Companion = DEFAULT_STYLE;

  /**
   * The bound view (the Adapter's owner) under the names that the binder's holders read it by:
   * the row model of LoadingScreen3, the product row of the menu's game list, the cache page of
   * the lobby list and the match info panel of the turn-info rows.
   */
  public final CoinsScreenBase source = view, row = view, adapter = view, panel = view;
  /** Kind 10 (the avatar maker list): the row model's rows, which the avatar menu fills. */
  public Object rows;

  public byte kind;
  public Object context;
  /** The task that a click on a product row runs (the menu's game list sets it). */
  public Completable listener;
  public Object boundData;
  /** The callback that the turn-info rows (TurnInfoPanel2) make on their element visitor. */
  public UserInfoLoader callback;
  /**
   * Kind 11 (the key box of the translation settings panel): the open key source
   * (a RemoteDataSourceService, whose progress the panel's counters show) and the domain session
   * of the selected locale (which the key list's selection hands to the translation view).
   */
  public Object value, domain;
  /**
   * Kind 11: the domain session shown, under the name that the locale selection reads it by
   * (MultiActionCallback.selectLocale); setContent keeps it equal to domain.
   */
  public Object selected;
  /** The row style that the user rows of the submissions list are given (the binder's default). */
  public MultiTypeHandler style = DEFAULT_STYLE;
  /**
   * The host's text view is replaced here, and its click handler is chained through two
   * dispatchers that both lead back to this binder.
   */
  public EntityRowBinder(ContentScreen host, boolean bold)
  {
    super(host);
    // getClass serves only to fail with a NullPointerException when host is null, before any
    // styling work is done.
    host.getClass();
    Object textDefaults = ExpandableText.DEFAULT_LISTENER;
    Object rendererDefaults = TextCellRenderer.KEY;
    Insets2 insets = Insets2.of(0, 0, 0, 0);
    ExpandTransition font = ThemeFactory.DEFAULT_FONT;
    Position anchor = Styles.colors.anchor();
    ThemeFactory colors = Styles.colors;
    TextMeasurer textFont = bold? colors.boldFont() : colors.regularFont();
    FitMode justification;
    FitMode justification1 = justification = FitMode.POPULAR;
    FooterBlockProvider style = new FooterBlockProvider(insets, anchor, textFont, -8355712, -8355712, -16736293, -16736293, -891614, -891614, -8355712, justification1, justification);
    TextCellRenderer renderer = new TextCellRenderer(style);
    ExpandableText text = host.content = new ExpandableText(renderer, null, null);
    ActionDispatcher5 dispatcher = new ActionDispatcher5(this, (byte) 19);
    text.listener = new ActionDispatcher5(dispatcher, (byte) 20);
  }
  /**
   * The container starts as INVISIBLE_GONE, so it takes no space; the listener registered for the
   * account decides when to show it. With a null text the container stays empty but still gets a
   * listener.
   */
  public static BoxLayoutPanel createLabel(Listener source, MapTexture account, String text, boolean shadowed)
  {
    BoxLayoutPanel container = UiFactory.createList(2);
    if (text != null)
      if (shadowed)
        container.add(UiFactory.tint(-2130706433, new ShadowLabel(text)), true);
      else
        container.add(UiFactory.tint(-2130706433, new TextWidget2(text)), true);
    container.setVisibility(Visibility.INVISIBLE_GONE);
    source.addListener(new VisibilityHandler(shadowed, container), account);
    return container;
  }
  @Override public final void setVisible(boolean visible)
  {
    // Only kind 8 (built by the CoinsScreen constructor) links visibility to the task's listener
    // list; every other kind just forwards to the superclass.
    switch (kind)
    {
      case 8: {
        TextSelectionState selection = (TextSelectionState) boundData;
        Key key = selection.key;
        // The superclass call runs before the listener list is touched, so the view's own
        // visibility is updated even when the task has no controller.
        super.setVisible(visible);
        DaemonTask task = (DaemonTask) context;
        DialogController controller = (DialogController) task.controller;
        // Showing registers the selection with the task and applies the value stored under its key
        // at once, so a visible view reflects the current store without waiting for a change
        // event.
        if (visible)
        {
          if (controller != null)
          {
            ((ObjectArrayList) task.listeners).add(selection);
            if (((DialogController) task.controller).get(task.slot).contains(key))
              selection.apply((TextRun) ((ProbingObjectMap) ((DialogController) task.controller).get(task.slot).nameMap.store).get(key));
          }
        }
        else if (controller != null)
        {
          ((ObjectArrayList) task.listeners).remove(selection);
          if (((DialogController) task.controller).get(task.slot).contains(key))
            selection.reset();
        }
        return;}
      default:
      {
      super.setVisible(visible);
      return;}
    }
  }
  /**
   * Kind 8 stores the task in context and a TextSelectionState in boundData, which setVisible
   * casts back; changing either type breaks that method.
   */
  public EntityRowBinder(CoinsScreen screen, DaemonTask task, Key key, Content content, CompassDirection query, int from, int to, ActionRecorder recorder)
  {
    super(screen);
    kind = (byte) 8;
    ContentList list = screen.list;
    list.setContent(content);
    list.autoRefresh = false;
    // Long.MAX_VALUE as the refresh interval keeps the list from refreshing on a timer; together
    // with autoRefresh off, content changes only through setContent or explicit calls.
    list.refreshInterval = Long.MAX_VALUE;
    this.context = task;
    boundData = new TextSelectionState(this, key, query, from, to, recorder);
  }
  public final void bindTitle(CellState cell, Selection selection, SessionState2 identity)
  {
    boundData = cell;
    if (cell != null)
      cell.toString();
    MatchInfoPanel panel = (MatchInfoPanel)this.view;
    TextFieldHolder titleField = panel.titleField;
    panel.setIdentities(identity, panel.secondIdentity);
    Adapter content = panel.contentAdapter;
    content.getClass();
    ContentPane pane = (ContentPane) content.view;
    Adapter header = pane.headerAdapter;
    header.getClass();
    ((ChannelPanel) header.view).filter.apply(selection);
    pane.detailsView.show(identity, null, null);
    if (cell != null) {
      // Only the cell that matches the pane's current entry is colorized with -1; any other cell
      // shows plain text, and a null cell clears the title.
      if (pane.current != null && cell.equals(pane.current.cell()))
      {
        String s = cell.toString();
        Context4 context4 = MarkupText.context;
        titleField.setValue(Styles.colorize(-1, s));
        return;
      }
      titleField.setValue(cell.toString());
    } else
    {
      titleField.setValue(null);
    }
  }
  public EntityRowBinder()
  {
    this((ContentScreen)AppContext.instance.create(ContentScreen.defaultStyle), false);
  }
  /**
   * A null info resets every field and sets the color to 0xFFFF0000, so a reused screen keeps
   * nothing from the previous model.
   */
  public EntityRowBinder(ProductInfo info)
  {
    super((ColorSettingsScreen)AppContext.instance.create(ColorSettingsScreen.DEFAULT_LAYOUT));
    kind = 14;
    ColorSettingsScreen screen = (ColorSettingsScreen) view;
    Label descriptionText = screen.styleBox;
    ExpandableText nameField = screen.previewBox;
    Button iconButton = screen.scroller;
    screen.colorChooser = new ColorPickListener(this, (byte) 10);
    boundData = info;
    if (info != null) {
      Drawable icon = info.icon;
      iconButton.setIcon(icon);
      iconButton.setPressedIcon(icon);
      screen.applyBaseColor(info.color);
      String name = info.name;
      nameField.setContent(Localizer.instance.translate(name));
      String description = info.description;
      descriptionText.setText(Localizer.instance.translate(description));
    } else {
      iconButton.setIcon(null);
      iconButton.setPressedIcon(null);
      screen.applyBaseColor(0xFFFF0000);
      nameField.setContent(null);
      descriptionText.setText(null);
    }
  }
  public EntityRowBinder(CoinsScreenBase widget, byte type)
  {
    super(widget);
    kind = type;
  }
  public final void bindLabel(SessionState2 identity)
  {
    MatchInfoPanel panel = (MatchInfoPanel)this.view;
    panel.setIdentities(panel.firstIdentity, identity);
    ((ContentPane) panel.contentAdapter.view).detailsView.select(identity != null? identity.key : null);
  }

  /**
   * A template row of the templates screen (CallbackDispatcher kind 16: this binder over a
   * SettingsPanel2, kind 3): the template becomes the bound data and its label, translated as the
   * game rows translate a configuration's label (bindPlayer), fills the panel's first label; null
   * clears it. A SessionState2 (the match rows) still takes the overload above. plainest.
   */
  public final void bindLabel(Identifiable item)
  {
    boundData = item;
    SettingsPanel2 panel = (SettingsPanel2)this.view;
    String label = item != null ? item.toString() : null;
    panel.firstLabel.setText(label != null ? Localizer.logger.translate(label) : null);
  }

  /**
   * bindLabel under the name that the unit selection shows the selected unit's owner by: like the
   * turn-info rows, the owner's account goes in as the panel's second identity.
   */
  public final void showOwner(SessionState2 owner)
  {
    bindLabel(owner);
  }

  /**
   * The selected unit of the unit selection, as bindTitle shows a cell: the unit is the bound
   * data and the title, the account it stands for is the panel's first identity and the pane
   * shows that account's details. A null unit clears the title. The nation image that the
   * selection hands in has no place in this row.
   */
  public final void showUnit(PlayerState unit, ImageResource nationImage, SessionState2 identity)
  {
    boundData = unit;
    MatchInfoPanel panel = (MatchInfoPanel)this.view;
    panel.setIdentities(identity, panel.secondIdentity);
    ((ContentPane) panel.contentAdapter.view).detailsView.show(identity, null, null);
    panel.titleField.setValue(unit != null ? unit.toString() : null);
  }

  public EntityRowBinder(ColorPaletteEditor settings)
  {
    super(settings);
    kind = 4;
    settings.selectionState = new DispatchTask4(this, (byte) 14);
  }

  /**
   * Reference comparison skips redrawing when the same item is set again; an equal but distinct
   * item still triggers showItem.
   */
  public final void setItem(Assembly item)
  {
    if(item != (Assembly) boundData)
    {
      boundData = item;
      ((ColorPaletteEditor) view).rebuildItems(item);
    }
  }
  public EntityRowBinder(MatchInfoPanel panel, ViewHost criteria, boolean enabled)
  {
    super(panel);
    kind = 13;
    ActionTask5 task = new ActionTask5(this, (byte) 21);
    panel.contentAdapter.listener = new ActionTask5(task, (byte) 22);
    new MultiTypeHandler(task, (byte) 0);
    panel.selector.getClass();
    panel.contentAdapter.setCriteria(criteria);
    ChannelPanel channel = (ChannelPanel) ((ContentPane) panel.contentAdapter.view).headerAdapter.view;
    channel.configure(channel.model.count != 0, enabled);
  }
  public EntityRowBinder(MatchInfoPanel panel)
  {
    // The delegated constructor already sets kind 13; setting it again here changes nothing.
    this(panel, null, false);
    kind = (byte) 13;
  }
  /**
   * Keeps the ban that the ban editor popup handed to this row binder (ModeratorTask kind 0), as
   * the ban table keeps it for its kind (MultiplayerSetupScreen.applyRequest).
   */
  public final void applyOptions(BanEntry options)
  {
    boundData = options;
  }
  public final void setSelectedItem(GameInfo group)
  {
    boundData = group;
    ChannelPanelBase panel = (ChannelPanelBase) this.view;
    Pane emptyPane = panel.emptyPane;
    // Member list, cached data and details are cleared only when the group really changes, so
    // setting the same group again keeps their state.
    if(group != panel.group)
    {
      panel.group = group;
      panel.cachedData = null;
      panel.memberList.clear();
      panel.detailsView.reset();
      Pane groupPane = panel.groupPane;
      if(group != null)
      {
        groupPane.setVisibility(Visibility.VISIBLE);
        emptyPane.setVisibility(Visibility.INVISIBLE_GONE);
      }
      else
      {
        groupPane.setVisibility(Visibility.INVISIBLE_GONE);
        emptyPane.setVisibility(Visibility.VISIBLE);
      }
    }
  }

  public EntityRowBinder(ScoresPanel panel, NetworkComponentsProvider session, MapTexture account)
  {
    super(panel);
    kind = 6;
    MarkOperation service = ((AppModel) session.model).sender;
    context = service;
    // boundData is always null at this point, so any non-null account starts a fetch with loading
    // shown. A null account starts no fetch and leaves the panel out of loading.
    if(account != (MapTexture) boundData)
    {
      boundData = account;
      panel.setLoading(true);
      CallbackDispatcher sink = new CallbackDispatcher(this, (byte) 19);
      service.requests.fetch(sink, Long.MAX_VALUE, account, false);
    }
  }

  public final void bindTeamDetails(PlayerRecord record, Ware item, Group2 provider)
  {
    boundData = record;
    TeamDetailsPanel screen = (TeamDetailsPanel)this.view;
    TextWidget usesText = screen.usesText;
    TextWidget scheduleText = screen.scheduleText;
    TextWidget providerText = screen.providerText;
    TextWidget titleText = screen.titleText;
    TextWidget sizeText = screen.sizeText;
    TextWidget nameText = screen.nameText;
    ImageView image = screen.image;
    if (record != null) {
      Key2 imageId = item.info.imageId;
      // A cached texture is used right away; otherwise the loader is asked for the image and the
      // image view keeps its old content until the sink gets the result.
      ListenerBinding cached = ((PlayerKickHandler2) screen.app.images).find(imageId);
      if (cached != null)
        image.setImage(cached.entry.texture().region());
       else
        ((AppModel) screen.app.model).imageLoader.load(new CallbackDispatcher(screen, (byte) 14), imageId);
      String name = record.name;
      String s = Localizer.instance.translate(name);
      CharSequence sequence = s;
      if (!record.active)
      {
        Context4 context4 = MarkupText.context;
        sequence = Styles.dim(s);
      }
      nameText.setText(sequence);
      // Players and optional team count, for example 16 players and 4 teams give "16 (4 Teams)".
      sizeText.setText(String.valueOf(item.info.players)
         + (item.info.teams != null ? " (" + item.info.teams.longValue( )+ " Teams)" : ""));
      String title = item.title;
      titleText.setText(Localizer.instance.translate(title));
      CharSequence sequence1;
      if (provider != null) {
        String providerName = provider.name;
        sequence1 = Localizer.instance.translate(providerName);
      } else {
        String unavailable = Localizer.instance.translate("unavailable[i18n]: unavailable");
        Context4 context4 = MarkupText.context;
        sequence1 = Styles.dim(unavailable);
      }
      providerText.setText(sequence1);
      scheduleText.setText(item.info.schedule.format(true));
      usesText.setText(MarkupText.parse("{LINE}used{/LINE}: " + record.uses + "x"));
    } else {
      image.setImage(null);
      nameText.setText(null);
      sizeText.setText(null);
      titleText.setText(null);
      providerText.setText(null);
      scheduleText.setText(null);
      usesText.setText(null);
    }
  }
  /**
   * The game that a row of the game editor shows (TaskCallback10 kind 24, once the settings popup
   * has stored it): the game becomes the bound data, which the row's next edit opens with
   * (TaskHandler kind 23), its picture and title fill the row, and the configuration and layout
   * that the selection screen found for it fill the "Ware Mode" and "Room" lines; one that was not
   * found shows "n/a" dimmed. A null game clears the row.
   */
  public final void bindPlayer(PlayerRecord game, IdentifiedItem3 configuration, Group2 layout)
  {
    boundData = game;
    WareInfoPanel screen = (WareInfoPanel) this.view;
    if (game != null) {
      screen.mainLayout.setValue(game.getState());
      String title = game.title;
      screen.wareLabel.setText(Localizer.logger.translate(title));
      String unavailable = Localizer.logger.translate("na[i18n]: n/a");
      screen.wareModeLabel.setText(configuration != null ? Localizer.logger.translate(configuration.label) : Styles.dim(unavailable));
      screen.roomLabel.setText(layout != null ? Localizer.logger.translate(layout.title) : Styles.dim(unavailable));
    } else {
      screen.mainLayout.setImage(null);
      screen.wareLabel.setText(null);
      screen.wareModeLabel.setText(null);
      screen.roomLabel.setText(null);
    }
  }
  /**
   * The event that a row of the event editor shows (TaskCallback10 kind 11), bound as bindPlayer binds
   * a game: FriendSelectionScreen finds the ware item and room group for the event's keys as
   * SelectionScreen does for a game, and WareInfoPanel is the row that shows those two lines.
   */
  public final void bindFriend(Friend event, IdentifiedItem3 configuration, Group2 layout)
  {
    boundData = event;
    WareInfoPanel screen = (WareInfoPanel) this.view;
    if (event != null) {
      screen.mainLayout.setValue(event.getState());
      screen.wareLabel.setText(Localizer.logger.translate(event.title));
      String unavailable = Localizer.logger.translate("na[i18n]: n/a");
      screen.wareModeLabel.setText(configuration != null ? Localizer.logger.translate(configuration.label) : Styles.dim(unavailable));
      screen.roomLabel.setText(layout != null ? Localizer.logger.translate(layout.title) : Styles.dim(unavailable));
    } else {
      screen.mainLayout.setImage(null);
      screen.wareLabel.setText(null);
      screen.wareModeLabel.setText(null);
      screen.roomLabel.setText(null);
    }
  }
  /**
   * The details of a trophy (an award record, FriendEntry): its picture, name, level and category,
   * and the type of its id, as the trophy editor shows them (SettingsPage.writeTrophy). The event
   * maker's loader (DataLoadCallback) hands the trophies on under the same first name as this
   * parameter (PlayerState[]), beside the wares (Item2, Ware) and rooms (ViewProvider, Group2) that
   * bindTeamDetails and bindTournamentDetails take.
   */
  public final void bindDetails(FriendEntry state)
  {
    boundData = state;
    PlayerDetailsPanel panel = (PlayerDetailsPanel)this.view;
    TextWidget kindText = panel.kindText;
    TextWidget levelText = panel.levelText;
    TextWidget typeText = panel.typeText;
    TextWidget nameText = panel.nameText;
    ImageView avatar = panel.avatar;
    if (state != null) {
      avatar.setImage(state.colorScheme);
      String name = state.displayName;
      nameText.setText(Localizer.instance.translate(name));
      ScoreValue link = state.handle;
      link.getClass();
      // link must not be null; getClass throws first. The type label comes from the ordinal of the
      // target's kind, so NAMES has to keep the enum's order.
      typeText.setText(StringUtils.capitalize(TypeLabels.NAMES[((TimeUuid)link.value).extractVariant().value].toString()));
      levelText.setText(String.valueOf(state.rank));
      String s = Kinds.TABLE.nameOf(state.presence);
      kindText.setText("Kind: " + Localizer.instance.translate(s));
    } else {
      avatar.setImage(null);
      nameText.setText(null);
      typeText.setText(null);
      levelText.setText(null);
      kindText.setText(null);
    }
  }
  public EntityRowBinder(CachePage list)
  {
    super(list);
    kind = 15;
    boundData = new ObjectHashSet(64);
    PlayerKickHandler watcher = new PlayerKickHandler(this);
    ((SettingsTab) list).model = watcher;
  }
  /**
   * Unlike the other bind methods this one has no null branch; a null entry throws at entry.name.
   */
  public final void bindStatus(GameInfo entry, long count)
  {
    boundData = entry;
    StatusRowPanel panel = (StatusRowPanel)this.view;
    TextWidget countText = panel.countText;
    TextWidget kindText = panel.kindText;
    TextWidget onlineMarker = panel.onlineMarker;
    TextWidget statusText = panel.statusText;
    TextWidget nameText = panel.nameText;
    ImageView image = panel.image;
    ServerPanel server = panel.server;
    String name = entry.name;
    String s = Localizer.instance.translate(name);
    CharSequence sequence = s;
    image.setImage(entry.picture);
    if (!entry.enabled)
    {
      Context4 context4 = MarkupText.context;
      sequence = Styles.dim(s);
    }
    nameText.setText(sequence);
    statusText.setText(MarkupText.parse(entry.status().text()));
    server.setServer(entry.server);
    // The server widget and the online marker are mutually exclusive: online shows the marker,
    // offline shows the server.
    server.setVisibility(entry.isOnline() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    onlineMarker.setVisibility(entry.isOnline() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    String kindName = Kinds.TABLE.nameOf(entry.delay);
    kindText.setText(Localizer.instance.translate(kindName));
    // A positive count shows as, for example, "3×"; zero or a negative count shows the empty-set
    // sign.
    countText.setText(count > 0? count + "×" : "\u2205");
  }
  public final void bindTournamentDetails(TournamentRoster roster, Ware item, Group2 provider)
  {
    boundData = roster;
    TournamentPanel panel = (TournamentPanel)this.view;
    TextWidget statsText = panel.statsText;
    TextWidget iterationText = panel.iterationText;
    TextWidget kindText = panel.kindText;
    TextWidget scheduleText = panel.scheduleText;
    TextWidget providerText = panel.providerText;
    TextWidget modeText = panel.modeText;
    TextWidget titleText = panel.titleText;
    TextWidget sizeText = panel.sizeText;
    TextWidget nameText = panel.nameText;
    ImageView image = panel.image;
    if (roster != null) {
      image.setImage(roster.image);
      String name = roster.name;
      String s = Localizer.instance.translate(name);
      CharSequence sequence = s;
      if (!roster.active)
      {
        Context4 context4 = MarkupText.context;
        sequence = Styles.dim(s);
      }
      nameText.setText(sequence);
      sizeText.setText(String.valueOf(item.info.players)
         + (item.info.teams != null ? " (" + item.info.teams.longValue( )+ " Teams)" : ""));
      String title = item.title;
      titleText.setText(Localizer.instance.translate(title));
      modeText.setText(roster.mode.current().toString()
         + (roster.mode.current().hasValue()? " (" + roster.mode.value + ")" : ""));
      CharSequence sequence1;
      if (provider != null) {
        String providerName = provider.name;
        sequence1 = Localizer.instance.translate(providerName);
      } else {
        String unavailable = Localizer.instance.translate("unavailable[i18n]: unavailable");
        Context4 context4 = MarkupText.context;
        sequence1 = Styles.dim(unavailable);
      }
      providerText.setText(sequence1);
      scheduleText.setText(item.info.schedule.format(true));
      String kindName = TeamRoster.KINDS.nameOf(roster.kind);
      kindText.setText(MarkupText.parse("{LINE}Kind{/LINE}: " + Localizer.instance.translate(kindName)));
      long maxIterations = roster.maxIterations;
      long iteration = roster.iteration;
       
      // Long.MAX_VALUE means no iteration limit and hides the line. Otherwise, for example max 10
      // and iteration 7 give "3 more", and iteration 10 or above gives "done".
      iterationText.setText((maxIterations == Long.MAX_VALUE)
         ? null
         : MarkupText.parse("{LINE}Iter{/LINE}: " + (iteration >= maxIterations? "done" : roster.maxIterations - roster.iteration + " more"))); 
      statsText.setText(roster.stats.toString());
    } else {
      image.setImage(null);
      nameText.setText(null);
      sizeText.setText(null);
      titleText.setText(null);
      modeText.setText(null);
      providerText.setText(null);
      scheduleText.setText(null);
      kindText.setText(null);
      iterationText.setText(null);
      statsText.setText(null);
    }
  }

  public final void bindDateRange(DateRangeMarker marker)
  {
    boundData = marker;
    DateRangePanel panel = (DateRangePanel)this.view;
    TextWidget dateText = panel.dateText;
    TextWidget noteText = panel.noteText;
    TextWidget endText = panel.endText;
    TextWidget startText = panel.startText;
    if(marker != null)
    {
      boolean highlighted = marker.highlighted;
      String start = marker.start;
      // A missing start or end shows "*".
      startText.setText(start == null? "*" : start);
      ColorBox startMarker = panel.startMarker;
      // Highlighted markers use -1; the others use -2130706433, the same value as dimColor.
      int dimColor = -2130706433;startMarker.color = highlighted? -1 : -2130706433;
      String end = marker.end;
      endText.setText(end != null? end : "*");
      panel.endMarker.color = highlighted? -1 : -2130706433;
      noteText.setText(marker.note);
      DateTime date = marker.date;
      if(date != null)
        dateText.setText(date.format("{MMM} {D}, {YYYY}"));
      else
        dateText.setText(Localizer.instance.translate("na[i18n]: n/a"));
      panel.dateMarker.color = highlighted? -1 : dimColor;
    }
    else
    {
      startText.setText(null);
      endText.setText(null);
      noteText.setText(null);
      dateText.setText(Localizer.instance.translate("na[i18n]: n/a"));
    }
  }
  /**
   * Kind 11: shows the domain session of the selected locale (null: none). The key list's
   * selection hands it on to the translation view (StateRefresher), and picking the same locale
   * again does not load it anew (MultiActionCallback.selectLocale).
   */
  public final void setContent(DomainSession session)
  {
    domain = session;
    selected = session;
    // The key list (kind 11, the translation centre's FilterPanel) lists the session's phrases
    // from now on, its rows filled anew.
    FilterPanel keys = (FilterPanel) this.view;
    keys.listener = session;
    keys.items.clear();
    keys.grid.clear();
    keys.searchRow.setVisibility(session != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
  }

  public final void bindVersionDetails(Ware item)
  {
    boundData = item;
    VersionPanel panel = (VersionPanel)this.view;
    TextWidget scheduleSummary = panel.scheduleSummary;
    TextWidget scheduleText = panel.scheduleText;
    TextWidget versionText = panel.versionText;
    TextWidget descriptionText = panel.descriptionText;
    TextWidget sizeText = panel.sizeText;
    TextWidget titleText = panel.titleText;
    ImageView image = panel.image;
    if (item != null) {
      Key2 imageId = item.info.imageId;
      ListenerBinding cached = ((PlayerKickHandler2) panel.app.images).find(imageId);
      if (cached != null)
        image.setImage(cached.entry.texture().region());
       else
        ((AppModel) panel.app.model).imageLoader.load(new CallbackDispatcher(panel, (byte) 15), imageId);
      String title = item.title;
      titleText.setText(Localizer.instance.translate(title));
      sizeText.setText(String.valueOf(item.info.players)
         + (item.info.teams != null ? " (" + item.info.teams.longValue( )+ " Teams)" : ""));
      String description = item.info.description;
      descriptionText.setText(Localizer.instance.translate(description));
      versionText.setText("Version: ".concat(item.info.version.text()));
      scheduleText.setText(item.info.schedule.format(true));
      scheduleSummary.setText(item.info.schedule.describe());
    } else {
      image.setImage(null);
      titleText.setText(null);
      sizeText.setText(null);
      descriptionText.setText(null);
      versionText.setText(null);
      scheduleText.setText(null);
      scheduleSummary.setText(null);
    }
  }

  public final void updateVisibility(OrderedPair filter)
  {
    RowModel panel = (RowModel)this.view;
    panel.filter = filter;
    // With a null filter every row is shown. Otherwise a row stays visible when its pair equals
    // the filter, or when its tag matches the filter's first token and it has no override.
    for (int i = 0; i < panel.grid.children.size; ++i)
    {
      ViewModelHolder row = (ViewModelHolder) panel.grid.childAt(i);
      if(filter == null)
      {
        row.setVisibility(Visibility.VISIBLE);
      } else
      {
        row.setVisibility(!(filter.equals(row.controller.pair()) || (Tokens.matches(filter.first,
           row.controller.tag)) && row.controller.override == null) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
      }
    }
  }

  /**
   * Content and enabled state change together: null content always goes with DISABLED.
   */
  public final void setEnabledState(SessionState2 identity)
  {
    boundData = identity;
    ExpandableText text = ((ContentScreen)this.view).content;
    if(identity != null)
    {
      text.setContent(identity.getDisplayName());
      ((ContentScreen) view).content.setState(Enabled.ENABLED);
    } else
    {
      text.setContent(null);
      ((ContentScreen) view).content.setState(Enabled.DISABLED);
    }
  }

  /**
   * setEnabledState under the names that the user rows' loaders call: the row shows the user's
   * name (the message screen's user row, the submission owners' rows).
   */
  public final void setUser(SessionState2 user)
  {
    setEnabledState(user);
  }

  public final void bind(SessionState2 user)
  {
    setEnabledState(user);
  }



  public EntityRowBinder(RowModel panel)
  {
    super(panel);
    kind = 10;
    boundData = new ObjectList(64, 0);
    rows = panel.rows;
    panel.rowCallback = new RowCallback(this, (byte) 25);
  }



  /**
   * An award was saved in the award editor while this binder was waiting for it (DispatchTask4 kind 28,
   * TaskCallback10). A kind 6 binder (the tributes list of a ScoresPanel) loads its account's tributes
   * again, so the rows pick up the new award; other kinds keep their rows.
   */
  public final void bindEntry(FriendEntry award)
  {
    if(kind != 6 || award == null || boundData == null)
      return;
    MarkOperation service = (MarkOperation) context;
    ((ScoresPanel) screen).setLoading(true);
    service.requests.fetch(new CallbackDispatcher(this, (byte) 19), Long.MAX_VALUE, (MapTexture) boundData, false);
  }

}
