package unnamed;

/**
 * The list of games to join, watch or continue: filter pickers above a vertical list. Its
 * controller (ConfigPanel2 mode 24, reached through helpHandler) loads a page of games and hands it
 * to showGames; until then the list holds a loading label (a TextLabel4) and, on failure, an error
 * row. Each picker saves its choice into GameSettings when it closes (SettingSyncTask,
 * TimerSettingUpdater, ViewportUpdater), separately for fast and slow games, and the list is
 * refreshed after that.
 */
public final class GameListScreen extends CoinsScreenBase {
	/**
	 * The key that ScreenFactory4 (TypedRecord2 kind 7) is registered under, so that
	 * getCachedFont builds this screen for it.
	 */
	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 7);

	public final BoxLayoutPanel root;
	/** The filter pickers, above the list. */
	public final BoxLayoutPanel filterRow;
	/** The game rows, or the loading label, or the error / "no games" row. */
	public final BoxLayoutPanel listPanel;
	/** The list under the name the viewer opener (PageLauncher.openViewer) clears it by. */
	public final BoxLayoutPanel list;
	/** A panel shown instead of the list while its toggle is on (VisibilityController2). */
	public final BoxLayoutPanel alternatePanel;
	/** The content of the alternate panel, reloaded each time it is shown; set by its builder. */
	public Dialog alternateContent;
	/** The screen itself under the names the load callbacks report loading and errors through. */
	public final GameListScreen statusPanel = this;
	public final GameListScreen listView = this;

	/** Clan filter: index, where the last entry stands for every clan (Integer.MAX_VALUE). */
	public final SelectBox filterBox;
	public final SelectBox spanPicker;
	public final SelectBox turnPicker;
	public final SelectBox lockPicker;
	public final SelectBox ratePicker;
	public final SelectBox typePicker;
	/** Pace and turn-time filters exist for fast games only. */
	public final SelectBox paceSelect;
	public final SelectBox timeSelect;

	/** The ranking help of the controller; its target is the ConfigPanel2 that loads the games. */
	public RankingHelpHandler helpHandler;

	/** What the last showGames call was given; refresh and the pickers work from these. */
	public NetworkComponentsProvider session;
	public Boolean liveFlag;
	public GroupAccess filter;
	public Component page;
	public boolean showAll;
	/**
	 * The app model whose user listener the row order compares the rows' local flag with
	 * (RenderOrderComparator). Filled by showGames from the session's appContext.
	 */
	public final AppModelHolder holder = new AppModelHolder();

	public GameListScreen(Context4 context) {
		super(context, (byte) 9);
		this.root = new BoxLayoutPanel(Orientation.VERTICAL, 4);
		this.filterRow = new BoxLayoutPanel(Orientation.HORIZONTAL, 4);
		this.filterBox = new SelectBox();
		this.spanPicker = new SelectBox();
		this.turnPicker = new SelectBox();
		this.lockPicker = new SelectBox();
		this.ratePicker = new SelectBox();
		this.typePicker = new SelectBox();
		this.paceSelect = new SelectBox();
		this.timeSelect = new SelectBox();
		this.filterRow.add(this.filterBox, false);
		this.filterRow.add(this.spanPicker, false);
		this.filterRow.add(this.turnPicker, false);
		this.filterRow.add(this.lockPicker, false);
		this.filterRow.add(this.ratePicker, false);
		this.filterRow.add(this.typePicker, false);
		this.filterRow.add(this.paceSelect, false);
		this.filterRow.add(this.timeSelect, false);
		this.listPanel = new BoxLayoutPanel(Orientation.VERTICAL, 2);
		this.list = this.listPanel;
		this.alternatePanel = new BoxLayoutPanel(Orientation.VERTICAL, 2);
		this.alternatePanel.setVisibility(Visibility.INVISIBLE_GONE);
		this.root.add(this.filterRow, false);
		this.root.add(this.listPanel, true);
		this.root.add(this.alternatePanel, true);
	}

	@Override
	public final Content getContent() {
		return this.root;
	}

	/**
	 * A loaded page of games: the pickers now save into the session's settings (slow games when
	 * liveFlag is FALSE), the loading label goes and the list is rebuilt with the stored filters.
	 */
	public final void showGames(NetworkComponentsProvider session, Boolean liveFlag, GroupAccess filter, Component page, boolean showAll, boolean reset) {
		this.session = session;
		// The session's app model (its appContext, the NetworkInitializer the other screens cast it
		// to): the row order compares with its user listener.
		if (session != null && session.appContext instanceof AppModel) {
			this.holder.value = (AppModel) session.appContext;
		}
		this.liveFlag = liveFlag;
		this.filter = filter;
		this.page = page;
		this.showAll = showAll;
		// Turn-based games (live flag FALSE) keep their filters in the Slow settings, real-time
		// games in the Fast ones.
		boolean slow = liveFlag == Boolean.FALSE;
		this.spanPicker.listener = new SettingSyncTask(this, session, slow, (byte) 0);
		this.turnPicker.listener = new SettingSyncTask(this, session, slow, (byte) 1);
		this.lockPicker.listener = new SettingSyncTask(this, session, slow, (byte) 2);
		this.ratePicker.listener = new SettingSyncTask(this, session, slow, (byte) 3);
		this.typePicker.listener = new SettingSyncTask(this, session, slow, (byte) 4);
		this.paceSelect.listener = new TimerSettingUpdater(this, session, null);
		this.timeSelect.listener = new TimerSettingUpdater(this, session);
		this.filterBox.listener = new ViewportUpdater(this, false, session, slow);
		hideLoading();
		showRows();
		refreshFilters();
		if (reset) {
			relayout();
		}
	}

	/**
	 * Sets each picker to the choice stored in the settings (index 0 when no filter is stored,
	 * and when the picker has fewer entries), shows the pace and time pickers for fast games
	 * only, then refreshes the list.
	 */
	public final void refreshFilters() {
		if (this.session != null) {
			GameSettings settings = (GameSettings) this.session.screenFactory;
			boolean slow = this.liveFlag == Boolean.FALSE;
			// The stored span is one of the span choices (picker index i + 1), or -1 for none.
			long span = slow ? settings.joinFilterSpanSlow : settings.joinFilterSpanFast;
			int spanIndex = 0;
			for (int i = 0; i < AppContext.spanChoices.length; i++) {
				if (AppContext.spanChoices[i] == span) {
					spanIndex = i + 1;
					break;
				}
			}
			selectIn(this.spanPicker, spanIndex);
			long turn = slow ? settings.joinFilterTurnSlow : settings.joinFilterTurnFast;
			selectIn(this.turnPicker, turn < 0L ? 0 : (int) turn + 1);
			selectIn(this.lockPicker, (slow ? settings.joinFilterLockSlow : settings.joinFilterLockFast) ? 1 : 0);
			selectIn(this.ratePicker, slow ? settings.joinFilterRateSlow : settings.joinFilterRateFast);
			selectIn(this.typePicker, slow ? settings.joinFilterTypeSlow : settings.joinFilterTypeFast);
			int clan = slow ? settings.joinFilterClanSlow : settings.joinFilterClanFast;
			selectIn(this.filterBox, clan == Integer.MAX_VALUE ? this.filterBox.getItemCount() - 1 : clan);
			long time = settings.joinFilterTimeFast;
			selectIn(this.timeSelect, time < 0L ? 0 : (int) (time / 60000L) + 1);
			// The stored pace is one of the pace options (picker index i + 1), or -1 for none.
			int pace = settings.joinFilterPaceFast;
			int paceIndex = 0;
			for (int i = 0; i < JsonParser.PACE_OPTIONS.length; i++) {
				if (JsonParser.PACE_OPTIONS[i] == pace) {
					paceIndex = i + 1;
					break;
				}
			}
			selectIn(this.paceSelect, paceIndex);
			Visibility fastOnly = slow ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE;
			this.paceSelect.setVisibility(fastOnly);
			this.timeSelect.setVisibility(fastOnly);
		}
		refreshList();
	}

	private static void selectIn(SelectBox picker, int index) {
		if (index >= 0 && index < picker.getItemCount()) {
			picker.select(index);
		}
	}

	/**
	 * Lays the list out again after a filter or a row changed; the rows themselves are put in by
	 * the games-loaded callback (MultiListener2.onGamesLoaded), which also shows the "no games" row.
	 */
	public final void refreshList() {
		this.listPanel.requestLayout();
	}

	/**
	 * Loads the list again through the controller with the last filter, keeping the layout; before
	 * a first load only the filters are applied again.
	 */
	public final void refresh() {
		if (this.helpHandler != null && this.session != null) {
			// The controller asks real-time games for a TRUE live flag and turn-based ones for FALSE.
			JoinMode mode = this.filter == GroupAccess.JOINED ? JoinMode.JOINED : this.liveFlag == Boolean.TRUE ? JoinMode.JOIN_RT : JoinMode.JOIN_TB;
			((ConfigPanel2) this.helpHandler.target).joinRoom(this.session, mode, null, this.showAll, false);
		} else {
			refreshFilters();
		}
	}

	public final void relayout() {
		this.root.requestLayout();
	}

	/**
	 * Puts the page's games in the list, one row each (a button with the game's name): a press
	 * hands the game to the list's update handler, if it has one (its controller's payload; the
	 * Multiplayer page opens the game), as MultiListener2.onUpdate does. An empty page shows "No
	 * games found.".
	 */
	final void showRows() {
		this.listPanel.removeAllChildren();
		java.util.Set<PlayKey> shown = new java.util.HashSet<>();
		for (long i = 0; this.page != null && i < this.page.size(); i++) {
			ItemStore room = this.page.findTrack(this.page.getCell(i).key);
			for (long j = 0; room != null && room.primaryList != null && j < room.primaryList.items.size; j++) {
				ProgressTracker2 play = (ProgressTracker2) room.primaryList.get(j);
				if (!shown.add(play.key)) {
					continue; // a game with several players enrolled is listed once
				}
				IdentifiedEntry game = null;
				for (long k = 0; room.linkList != null && k < room.linkList.items.size; k++) {
					if (play.key.equals(((IdentifiedEntry) room.linkList.get(k)).kindCode)) {
						game = (IdentifiedEntry) room.linkList.get(k);
					}
				}
				IdentifiedEntry entry = game;
				Button row = new Button(play.label);
				row.runnable = () -> {
					UpdateHandler handler = (UpdateHandler) ((ConfigPanel2) this.helpHandler.target).payload;
					if (handler != null) {
						handler.apply(room.scene, play, entry);
					}
				};
				this.listPanel.add(row, false);
			}
		}
		if (this.listPanel.getChildCount() == 0) {
			this.listPanel.add(AppHelpers.createButtonLabel(LogSettings.logger.translate("NoGamesFoundETC[i18n]: No games found.")), false);
		}
	}

	/** Removes the loading label(s) that a load put into the list. */
	public final void hideLoading() {
		for (int i = this.listPanel.getChildCount() - 1; i >= 0; i--) {
			if (this.listPanel.getChildAt(i) instanceof TextLabel4) {
				this.listPanel.removeChildAt(i);
			}
		}
	}

	public final void stopLoading() {
		hideLoading();
	}

	/** Replaces the list with one message row; expand lets it take the list's height. */
	public final void showMessage(Content message, boolean expand) {
		this.listPanel.removeAllChildren();
		this.listPanel.add(message, expand);
	}

	public final void showError(Content message, boolean expand) {
		showMessage(message, expand);
	}
}
