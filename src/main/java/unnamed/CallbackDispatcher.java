/*
 * Routes the outcome of asynchronous loads to UI and session code, with one byte, kind, deciding
 * what a result, a progress update or an error means. onResult2, onProgress3 and onError each
 * switch on kind and cast owner, and the incoming value, to the types that branch expects. A
 * dispatcher must therefore be built with a kind and owner that agree, or the cast fails with
 * ClassCastException. Several branches share one hand-off: under the owner's lock they detach its
 * list of waiting Callback4 objects, stamp a time and set a flag, then notify each waiter outside
 * the lock. applyDefaultSetup and applySetup install a chess session on a screen, and
 * buildGameSetup builds the game-setup form for kind 7, so results can chain from one kind to
 * another, as kind 22 does with kind 21.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable pair of kind and owner, with all behaviour in the switches below. A new kind needs
 * matching branches in onResult2 and onError, because any unlisted value falls into their default
 * branches, which treat owner as a DispatchTask over a ResourceListPanel.
 */
public final class CallbackDispatcher extends GuideSink implements Callback2 {
	/**
	 * Selects the branch in every callback method. Values 0 to 28 have their own branches in
	 * onResult2 and onError, any other value reaches the default branches, and onProgress3 acts
	 * only on 6 and 11.
	 */
	public final byte kind;
	/**
	 * Context object for the chosen branch; its runtime type depends on kind, for example
	 * AnalysisController for kind 8, TimedFetchTask for kind 13 and a DispatchTask whose target is
	 * a ChessScreen for kind 22.
	 */
	public final Object owner;

	/**
	 * Fixes kind 23, so a ConfigHolder result is drawn into the squares grid by
	 * BoardView.fillTiles, and a failure for this kind only shows a popup.
	 */
	public CallbackDispatcher(BoardView view, Drawable[][] squares) {
		super();
		kind = 23;
		owner = squares;
	}

