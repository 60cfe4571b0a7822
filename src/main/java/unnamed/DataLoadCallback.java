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
  public DataLoadCallback(StatusMessage dialog, NetworkComponentsProvider session, DispatchTask4 target, Ware[] items, Group2[] providers, FriendEntry[] states)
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
        dialog.hide();
        GdxUtils.report(e, null);
        break;}
      default:
      {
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
      ScheduleExpression stats = ScheduleExpression.createDefault();
      Friend roster = new Friend(sortKey);
      roster.pageLoader = account;
      roster.name = null;
      roster.info = null;
      roster.pict = null;
      roster.color = 0;
      roster.title = null;
      roster.form = null;
      roster.rule = bounds;
      roster.loader = null;
      roster.sponsor = null;
      roster.nameLabel = null;
      roster.presenceFilter = null;
      roster.count = 0;
      roster.link = null;
      roster.active = false;
      roster.category = category;
      roster.wareId = null;
      roster.roomId = null;
      roster.schedule = stats;
      // Interval 3600000 ms is one hour. maxIterations Long.MAX_VALUE means unlimited, which
      // bindTournamentDetails shows by hiding the iteration line.
      roster.prepTime = 3600000L;
      roster.startIteration = 0L;
      roster.endIteration = Long.MAX_VALUE;
      roster.startTime = null;
      roster.leftTime = null;
      // Creation time comes from the time-based id of the sort key; updatedAt is a separate
      // DateTime with the same millis.
      DateTime createdAt = roster.created = ((TimeUuid)sortKey.id).timestamp();
      roster.updated = new DateTime(createdAt.millis);
      roster.adoptEventFields();
      DispatchTask4 handler = (DispatchTask4) target;
      Ware[] items = (Ware[]) primaryData;
      Group2[] providers = (Group2[]) secondaryData;
      FriendEntry[] states = (FriendEntry[]) this.extraData;
      PopupScreen.show(handler, this.session, items, providers, states, roster);
      break;
      }
    }
  }

}
