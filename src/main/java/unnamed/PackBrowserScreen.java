/*
 * Screen that lists packs with a search field, a category filter and a sort box. reloadPacks sends
 * one pack query chosen by loadMode, plus a clock query, through the async loader, and hands both
 * results to a completion task. finishLoading then runs applyFilters, which hides rows by search
 * text and category and installs the sort handler matching the sort box. The filter box items and
 * filterTypes are filled in step, so a selected index is mapped through filterTypes.
 */
package unnamed;

public final class PackBrowserScreen extends CoinsScreenBase {

	/**
	 * The key the pack pickers get this screen by from a context (getCachedFont); its provider
	 * builds the screen for the context.
	 */
	public static final ScreenFactory FACTORY = new ScreenFactory((byte) 30);

	// --- menu --- //

	public static final ModeHandler SORT_BY_UPDATED = new ModeHandler((byte) 22);
	/**
	 * With SORT_BY_UPDATED, these match the sort box items by index 0 to 4, in the order the
	 * constructor adds them; applyFilters installs the selected one on the pack list.
	 */
	public static final ModeHandler SORT_BY_CREATED = new ModeHandler((byte) 23);
	public static final ModeHandler SORT_BY_RATING = new ModeHandler((byte) 24);
	public static final ModeHandler SORT_BY_NAME = new ModeHandler((byte) 25);
	public static final ModeHandler SORT_BY_SIZE = new ModeHandler((byte) 26);

	// --- members --- //

	public NetworkComponentsProvider app;

	/**
	 * Vertical box holding the preview first; reloadPacks rebuilds it around the preview when the
	 * preview has been detached.
	 */
	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(4);

	public final TextLabel4 preview;

	public final BoxLayoutPanel packList;
	public final TextBuffer searchField;
	public final SelectBox sortBox;
	public final SelectBox filterBox;

	/**
	 * Categories in the same order as the filter box items, so filterBox.selectedIndex indexes
	 * this list; it can be shorter than MapCategory.VALUES.
	 */
	public final ObjectList<MapCategory> filterTypes;

	/**
	 * Picks which pack query reloadPacks sends: null, MODDED, or one of the GameRecord query
	 * modes.
	 */
	public ListMode loadMode;
	/**
	 * Sent as the second long of each network pack request.
	 */
	public long lastLoadTime;
	public ActionTask5 loadTask;

	public final ColumnLayout layout;

	/** The pack rows (packList), as the bundle loader fills them. */
	public final BoxLayoutPanel bundleList;

	/**
	 * The search field with the filter and sort boxes (layout), as the bundle loader puts it at
	 * the head of the first page.
	 */
	public final ColumnLayout headerItem;

	// --- constructors --- //

	public PackBrowserScreen(IconLinkResolver app) {
		super(app, (byte)9);

		ThemeFactory allThemes = AppContext.themes;
		this.preview = new TextLabel4(UiUtils.createPreviewStyle(allThemes, allThemes));
		root.addChild(this.preview, true);

		this.packList = AppHelpers.createVerticalBoxSpaced(256);
		this.searchField = new TextBuffer(AppContext.themes.newCircleLayer(), "", 8);
		this.searchField.setHint(LocalizedHint.INSTANCE.get("Search[i18n]: Search") + "...");

		// Search field events go to an ActionHandler4 bound to this screen with code 5.
		this.searchField.listener = new ActionHandler4(this, (byte)5);

		this.sortBox = new SelectBox(AppContext.themes.newBoxLayer(), 4);
		this.sortBox.addItemWithActions(GdxUtils.formatText("sortByX[i18n]: by: {0}", LocalizedHint.INSTANCE.get("Updated[i18n]: Updated")), null, null);
		this.sortBox.addItemWithActions(GdxUtils.formatText("sortByX[i18n]: by: {0}", LocalizedHint.INSTANCE.get("Created[i18n]: Created")), null, null);
		this.sortBox.addItemWithActions(GdxUtils.formatText("sortByX[i18n]: by: {0}", LocalizedHint.INSTANCE.get("Rating[i18n]: Rating")), null, null);
		this.sortBox.addItemWithActions(GdxUtils.formatText("sortByX[i18n]: by: {0}", LocalizedHint.INSTANCE.get("Name[i18n]: Name")), null, null);
		this.sortBox.addItemWithActions(GdxUtils.formatText("sortByX[i18n]: by: {0}", LocalizedHint.INSTANCE.get("Size[i18n]: Size")), null, null);
		// Index 0, "Updated", is the sort selected at start.
		this.sortBox.setSelectedIndex(0);
		this.sortBox.popupController = new BundleActionHandler(this, (byte)1);

		this.filterBox = new SelectBox(AppContext.themes.newBoxLayer(), MapCategory.VALUES.length);
		this.filterTypes = new ObjectList<>(MapCategory.VALUES.length, 0);
		for (MapCategory type : MapCategory.VALUES) {
			// hide when full version:
			if (GameContext.current().appConfig.marketMode != ReplayOption.FULL || type != MapCategory.CUSTOM_FREE_MAP) {
				this.filterBox.addItemWithActions(type.toString(), null, null);
				this.filterTypes.add(type);
			}
		}
		this.filterBox.popupController = new BundleActionHandler(this, (byte)2);

		Content[] secondRow = new Content[] {
				this.filterBox,
				this.sortBox
		};
		Content[] thirdRow = new Content[] {
				this.searchField,
				new ColumnLayout("--", secondRow, (byte)1),
		};

		// The search field beside a column holding the filter and sort boxes.
		layout = new ColumnLayout("..", thirdRow, (byte)2);
		this.bundleList = this.packList;
		this.headerItem = this.layout;
	}

