/*
 * Builds a map-picking screen: a header, a Campaign/Skirmish mode selector with a hint, dropdowns
 * for player count, team count and balance, and a search field beside a sort selector. loadMapList
 * rebinds the header if needed, releases images from the previous load through clearLoadedMaps,
 * snapshots the store's entries under its lock and hands the list work to a TimedTask on the
 * current client session. applyFilters walks the CampaignPanel children of sortBox, shows or hides
 * each one from the current selections, passes the same criteria to the panel, and then sets
 * sortBox's sort listener. The dropdown index layouts set up in the constructor are the values
 * applyFilters decodes, so the two must change together.
 */
package unnamed;

/**
 Lists the available campaign and skirmish maps. The list can be filtered by text search, game mode,
 player count, team count and balance, and sorted by name, update time or creation time.
 */
public final class CampaignSetupScreen extends AbstractWidget {
	/**
	 * loadMapList casts its networkService to PlayMappingStore, so it must be set before that
	 * call.
	 */
	public NetworkComponentsProvider session;

	public final ColumnLayout rootFilterGroup;

	/**
	 * Starts null; loadMapList stores the store's entries snapshot here.
	 */
	public Calendar selectedMap = null;

	public boolean loaded;

	public final ColumnLayout topFilterGroup;
	/**
	 * Item 0 is Campaign and item 1 is Skirmish, in the order added below; applyFilters relies on
	 * that order.
	 */
	public final VisibilityUpdater2 sortSelector;
	/**
	 * Its visibility decides in applyFilters whether the mode filter applies at all.
	 */
	public final ControlBinding hint;
	/**
	 * The vertical box whose CampaignPanel children applyFilters shows or hides and sorts.
	 */
	public final BoxLayoutPanel sortBox;

	public final TextBuffer searchField;
	public final SelectBox sortFilter;
	public final SelectBox playerCountFilter;
	public final SelectBox teamCountFilter;
	public final SelectBox setupFilter;
	/**
	 * Returned by getContent; loadMapList puts headerLabel back into it when the header has lost
	 * its parent.
	 */
	public final ViewBinder rootPanel = new ViewBinder(this, (byte) 24, (byte) 0);
	public final TextLabel4 headerLabel;

