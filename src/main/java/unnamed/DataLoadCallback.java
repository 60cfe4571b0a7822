package unnamed;

/**
 * kind chooses the constructor shape: 0 opens a new-roster popup, 1 opens a profile dialog.
 * target, primaryData, secondaryData and extraData are cast in onResult according to kind.
 */
public final class DataLoadCallback extends ErrorCallback
{
  public final byte kind;

  public final StatusMessage dialog;

  public final NetworkComponentsProvider session;

  /**
   * If {@link #kind} equals {@code 0x00}, this is a {@link unnamed.SelectionHandler}.
   * If {@link #kind} equals {@code 0x01}, this is a {@link java.lang.String}.
   */
  public final Object target;

  /**
   * If {@link #kind} equals {@code 0x00}, this is an {@link unnamed.Item2} array.
   * If {@link #kind} equals {@code 0x01}, this is a {@link java.lang.CharSequence}.
   */
  public final Object primaryData;

  /**
   * If {@link #kind} equals {@code 0x00}, this is a {@link unnamed.ViewProvider} array.
   * If {@link #kind} equals {@code 0x01}, this is a {@link java.lang.CharSequence}.
   */
  public final Object secondaryData;

  /**
   * If {@link #kind} equals {@code 0x00}, this is a {@link unnamed.PlayerState} array.
   * If {@link #kind} equals {@code 0x01}, this is an {@link unnamed.ActionHandler}.
   */
  public final Object extraData;

  /** Kind 1: the friends handler (extraData) that the profile's list listener dispatches removals to. */
  public Object details;

  /** Kind 1: the network session current when the load began, that opened profiles belong to. */
  public NetworkComponentsProvider context;
  public DataLoadCallback(StatusMessage dialog, NetworkComponentsProvider session, ActionHandler11 target, Item2[] items, ViewProvider[] providers, PlayerState[] states)
  {
    kind = (byte) 0;
    this.dialog = dialog;
    this.session = session;
    this.target = target;
    this.primaryData = items;
    this.secondaryData = providers;
    this.extraData = states;
  }
  public DataLoadCallback(StatusMessage dialog, String name, NetworkComponentsProvider session, CharSequence title, CharSequence subtitle, ActionHandler handler)
  {
    kind = (byte) 1;
    this.dialog = dialog;
    this.target = name;
    this.session = session;
    this.primaryData = title;
    this.secondaryData = subtitle;
    this.extraData = handler;
    this.details = handler;
    this.context = ClientState.session;
  }

  /**
   * Both kinds do the same thing: hide the loading indicator, then report the error.
   */
  @Override public final void onError(Exception e)
  {
    switch (kind)
    {
      case 1: {
        StatusMessage dialog = this.dialog;
        dialog.hide();
        GdxUtils.report(e, null);
        break;}
      default:
      {
      StatusMessage dialog = this.dialog;
      dialog.hide();
      GdxUtils.report(e, null);
      break;}
    }
  }
  @Override public final void onResult(Object o)
  {
    switch (kind)
    {
      case 1: {
        // In kind 1 the result must be a Pair array; the name becomes the title and both sequences
        // are passed on to the profile view.
        Pair[] pairs = (Pair[])o;
        StatusMessage dialog = this.dialog;
        dialog.hide();
        UserListPanel header = (UserListPanel)AppContext.instance.create(UserListPanel.defaults);
        ProfileView profile = new ProfileView(header);
        String name = (String) target;
        header.titleBar.title = name;
        Listener source = ((AppModel) session.model).listener;
        header.feed.setSource(source);
        profile.populate(pairs, (CharSequence) primaryData, (CharSequence) secondaryData);
        profile.data = new BillingEventLogger(this, profile);
        UiFactory.app.showDialog(profile);
        break;}
      default:
      {
      SortKey sortKey = (SortKey) o;
      StatusMessage dialog = this.dialog;
      dialog.hide();
      MapTexture account = ((AppModel) session.model).accounts.current();
      PlayerRestriction requirements = PlayerRestriction.createDefault();
      Rules rules = Rules.create();
      rules.strict = true;
      GameOptionsValidator bounds = GameOptionsValidator.create(requirements, rules, PurchaseCart.empty(), new ConstantsHolder());
      DiscoveryCashierAdapter kinds = TeamRoster.KINDS;
      // The new roster takes the last category in KINDS, so adding kinds at the end changes the
      // default.
      SmallInt category = kinds.get(((String[]) kinds.names).length -1);
      AggregateRecord stats = AggregateRecord.create();
      TournamentRoster roster = new TournamentRoster(sortKey);
      roster.owner = account;
      roster.name = null;
      roster.description = null;
      roster.image = null;
      roster.rank = 0;
      roster.region = null;
      roster.mode = null;
      roster.bounds = bounds;
      roster.password = null;
      roster.startTime = null;
      roster.endTime = null;
      roster.host = null;
      roster.teamCount = 0;
      roster.prize = null;
      roster.active = false;
      roster.kind = category;
      roster.ruleSet = null;
      roster.notes = null;
      roster.stats = stats;
      // Interval 3600000 ms is one hour. maxIterations Long.MAX_VALUE means unlimited, which
      // bindTournamentDetails shows by hiding the iteration line.
      roster.interval = 3600000L;
      roster.iteration = 0L;
      roster.maxIterations = Long.MAX_VALUE;
      roster.lastRun = null;
      roster.nextRun = null;
      // Creation time comes from the time-based id of the sort key; updatedAt is a separate
      // DateTime with the same millis.
      DateTime createdAt = roster.createdAt = ((TimeUuid)sortKey.id).timestamp();
      roster.updatedAt = new DateTime(createdAt.millis);
      ActionHandler11 handler = (ActionHandler11) target;
      Item2[] items = (Item2[]) primaryData;
      ViewProvider[] providers = (ViewProvider[]) secondaryData;
      PlayerState[] states = (PlayerState[]) this.extraData;
      PopupScreen.show(handler, this.session, items, providers, states, roster);
      break;
      }
    }
  }

}