	/** The first page is loaded: its rows are shown by the current search, filter and sort. */
	public final void finishLoading() {
		applyFilters();
	}

	// --- methods --- //

	@Override
	public final Content getContent() {
		return this.root;
	}

	/** The screen reloads its packs when asked to refresh, as the bundle actions ask it after a change. */
	@Override
	public void refresh() {
		reloadPacks();
	}

	public final void reloadPacks() {
		// put the preview back if it was removed
		ViewComponent target = this.preview;
		// A null parent means the preview was taken out; clearing the root first leaves the
		// preview as its only child.
		if (target.parent == null) {
			// remove all
			BoxLayoutPanel demoRoot = this.root;
			demoRoot.removeAllChildren();

			// add back preview
			demoRoot.addChild(target, true);
		}

		// Filled by the pack query and the clock query; the completion task receives both.
		DefaultSettings2 networkPacks = new DefaultSettings2();
		DefaultSettings2 clockResult = new DefaultSettings2();

		AsyncLoader2 dispatcher = AsyncLoader2.current();

		// load network packs
		if (this.loadMode == null) {
			// loadMode null: request type 20 with a zero, lastLoadTime and false, written in that
			// order; the response goes to ResponseCallback3 with code 0.
			PackDataSource resourceHandler0 = ((NetworkInitializer)this.app.appContext).packSource;

			ProgressCallback resourceHandler = dispatcher.wrap(networkPacks);
			long lastTime = this.lastLoadTime;

			TypedMessageSender client = resourceHandler0.connection;
			try {
				StreamWrapper client1 = client.createRequest();
				client1.writeByte2((byte)20);
				client1.writeLong(0);
				client1.writeLong(lastTime);
				client1.writeBoolean(false);
				client1.closeWith(new ResponseCallback3(client, resourceHandler, (byte)0));
			} catch (Exception e) {
				// A failure while writing is passed to the wrapped networkPacks callback instead
				// of being thrown.
				resourceHandler.logError(e);
			}

		} else if (this.loadMode == ListMode.MODDED) {
			PackDataSource resourceHandler = ((NetworkInitializer)this.app.appContext).packSource;
			ProgressCallback resourceHandler1 = dispatcher.wrap(networkPacks);
			ToggleState3 pendingState = ToggleState3.PENDING;

			// MODDED sends no request here; the pack source's saveAsync task reports to the same
			// wrapped callback.
			resourceHandler.saveAsync(new CallbackTask2(resourceHandler, resourceHandler1, (byte)2));

		} else {
			// Query record defaults: time order, enabled, every filter null; the switch below
			// narrows them per mode.
			GameRecord request = new GameRecord();
			request.format = SortOrder2.TIME;
			request.enabled = true;
			request.title = null;
			request.owner = null;
			request.choices = null;
			request.labels = null;
			request.minValue = null;
			request.maxValue = null;
			request.startTime = null;
			request.endTime = null;

			// NORMAL, SELECT and SELECT_FEATURE filter by the matching owner state and clear
			// enabled, and FORMAL only clears enabled. RECENT sets the reader to PEER_START and
			// keeps the defaults. Any other mode is logged, and the default record is still sent.
			switch (this.loadMode) {
				case NORMAL:
					request.owner = SelectionState.NORMAL;
					request.format = SortOrder2.TIME;
					request.enabled = false;

					break;

				case SELECT:
					request.owner = SelectionState.SELECT;
					request.format = SortOrder2.TIME;
					request.enabled = false;

					break;

				case SELECT_FEATURE:
					request.owner = SelectionState.SELECT_FEATURE;
					request.format = SortOrder2.TIME;
					request.enabled = false;

					break;

				case FORMAL:
					request.format = SortOrder2.TIME;
					request.enabled = false;

					break;

				case RECENT:
					request.reader = AccessRules.PEER_START;

					break;

				default:
					AppHelpers.logWarning("Pack loading type not defined: " + this.loadMode);

			}

			PackDataSource resourceHandler = ((NetworkInitializer)this.app.appContext).packSource;
			ProgressCallback resourceHandler2 = dispatcher.wrap(networkPacks);
			long lastTime1 = this.lastLoadTime;

			TypedMessageSender client = resourceHandler.connection;
			try {
				StreamWrapper client1 = client.createRequest();
				client1.writeByte2((byte)22);
				client1.writeLong(0);
				client1.writeLong(lastTime1);
				// Type 22 carries the same header as type 20, with the encoded query record
				// inserted before the trailing flag.
				GameRecord.FACTORY.write(client1, request);
				client1.writeBoolean(false);
				client1.closeWith(new ResponseCallback3(client, resourceHandler2, (byte)1));
			} catch (Exception e) {
				resourceHandler2.logError(e);
			}

		}

		CashModel clockService = ((NetworkInitializer) this.app.appContext).clock;
		ProgressCallback clockCallback = dispatcher.wrap(clockResult);

		// Clock query over the full range from 0 to Long.MAX_VALUE, also collected by the
		// dispatcher.
		clockService.timeQuery.request(clockCallback, 0, Long.MAX_VALUE, false);

		// When the dispatcher's work completes, a TaskRunner2 (code 23) receives this screen and
		// both results.
		dispatcher.onComplete(new TaskRunner2(this, networkPacks, clockResult, (byte)23));
	}