	public CampaignSetupScreen(Context4 context) {
		super(context, (byte) 9);

		// Create header
		{
			var colors = AppContext.colors;
			var pad = UiUtils.largeSpace(colors, colors);
			headerLabel = new TextLabel4(pad);
			rootPanel.bind(headerLabel, true);
		}

		// Create mode options
		sortBox = UiFactory.createVerticalBoxSpaced(256);
		{
			sortSelector = new VisibilityUpdater2(this, new PopupStyles(AppContext.colors));

			String campaignItem = Localizer.instance.translate("Campaign[i18n]: Campaign");
			sortSelector.addItem(ClientContext.toCharSequence(AppContext.markup(campaignItem)));

			String skirmishItem = Localizer.instance.translate("Skirmish[i18n]: Skirmish");
			sortSelector.addItem(ClientContext.toCharSequence(AppContext.markup(skirmishItem)));

			sortSelector.listener = new StateListener2(this, (byte) 5);

			var legendStyle = new TooltipLayout(AppContext.colors);
			String hintText = Localizer.instance.translate("SelectSkirmishToShowSkirmishMapsETC[i18n]: Select the [Skirmish] button to show all the skirmish maps.");
			var binding = new ControlBinding(this, legendStyle, sortSelector, hintText);
			binding.labelWidth = 40;
			hint = binding;
		}

		// Create player count options
		{
			var holder = AppContext.colors.newBoxLayer();
			// 101 equals the items added below: "any", 1 to 99 and "≥100", so for 1 to 99 the
			// index equals the player count.
			playerCountFilter = new SelectBox(holder, 101);
			playerCountFilter.popupController = new StateListener2(this, (byte) 6);
			// Index 0 turns the player filter off, since applyFilters only filters when the index
			// is above 0.
			playerCountFilter.addItemWithActions(Dialogs.formatText("PlayersX[i18n]: Players: {0}", "any[i18n]: any"), null, null);
			for (int i = 1; i <= 99; ++i) playerCountFilter.addItemWithActions(Dialogs.formatText("PlayersX[i18n]: Players: {0}", String.valueOf(i)), null, null);
			// Index 100 matches any map with 100 or more players.
			playerCountFilter.addItemWithActions(Dialogs.formatText("PlayersX[i18n]: Players: {0}", "≥100"), null, null);
		}


		// Create team count options
		{
			var column = AppContext.colors.newBoxLayer();
			// 11 equals "any", 1 to 9 and "≥10"; index 10 matches 10 or more teams.
			teamCountFilter = new SelectBox(column, 11);
			teamCountFilter.popupController = new StateListener2(this, (byte) 7);
			teamCountFilter.addItemWithActions(Dialogs.formatText("TeamsX[i18n]: Teams: {0}", "any[i18n]: any"), null, null);
			for (int i = 1; i <= 9; ++i) teamCountFilter.addItemWithActions(Dialogs.formatText("TeamsX[i18n]: Teams: {0}", String.valueOf(i)), null, null);
			teamCountFilter.addItemWithActions(Dialogs.formatText("TeamsX[i18n]: Teams: {0}", "≥10"), null, null);
		}

		// Create balance options
		{
			var str1 = AppContext.colors.newBoxLayer();
			// Three items: 0 any setup, 1 balanced, 2 unbalanced, decoded into a Boolean by
			// applyFilters.
			setupFilter = new SelectBox(str1, 3);
			setupFilter.popupController = new StateListener2(this, (byte) 0);
			setupFilter.addItemWithActions(Localizer.instance.translate("AnySetup[i18n]: Any Setup"), null, null);
			var str = ClientContext.toCharSequence(Localizer.logger.translate("Balanced[i18n]: Balanced") + " [" + Context4.toRefTag(":play-fair:") + "]");
			setupFilter.addItemWithActions(str, null, null);
			setupFilter.addItemWithActions(Localizer.instance.translate("Unbalanced[i18n]: Unbalanced"), null, null);
		}

		// Layout filter box elements
		topFilterGroup = new ColumnLayout("..",
			new Element2[] {
				new ColumnLayout("--",
					new Element2[] {playerCountFilter, teamCountFilter},
					(byte) 1),
				new ColumnLayout("--",
					new Element2[] {UiFactory.createEmptySpacer(), setupFilter},
					(byte) 1)
			},
			(byte) 2);

		// Create search field and sort options
		{
			var item = AppContext.colors.newCircleLayer();
			searchField = new TextBuffer(item, "", 8);
			searchField.setHint(Localizer.instance.translate("Search[i18n]: Search") + "...");
			searchField.listener = new ActionHandler4(this, (byte) 6);

			var filterTypeBox = AppContext.colors.newBoxLayer();

			// Create sort options
			sortFilter = new SelectBox(filterTypeBox, 4);
			sortFilter.addItemWithActions(Dialogs.formatText("sortByX[i18n]: by: {0}", Localizer.instance.translate("Name[i18n]: Name")), null, null);
			sortFilter.addItemWithActions(Dialogs.formatText("sortByX[i18n]: by: {0}", Localizer.instance.translate("Updated[i18n]: Updated")), null, null);
			sortFilter.addItemWithActions(Dialogs.formatText("sortByX[i18n]: by: {0}", Localizer.instance.translate("Created[i18n]: Created")), null, null);
			// Starts on index 0, so applyFilters sorts by name until the user picks another order.
			sortFilter.setSelectedIndex(0);
			sortFilter.popupController = new StateListener2(this, (byte) 1);
		}

		// Place the search and sort row below the filters
		rootFilterGroup = new ColumnLayout("..",
			new Element2[] {
				topFilterGroup,
				new ColumnLayout("--",
					new Element2[] {searchField, sortFilter},
					(byte) 1)
			},
			(byte) 2);
	}

	// API

	/** Returns the root panel. */
	@Override
	public final Content getContent () {
		return rootPanel;
	}