	/**
	 * General form: the caller picks the branch through kind and must pass an owner of the type
	 * that branch casts to.
	 */
	public CallbackDispatcher(Object owner, byte kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onResult2(Object o) {
		// Working copies: l is the long index used by kind 19 and i the int index used by kind 2;
		// both start at zero for each call.
		byte b = kind;
		long l = 0L;
		int i = 0;

		switch(b) {
		case 0: {
			IdentifiedEntry entry = (IdentifiedEntry)o;
			PurchaseRequester requester = (PurchaseRequester)owner;
			// A null entry keeps the requester's previous config and data, while a non-null one
			// replaces both with the same object. Either way a TaskCallback10 of kind 4 wrapping
			// this dispatcher is scheduled on the parent, so the follow-up step runs even when
			// nothing new arrived.
			if(entry != null) {
				requester.config = entry;
				requester.data = entry;
			}

			requester.parent.schedule(new TaskCallback10(this, (byte)4));
			return;
		}
		case 1: {
			// The list goes unchanged to the dispatcher held in the callback's argC; that same
			// dispatcher receives reportError when this kind fails.
			IdentifiedObjectList list = (IdentifiedObjectList)o;
			((CallbackDispatcher)((TaggedErrorCallback)owner).argC).onLoaded(list);
			return;
		}
		case 2: {
			IdentifiedObjectList list = (IdentifiedObjectList)o;
			// Sorting happens first, so the Assembly array built below follows the order the
			// Comparators of kind 3 gives, not the order in which items arrived.
			Comparators comparator = new Comparators((byte)3);
			list.items.sort(comparator);
			ObjectList items = list.items;
			// The array is sized to the list, so each index is filled exactly once; with three
			// items the loop fills 0, 1 and 2 and ends when index reaches 3, and an empty list
			// hands over an empty array.
			Assembly[] assemblies = new Assembly[(int)((long)items.size)];

			while(true) {
				long index = (long)i;
				if(index >= items.size) {
					((TaggedCallback3)owner).onResult2(assemblies);
					return;
				}

				// Each holder's cached Assembly is stored and then given its owner through
				// assignOwner with the holder's source, all before the complete array is passed to
				// the TaggedCallback3.
				IdHolder holder = (IdHolder)list.get(index);
				(assemblies[i] = holder.cache).assignOwner(holder.source);
				++i;
			}
		}
		case 3: {
			Component games = (Component)o;
			LairGameLinks view = (LairGameLinks)owner;
			// The loaded value is never read; the branch only refreshes infoTime, and skips that
			// while infoTime holds Long.MIN_VALUE, so that value stays in place. onError for kind
			// 3 does the same after logging, so success and failure both stamp the time.
			if(view.infoTime != -9223372036854775808L) {
				view.infoTime = Clock.currentMillis();
			}

			return;
		}
		case 4: {
			GameSession session = (GameSession)o;
			UserInfoLoader loader = (CallbackDispatcher)owner;

			// The session is wrapped in a StatePlay with its other three arguments null; any
			// exception thrown while the loader handles it goes to reportError instead of escaping
			// this callback.
			try {
				loader.onLoaded(new StatePlay(session, null, null, null));
			} catch (Exception ex) {
				loader.reportError(ex);
			}

			return;
		}
		case 5: {
			IdentifiedObjectList list = (IdentifiedObjectList)o;
			long size = list.items.size;
			DataLoader2 pending = (DataLoader2)owner;
			// A non-empty list starts a topic fetch whose TaskCallbackImpl of kind 4 carries this
			// dispatcher and the list, so the list is finished later; an empty list is flushed at
			// once. On failure the loader is marked finished and each waiting callback gets the
			// error.
			if(size > 0L) {
				pending.host.fetchTopic(new TaskCallbackImpl((byte)4, this, list, false), false);
			} else {
				pending.flush(list);
			}

			return;
		}
		case 6: {
			MapModel model = (MapModel)o;
			// The progress label that onProgress3 kind 6 has been updating is closed first, so it
			// is gone before the new window appears.
			PendingAction task = (PendingAction)owner;
			((TextLabel)task.payload).close();
			LoadingTask request = (LoadingTask)task.target;
			// The request's context, first and second fields supply the game config, the key
			// source and the handler the setup screen needs; a fresh key is created from the
			// finder's timeline on each load.
			DiscoveryCashierAdapter pair = (DiscoveryCashierAdapter)((CallbackDispatcher2)request.context).delegate;
			ListenerBinding finder = (ListenerBinding)request.first;
			UnsignedByte handler = (UnsignedByte)request.second;
			OptionPanel window = new OptionPanel();
			GameConfig config = (GameConfig)pair.holder;
			PackProperty key = finder.timeline.createKey();
			SetupScreen2 setup = new SetupScreen2(config, model, key, handler);
			// The setup screen's panel is a DiscoveryCashierAdapter of kind 26 linking the pair
			// and the window; the screen then goes into a 500 by 400 box inside the titled window
			// before the window is shown.
			setup.panel = new DiscoveryCashierAdapter(pair, window, (byte)26);
			window.setContent(AppHelpers.createSizedBox(setup, 500, 400));
			window.title = LogSettings.logger.translateDefault("GameSetup[i18n]: Game Setup");
			AppHelpers.app.showWindow(window);
			return;
		}
		case 7:
			// The form is built in its own method, which reads the owner as an ImageWorkerTask
			// holding the SetupScreen2.
			buildGameSetup(o);
			return;
		case 8: {
			ThemeSlots slots = (ThemeSlots)o;
			StateRule primary = slots.primary;
			// Any slot whose rule matches its analysis line, primary with bestLine, secondary with
			// secondLine, tertiary with thirdLine, sends control to requestAnalysis below and
			// leaves waiting callbacks in place; a null slot counts as no match. Only when no slot
			// matches is the refresh completed. For example, a null primary and a secondary
			// matching secondLine means another analysis is requested and nobody is notified.
			if(primary == null || !primary.matches(((AnalysisController)owner).bestLine)) {
				StateRule secondary = slots.secondary;
				if(secondary == null || !secondary.matches(((AnalysisController)owner).secondLine)) {
					StateRule tertiary = slots.tertiary;
					if(tertiary == null || !tertiary.matches(((AnalysisController)owner).thirdLine)) {
						ObjectList pending;
						// The waiting list is detached and the field nulled under the lock, so
						// callbacks registering afterwards start a new list; refreshPending is
						// cleared here, whereas the error path sets it.
						synchronized(((AnalysisController)owner).lock) {
							AnalysisController holder = (AnalysisController)owner;
							pending = holder.pendingRequest;
							holder.pendingRequest = null;
							holder.lastRefreshTime = Clock.currentMillis();
							((AnalysisController)owner).refreshPending = false;
						}

						// Waiters are notified outside the lock and in list order, so a waiter
						// that calls back into the controller does not do so while this thread
						// holds the lock.
						if(pending != null) {
							for(int index = 0; index < pending.size; index++) {
								((Callback4)pending.get(index)).onComplete();
							}
						}

						return;
					}
				}
			}

			((AnalysisController)owner).requestAnalysis();
			return;
		}
		case 9: {
			ProgressTracker2 tracker = (ProgressTracker2)o;
			GameHandle handle = (GameHandle)owner;
			// A non-null tracker replaces the handle's state; a null one only sets loaded and
			// keeps the old state, which must then already exist because its key is read just
			// below.
			if(tracker != null) {
				handle.state = tracker;
			} else {
				handle.loaded = true;
			}

			PlayRoomController host = handle.host;
			PlainCallback logger = ErrorCallback.STATE_LOGGER;
			PlayKey key = handle.state.key;
			// The current player is taken before invalidateIfChanged runs, and the enrol
			// submission pairs it with the state key in both the MultiCallback of kind 2, which
			// also gets the state logger, and the CachedDataSource.
			MapTexture player = host.currentPlayer();
			host.invalidateIfChanged();
			host.playEnrol.submit(new MultiCallback(host, player, key, logger, (byte)2), new CachedDataSource(key, player), false);
			ObjectList pending;
			// Same hand-off as kind 8: pending requests are detached, lastFetch stamped and
			// premium cleared on success, while the error path sets premium to true.
			synchronized(((GameHandle)owner).lock) {
				GameHandle current = (GameHandle)owner;
				pending = current.pendingRequests;
				current.pendingRequests = null;
				current.lastFetch = Clock.currentMillis();
				((GameHandle)owner).premium = false;
			}

			if(pending != null) {
				for(int index = 0; index < pending.size; index++) {
					((Callback4)pending.get(index)).onComplete();
				}
			}

			return;
		}
		case 10: {
			PurchaseRequester requester = (PurchaseRequester)o;
			// The owner chain leads to a callback whose handler is the progress label and whose
			// owner pair holds the room-join callback; the label is closed before the node is told
			// about the new load.
			SwitchCallback callback = ((ChainHolder)((SwitchCallback)owner).handler).callback;
			((TextLabel)callback.handler).close();
			DiscoveryCashierAdapter pair = (DiscoveryCashierAdapter)callback.owner;
			MenuNode node = ((RoomJoinCallback)pair.holder).player;
			MapSetupTask task = new MapSetupTask(requester);
			// The requester becomes a MapSetupTask wrapped in a LoadState, and the room-join
			// listener is refreshed only after the node has been notified.
			node.notifyAction(new LoadState(task));
			((RoomJoinCallback)pair.holder).listener.refresh();
			return;
		}
		case 11: {
			// The result goes straight to the wrapper's notifyAction; onProgress3 kind 11 drives
			// that same wrapper's progress, and a failure shows a popup carrying an ActionTask2 of
			// kind 0.
			StateBase listener = (StateBase)o;
			((VolumeFadeListener)owner).owner.notifyAction(listener);
			return;
		}
		case 12: {
			MapTexture player = (MapTexture)o;
			SwitchCallback2 callback = (SwitchCallback2)owner;
			MapTexture first = (MapTexture)callback.first;
			// The new roster makes the loaded player an OWNER against the callback's first
			// texture, stamped with the current time. It is added to the session's list and keyed
			// by that first texture in the map before the waiting TaskCallbackImpl completes, so
			// the completion finds both updated.
			TeamRoster roster = TeamRoster.create(player, first, MemberRole2.OWNER, null, DateTime.now());
			UserSession session = (UserSession)callback.listener;
			session.rosterList.add(roster);
			session.rosterMap.put(first, roster);
			((TaskCallbackImpl)callback.second).complete();
			return;
		}
		case 13: {
			Long fetched = (Long)o;
			((TimedFetchTask)owner).lastFetch = fetched;
			ObjectList pending;
			synchronized(((TimedFetchTask)owner).lock) {
				TimedFetchTask task = (TimedFetchTask)owner;
				pending = task.pending;
				task.pending = null;
				task.lastRequestTime = Clock.currentMillis();
				((TimedFetchTask)owner).retry = false;
			}

			if(pending != null) {
				for(int index = 0; index < pending.size; index++) {
					((Callback4)pending.get(index)).onComplete();
				}
			}

			return;
		}
		case 14: {
			// Kinds 14 and 15 differ only in the panel whose image receives the loaded resource;
			// their failures are only logged.
			ImageResource image = (ImageResource)o;
			((TeamDetailsPanel)owner).image.setImage(image);
			return;
		}
		case 15: {
			ImageResource image = (ImageResource)o;
			((VersionPanel)owner).image.setImage(image);
			return;
		}
		case 16: {
			IdentifiedObjectList list = (IdentifiedObjectList)o;
			TemplatesScreen screen = (TemplatesScreen)owner;
			BoxLayoutPanel content = screen.content;
			ScopedView source = screen.templateSource;
			// The header label is removed and the picker added only if absent, so a repeated load
			// does not add the picker twice; the samples are then cleared and rebuilt, one row per
			// template, and an empty list leaves the samples area empty.
			content.removeChild(screen.headerLabel);
			ScrollBar picker = screen.templatePicker;
			if(!content.containsChild(picker)) {
				content.addChild(picker, true);
			}

			((ScreenView)source.content).samples.removeAllChildren();
			int index = 0;

			while((long)index < list.items.size) {
				IdentifiedItem3 item = (IdentifiedItem3)list.get((long)index);
				ScreenView view = (ScreenView)source.content;
				// Each row gets a settings panel from the view's cache, a binder of kind 3 tied
				// back to it by a DispatchTask4 of kind 10, and an ItemBinder of kind 1 as
				// context; the binder's label is set from the item before a horizontal separator
				// closes the row.
				BoxLayoutPanel row = AppHelpers.createVerticalBoxSpaced(2);
				Object defaultStyle = EntityRowBinder.DEFAULT_STYLE;
				ByteEnumType codec = SettingsPanel2.FACTORY;
				SettingsPanel2 settings = (SettingsPanel2)((Context4)view.delegate).getCachedFont(codec);
				EntityRowBinder binder = new EntityRowBinder(settings, (byte)3);
				settings.dispatcher = new DispatchTask4(binder, (byte)10);
				binder.context = new ItemBinder(view, binder, row, (byte)1);
				settings.context = view.context;
				binder.bindLabel(item);
				row.addChild(binder, false);
				ThemeFactory theme = AppContext.theme;
				Label brush = UiUtils.createScroll(theme, theme);
				Orientation orientation = Orientation.HORIZONTAL;
				row.addChild(new OrientedPanel(brush, orientation), false);
				view.samples.addChild(row, false);
				++index;
			}

			return;
		}
		case 17: {
			Pair p = (Pair)o;
			// Only a null result acts. poolActive guards the step, so the leave dialog is closed
			// at most once, and a null adapter means there is no dialog to close. The error path
			// runs the same steps after logging, so the pool screen settles whether ending the
			// pool succeeded or not.
			if(p == null) {
				MatchmakingPoolScreen pool = (MatchmakingPoolScreen)((UiActionTask)owner).target;
				if(!pool.poolActive) {
					pool.poolActive = true;
					CallbackAdapter adapter = (CallbackAdapter)((SettingsPage)pool.leaveCallback.page).callback;
					if(adapter != null) {
						((MatchmakingPanel)adapter.data).dialog.close();
					}
				}
			}

			return;
		}
		case 18: {
			Long count = (Long)o;
			long countValue = (long)count;
			DynamicLabel holder = (DynamicLabel)owner;
			ProfileHeaderScreen header = (ProfileHeaderScreen)holder.target;
			// The label changes only when the count differs from the stored one, and a count of
			// zero or less shows "-". For example, 12 after 12 leaves the text alone, while 0
			// after 12 stores 0 and shows "-".
			if(countValue != header.elapsedMillis) {
				header.elapsedMillis = (long)count;
				holder.setText((long)count > 0L ? String.valueOf(count) : "-");
			}

			// startMillis is set 10000 ms past the settings' current time on success, while the
			// error path uses an offset of 45000 ms.
			header.startMillis = GameContext.getSettings().currentTime() + 10000L;
			return;
		}
		case 19: {
			IdentifiedObjectList list = (IdentifiedObjectList)o;
			// The buffer is sized to the list but keeps each session once, checked with contains,
			// so sessions A, B, A become A, B. The lookup receives the deduplicated buffer, while
			// the Host of kind 0 it reports to carries this dispatcher and the original list.
			LoBuffer buffer = new LoBuffer(list.items.size);

			for(; l < list.items.size; ++l) {
				ScoreValue value = ((EntityHandle)list.get(l)).session;
				if(!buffer.items.contains(value)) {
					buffer.add(((EntityHandle)list.get(l)).session);
				}
			}

			((MarkOperation)((EntityRowBinder)owner).context).lookupCached(new Host(this, list, (byte)0), buffer);
			return;
		}
		case 20: {
			Pair[] users = (Pair[])o;
			// The progress label is closed, then the cached UserListPanel is retitled, given the
			// current session user and wrapped in a ProfileView whose rows are the loaded users
			// with a translated unblock label; a CallbackAdapter of kind 29 becomes the view's
			// data before the panel is shown.
			Host host = (Host)owner;
			((TextLabel)host.label).close();
			SearchPanel search = ((ActionRunnable)host.data).context;
			StageFactory2 key = UserListPanel.defaults;
			UserListPanel listPanel = (UserListPanel)((IconLinkResolver)search.resolver).getCachedFont(key);
			ProfileView profileView = new ProfileView(listPanel);
			String title = LogSettings.logger.translateDefault("BlockedUsers[i18n]: Blocked Users");
			listPanel.content.title = title;
			Listener session = ((AppModel)search.owner.model).session;
			listPanel.searchField.setUser(session);
			StringBuilder builder = new StringBuilder();
			profileView.setLabels(users, Translations.formatWith(LogSettings.logger, "Unblock[i18n]: Unblock", builder, "..."), null);
			profileView.data = new CallbackAdapter(this, profileView, (byte)29);
			AppHelpers.app.showPanel(profileView);
			return;
		}
		case 21: {
			// This kind is created by kind 22 with that dispatcher as owner, so applySetup runs on
			// the kind-22 dispatcher and uses its DispatchTask owner; the error path falls back to
			// that same dispatcher's default setup.
			SessionHolder2 holder = (SessionHolder2)o;
			((CallbackDispatcher)owner).applySetup(holder);
			return;
		}
		case 22: {
			SortableEntry2[] entries = (SortableEntry2[])o;
			// Only the first entry is loaded, and a null or empty array goes straight to the
			// default chess setup.
			if(entries != null && entries.length >= 1) {
				ChessSaveManager manager = ChessSaveManager.getInstance();
				CallbackDispatcher loaded = new CallbackDispatcher(this, (byte)21);
				ConnectionSource source = entries[0].key;
				// The source stream is buffered and wrapped in a LimitedInputStream before
				// BinaryReader2 parses it, and the ProxyLoadTask of kind 1 delivers the parsed
				// game to the kind-21 dispatcher created above.
				ByteReader reader = source.open();
				BufferedByteStream buffered = new BufferedByteStream(reader);
				LimitedInputStream limited = new LimitedInputStream(buffered, 2);
				new BinaryReader2(limited).read(new ProxyLoadTask(manager, loaded, source, (byte)1));
			} else {
				applyDefaultSetup();
			}

			return;
		}
		case 23:
			BoardView.fillTiles((ConfigHolder)o, (Drawable[][])owner);
			return;
		case 24: {
			Pair profile = (Pair)o;
			// The session request is made for the view's own profile, and its Host of kind 4
			// carries this dispatcher and the loaded profile pair.
			ProfileMenuView view = (ProfileMenuView)owner;
			((AppModel)view.session.model).session.request(new Host(this, profile, (byte)4), view.profile);
			return;
		}
		case 25: {
			IdentifiedObjectList list = (IdentifiedObjectList)o;
			ClanPanel clanPanel = (ClanPanel)owner;
			// An empty list hides the membership notice and request panels and shows the clan
			// options. Otherwise only the first entry is used: its player is stored as pendingClan
			// before the clan is fetched through a Host of kind 6.
			if(list.items.size == 0L) {
				ViewComponent notice = clanPanel.membershipNoticePanel;
				Visibility gone = Visibility.INVISIBLE_GONE;
				notice.setVisibility(gone);
				clanPanel.requestPanel.setVisibility(gone);
				clanPanel.clanOptionsPanel.setVisibility(Visibility.VISIBLE);
			} else {
				MapTexture player = (MapTexture)((Pair)((ElementHandle)list.get(0L)).handle.value).first;
				clanPanel.pendingClan = player;
				((AppModel)clanPanel.clanContext.model).session.fetchClan(new Host(this, player, (byte)6), player);
			}

			return;
		}
		case 26: {
			LocaleRegistry registry = (LocaleRegistry)o;
			// The label closes before the registry becomes the active localizer, and the host view
			// is refreshed afterwards so it redraws after the switch.
			PendingAction task = (PendingAction)owner;
			((TextLabel)task.payload).close();
			LogSettings.configure((Localizer)registry, null);
			((SelectionChangeAction)task.target).host.view.refresh();
			return;
		}
		case 27: {
			Document document = (Document)o;
			RetryTimer timer = (RetryTimer)owner;
			// The target is cleared and given the document wrapped with the timer's repeat
			// setting; on failure the same target gets a translated error text instead.
			GuiGroup target = timer.target;
			target.removeAllChildren();
			target.addChild(PlayerSetupScreen.wrap(new LinkBox(document), timer.repeat));
			return;
		}
		case 28: {
			Assembly assembly = (Assembly)o;
			ItemBinder binder = (ItemBinder)owner;
			((TextLabel)binder.label).close();
			// Two parent steps up from the binder's dispatcher reach the root, whose kind decides
			// how an imported assembly is used; only kind 15 is handled, and any other kind shows
			// an error popup.
			TaskDispatcher dispatcher = (TaskDispatcher)binder.source;
			FileNode execEntry = (FileNode)binder.data;
			SignaturePattern kindNames = Assembly.KIND_NAMES;
			TaskDispatcher root = (TaskDispatcher)((TaskDispatcher)dispatcher.parent).parent;
			switch(root.kind) {
			case 15:
				ActionRunner3 runner = (ActionRunner3)((ActionTask9)root.parent).target;
				// A null assembly closes the label and changes nothing else. Otherwise a new
				// AssemblyFile on the current file chooser, marked unfinished, saves its
				// configuration against the entry and the kind names and then replaces the
				// chooser's handler.
				if(assembly != null) {
					ActionHandler handler = runner.context.fileChooser;
					AssemblyFile file = new AssemblyFile(handler);
					file.assembly = assembly;
					file.finished = false;
					file.saveConfiguration(execEntry, kindNames);
					runner.context.fileChooser.replaceHandler(file);
				}
				break;
			default:
				GdxUtils.showErrorPopup("Coding Error: [Import] currently unsupported for avatars.", null);
			}

			return;
		}
		default: {
			// Reached by any kind not listed above; the owner is a DispatchTask whose target is
			// the ResourceListPanel for saved games.
			SortableEntry2[] saves = (SortableEntry2[])o;
			// The array is copied in its given order, and items are replaced under the panel's
			// monitor, so code locking the panel sees either the old list or the new one.
			ObjectList saveList = new ObjectList(saves.length, 0);
			for(int index = 0; index < saves.length; index++) {
				saveList.add(saves[index]);
			}

			ResourceListPanel listPanel = (ResourceListPanel)((DispatchTask)owner).target;
			synchronized(listPanel) {
				listPanel.clearItems();
				listPanel.items = saveList;
			}

			((ResourceListPanel)((DispatchTask)owner).target).content.removeAllChildren();
			ResourceListPanel current = (ResourceListPanel)((DispatchTask)owner).target;
			// A hidden panel only has its items cleared again and nothing is drawn; a visible one
			// gets a spaced box holding one row per save.
			if(current.visible) {
				BoxLayoutPanel savesBox = AppHelpers.createVerticalBoxSpaced(64);
				((ResourceListPanel)((DispatchTask)owner).target).content.addChild(savesBox, true);
				ResourceListPanel listOwner = (ResourceListPanel)((DispatchTask)owner).target;
				int count = saveList.size;
				if(count == 0) {
					savesBox.addChild(AppHelpers.createButtonLabel(LogSettings.logger.translateDefault("NoSavedGamesETC[i18n]: No saved games.")), false);
				} else {
					// Arrays.sort uses the saves' natural ordering over the first count slots
					// only, so SortableEntry2 must be Comparable and unused capacity in elements
					// is not touched.
					Arrays.sort(saveList.elements, 0, count);
					AlignedLayout moreBox;
					// A "more" row is built only when there are more saves than maxVisible; its
					// ExpandableText gets a MultiActionCallback of kind 4 holding the saves box
					// and the more box.
					if(saveList.size > listOwner.maxVisible) {
						moreBox = AppHelpers.createEmptyAlignBox();
						Object defaultLinkStyle = ExpandableText.DEFAULT_LISTENER;
						StringBuilder builder = new StringBuilder();
						String moreLabel = Translations.formatWith(LogSettings.logger, "more[i18n]: more", builder, "...");
						ExpandableText moreButton = new ExpandableText(moreLabel);
						moreButton.listener = new MultiActionCallback((byte)4, savesBox, moreBox, false);
						LayoutWrapper offsetBox = AppHelpers.createPaddingBox(AppHelpers.createLeftMiddleBox(AppHelpers.createLeftPaddingBox(24, moreButton)), 0, 40);
						moreBox.setContent(AppHelpers.createPaddedBox(new BackgroundBox(536870912, 3, 3, offsetBox), 1, 1, 2, 2));
					} else {
						moreBox = null;
					}

					// Rows at index maxVisible and above start gone. With maxVisible 5 and 7
					// saves, rows 0 to 4 show, rows 5 and 6 are gone, and the more row is added
					// after all of them.
					for(int index = 0; index < saveList.size; index++) {
						SortableEntry2 save = (SortableEntry2)saveList.get(index);
						Account account = listOwner.account;
						// Each row's holder comes from the markup dictionary's cache and is given
						// the panel's account and session; the row shows the preview image, the
						// translated save name, its label and its formatted date.
						ContentHolder row = (ContentHolder)MarkupText.dictionary.getCachedFont(ContentHolder.DEFAULT_TYPE);
						DetailsPanel item = new DetailsPanel(row);
						row.target = new ActionHandler7(item, (byte)7);
						row.account = account;
						row.provider = listOwner.session;
						Identifiable2 info = save.track;
						BoxLayoutPanel rowBox = AppHelpers.createHorizontalBoxSpaced(8);
						row.content.setContent(AppHelpers.createPaddedBox(rowBox, 4, 4, 8, 8));
						Drawable preview = row.preview.image;
						rowBox.addChild(AppHelpers.createCenterBox(AppHelpers.createPaddedBox(new ImageView(preview), -4, 4, 0, 0)), false);
						SelectionPanel titleStyle = AppContext.theme.createStyle();
						String saveName = info.getName();
						String title = LogSettings.logger.translateDefault(saveName);
						TextWidget2 titleText = new TextWidget2(titleStyle, title);
						SizeLimitedWrapper titleBox = AppHelpers.createFixedWidthBox(titleText.getPreferredWidth(), titleText);
						RadialProgressView titleGap = AppHelpers.createHorizontalSpacer(12);
						SelectionPanel descriptionStyle = AppContext.theme.createStyle();
						String description = info.getLabel();
						Content[] titleRow = {titleBox, titleGap, new TextWidget2(descriptionStyle, description)};
						GameDisplayOptionsPanel titlePanel = new GameDisplayOptionsPanel("-..", titleRow, (byte)1);
						RadialProgressView lineGap = AppHelpers.createVerticalSpacer(3);
						SelectionPanel dateStyle = AppContext.theme.createStyle();
						String date = info.getTrack().format("{MMM} {D}, {YYYY}, {hh}:{mm}");
						Content[] infoRows = {titlePanel, lineGap, AppHelpers.tint(-2130706433, new TextWidget2(dateStyle, date))};
						rowBox.addChild(AppHelpers.createFillXMiddleBox(new GameDisplayOptionsPanel("...", infoRows, (byte)2)), true);
						rowBox.addChild(AppHelpers.createHorizontalSpacer(12), false);
						// The delete button carries the row and the save, the play button also the
						// save's info with kind 14, and the item's EventBuilder overlay gets the
						// panel, save, list, saves box, item and more row.
						ButtonStyle killIcon = ButtonStyle.KILL;
						ConfigPanel2 deleteButton = new ConfigPanel2(killIcon);
						deleteButton.payload = new ActionHandler7(row, save);
						rowBox.addChild(AppHelpers.createRightMiddleBox(deleteButton), false);
						ButtonStyle playIcon = ButtonStyle.PLAY;
						ConfigPanel2 playButton = new ConfigPanel2(playIcon);
						playButton.payload = new ActionHandler11(row, save, info, (byte)14);
						rowBox.addChild(AppHelpers.createRightMiddleBox(playButton), false);
						item.overlay = new EventBuilder(listOwner, save, saveList, savesBox, item, moreBox);
						if(index >= listOwner.maxVisible) {
							item.setVisibility(Visibility.INVISIBLE_GONE);
						}

						// Rows are added only while the saves box reports itself attached.
						if(savesBox.isAttached()) {
							savesBox.addChild(item, false);
						}
					}

					if(moreBox != null) {
						savesBox.addChild(moreBox, false);
					}
				}
			} else {
				current.clearItems();
			}

			return;
		}
		}
	}

	/**
	 * Only kinds 6 and 11 react to progress, and every other kind returns without effect.
	 */
	@Override
	public final void onProgress3(float delta) {
		byte nt = kind;
		Object o = owner;

		switch(nt) {
		case 6: {
			TextLabel label = (TextLabel)((PendingAction)o).payload;
			StringBuilder builder = new StringBuilder();
			Translations.appendTo(LogSettings.logger, "loading[i18n]: loading", builder, "... ");
			Constants5 formatter = Constants5.PERCENT;
			// The text is the translated loading prefix followed by the formatted value
			// left-padded with '0' to six characters; delta is scaled by 10000 and truncated to
			// int first, so 0.5 passes 5000 and 0.12345 passes 1234.
			label.text = builder.append(StringUtils.padLeft(formatter.divide(formatter.precision, (int)(delta * 10000.0F), 100L), 6, '0')).toString();
			return;
		}
		case 11: {
			VolumeFadeListener listener = (VolumeFadeListener)o;
			LoadState wrapper = listener.owner;
			float scale = listener.volumeScale;
			// The wrapper's progress is assigned, not added to, so each call replaces the previous
			// value regardless of how many calls came before.
			wrapper.progress = Translations.interpolate(1.0F, scale, delta, scale);
			return;
		}
		default:
			return;
		}
	}

	/**
	 * Builds a standard chess game with one theme entry for player 0 and installs it through
	 * applySetup; kinds 21 and 22 use it when there is no save or loading fails, and owner must be
	 * a DispatchTask whose target is a ChessScreen.
	 */
	public final void applyDefaultSetup() {
		ChessGame state = ChessGame.createStandard();
		ThemeEntry[] tasks = new ThemeEntry[]{ThemeEntry.createEntry(NodeIndex.ofPlayer(0), 0)};
		SessionHolder2 holder = new SessionHolder2();
		// The one-entry collection is keyed by the entry's node key, and assignPlayers reads that
		// same entry back at index 0, so the game's players and the holder's themes use one key.
		KeyedSortedCollection positions = holder.themes = new KeyedSortedCollection(1, 0.1F, (byte)1);
		ThemeEntry task = tasks[0];
		positions.putValue(task.node.key, task);
		holder.renderer = state;
		state.assignPlayers(((ThemeEntry)holder.themes.get(0)).node.key, true);
		this.applySetup(holder);
	}

	/**
	 * Rebuilds the screen's container with the board view first and the info view second, binds
	 * the setup as the board's session and the sidebar's listener, and only then marks the screen
	 * loaded under its lock, so code checking loaded under that lock finds the views already
	 * bound.
	 */
	public final void applySetup(SessionHolder2 setup) {
		((ChessScreen)((DispatchTask)owner).target).views.container.removeAllChildren();
		ChessViews views = ((ChessScreen)((DispatchTask)owner).target).views;
		views.container.addChild(views.boardView, false);
		ChessViews current = ((ChessScreen)((DispatchTask)owner).target).views;
		current.container.addChild(current.infoView, true);
		ChessScreen screen = (ChessScreen)((DispatchTask)owner).target;
		ChessViews screenViews = screen.views;
		((BoardView)screenViews.boardView.content).session = setup;
		((GameSidebarPanel)screenViews.infoView.content).listener = setup;
		synchronized(screen.lock) {
			ChessScreen locked = (ChessScreen)((DispatchTask)owner).target;
			locked.loading = false;
			locked.loaded = true;
		}
	}

	/**
	 * Failure path for each kind, settling what onResult2 would have settled: waiting callbacks
	 * get the error, progress labels are closed, loading flags are set, or the failure is logged
	 * or shown in a popup.
	 */
	@Override
	public final void onError(Exception e) {
		byte nt = kind;
		int i = 0;

		switch(nt) {
		case 0: {
			ObjectList queue;
			// On failure the requester's queue is detached, timestamped and marked scheduled under
			// its lock, then each queued callback receives the same exception in order.
			synchronized(((PurchaseRequester)owner).lock) {
				PurchaseRequester requester = (PurchaseRequester)owner;
				queue = requester.queue;
				requester.queue = null;
				requester.lastTime = Clock.currentMillis();
				((PurchaseRequester)owner).scheduled = true;
			}

			if(queue != null) {
				for(; i < queue.size; i++) {
					((Callback4)queue.get(i)).onError(e);
				}
			}

			return;
		}
		case 1:
			((CallbackDispatcher)((TaggedErrorCallback)owner).argC).reportError(e);
			return;
		case 2:
			((TaggedCallback3)owner).onError(e);
			return;
		case 3: {
			AppHelpers.logFailure("Error loading latest JOINED games list.", e);
			LairGameLinks view = (LairGameLinks)owner;
			if(view.infoTime != -9223372036854775808L) {
				view.infoTime = Clock.currentMillis();
			}

			return;
		}
		case 4:
			((CallbackDispatcher)owner).reportError(e);
			return;
		case 5: {
			ObjectList listeners;
			synchronized(((DataLoader2)owner).lock) {
				DataLoader2 pending = (DataLoader2)owner;
				listeners = pending.pendingCallbacks;
				pending.pendingCallbacks = null;
				pending.lastTime = Clock.currentMillis();
				((DataLoader2)owner).finished = true;
			}

			if(listeners != null) {
				for(; i < listeners.size; i++) {
					((Callback4)listeners.get(i)).onError(e);
				}
			}

			return;
		}
		// The progress label is closed before the popup, so only the popup remains on screen.
		case 6:
			((TextLabel)((PendingAction)owner).payload).close();
			GdxUtils.showThrowablePopup(e, null);
			return;
		case 7:
			GdxUtils.showThrowablePopup(e, null);
			return;
		case 8: {
			ObjectList pending;
			// Same hand-off as the success path of kind 8, except that refreshPending is set to
			// true and waiters get onError.
			synchronized(((AnalysisController)owner).lock) {
				AnalysisController holder = (AnalysisController)owner;
				pending = holder.pendingRequest;
				holder.pendingRequest = null;
				holder.lastRefreshTime = Clock.currentMillis();
				((AnalysisController)owner).refreshPending = true;
			}

			if(pending != null) {
				for(; i < pending.size; i++) {
					((Callback4)pending.get(i)).onError(e);
				}
			}

			return;
		}
		case 9: {
			ObjectList pending;
			synchronized(((GameHandle)owner).lock) {
				GameHandle handle = (GameHandle)owner;
				pending = handle.pendingRequests;
				handle.pendingRequests = null;
				handle.lastFetch = Clock.currentMillis();
				((GameHandle)owner).premium = true;
			}

			if(pending != null) {
				for(; i < pending.size; i++) {
					((Callback4)pending.get(i)).onError(e);
				}
			}

			return;
		}
		case 10:
			((TextLabel)((ChainHolder)((SwitchCallback)owner).handler).callback.handler).close();
			GdxUtils.showThrowablePopup(e, null);
			return;
		case 11:
			GdxUtils.showThrowablePopup(e, new ActionTask2(this, (byte)0));
			return;
		case 12:
			((TaskCallbackImpl)((SwitchCallback2)owner).second).fail(e);
			return;
		case 13:
			notifyPendingFailure(e);
			return;
		case 14:
			AppHelpers.logFailure("Error loading map image.", e);
			return;
		case 15:
			AppHelpers.logFailure("Error loading map image.", e);
			return;
		case 16:
			((TemplatesScreen)owner).templateGrid.reset();
			GdxUtils.showThrowablePopup(e, null);
			return;
		case 17: {
			AppHelpers.logFailure("Error ending auto-join pool.", e);
			MatchmakingPoolScreen pool = (MatchmakingPoolScreen)((UiActionTask)owner).target;
			if(!pool.poolActive) {
				pool.poolActive = true;
				CallbackAdapter adapter = (CallbackAdapter)((SettingsPage)pool.leaveCallback.page).callback;
				if(adapter != null) {
					((MatchmakingPanel)adapter.data).dialog.close();
				}
			}

			return;
		}
		case 18:
			AppHelpers.logException("Error obtaining number of connected users.", e);
			((ProfileHeaderScreen)((DynamicLabel)owner).target).startMillis = GameContext.getSettings().currentTime() + 45000L;
			return;
		case 19: {
			AppHelpers.logException("Error loading award tributes.", e);
			// The owner's screen must be a ScoresPanel; its loading state is switched off and its
			// status cleared with nulls.
			CoinsScreenBase screen = ((EntityRowBinder)owner).screen;
			((ScoresPanel)screen).setLoading(false);
			((ScoresPanel)screen).setStatus(null, null);
			return;
		}
		case 20:
			((TextLabel)((Host)owner).label).close();
			GdxUtils.showThrowablePopup(e, null);
			return;
		// Kind 21 calls applyDefaultSetup on its owner, the kind-22 dispatcher whose own owner
		// holds the chess screen; kind 22 calls it on itself.
		case 21:
			AppHelpers.logFailure("Chess: error loading game.", e);
			((CallbackDispatcher)owner).applyDefaultSetup();
			return;
		case 22:
			AppHelpers.logFailure("Chess: error loading games list.", e);
			applyDefaultSetup();
			return;
		case 23:
			GdxUtils.showThrowablePopup(e, null);
			return;
		case 24:
			AppHelpers.logFailure("Error loading the clan account.", e);
			return;
		case 25:
			AppHelpers.logFailure("Error loading requests joining a team.", e);
			return;
		case 26:
			((TextLabel)((PendingAction)owner).payload).close();
			GdxUtils.showThrowablePopup(e, null);
			return;
		case 27: {
			GuiGroup target = ((RetryTimer)owner).target;
			target.removeAllChildren();
			target.addChild(new TextWidget2(LogSettings.logger.translateDefault("ErrorLoadingDocument[i18n]: Error loading document.")));
			AppHelpers.logFailure("Error loading document.", e);
			return;
		}
		case 28: {
			// The label is closed and the error forwarded to the same root TaskDispatcher that the
			// success path inspects.
			ItemBinder binder = (ItemBinder)owner;
			((TextLabel)binder.label).close();
			((TaskDispatcher)((TaskDispatcher)((TaskDispatcher)binder.source).parent).parent).onError(e);
			return;
		}
		default: {
			// The list content is replaced by a translated error label, while the panel's stored
			// items stay as they were.
			ResourceListPanel listPanel = (ResourceListPanel)((DispatchTask)owner).target;
			listPanel.content.removeAllChildren();
			AppHelpers.logException("Error loading games.", e);
			listPanel.content.addChild(AppHelpers.createButtonLabel(LogSettings.logger.translateDefault("ErrorLoadingGamesETC[i18n]: Error loading games.")), true);
			return;
		}
		}
	}

	/**
	 * Hands a finished guide document to this dispatcher as its result, on the UI thread.
	 */
	public final void deliver(Document document) {
		onResult(document);
	}

	/**
	 * The same as deliver, under the name the API guides use.
	 */
	public final void display(Document document) {
		deliver(document);
	}

	/** The same as deliver, under the name the moderator guide uses. */
	public final void add(Document document) {
		deliver(document);
	}

	/**
	 * Error counterpart of the kind-13 hand-off: the same detach and timestamp under the lock, but
	 * retry is set to true and each waiter gets onError.
	 */
	private final void notifyPendingFailure(Exception e) {
		ObjectList pending;
		synchronized(((TimedFetchTask)owner).lock) {
			TimedFetchTask task = (TimedFetchTask)owner;
			pending = task.pending;
			task.pending = null;
			task.lastRequestTime = Clock.currentMillis();
			((TimedFetchTask)owner).retry = true;
		}

		if(pending != null) {
			for(int i = 0; i < pending.size; i++) {
				((Callback4)pending.get(i)).onError(e);
			}
		}
	}

	/**
	 * Builds the game-setup form for a loaded map entry into the SetupScreen2 held by the owner's
	 * payload. The scroll placeholder is replaced by a scrolling top panel holding the name field,
	 * a Game Options toggle for a hidden panel of mode, AI and rule controls, the timing panel,
	 * and then an online or player-count panel. A Create Game button at the end gets every control
	 * in one StartGameAction2. Defaults come from the map's TutorialOptions unless the navigation
	 * session holds an explicit choice.
	 */
	private final void buildGameSetup(Object o) {
		Entry entry = (Entry)o;
		SetupScreen2 setup = (SetupScreen2)((ImageWorkerTask)owner).payload;
		// The placeholder is removed and its field nulled before new content goes in, so the list
		// view holds only the form.
		setup.listView.removeChild(setup.scroll);
		setup.scroll = null;
		BoxLayoutPanel listView = setup.listView;
		GameConfig config = setup.context;
		TutorialOptions options = entry.parent.settings;
		BoxLayoutPanel topPanel = AppHelpers.createVerticalBoxSpaced(16);
		PaddingBox paddingBox = AppHelpers.createLeftPaddingBox(8, topPanel);
		ScrollBar scrollBar = new ScrollBar(paddingBox);
		listView.addChild(new ScrollContainer(scrollBar), true);
		// The name field holds up to the size given here and starts with the translated entry
		// name.
		TextBuffer textBuffer = new TextBuffer(48);
		String name = entry.name;
		textBuffer.setText(LogSettings.logger.translateDefault(name));
		String nameLabel = LogSettings.logger.translateDefault("Name[i18n]: Name");
		Label nameWidget = new Label(nameLabel);
		Content[] nameRow = {UiUtils.createRow(nameWidget, nameWidget), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(textBuffer))};
		Object defaultOptionType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
		topPanel.addChild(new GameDisplayOptionsPanel("-.", nameRow, (byte)1), false);
		Orientation horizontal = Orientation.HORIZONTAL;
		topPanel.addChild(new OrientedPanel(horizontal), false);
		// The rule panel starts gone, and the untoggled Game Options button is linked to it
		// through an ActionBinding of kind 0.
		DecoratedPanel panel = new DecoratedPanel(16, (byte)0);
		panel.setVisibility(Visibility.INVISIBLE_GONE);
		PressableButton gameOptions = new PressableButton();
		gameOptions.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
		gameOptions.toggled = false;
		gameOptions.listener = new ActionBinding(panel, gameOptions, (byte)0);
		String gameOptionsLabel = LogSettings.logger.translateDefault("GameOptions[i18n]: Game Options");
		Label gameOptionsText = new Label(gameOptionsLabel);
		AlignedLayout gameOptionsRow = UiUtils.createRow(gameOptionsText, gameOptionsText);
		Content[] optionRows1 = {gameOptions, AppHelpers.createSpacer()};
		Content[] optionRows2 = {gameOptionsRow, AppHelpers.createFixedWidthBox(255, new GameDisplayOptionsPanel(".-", optionRows1, (byte)1))};
		topPanel.addChild(new GameDisplayOptionsPanel("-.", optionRows2, (byte)1), false);
		topPanel.addChild(panel, false);
		panel.addChild(AppHelpers.createVerticalSpacer(10), false);
		GameWorld world = entry.parent;
		// The location list starts with two random choices and then one item per index up to
		// regionCount, taken from the player at that index, so item i + 2 stands for index i; a
		// non-human player's item gets a translated neutral suffix. With three regions the box
		// holds five items.
		int regionCount = world.regions.countRegions(world);
		SelectBox locationSelect = new SelectBox(regionCount);
		locationSelect.addItemWithActions(LogSettings.logger.translateDefault("Random[i18n]: Random"), null, null);
		locationSelect.addItemWithActions(LogSettings.logger.translateDefault("RandomNamed[i18n]: Random (named)"), null, null);
		for (int i = 0; i < regionCount; i++) {
			Effect player = GameContext.getPlayerAt(entry.parent, i);
			boolean human = player.focusState.isHuman();
			ProvinceState titleState = player.titleState;
			if (human) {
				locationSelect.addItemWithActions(titleState.toString(), null, null);
			} else {
				StringBuilder builder = new StringBuilder().append(titleState).append(" - ");
				locationSelect.addItemWithActions(UiUtils.appendTranslatedTo(LogSettings.logger, "neutral[i18n]: neutral", builder), null, null);
			}
		}
		if (locationSelect.getItemCount() > 0) {
			locationSelect.setSelectedIndex(0);
		}
		long[] timeSteps = CaptureControlGoal.TIME_STEPS;
		SelectBox turnSelect = new SelectBox(timeSteps.length);
		// Preselects the step equal to 10; if the table holds no 10, no index is set here, and if
		// it held two the later one would win.
		for (int i = 0; i < timeSteps.length; i++) {
			turnSelect.addItemWithActions(GdxUtils.formatText("Xturns[i18n]: {0} turns", timeSteps[i]), null, null);
			if (10L == timeSteps[i]) {
				turnSelect.setSelectedIndex(i);
			}
		}
		String flagLocationLabel = LogSettings.logger.translateDefault("FlagLocation[i18n]: Flag Location");
		Label flagLocationText = new Label(flagLocationLabel);
		Content[] flagRows1 = {UiUtils.createRowWithPadding(flagLocationText, flagLocationText, -2130706433), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(locationSelect))};
		GameDisplayOptionsPanel flagLocationPanel = new GameDisplayOptionsPanel("-.", flagRows1, (byte)1);
		String flagTurnsLabel = LogSettings.logger.translateDefault("FlagTurnsToHold[i18n]: Flag: Turns to Hold");
		Label flagTurnsText = new Label(flagTurnsLabel);
		Content[] flagRows2 = {UiUtils.createRowWithPadding(flagTurnsText, flagTurnsText, -2130706433), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(turnSelect))};
		Content[] flagRows3 = {flagLocationPanel, new GameDisplayOptionsPanel("-.", flagRows2, (byte)1)};
		BaseWidget flagPanel = new GameDisplayOptionsPanel("..", flagRows3, (byte)2);
		flagPanel.setVisibility(Visibility.INVISIBLE_GONE);
		// modes stays parallel to modeSelect, so list index i is the mode behind item i. A map
		// with a default listener gets a null first entry shown as Default, and the mode entries
		// follow it.
		ObjectList modes = new ObjectList(VictoryCondition.getDefaults().length + 1, 0);
		SelectBox modeSelect = new SelectBox(VictoryCondition.getDefaults().length + 1);
		modeSelect.popupController = new DataHolder(modes, modeSelect, flagPanel, (byte)15, false);
		if (entry.parent.listener != null) {
			modes.add(null);
			StringBuilder builder = new StringBuilder().append(entry.parent.listener).append(" (");
			modeSelect.addItemWithActions(Translations.formatWith(LogSettings.logger, "Default[i18n]: Default", builder, ")"), null, null);
		}

		String objectiveHelp = "";
		for (int i = 0; i < VictoryCondition.getDefaults().length; i++) {
			GameMode mode = VictoryCondition.getDefaults()[i];
			// modes that cannot be played on this map are left out
			try {
				mode.validateMap(entry.parent);
			} catch (Exception ex) {
				continue;
			}
			// objectiveHelp grows with each playable mode: its bold display name, a colon and the
			// goal text picked by mode.kind, followed by two WRAP markers; kinds 0 to 3 have their
			// own goal and any other kind gets the majority-control text.
			StringBuilder builder = GameUtils2.newBuilderWith(objectiveHelp, "{BOLD}");
			String displayName = mode.getDisplayName();
			StringBuilder goalBuilder = builder.append(LogSettings.logger.translateDefault(displayName)).append("{/BOLD}: ");
			String goal;
			switch (mode.kind) {
			case 0:
				goal = "AnnihilationGoalETC[i18n]: Eliminate all enemy troops for victory.";
				break;
			case 1:
				goal = "CaptureTheFlagGoalETC[i18n]: Control a location for a number of turns for victory.";
				break;
			case 2:
				goal = "DefenseGoalETC[i18n]: Defense vs. Offense between two parties with limited turns.";
				break;
			case 3:
				goal = "DominationGoalETC[i18n]: Control the whole map for victory.";
				break;
			default:
				goal = "SupremacyGoalETC[i18n]: Control a majority of the map for victory.";
				break;
			}
			objectiveHelp = Translations.formatWith(LogSettings.logger, goal, goalBuilder, "{WRAP}{WRAP}");
			modes.add(mode);
			modeSelect.addItemWithActions(VictoryCondition.getDefaults()[i].toString(), null, null);
		}

		// The first item is selected and the popup controller refreshed at once, so the DataHolder
		// of kind 15, which holds modes, the select box and the flag panel, is updated for the
		// initial selection.
		modeSelect.setSelectedIndex(0);
		modeSelect.popupController.refresh();
		String objectiveLabel = LogSettings.logger.translateDefault("Objective[i18n]: Objective");
		Label objectiveText = new Label(objectiveLabel);
		AlignedLayout objectiveRow = UiUtils.createRow(objectiveText, objectiveText);
		CharSequence objectiveSequence = MarkupText.toCharSequence(objectiveHelp);
		Content[] objectiveRows = {objectiveRow, AppHelpers.createLeftMiddleBox(new PushButtonWidget(objectiveSequence)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(modeSelect))};
		panel.addChild(new GameDisplayOptionsPanel("-...", objectiveRows, (byte)1), false);
		panel.addChild(flagPanel, false);
		Orientation separator = Orientation.HORIZONTAL;
		panel.addChild(new OrientedPanel(separator), false);
		GameSettings session = NavigationController.getSession();
		// A difficulty chosen in the session wins over the map default. The selection index is the
		// enum ordinal, so it lines up with the items only while AiDifficulty.LEVELS lists the
		// levels in ordinal order.
		AiDifficulty defaultDifficulty = options.defaultAiDifficulty;
		AiDifficulty chosenDifficulty = session.aiDifficulty;
		AiDifficulty difficulty = chosenDifficulty != null ? chosenDifficulty : defaultDifficulty;
		boolean aiEnabled = options.aiEnabled;
		Context4 resolver = MarkupText.dictionary;
		// The AI section reuses a cached ConfigPanel whose root is cleared first, so rows from an
		// earlier form do not remain; its toggle starts at options.aiEnabled and the AI Challenge
		// toggle starts untoggled.
		ConfigPanel aiView = (ConfigPanel)resolver.getCachedFont(ConfigPanel.KEY);
		PlayerSetupScreen aiSection = new PlayerSetupScreen(aiView, (byte)23);
		BoxLayoutPanel aiRoot = aiView.root;
		aiRoot.removeAllChildren();
		ThemeFactory theme = AppContext.theme;
		SceneContext aiToggleStyle = UiUtils.createBox(theme, theme);
		(aiView.firstNode = new PressableButton(aiToggleStyle)).toggled = aiEnabled;
		ListModel border = AppContext.theme.newBoxLayer();
		aiView.sizeNode = new SelectBox(border, AiDifficulty.LEVELS.length);
		for (int i = 0; i < AiDifficulty.LEVELS.length; i++) {
			aiView.sizeNode.addItemWithActions(AiDifficulty.LEVELS[i].toString(), null, null);
		}
		aiView.sizeNode.setSelectedIndex(difficulty.ordinal());
		SelectionPanel aiStyle = AppContext.theme.createStyle();
		String aiLabel = LogSettings.logger.translateDefault("AI[i18n]: AI");
		Label aiText = new Label(aiStyle, aiLabel);
		AlignedLayout aiRow = UiUtils.createRow(aiText, aiText);
		ScrollingLabel aiHelpStyle = AppContext.theme.createScrollState();
		String aiHelp = LogSettings.logger.translateDefault("AIEnabledOptionETC[i18n]: If enabled, all unused nations (where no human is playing) will be played by the AI. If disabled, all unused nations will be removed.");
		PushButtonWidget aiHelpText = new PushButtonWidget(aiHelpStyle, aiHelp);
		RadialProgressView aiSpacer = AppHelpers.createHorizontalSpacer(2);
		Content[] aiControls = {aiView.firstNode, aiView.sizeNode};
		Content[] aiRows = {aiRow, aiHelpText, aiSpacer, AppHelpers.createFixedWidthBox(255, new GameDisplayOptionsPanel(".-", aiControls, (byte)1))};
		aiRoot.addChild(new GameDisplayOptionsPanel("-...", aiRows, (byte)1), false);
		ThemeFactory challengeTheme = AppContext.theme;
		SceneContext challengeToggleStyle = UiUtils.createBox(challengeTheme, challengeTheme);
		aiView.context2 = new PressableButton(challengeToggleStyle);
		SelectionPanel challengeStyle = AppContext.theme.createStyle();
		String challengeLabel = LogSettings.logger.translateDefault("AIChallenge[i18n]: AI Challenge");
		Label aiChallengeText = new Label(challengeStyle, challengeLabel);
		AlignedLayout aiChallengeRow = UiUtils.createRow(aiChallengeText, aiChallengeText);
		ScrollingLabel challengeHelpStyle = AppContext.theme.createScrollState();
		String challengeHelp = LogSettings.logger.translateDefault("AIChallengeOptionETC[i18n]: If enabled, the AI is provided with additional assets. It can be used to play a more challenging game against the AI. The relevant AI will not be selectable.");
		Content[] challengeRows = {aiChallengeRow, new PushButtonWidget(challengeHelpStyle, challengeHelp), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(aiView.context2))};
		aiRoot.addChild(new GameDisplayOptionsPanel("-...", challengeRows, (byte)1), false);
		panel.addChild(aiSection, false);
		panel.addChild(new OrientedPanel(separator), false);
		// The Customize button's SwitchTask of kind 2 gets the setup screen, the button and an
		// ActionHandler built on the entry; the same handler is passed to StartGameAction2, so
		// both work with one instance.
		ActionHandler customizeHandler = new ActionHandler(entry);
		StringBuilder customizeBuilder = new StringBuilder("  ");
		String customizeLabel = Translations.formatWith(LogSettings.logger, "Customize[i18n]: Customize", customizeBuilder, "...");
		Button customizeButton = new Button(customizeLabel);
		customizeButton.getLayoutRoot().alignment = LabelPosition.TEXT_L_VIEW_L;
		customizeButton.action = new SwitchTask(setup, customizeButton, customizeHandler, (byte)2);
		String nationsLabel = LogSettings.logger.translateDefault("NationsAndTeams[i18n]: Nations & Teams");
		Label nationsText = new Label(nationsLabel);
		AlignedLayout nationsRow = UiUtils.createRow(nationsText, nationsText);
		String nationsHelp = LogSettings.logger.translateDefault("NationsAndTeamsSetupETC[i18n]: Allows customizing the nations and teams at game start.");
		Content[] nationsRows = {nationsRow, AppHelpers.createLeftMiddleBox(new PushButtonWidget(nationsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(customizeButton))};
		panel.addChild(new GameDisplayOptionsPanel("-...", nationsRows, (byte)1), false);

		PressableButton randomStart = new PressableButton();
		// && binds tighter than ||, so Random Start is on when a config without a name is present
		// or the options ask for it. For example, a config with a null name and randomStart false
		// gives true, while a null config with randomStart false gives false.
		randomStart.toggled = config != null && config.name == null || options.randomStart;
		String randomStartLabel = GdxUtils.translateText("RandomStart[i18n]: Random Start");
		AlignedLayout randomStartTitle = AppHelpers.createLeftMiddleBox(AppHelpers.createTextLayout(new TextWidget2(randomStartLabel)));
		String randomStartHelp = GdxUtils.translateText("RandomStartETC[i18n]: Starting locations will be randomized when the game starts. Even though you selected \"Rome\" you might end up playing as the \"Greek\" in the end.");
		// createPanel adds the row and returns the toggle that the next row shows
		PressableButton handicaps = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", randomStartTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(randomStartHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(randomStart))));
		// Each createPanel call hands back the button shown in the next row, so that button's
		// default is set right after the call, before its own row is built; handicaps came back
		// from the Random Start row and sits in the Handicaps row below.
		GameSettings handicapSession = NavigationController.getSession();
		boolean handicapsDefault = options.handicapsDefault;
		TriStateChoice handicapChoice = handicapSession.setupHandicap;
		// A DEF session choice defers to the map option; any other choice uses its boxed value,
		// which must be non-null to unbox.
		handicaps.toggled = handicapChoice != TriStateChoice.DEF ? handicapChoice.value.booleanValue() : handicapsDefault;
		String handicapsLabel = GdxUtils.translateText("Handicaps[i18n]: Handicaps");
		AlignedLayout handicapsTitle = AppHelpers.createLeftMiddleBox(AppHelpers.createTextLayout(new TextWidget2(handicapsLabel)));
		String handicapsHelp = GdxUtils.translateText("HandicapSystemETC[i18n]: If handicaps are enabled, players that are weaker during a game, receive a boost compared to stronger players.");
		PushButtonWidget handicapsHelpText = new PushButtonWidget(handicapsHelp);
		RadialProgressView handicapsSpacer = AppHelpers.createHorizontalSpacer(2);
		SizeLimitedWrapper handicapsToggleBox = AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(handicaps));
		panel.add(AppHelpers.createHorizontalGroup("-...", handicapsTitle, handicapsHelpText, handicapsSpacer, handicapsToggleBox));

		SelectBox diplomacySelect = new SelectBox(InitialDiplomacy.VALUES.length + 1);
		diplomacySelect.addItem(GdxUtils.translateText("Default[i18n]: Default"));
		String diplomacyHelp = "";
		// For each InitialDiplomacy, the item label and bold help heading use the name key
		// formatted with its amount, and the help body uses the description key with the same
		// amount; item 0 is Default, so item i + 1 stands for VALUES[i].
		for (int i = 0; i < InitialDiplomacy.VALUES.length; i++) {
			InitialDiplomacy diplomacy = InitialDiplomacy.VALUES[i];
			StringBuilder builder = new StringBuilder(diplomacyHelp).append("{BOLD}");
			int amount = diplomacy.amount;
			String nameKey = diplomacy.nameKey;
			AppLocale nameLocale = AppLocale.current();
			StringBuilder descriptionBuilder = builder.append(LogSettings.logger.formatWith(nameLocale, nameKey, new Object[]{amount})).append("{/BOLD}: ");
			AppLocale descriptionLocale = AppLocale.current();
			diplomacyHelp = descriptionBuilder.append(LogSettings.logger.formatWith(descriptionLocale, diplomacy.descriptionKey, new Object[]{diplomacy.amount})).append("{WRAP}{WRAP}").toString();
			AppLocale itemLocale = AppLocale.current();
			diplomacySelect.addItem(LogSettings.logger.formatWith(itemLocale, nameKey, new Object[]{amount}));
		}
		diplomacySelect.setSelectedIndex(0);
		String diplomacyLabel = GdxUtils.translateText("StartingDiplomacy[i18n]: Starting Diplomacy");
		AlignedLayout diplomacyTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(diplomacyLabel));
		CharSequence diplomacySequence = MarkupText.toCharSequence(diplomacyHelp);
		PressableButton actionPoints = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", diplomacyTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(diplomacySequence)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(diplomacySelect))));
		actionPoints.toggled = options.actionPoints;

		String actionPointsLabel = GdxUtils.translateText("ActionPoints[i18n]: Action Points");
		AlignedLayout actionPointsTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(actionPointsLabel));
		String actionPointsHelp = GdxUtils.translateText("ActionPointsHelpETC[i18n]: If enabled, action points are limited and only a certain number of actions can be executed per turn.");
		PressableButton fogOfWar = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", actionPointsTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(actionPointsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(actionPoints))));
		fogOfWar.toggled = options.fogOfWar;

		String fogOfWarLabel = GdxUtils.translateText("FogOfWar[i18n]: Fog of War");
		AlignedLayout fogOfWarTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(fogOfWarLabel));
		String fogOfWarHelp = GdxUtils.translateText("FogOfWarETC[i18n]: If enabled, you will only be able to see enemy troops that are in your visibility range.");
		PressableButton spareToggle = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", fogOfWarTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(fogOfWarHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(fogOfWar))));
		spareToggle.toggled = options.spareOption;

		PressableButton commandoUnit = new PressableButton();
		TriStateChoice commandoChoice = NavigationController.getSession().commandoUnit;
		TriStateChoice def = TriStateChoice.DEF;
		// Commando toggles follow the same rule as handicaps: DEF in the session means the map
		// option, anything else the session's value.
		if (commandoChoice == def) {
			commandoUnit.toggled = options.commandoUnit;
		} else {
			commandoUnit.toggled = NavigationController.getSession().commandoUnit.value;
		}
		String commandoLabel = GdxUtils.translateText("CommandoUnit[i18n]: Commando Unit");
		AlignedLayout commandoTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(commandoLabel));
		String commandoHelp = GdxUtils.translateText("CommandoUnitETC[i18n]: If enabled, each nation is given a commando unit (e.g. king/general). If the commando unit is captured a player is been killed.");
		PressableButton commandoCapture = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", commandoTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(commandoHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(commandoUnit))));
		if (NavigationController.getSession().commandoUnitCapture == def) {
			commandoCapture.toggled = options.commandoCapture;
		} else {
			commandoCapture.toggled = NavigationController.getSession().commandoUnitCapture.value;
		}

		String captureLabel = GdxUtils.translateText("CommandoUnitDSHCapture[i18n]: Commando Unit - Capture");
		AlignedLayout captureTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(captureLabel));
		String captureHelp = GdxUtils.translateText("CommandoUnitCaptureETC[i18n]: If enabled, commando units that are captured are converted to a protectorate. If disabled, nations are eliminated once their commando unit is captured.");
		PressableButton watchTowers = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", captureTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(captureHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(commandoCapture))));
		watchTowers.toggled = options.watchTowers;

		String watchTowersLabel = GdxUtils.translateText("WatchTowers[i18n]: Watch Towers");
		AlignedLayout watchTowersTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(watchTowersLabel));
		String watchTowersHelp = GdxUtils.translateText("WatchTowersConfTooltipETC[i18n]: If checked, you will need to build watch towers to see neighbour provinces.");
		PressableButton elections = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", watchTowersTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(watchTowersHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(watchTowers))));
		// Elections start off on any map with at least one team, whatever the options say.
		if (entry.parent.teamCount() >= 1) {
			elections.toggled = false;
		} else {
			elections.toggled = options.elections;
		}

		String electionsLabel = GdxUtils.translateText("Elections[i18n]: Elections");
		AlignedLayout electionsTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(electionsLabel));
		String electionsHelp = GdxUtils.translateText("ElectionsETC[i18n]: If enabled, the most powerful nation in the game will be given the option to hold elections.");
		PressableButton festivals = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", electionsTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(electionsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(elections))));
		festivals.toggled = options.festivals;

		String festivalsLabel = GdxUtils.translateText("Festivals[i18n]: Festivals");
		AlignedLayout festivalsTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(festivalsLabel));
		String festivalsHelp = GdxUtils.translateText("FestivalsETC[i18n]: If enabled, each faction can hold nationwide festivals to increase happiness overall rather than village-by-village.");
		PressableButton pillaging = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", festivalsTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(festivalsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(festivals))));
		pillaging.toggled = options.pillaging;

		String pillagingLabel = GdxUtils.translateText("Pillaging[i18n]: Pillaging");
		AlignedLayout pillagingTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(pillagingLabel));
		String pillagingHelp = GdxUtils.translateText("PillagingETC[i18n]: If enabled, pillaging is supported in all provinces.");
		PressableButton abandoning = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", pillagingTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(pillagingHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(pillaging))));
		abandoning.toggled = options.abandoning;

		String abandoningLabel = GdxUtils.translateText("Abandoning[i18n]: Abandoning");
		AlignedLayout abandoningTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(abandoningLabel));
		String abandoningHelp = GdxUtils.translateText("AbandoningETC[i18n]: If enabled, abandoning is supported for all provinces.");
		PressableButton openTravelFriendly = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", abandoningTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(abandoningHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(abandoning))));
		if (NavigationController.getSession().travelOpenFriend == def) {
			openTravelFriendly.toggled = options.primaryEntry;
		} else {
			openTravelFriendly.toggled = NavigationController.getSession().travelOpenFriend.value;
		}

		String friendlyLabel = GdxUtils.translateText("OpenTravelFriendly[i18n]: Open Travel: Friendly");
		AlignedLayout friendlyTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(friendlyLabel));
		String friendlyHelp = GdxUtils.translateText("OpenTravelFriendlyETC[i18n]: If enabled, troops can be moved onto friendly territory (Allies & Protectorates).");
		PressableButton openTravelFriendlyRuler = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", friendlyTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(friendlyHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(openTravelFriendly))));
		if (NavigationController.getSession().travelOpenFriendRuler == def) {
			openTravelFriendlyRuler.toggled = options.primaryEntryAlt;
		} else {
			openTravelFriendlyRuler.toggled = NavigationController.getSession().travelOpenFriendRuler.value;
		}

		String friendlyRulerLabel = GdxUtils.translateText("OpenTravelFriendlyRuler[i18n]: Open Travel: Friendly/Ruler");
		AlignedLayout friendlyRulerTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(friendlyRulerLabel));
		String friendlyRulerHelp = GdxUtils.translateText("OpenTravelFriendlyRulerETC[i18n]: If enabled, your commando unit can be moved onto friendly territory (Allies & Protectorates).");
		PressableButton openTravelOther = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", friendlyRulerTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(friendlyRulerHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(openTravelFriendlyRuler))));
		if (NavigationController.getSession().travelOpenOthers == def) {
			openTravelOther.toggled = options.otherEntry;
		} else {
			openTravelOther.toggled = NavigationController.getSession().travelOpenOthers.value;
		}

		String otherLabel = GdxUtils.translateText("OpenTravelOther[i18n]: Open Travel: Other");
		AlignedLayout otherTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(otherLabel));
		String otherHelp = GdxUtils.translateText("OpenTravelOtherETC[i18n]: If enabled, troops can be moved onto non-ally/non-protectorate territory.");
		PressableButton openTravelOtherRuler = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", otherTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(otherHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(openTravelOther))));
		if (NavigationController.getSession().travelOpenOthersRuler == def) {
			openTravelOtherRuler.toggled = options.otherEntryAlt;
		} else {
			openTravelOtherRuler.toggled = NavigationController.getSession().travelOpenOthersRuler.value;
		}

		String otherRulerLabel = GdxUtils.translateText("OpenTravelOtherRuler[i18n]: Open Travel: Other/Ruler");
		AlignedLayout otherRulerTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(otherRulerLabel));
		String otherRulerHelp = GdxUtils.translateText("OpenTravelOtherRulerETC[i18n]: If enabled, your commando unit can be moved onto non-ally/non-protectorate territory.");
		PressableButton openTravelPenalty = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", otherRulerTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(otherRulerHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(openTravelOtherRuler))));
		if (NavigationController.getSession().travelLossOthers == def) {
			openTravelPenalty.toggled = options.flagU;
		} else {
			openTravelPenalty.toggled = NavigationController.getSession().travelLossOthers.value;
		}

		String penaltyLabel = GdxUtils.translateText("OpenTravelPenalty[i18n]: Open Travel Penalty");
		AlignedLayout penaltyTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(penaltyLabel));
		String penaltyHelp = GdxUtils.translateText("OpenTravelPenaltyETC[i18n]: If enabled, troops on non-ally/non-protectorate territory will receive a strength penalty each turn.");
		PressableButton distantShipTravel = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", penaltyTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(penaltyHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(openTravelPenalty))));
		distantShipTravel.toggled = options.distantShipTravel;

		String shipTravelLabel = GdxUtils.translateText("DistantShipTravel[i18n]: Distant Ship Travel");
		AlignedLayout shipTravelTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(shipTravelLabel));
		String shipTravelHelp = GdxUtils.translateText("DistantShipTravelETC[i18n]: If enabled, ships can stay on water tiles and move further (rather than direct travel from land-to-land).");
		PressableButton diplomacy = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", shipTravelTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(shipTravelHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(distantShipTravel))));
		GameWorld provinceWorld = entry.parent;
		int neutralCount = 0;
		// Counts regions with no owner; with none the Diplomacy toggle starts off, otherwise it
		// follows options.diplomacy.
		for (int i = 0; i < provinceWorld.regions.size(); i++) {
			if (provinceWorld.regions.valueAt(i).owner == null) {
				neutralCount++;
			}
		}
		if (neutralCount <= 0) {
			diplomacy.toggled = false;
		} else {
			diplomacy.toggled = options.diplomacy;
		}

		String diplomacyOptionLabel = GdxUtils.translateText("Diplomacy[i18n]: Diplomacy");
		AlignedLayout diplomacyOptionTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(diplomacyOptionLabel));
		String diplomacyOptionHelp = GdxUtils.translateText("DiplomacyHelpETC[i18n]: If enabled, diplomacy works as usual. If disabled, all nations are at war, except team-games where teams are allied. Total War and Peace options have no effect.");
		PressableButton diplomacyStrict = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", diplomacyOptionTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(diplomacyOptionHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(diplomacy))));
		diplomacyStrict.toggled = options.diplomacyStrict;

		String strictLabel = GdxUtils.translateText("DiplomacyDSHStrict[i18n]: Diplomacy - Strict");
		AlignedLayout strictTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(strictLabel));
		String strictHelp = GdxUtils.translateText("DiplomacyStrictHelpETC[i18n]: If enabled, diplomatic relations are more strict. Protectorates have to follow the diplomatic rules of the protector.");
		PressableButton protectorates = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", strictTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(strictHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(diplomacyStrict))));
		protectorates.toggled = options.protectorates;

		String protectoratesLabel = GdxUtils.translateText("Protectorates[i18n]: Protectorates");
		AlignedLayout protectoratesTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(protectoratesLabel));
		String protectoratesHelp = GdxUtils.translateText("ProtectoratesHelpETC[i18n]: If enabled, protectorates are available within the game.");
		PressableButton tradingAssets = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", protectoratesTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(protectoratesHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(protectorates))));
		tradingAssets.toggled = options.tradingAssets;

		String assetsLabel = GdxUtils.translateText("TradinsAssets[i18n]: Trading Assets");
		AlignedLayout assetsTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(assetsLabel));
		String assetsHelp = GdxUtils.translateText("TradingAssetsETC[i18n]: If enabled, players can offer or request monetary funds from other players.");
		PressableButton tradingProvinces = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", assetsTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(assetsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(tradingAssets))));
		tradingProvinces.toggled = options.tradingProvinces;

		String provincesLabel = GdxUtils.translateText("TradingProvinces[i18n]: Trading Provinces");
		AlignedLayout provincesTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(provincesLabel));
		String provincesHelp = GdxUtils.translateText("TradingProvincesETC[i18n]: If enabled, players can offer to buy or sell provinces to other nations in a game.");
		PressableButton happiness = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", provincesTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(provincesHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(tradingProvinces))));
		if (NavigationController.getSession().happiness == def) {
			happiness.toggled = options.happiness;
		} else {
			happiness.toggled = NavigationController.getSession().happiness.value;
		}

		String happinessLabel = GdxUtils.translateText("Happiness[i18n]: Happiness");
		AlignedLayout happinessTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(happinessLabel));
		String happinessHelp = GdxUtils.translateText("HappinessHelpETC[i18n]: If disabled, happiness is fixed at 100% and all related functionality disabled.");
		PressableButton upkeepAdjustable = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", happinessTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(happinessHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(happiness))));
		upkeepAdjustable.toggled = options.upkeepAdjustable;

		String upkeepLabel = GdxUtils.translateText("UpkeepAdjustable[i18n]: Upkeep Adjustable");
		AlignedLayout upkeepTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(upkeepLabel));
		String upkeepHelp = GdxUtils.translateText("UpkeepAdjustableETC[i18n]: If enabled, military upkeep is adjustable and soldiers can \"grow\" on land as well as on water. It's recommended you keep this option disabled, this is for legacy use only.");
		PressableButton randomInquiries = UiUtils.createPanel(panel, AppHelpers.createHorizontalGroup("-...", upkeepTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(upkeepHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(upkeepAdjustable))));
		// Unlike the other session-backed rows, a DEF randomEvents leaves Random Inquiries off
		// instead of reading options; Random Incidents reads the same session field but falls back
		// to options.randomIncidents. When a config is present, both rows are forced off after
		// their defaults are chosen.
		if (NavigationController.getSession().randomEvents == def) {
			randomInquiries.toggled = false;
		} else {
			randomInquiries.toggled = NavigationController.getSession().randomEvents.value;
		}

		String inquiriesLabel = GdxUtils.translateText("RandomInquiries[i18n]: Random Inquiries");
		AlignedLayout inquiriesTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(inquiriesLabel));
		String inquiriesHelp = GdxUtils.translateText("RandomInquiriesHelpETC[i18n]: If enabled, nations will receive random inquiries that can be accepted or rejected.");
		panel.add(AppHelpers.createHorizontalGroup("-...", inquiriesTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(inquiriesHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(randomInquiries))));
		if (config != null) {
			randomInquiries.toggled = false;
		}

		PressableButton randomIncidents = new PressableButton();
		if (NavigationController.getSession().randomEvents == def) {
			randomIncidents.toggled = options.randomIncidents;
		} else {
			randomIncidents.toggled = NavigationController.getSession().randomEvents.value;
		}
		String incidentsLabel = GdxUtils.translateText("RandomIncidents[i18n]: Random Incidents");
		AlignedLayout incidentsTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(incidentsLabel));
		String incidentsHelp = GdxUtils.translateText("RandomIncidentsHelpETC[i18n]: If enabled, random positive and negative incidents will happen for each nation.");
		panel.add(AppHelpers.createHorizontalGroup("-...", incidentsTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(incidentsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(randomIncidents))));
		if (config != null) {
			randomIncidents.toggled = false;
		}

		PressableButton assignNeutral = new PressableButton();
		assignNeutral.toggled = options.assignNeutralProvinces;
		String assignNeutralLabel = GdxUtils.translateText("AssignNeutralProvinces[i18n]: Assign Neutral Provinces");
		AlignedLayout assignNeutralTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(assignNeutralLabel));
		String assignNeutralHelp = GdxUtils.translateText("AssignNeutralProvincesETC[i18n]: Randomly assigns all the neutral provinces to the various nations in play.");
		panel.add(AppHelpers.createHorizontalGroup("-...", assignNeutralTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(assignNeutralHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(assignNeutral))));

		PressableButton resourcesRandomized;
		// Resource rows exist only when the map has resource entries; otherwise both controls stay
		// null and StartGameAction2 receives null for them.
		if (entry.parent.resources.entries.size > 0) {
			resourcesRandomized = new PressableButton();
			resourcesRandomized.toggled = options.resourcesRandomized;
			String randomizedLabel = GdxUtils.translateText("ResourcesRandomized[i18n]: Resources Randomized");
			AlignedLayout randomizedTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(randomizedLabel));
			String randomizedHelp = GdxUtils.translateText("RandomizeResourcesETC[i18n]: Resources such as farms and mines are randomized when the game starts and are at different locations for different games.");
			panel.add(AppHelpers.createHorizontalGroup("-...", randomizedTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(randomizedHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(resourcesRandomized))));
		} else {
			resourcesRandomized = null;
		}

		SelectBox resourcesSelect;
		if (entry.parent.resources.entries.size > 0) {
			// Items are Default, then Scarce -25, -50 and -75 percent, then Abundant +25 up to
			// +500 in steps of 25: 24 items in all, so item 4 is +25%.
			resourcesSelect = new SelectBox(30);
			resourcesSelect.addItem(GdxUtils.translateText("Default[i18n]: Default"));
			for (int percent = -25; percent >= -75; percent -= 25) {
				resourcesSelect.addItem(GdxUtils.translateText("Scarce[i18n]: Scarce") + ": " + percent + "%");
			}
			for (int percent = 25; percent <= 500; percent += 25) {
				resourcesSelect.addItem(GdxUtils.translateText("Abundant[i18n]: Abundant") + ": +" + percent + "%");
			}
			resourcesSelect.setSelectedIndex(0);
			String resourcesLabel = GdxUtils.translateText("Resources[i18n]: Resources");
			AlignedLayout resourcesTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(resourcesLabel));
			String resourcesHelp = GdxUtils.translateText("ResourcesSetupETC[i18n]: Allows setting the amount of nature tiles (e.g. stone, iron etc.) at game start.");
			AlignedLayout resourcesHelpBox = AppHelpers.createLeftMiddleBox(new PushButtonWidget(resourcesHelp));
			RadialProgressView resourcesSpacer = AppHelpers.createHorizontalSpacer(2);
			panel.add(AppHelpers.createHorizontalGroup("-...", resourcesTitle, resourcesHelpBox, resourcesSpacer, AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(resourcesSelect))));
		} else {
			resourcesSelect = null;
		}

		// Same shape, but abundance runs from +50 to +2500 in steps of 50, giving 1 + 3 + 50 = 54
		// items, with item 4 being +50%.
		SelectBox assetsSelect = new SelectBox(30);
		assetsSelect.addItem(GdxUtils.translateText("Default[i18n]: Default"));
		for (int percent = -25; percent >= -75; percent -= 25) {
			assetsSelect.addItem(GdxUtils.translateText("Scarce[i18n]: Scarce") + ": " + percent + "%");
		}
		for (int percent = 50; percent <= 2500; percent += 50) {
			assetsSelect.addItem(GdxUtils.translateText("Abundant[i18n]: Abundant") + ": +" + percent + "%");
		}
		assetsSelect.setSelectedIndex(0);
		String startingAssetsLabel = GdxUtils.translateText("StartingAssets[i18n]: Starting Assets");
		AlignedLayout startingAssetsTitle = AppHelpers.createLeftMiddleBox(new TextWidget2(startingAssetsLabel));
		String startingAssetsHelp = GdxUtils.translateText("StartingAssetsSetupETC[i18n]: Allows setting the amount of starting assets each player receives when the game begins.");
		panel.add(AppHelpers.createHorizontalGroup("-...", startingAssetsTitle, AppHelpers.createLeftMiddleBox(new PushButtonWidget(startingAssetsHelp)), AppHelpers.createHorizontalSpacer(2), AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(assetsSelect))));
		panel.add(AppHelpers.createVerticalSpacer(10));
		RadialProgressView bottomGap = AppHelpers.createVerticalSpacer(2);
		// The top panel closes its option rows with a small spacer and a separator before the
		// timing panel is added.
		topPanel.add(bottomGap);
		Orientation timeSeparator = Orientation.HORIZONTAL;
		topPanel.add(new OrientedPanel(timeSeparator));

		// The timing is clamped before its fields are read. Its type ordinal picks the panel: 0
		// and 1 offer both concurrent modes in opposite order, 2 and 3 the sequential pair
		// likewise, 4 real time, and any other type goes to Checks.unsupported.
		options.timing.clamp(Long.MAX_VALUE);
		TimingLimit timing = options.timing;
		int[] turnCounts = TimeOptions.TURN_COUNTS;
		long[] timeouts = AppContext.DEFAULT_TIMEOUTS;
		GameOptionsPanel timePanel;
		switch (timing.type.ordinal()) {
		case 0:
			timePanel = new GameOptionsPanel(config, new TimingMode[]{TimingMode.TB_CONCURRENT, TimingMode.TB_CONCURRENT_FAST}, TimeTables.durations(), timing.turnInfo.tickNumber, timeouts, timing.span, turnCounts, timing.percent);
			break;
		case 1:
			timePanel = new GameOptionsPanel(config, new TimingMode[]{TimingMode.TB_CONCURRENT_FAST, TimingMode.TB_CONCURRENT}, TimeTables.durations(), timing.turnInfo.tickNumber, timeouts, timing.span, turnCounts, timing.percent);
			break;
		case 2:
			timePanel = new GameOptionsPanel(config, new TimingMode[]{TimingMode.TB_SEQUENTIAL, TimingMode.TB_SEQUENTIAL_FAST}, TimeTables.durations(), timing.turnInfo.tickNumber, timeouts, timing.span, turnCounts, timing.percent);
			break;
		case 3:
			timePanel = new GameOptionsPanel(config, new TimingMode[]{TimingMode.TB_SEQUENTIAL_FAST, TimingMode.TB_SEQUENTIAL}, TimeTables.durations(), timing.turnInfo.tickNumber, timeouts, timing.span, turnCounts, timing.percent);
			break;
		case 4: {
			TimingMode[] realtime = {TimingMode.RT};
			long step = timing.span;
			long[] durations = TimeTables.DURATIONS;
			int count = 0;
			// For real time only the first 37 table entries are examined, count is how many are at
			// least 180000, and the last count entries are converted; timing.span is the divisor,
			// so it must be non-zero.
			for (int i = 0; i < 37; i++) {
				if (durations[i] >= 180000L) {
					count++;
				}
			}
			// the last entries of the duration table, counted in steps
			long[] stepDurations = new long[count];
			// The last count entries are taken and converted to steps as (d + step - 1) / step. For
			// example, d = 180000 with step = 60000 gives 3.
			for (int i = 0; i < count; i++) {
				stepDurations[i] = (durations[37 - count + i] + step - 1) / step;
			}
			long baseMillis = timing.turnInfo.tickNumber;
			long currentStep = timing.span;
			long[] steps = {currentStep};
			int[] realtimeCounts = TimeOptions.REALTIME_COUNTS;
			int moves = timing.percent;
			timePanel = new GameOptionsPanel(config, realtime, stepDurations, baseMillis, steps, currentStep, realtimeCounts, moves);
			break;
		}
		default:
			Checks.unsupported(timing.type, "Type not implemented: ");
			timePanel = null;
			break;
		}
		topPanel.add(timePanel);

		MultiplayerSetupScreen onlinePanel;
		PlayerSetupScreen playerCountPanel;
		// Three outcomes: a config with a name adds an online panel whose join limit is 7 unless
		// the session's joinUnlimited is VAL_ON, which lifts it to Long.MAX_VALUE; a config
		// without a name adds neither panel; no config adds a player-count panel for the map's
		// player count. The absent panel reaches StartGameAction2 as null.
		if (config != null) {
			MultiplayerSetupScreen created;
			if (config.name != null) {
				topPanel.add(new OrientedPanel(timeSeparator));
				long playerCount = entry.parent.playerCount();
				boolean hasTeams = entry.parent.teamCount() > 0;
				GameWorld currentWorld = entry.parent;
				boolean restricted = currentWorld.settings.restricted;
				long defaultDelay = MultiplayerSetupScreen.lastTickTime;
				NetworkComponentsProvider account = ClientState.session;
				PackProperty key = currentWorld.modes.getKey();
				TimingLimit onlineTiming = options.timing;
				GameConfig onlineConfig = setup.context;
				long limit = NavigationController.getSession().joinUnlimited != TriStateChoice.VAL_ON ? 7L : Long.MAX_VALUE;
				created = new MultiplayerSetupScreen(account, key, onlineTiming, onlineConfig, limit, playerCount, hasTeams, restricted);
				topPanel.add(created);
			} else {
				created = null;
			}
			onlinePanel = created;
			playerCountPanel = null;
		} else {
			topPanel.add(new OrientedPanel(timeSeparator));
			int playerCount = entry.parent.playerCount();
			PlayerSetupScreen countPanel = new PlayerSetupScreen(playerCount);
			topPanel.add(countPanel);
			onlinePanel = null;
			playerCountPanel = countPanel;
		}

		CharSequence createLabel = AppContext.decorate(AppContext.emphasize(AppContext.enlarge(GdxUtils.translateText("CreateGame[i18n]: Create Game"))));
		Button createButton = new Button(createLabel);
		// StartGameAction2 takes every control by position, so this argument order must match its
		// constructor; each toggle variable is the button shown in the row of the same name, and
		// null controls are passed as they are.
		StartGameAction2 createAction = new StartGameAction2(setup, textBuffer, entry, timePanel, customizeHandler, distantShipTravel, diplomacySelect, assignNeutral, resourcesRandomized, aiSection, randomStart, handicaps, actionPoints, fogOfWar, spareToggle, commandoUnit, commandoCapture, watchTowers, diplomacy, diplomacyStrict,
				protectorates, tradingAssets, tradingProvinces, elections, festivals, pillaging, abandoning, openTravelFriendly, openTravelFriendlyRuler, openTravelOther, openTravelOtherRuler, openTravelPenalty, randomInquiries, randomIncidents, happiness, upkeepAdjustable, modes, modeSelect, locationSelect, turnSelect, resourcesSelect,
				assetsSelect, onlinePanel, playerCountPanel);
		createButton.action = createAction;
		// The Create Game button goes into the list view after the scroll container, not into the
		// scrolling top panel.
		listView.add(AppHelpers.sized(50, createButton));
	}

	/** Completion without a value is a null result, as for the other Callback2 loaders. */
	@Override
	public final void onComplete() {
		onResult(null);
	}

	/** A cancelled request delivers nothing. */
	@Override
	public final void onCancel() {
	}
}