	public final void applyFilters() {
		// Lower-cased once so each row comparison is case-insensitive; null means no text filter,
		// and an empty string matches every row because any string contains it.
		String searchString = this.searchField.getRawText();
		if (searchString != null) {
			searchString = searchString.toLowerCase();
		}
		for (int i = 0; i < this.packList.children.size; i++) {
			Content childC = this.packList.getChildAt(i);
			if (childC instanceof ItemFormatter) {
				ItemFormatter packRow = (ItemFormatter)childC;
				// Rows still pending stay visible whatever the search text or category.
				if (packRow.record.state == ToggleState3.PENDING) {
					packRow.setVisibility(Visibility.VISIBLE);
				} else if (searchString == null || packRow.title.toLowerCase().contains(searchString) || packRow.subtitle.toLowerCase().contains(searchString)) {
					// search choice?
					int filterIndex = this.filterBox.selectedIndex;
					// The category always comes from filterTypes. Example: search "for" with
					// CUSTOM_FEATURED shows a row titled "Forest Pack" only if its selection is
					// not NORMAL.
					MapCategory type = this.filterTypes.get(filterIndex);
					switch (type) {
						case NORMAL:
							packRow.setVisibility(Visibility.VISIBLE);
							break;

						case CUSTOM_OFFICIAL:
							if (AccessRules.PEER_START.equals(packRow.record.access)) {
								packRow.setVisibility(Visibility.VISIBLE);
							} else {
								packRow.setVisibility(Visibility.INVISIBLE_GONE);
							}
							break;

						case CUSTOM_FEATURED:
							if (packRow.record.selection != SelectionState.NORMAL) {
								packRow.setVisibility(Visibility.VISIBLE);
							} else {
								packRow.setVisibility(Visibility.INVISIBLE_GONE);
							}
							break;

						case CUSTOM_FREE_MAP:
							if (packRow.owned) {
								packRow.setVisibility(Visibility.VISIBLE);
							} else {
								packRow.setVisibility(Visibility.INVISIBLE_GONE);
							}
							break;

						default:
							ThrowHelper.throwWithMessage(type, "Type not implemented: ");
							return;

					}

				} else {
					packRow.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		}

		// sort
		switch (this.sortBox.selectedIndex) {
			// Case indices follow the sort box items; the chosen handler becomes the pack list's
			// listener.
			case 0:
				this.packList.setListener(SORT_BY_UPDATED);
				break;

			case 1:
				this.packList.setListener(SORT_BY_CREATED);
				break;

			case 2:
				this.packList.setListener(SORT_BY_RATING);
				break;

			case 3:
				this.packList.setListener(SORT_BY_NAME);
				break;

			case 4:
				this.packList.setListener(SORT_BY_SIZE);
				break;

			default:
				Errors.throwMessage("Sorting not implemented for index " + this.sortBox.selectedIndex + ".");
		}
	}

}