	// Data operations

	public final void loadMapList () {
		var group = rootPanel;
		var header = headerLabel;

		// Only a header without a parent causes the panel to be cleared and the header bound
		// again; otherwise the panel is left as is.
		if (header.parent == null) {
			group.clear();
			group.bind(header, true);
		}

		// Release previously loaded map data
		clearLoadedMaps();

		PlayMappingStore store = (PlayMappingStore) session.networkService;
		Calendar entries;
		// Taking the reference under store.lock pairs with code that replaces entries under the
		// same lock, so the latest published list is seen.
		synchronized (store.lock) {
			entries = store.entries;
		}
		selectedMap = entries;
		// Kept as the visible count at this load; it is not recomputed by filtering.
		mapCount = ((PlayMappingStore) session.networkService).countVisible();
		TimedTask task = new TimedTask(this);
		ClientSession.current().execute(task, SizeLevel.STD);
	}
	/** Applies all the currently selected filters, and updates the map list */
	public final void applyFilters () {
		// Collect filter data
		var filter = StringUtils.toLowerLatin(searchField.getRawText());

		// Indexes: 0 any, 1 yes, 2 no ...
		Boolean equalsFilter;
		{
			// Example: index 0 gives null (no balance filter), 1 gives true (balanced), 2 gives
			// false (unbalanced).
			int index = setupFilter.selectedIndex;
			if (index > 0) {
				if (index == 1) equalsFilter = true;
				else equalsFilter = false;
			} else equalsFilter = null;
		}

		// Indexes: 0 any, 1 1, 2 2, 3 3 ...
		int playerFilter = playerCountFilter.selectedIndex;
		// Same layout as players: 0 any, 1 to 9 exact, 10 meaning ten or more.
		int columnsFilter = teamCountFilter.selectedIndex;

		// Apply filter to all
		for (int i = 0; i < sortBox.children.size; i++) {
			var panel = sortBox.getChildAt(i);
			// Children that are not CampaignPanel rows keep their visibility untouched.
			if (!(panel instanceof CampaignPanel)) continue;
			CampaignPanel r = (CampaignPanel)panel;

			BaseEntry entry = r.campaign.game;

			// Apply game mode
			boolean include = true;
			// With the hint shown, a panel survives only if a mode is selected and matches: index
			// 0 keeps PLAY_CAMPAIGN rows, any other index keeps PLAY rows.
			if (hint.isVisible()) {
				include = false;
				if (sortSelector.getSelectedIndex() >= 0) {
					if (sortSelector.getSelectedIndex() == 0) include = r.mode == PlayMode.PLAY_CAMPAIGN;
					else include = r.mode == PlayMode.PLAY;
				}
			}

			// Apply text filter
			boolean titleMatched = false;
			// When this group is hidden, none of the text, balance, player or team checks run and
			// titleMatched stays false.
			if (rootFilterGroup.isVisible()) {
				titleMatched = StringUtils.containsSubstring(StringUtils.toLowerLatin(entry.getDescriptor().getTitle()), filter) || StringUtils.containsSubstring(StringUtils.toLowerLatin(entry.getDescriptor().getSubtitle()), filter);
				// A title or subtitle miss can still be rescued by any item of the entry whose
				// title or subtitle contains the text.
				if (include && filter != null && !titleMatched) {
					include = false;
					for (int j = 0, n = entry.size(); j < n; ++j) {
						TaggedItem st = entry.getItem(j);

						if (StringUtils.containsSubstring(StringUtils.toLowerLatin(st.title), filter) || StringUtils.containsSubstring(StringUtils.toLowerLatin(st.subtitle), filter)) {
							include = true;
							break;
						}
					}
				}

				// Apply balance filter
				if (include && sortSelector.getSelectedIndex() >= 1 && equalsFilter != null) {
					include = false;
					for (int j = 0; j < entry.size(); j++) {
						TaggedItem st = entry.getItem(j);

						if (equalsFilter == (st.visible)) {
							include = true;
							break;
						}
					}
				}

				// Apply player count filter
				if (include && sortSelector.getSelectedIndex() >= 1 && playerFilter > 0) {
					include = false;
					MATCH:
					for (int j = 0; j < entry.size(); j++) {
						TaggedItem st = entry.getItem(j);

						// Items of the wrong balance are skipped, so the count must come from an
						// item that also passes the balance choice.
						if (equalsFilter != null && equalsFilter != (st.visible)) continue;

						int settings = st.count;

						// Example: index 4 matches an item with count 4; index 100 matches an item
						// with count 150 through the branch below.
						if (playerFilter == settings) {
							include = true;
							break MATCH;
						} else if (playerFilter >= 100 && settings >= 100) {
							include = true;
							break MATCH;
						}
					}
				}

				// Apply team count filter
				if (include && sortSelector.getSelectedIndex() >= 1 && columnsFilter > 0) {
					include = false;
					MATCH:
					for (int j = 0; j < entry.size(); j++) {
						TaggedItem st = entry.getItem(j);

						if (equalsFilter != null && equalsFilter != (st.visible)) continue;

						int settings = st.columnCount;

						// Example: index 3 matches three teams; index 10 matches any column count
						// of 10 or more.
						if (columnsFilter == settings) {
							include = true;
							break MATCH;
						} else if (columnsFilter >= 10 && settings >= 10) {
							include = true;
							break MATCH;
						}
					}
				}
			}

			// Toggle the element
			if (include) r.setVisibility(Visibility.VISIBLE);
			else r.setVisibility(Visibility.INVISIBLE_GONE);

			// Apply the filter now even to hidden elements
			if (rootFilterGroup.isVisible()) r.applyFilter(titleMatched ? null : filter, equalsFilter, playerFilter, columnsFilter);
			else r.applyFilter(null, null, 0, 0);
		}

		// Sort filtered data
		{
			// Indexes follow the item order in the constructor: 0 name, 1 updated, 2 created.
			int index = sortFilter.selectedIndex;
			if (index == 0) {
				sortBox.setListener(SORT_BY_NAME);
			} else if (index == 1) {
				sortBox.setListener(SORT_BY_UPDATED);
			} else if (index == 2) {
				sortBox.setListener(SORT_BY_CREATED);
			} else {
				Log3.throwMessage("Sorting not implemented for index " + sortFilter.selectedIndex + ".");
			}
		}
	}

	/**
	 * Shared handlers, so every screen instance installs the same three sort listeners.
	 */
	public static final ModeHandler SORT_BY_NAME = new ModeHandler((byte) 27);
	public static final ModeHandler SORT_BY_UPDATED = new ModeHandler((byte) 28);
	public static final ModeHandler SORT_BY_CREATED = new ModeHandler((byte) 29);

	/**
	 * Synchronized with itself; a null list means nothing is loaded and the call does nothing.
	 */
	public final synchronized void clearLoadedMaps () {
		if (loadedList == null) return;

		// Release the images of every loaded entry
		for (int i = 0; i < loadedList.size; i++) {
			ListenerBinding entry = (ListenerBinding) loadedList.get(i);

			// Get the timeline
			BaseEntry entry0 = entry.timeline;

			// Release the entry image
			var img = entry0.getDescriptor().getTask();
			// Each entry's own image is released before the images of its items.
			img.release();

			// Release the item images
			for (int j = 0; j < entry0.size(); j++) {
				var item = entry0.getItem(j);
				item.image.release();
			}
		}

		// Clearing the reference makes a second call return early instead of releasing the same
		// images again.
		loadedList = null;
	}

	/** Number of visible entries at the last load */
	public int mapCount;

	/** Loaded map entries, released by {@link #clearLoadedMaps} */
	public ObjectList loadedList = null;

	public ActionTask5 queryTask;

	/**
	 * The callback of the launcher that opened this screen to pick a campaign map: its task is the
	 * CallbackDispatcher2 that takes the picked map (StateListener2.onSelected). Set by that
	 * launcher before the screen is shown.
	 */
	public ActionCallback launchTask;

	public boolean queuedUpdate = false;
}
