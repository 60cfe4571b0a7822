/*
 * Drives several form and picker screens through one controller. Each constructor binds an owner
 * screen and sets mode: 7 for a rotating button, 17 for a pack browser, 18 for an icon picker, 19
 * for a map-screen picker, 24 for a game list, or a caller-given value. Builder methods read the
 * owner's fields into a record (connection settings, game settings, room info, ban entry) and
 * throw a message on the first invalid field. The matching setters write a record back into those
 * fields, or blank values when it is null. Each method casts owner to the screen type it expects,
 * so a method that doesn't fit the bound screen fails with ClassCastException, and setImage and
 * setTarget branch on mode, which must be set before they run.
 */
package unnamed;

public final class ConfigPanel2 extends IconPicker implements GroupEditor, ImagePicker {
	public Object tag;
	/**
	 * Picks the branch taken in setTarget and setImage; every constructor assigns it.
	 */
	public byte mode;
	/** What the mode works with: a button's action, or the record or handler that a row shows. */
	public Object payload;
	/** The current selection; a profile row opens its profile only while it is set (MultiActionCallback kind 25). */
	public SelectionItem current;
	/** The screen that this view shows: the owner, under the name that callers read. */
	public final CoinsScreenBase content = this.owner;
	/** The same screen, under the name that the icon picker's state reads it by. */
	public final CoinsScreenBase value = this.owner;
	/** The same, under the name that the page launcher reads the games list screen by. */
	public final CoinsScreenBase page = this.owner;

	/**
	 * Binds a pack browser and starts its first load. The load task, provider, list mode, last
	 * load time and category filter are all stored first, and reloadPacks runs last so the reload
	 * sees them.
	 */
	public ConfigPanel2(final PackBrowserScreen base, final NetworkComponentsProvider provider, final ListMode listMode, final MapCategory category) {
		super(base);
		this.mode=17;
		// Action kind 12 on this controller becomes the browser's load task.
		final ActionTask5 task = new ActionTask5(this, (byte)12);
		final PackBrowserScreen screen=(PackBrowserScreen) base;
		screen.loadTask=task;
		screen.app = provider;
		screen.loadMode=listMode;
		screen.lastLoadTime=Long.MAX_VALUE;
		screen.filterBox.select(screen.filterTypes.indexOf(category, false));
		screen.reloadPacks();
	}

	/**
	 * In mode 7 the button shows the bare style wrapper, or a RotatedView around it when the state
	 * is ENABLED_HIGHLIGHTED. Every other mode only hands the state to the super class.
	 */
	@Override
	public final void setTarget(Enabled state) {
		switch (mode){
			case ((byte)7):{
				super.setTarget(state);
				final RotatingButtonScreen screen=(RotatingButtonScreen)this.owner;
				final int highlighted= state==Enabled.ENABLED_HIGHLIGHTED ? 1 : 0;
				final Button button=screen.button;
				final BaseWrapper wrapper=screen.wrapper;
				Drawable content=wrapper;
				if (highlighted != 0) {
					RotatedView rotated = screen.rotatedView;
					// The rotated view is built on the first highlight and cached on the screen,
					// so later highlights reuse the same view.
					if (rotated == null) {
						final Easing curve=Easing.LINEAR;
						final FlickerEffect flicker = new FlickerEffect();
						flicker.duration=600L;
						flicker.interpolator=curve;
						flicker.color=-2130706433;
						final ScaledDuration duration = ScaledDuration.of(flicker.build(), Integer.MAX_VALUE);
						rotated = new RotatedView(wrapper, duration);
						screen.rotatedView = rotated;
					}
					content = rotated;
				}
				button.setContent(content);
				// The disabled look is a tinted copy of the same content, so a disabled
				// highlighted button keeps its rotated view.
				button.setDisabledContent(GameUtils.wrapWithTint(content));
				break;
			}
			default:super.setTarget(state);
		}
	}

	/**
	 * Reads a ProxyEntry from the settings panel. A null host text throws "Host is invalid". A
	 * port that Integer.parseInt rejects throws "Port number is invalid": "8080" gives 8080, while
	 * "abc" or null throws. The proxy type is the selector's index into ProxyType.VALUES.
	 */
	public final ProxyEntry getConnectionSettings() {
		final SettingsPanel5 panel= (SettingsPanel5) owner;
		final String host=panel.hostField.getRawText();
		if (host != null) {
			int port;
			try {
				port=Integer.parseInt(panel.portField.getRawText());
			} catch (Exception e) {
				ExceptionHelper.throwUnchecked("PortNumberIsInvalidETC[i18n]: Port number is invalid.");
				return null;
			}
			final ProxyType type=ProxyType.VALUES[panel.selector.selectedIndex];
			return new ProxyEntry(type, host, port);
		}
		ExceptionHelper.throwUnchecked("HostIsInvalidETC[i18n]: Host is invalid.");
		return null;
	}

	/**
	 * Validates name, info and icon in that order and throws a LocalizedException2 naming the
	 * first one missing. It then fills the result of copyOrCreate on the screen's gameInfo with
	 * the form's values and with figures worked out from the assembly.
	 */
	public final GameInfo buildGameSettings() throws LocalizedException2 {
		final AvatarSource screen=(AvatarSource)this.owner;
		final ConfigPanel2 pict = screen.pictureButton;
		final MultiplayerSetupScreen info = screen.infoInput;
		final MultiplayerSetupScreen name = screen.nameInput;
		if (name.buildLocalizedText() == null) {
			throw new LocalizedException2("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", new Object[] { "Name[i18n]: Name" });
		}
		if (info.buildLocalizedText() == null) {
			throw new LocalizedException2("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", new Object[] { "Info[i18n]: Info" });
		}
		if (pict.getPicture() == null) {
			throw new LocalizedException2("XIsMissingETC[i18n]: {0} is missing.", new Object[] { "Icon[i18n]: Icon" });
		}
		final GameInfo settings = (GameInfo) GameInfo.SERIALIZER.copyOrCreate(screen.gameInfo);
		settings.name = name.buildLocalizedText();
		settings.info = info.buildLocalizedText();
		settings.picture = pict.getPicture();
		settings.color = screen.colorBinder.getColor();
		settings.motto = screen.mottoField.getRawText();
		settings.level = screen.levelBox.value;
		settings.enabled = screen.enabledToggle.toggled;
		settings.delay = screen.delayPicker.getDelay();
		final Assembly assembly = screen.buildAssembly();
		settings.assemblyType = assembly.type;
		settings.assemblyStyle = assembly.style;
		settings.assemblyChanged = assembly.changed;
		settings.partCount = ((PartsModel) ((PartsPanel) screen.partsView.owner).modelView.owner).parts.length;
		// totalSize sums the image counts of all layers; layers holding 3 and 2 images give 5.
		int i = 0;
		long power = 0L;
		while (i < assembly.layers.size) {
			power+=((AssemblyPart) assembly.layers.get(i)).images.length;
			++i;
		}
		settings.totalSize = power;
		// combinations multiplies one factor per level. The factor is the level's variant count,
		// plus one when the level has a default and the assembly is unchanged, and it becomes 1
		// when that total is 0 or 1. Levels with 2, 0 and 3 choices give 2 × 1 × 3 = 6.
		long variants = 0;
		// power is reused as the running product here, so it restarts at 1 after holding the size
		// sum that was already stored.
		power = 1L;
		for (int level = 0; level < assembly.type.levelCount(); ++level) {
			variants = ((assembly.hasDefault(assembly.type, (AvatarPart) assembly.type.partsByLevel.item(level)) && !assembly.changed) ? 1 : 0);
			variants += assembly.variantCount(assembly.type, (AvatarPart) assembly.type.partsByLevel.item(level));
			long factor;
			if (1 >= variants) {
				factor = 1L;
			}
			else {
				factor = variants;
			}
			power*= factor;
		}
		settings.combinations=power;
		// firstLayerId is null when the assembly has no layers.
		settings.firstLayerId = (assembly.layers.size > 0) ? assembly.getLayer(0).id : null;
		return settings;
	}

	/**
	 * The record that the avatar editor's Apply saves (CommandHandler kind 11): the mode-3 picker's
	 * fields as buildGameSettings reads them (name, info, icon, colour, motto, level, delay, parts),
	 * so the editor's Group is this GameInfo.
	 */
	public final GameInfo getGroup() throws LocalizedException2 {
		return buildGameSettings().asProfile();
	}

	/**
	 * Fills the form from a profile record, as the profile popup shows one (PopupScreen.showProfile
	 * through AvatarEditorScreen.contentPanel): the record is the GameInfo that the form edits.
	 */
	public final void bindProfile(final ProfileData profile) {
		setRoomInfo((GameInfo) profile);
	}

	/**
	 * Builds a room record in a copy from copyOrCreate of the panel's group. It checks the fields
	 * in a fixed order: room key, unit, name, info, picture, hosts, path, salt. The first failure
	 * throws its message, so fixing one field can bring up the next.
	 */
	public final Group2 buildRoomInfo() throws LocalizedException2 {
		final String[] hosts = new String[1];
		final RoomSettingsPanel panel= (RoomSettingsPanel) this.owner;
		final Group2 vi = (Group2) Group2.DEFAULT_SERIALIZER.copyOrCreate(panel.group);
		vi.visible = panel.listedToggle.toggled;
		vi.locked = panel.openToggle.toggled;
		vi.category = panel.kindSelector.getDelay();
		vi.name = panel.nameField.buildLocalizedText();
		vi.description = panel.descriptionField.buildLocalizedText();
		vi.placement = panel.iconView.getPicture();
		vi.count = panel.tintSelector.getColor();
		vi.title = panel.linkField.getRawText();
		final String room = panel.roomField.getRawText();
		// setRoomFields writes "#" plus the key value, so the first character is dropped before
		// parsing: "#abc" parses "abc". An empty or null text leaves the key null, which fails the
		// first check.
		vi.key = (room == null || room.length() == 0) ? null : new Attr(new TimeUuid(room.substring(1)));
		final MapTexture user = AccessRules.UNIT_START;
		vi.texture = user;
		final String salt = panel.saltField.getRawText();
		final PayloadCodec format = SecretKey.codec;
		// the salt text carries a three-character prefix before the hex digits
		vi.secret = (salt == null || salt.length() == 0) ? null : SecretKey.fromBytes(HexEncoder.INSTANCE.decode(salt.substring(3)));
		hosts[0] = panel.hostField.getRawText();
		vi.tags = hosts;
		vi.cachedTags = null;
		vi.note = panel.pathField.getRawText();
		// updatedAt is stamped at build time and is not taken from the copied group.
		vi.updatedAt = DateTime.now();
		if (vi.key == null) {
			ExceptionHelper.throwUnchecked("Room was 'null'.");
			return null;
		}
		if (vi.texture == null || !vi.texture.equals(user)) {
			ExceptionHelper.throwUnchecked("User was 'null' or wasn't CORE (needs impl. for other Type.UNIT).");
			return null;
		}
		if (vi.name == null || vi.name.length() == 0) {
			ExceptionHelper.throwUnchecked("Name was 'null' or empty.");
			return null;
		}
		if (vi.description == null || vi.description.length() == 0) {
			ExceptionHelper.throwUnchecked("Info was 'null' or empty.");
			return null;
		}
		// A picture is only required when the category equals SmallInt.ZERO; other categories may
		// leave it null.
		if (vi.placement == null && SmallInt.ZERO.equals(vi.category)) {
			ExceptionHelper.throwUnchecked("Pict was 'null'.");
			return null;
		}
		if (vi.tags == null || vi.tags.length == 0) {
			ExceptionHelper.throwUnchecked("Host was 'null' or empty");
			return null;
		}
		// Only one host text is read, so a null host fails here with a message built from index 0.
		for (int i = 0; i < vi.tags.length; ++i) {
			if (vi.tags[i] == null) {
				throw new LocalizedException2(BrushFactory.concatWithInt(i, "Host[", "] was 'null'."), null);
			}
		}
		// The path field must read exactly "room".
		if (vi.note == null || !vi.note.equals("room")) {
			ExceptionHelper.throwUnchecked("Path was 'null' or wasn't \"room\".");
			return null;
		}
		if (vi.secret == null) {
			ExceptionHelper.throwUnchecked("Salt was 'null'");
			return null;
		}
		return vi;
	}

	/**
	 * Builds a ban in a copy from copyOrCreate of the panel's banEntry. An IP text, if present,
	 * must be a four-part dotted pattern. An ID text, if present, must be at least 16 characters
	 * and not a known MAC address. At least one of the two is required, and so is a note.
	 */
	public final BanEntry buildBanEntry() {
		final BanPanel panel= (BanPanel) this.owner;
		final AbstractTextEditor noteInput = panel.noteField;
		final AbstractTextEditor idInput = panel.hwIdField;
		final AbstractTextEditor ipInput = panel.ipField;
		final String ip = ipInput.getRawText();
		if (ip != null) {
			// an IP pattern has four parts; '*' wildcards are only allowed at the end
			boolean invalid = false;
			// Each part must be a lone '*' or a number from 0 to 255, and once a '*' is seen every
			// later part must be '*'. A part that Integer.parseInt rejects lands in the catch.
			// With the count check below, "10.0.0.*" passes, while "10.*.0.1" and "10.0.*.*" fail.
			try {
				if (ip.length() == 0) {
					invalid = true;
				}
				else {
					final String[] parts = StringUtils.splitByChar(ip, '.');
					if (parts.length != 4) {
						invalid = true;
					}
					else {
						boolean wildcard = false;
						for (int i = 0; i < parts.length; ++i) {
							if (parts[i].length() == 1 && parts[i].charAt(0) == '*') {
								wildcard = true;
							}
							else {
								if (wildcard) {
									invalid = true;
									break;
								}
								final int value = Integer.parseInt(parts[i]);
								if (value < 0 || value > 255) {
									invalid = true;
									break;
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				invalid = true;
			}
			// A trailing dot or more than one '*' is rejected even when the part checks passed.
			if (invalid || ip.endsWith(".") || StringUtils.countChar(ip, '*') > 1) {
				ExceptionHelper.throwUnchecked("Entered IP is invalid.");
				return null;
			}
		}
		String id = idInput.getRawText();
		if (id != null) {
			// A "*:" prefix keeps only the text after it, and a ":*" suffix keeps only the text
			// before it; both together are rejected. The stripped ID is used only for the checks,
			// and the entry stores the raw text, so "*:0123456789abcdef" is checked as the
			// 16-character "0123456789abcdef".
			final int prefixWildcard = id.indexOf("*:");
			final int suffixWildcard = id.indexOf(":*");
			if (prefixWildcard >= 0) {
				if (suffixWildcard >= 0) {
					ExceptionHelper.throwUnchecked("Entered ID is invalid.");
					return null;
				}
				id = id.substring(prefixWildcard + 2);
			}
			else if (suffixWildcard >= 0) {
				id = id.substring(0, suffixWildcard);
			}
			if (AppContext.indexOfValue(SystemIdentity.KNOWN_MAC_ADDRESSES, id) >= 0 || id.length() < 16) {
				ExceptionHelper.throwUnchecked("Entered ID is invalid.");
				return null;
			}
		}
		// Both texts are read again here, so this message appears only when the IP and ID texts
		// are both null.
		if (ipInput.getRawText() == null && idInput.getRawText() == null) {
			ExceptionHelper.throwUnchecked("No IP or ID ban entered.");
			return null;
		}
		if (noteInput.getRawText() != null) {
			final BanEntry entry = (BanEntry) BanEntry.SERIALIZER.copyOrCreate(panel.banEntry);
			entry.active = panel.activeToggle.toggled;
			entry.ip = ipInput.getRawText();
			entry.hardwareId = idInput.getRawText();
			entry.note = noteInput.getRawText();
			entry.created = DateTime.now();
			// activated is set to now only for an active ban; an inactive ban keeps the value from
			// the copied entry.
			entry.activated = (entry.active ? DateTime.now() : entry.activated);
			return entry;
		}
		ExceptionHelper.throwUnchecked("No note entered.");
		return null;
	}

	/**
	 * Finds a player's display name for a key, and a null key returns null at once. The rows of
	 * playerList are searched first, and the first row whose topic has that key decides the
	 * answer: its title, else its last profile's resource key, else null. Only when no row
	 * matches, and renderer and controller are both set, is the key looked up in the app cache's
	 * topic for the controller.
	 */
	public final String lookupNameByKey(final ComparableKey2 key) {
		final MapPanel panel=(MapPanel)this.owner;
		if (key != null) {
			for (int i = 0; i < panel.playerList.children.size; ++i) {
				final Adapter holder=(TopicRow)panel.playerList.childAt(i);
				if (((TopicRowViewImpl)holder.view).topic != null && key.equals(((TopicRowViewImpl)holder.view).topic.key)) {
					final TopicRowViewImpl entryPanel=(TopicRowViewImpl)holder.view;
					if (entryPanel.topic != null) {
						final SortableEntry entry = entryPanel.topic;
						if (entry.title != null) {
							return entry.title;
						}
						if (entryPanel.lastProfile != null) {
							return entryPanel.lastProfile.resourceKey;
						}
					}
					return null;
				}
			}
			if (panel.renderer != null && panel.controller != null) {
				final SortableEntry entry = ((AppModel) panel.renderer.application).cache.findTopic(panel.controller).findEntry(key);
				if (entry != null) {
					if (entry.title != null) {
						return entry.title;
					}
				}
				return null;
			}
			return null;
		}
		return null;
	}

	/** The name of a player, under the name that the label views ask for it by. */
	public final String getLabelKey(final ComparableKey2 key) {
		return this.lookupNameByKey(key);
	}

	/** The side of the picked icon's preview (mode 19), which the rows beside the picker leave room for. */
	public final int getIconSize() {
		return ((MapScreen2) this.owner).panel.previewWidth;
	}

	/**
	 * Reads the icon from the screen that owns the map screen's menu, so it needs owner to be a
	 * MapScreen2.
	 */
	public final ImageResource getPicture() {
		return ((RemoveContentScreen) ((MapScreen2)this.owner).menu.owner).getCurrentIcon();
	}

	/**
	 * The image picked in the icon picker (mode 18 on the picker itself, mode 19 through the map
	 * screen's menu), as RemoveContentScreen.getSelected: null when none is picked.
	 */
	public final ImageResource getSelected() {
		final CoinsScreenBase screen = this.owner;
		if (screen instanceof RemoveContentScreen) {
			return ((RemoveContentScreen) screen).getSelected();
		}
		return ((RemoveContentScreen) ((MapScreen2) screen).menu.owner).getSelected();
	}

	/** The picked image under the name the game creation reads it by (StartGameAction2). */
	public final ImageResource createRegion() {
		return getSelected();
	}

	/** The picked picture, under the name the settings page's editors read it by (ImagePicker). */
	public final ImageResource getImage() {
		return getSelected();
	}

	/**
	 * Refills the game list. The list is cleared and given a spacer label. joinMode's ordinal
	 * picks the access and the asked filter: 0 gives JOINED with no filter, 1 gives JOINABLE with
	 * TRUE, 2 gives JOINABLE with FALSE, and any other throws "Join not implemented". A null user
	 * falls back to the session's current user.
	 */
	public final void joinRoom(final NetworkComponentsProvider provider, final JoinMode joinMode, MapTexture user, final boolean first, final boolean second) {
		final LiveMode live=ShortEnum.LIVE;
		final LiveMode recent=ShortEnum.RECENT;
		final GameListScreen screen = (GameListScreen) this.owner;
		final BoxLayoutPanel list = screen.listPanel;
		list.removeAll();
		final ThemeFactory theme = AppContext.theme;
		final TextLabelLayout layout = UiHelpers.createSpacer(theme,theme);
		list.add(new TextLabel4(layout),true);
		final int ordinal = joinMode.ordinal();
		GroupAccess gAccessAsked;
		Boolean asked;
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					ThrowHelper.throwWithMessage(joinMode, "Join not implemented: ");
					return;
				}
				gAccessAsked = GroupAccess.JOINABLE;
				asked = Boolean.FALSE;
			}
			else {
				gAccessAsked = GroupAccess.JOINABLE;
				asked = Boolean.TRUE;
			}
		}
		else {
			gAccessAsked = GroupAccess.JOINED;
			asked = null;
		}
		// The JOINED mode fetches the user's games through PlayerManager with callback kind 0. The
		// other modes go through GameUtil.requestJoin with LIVE and RECENT and callback kind 1.
		if (joinMode == JoinMode.JOINED) {
			final AppModel model = (AppModel) provider.appContext;
			final LoadGamesCallback callback = new LoadGamesCallback(screen, provider, asked, gAccessAsked, first, second, (byte)0);
			final PlayerManager players = model.players;
			if (user == null) {
				user = model.session.currentUser();
			}
			players.fetchGames(callback, user);
		}
		else {
			final LoadGamesCallback callback=new LoadGamesCallback(screen, provider, asked, gAccessAsked, first, second, (byte)1);
			final AppModel model = (AppModel) provider.appContext;
			MapTexture target;
			if (user == null) {
				target = model.session.currentUser();
			} else {
				target=user;
			}
			GameUtil.requestJoin(callback, model.players, gAccessAsked,live,recent ,target);
		}
	}

	/**
	 * Shows a proxy entry and records active as the panel's active entry. The status view is
	 * visible only when an active entry exists. The toggle is on only when there is an active
	 * entry and entry is null or equal to it, so an equal entry turns it on and a different one
	 * turns it off.
	 */
	public final void setServerAddress(final ProxyEntry entry, final ProxyEntry active) {
		final SettingsPanel5 panel = ((SettingsPanel5) this.owner);
		final AbstractTextEditor portInput = panel.portField;
		final AbstractTextEditor hostInput = panel.hostField;
		final PressableButton toggle = panel.clock;
		panel.activeEntry = active;
		final BaseWidget status = panel.statusView;
		if (active != null) {
			status.setVisibility(Visibility.VISIBLE);
			if (entry != null && !entry.equals(active)) {
				toggle.toggled = false;
			}
			else {
				toggle.toggled = true;
			}
		}
		else {
			status.setVisibility(Visibility.INVISIBLE_GONE);
			toggle.toggled = false;
		}
		final SelectBox selector = panel.selector;
		String empty = "";
		// A negative port shows as an empty field. With no entry, the selector falls back to index
		// 1 and both texts are cleared.
		if (entry != null) {
			selector.select(entry.type.ordinal());
			hostInput.setText(entry.host);
			final int port = entry.port;
			portInput.setText((port >= 0) ? String.valueOf(port) : empty);
		}
		else {
			final ProxyType[] types = ProxyType.VALUES;
			selector.select(1);
			hostInput.setText("");
			portInput.setText("");
		}
		// The toggle's parent is laid out again after the status view's visibility may have
		// changed.
		toggle.parent.relayout();
	}

	/**
	 * Fills the avatar form from a GameInfo and keeps it as the screen's gameInfo, which
	 * buildGameSettings later copies. Null strings show as empty text. A null info resets every
	 * field, with the colour set to -16777216 and the level to 0.
	 */
	public final void setRoomInfo(final GameInfo info) {
		final AvatarSource screen = (AvatarSource) this.owner;
		final BoxLayoutView levelBox = screen.levelBox;
		final AbstractTextEditor mottoInput = screen.mottoField;
		final WidgetBinder colorBinder = screen.colorBinder;
		final ConfigPanel2 pict = screen.pictureButton;
		final MultiplayerSetupScreen infoInput = screen.infoInput;
		final MultiplayerSetupScreen nameInput = screen.nameInput;
		final DelayPicker delayPicker = screen.delayPicker;
		final PressableButton enabledToggle = screen.enabledToggle;
		screen.gameInfo = info;
		final AbstractTextEditor idInput = screen.idField;
		if (info != null) {
			idInput.setText(((TimeUuid) info.id.value).format());
			enabledToggle.toggled = info.enabled;
			delayPicker.setDelay(info.delay);
			String name;
			if ((name = info.name) == null) {
				name = "";
			}
			nameInput.setInputText(name);
			String description;
			if ((description = info.info) == null) {
				description = "";
			}
			infoInput.setInputText(description);
			pict.setImage(info.picture);
			colorBinder.setColor(info.color);
			String motto;
			if ((motto = info.motto) == null) {
				motto = "";
			}
			mottoInput.setText(motto);
			levelBox.setValue((int)info.level);
		}
		else {
			idInput.setText("");
			enabledToggle.toggled = false;
			delayPicker.setDelay(null);
			nameInput.setInputText("");
			infoInput.setInputText("");
			pict.setImage(null);
			colorBinder.setColor(-16777216);
			mottoInput.setText("");
			levelBox.setValue(0);
		}
	}

	/**
	 * Keeps the tracker as the screen's focus and shows its note. The label shows the updated date
	 * followed by the creation date in parentheses, both in the {MMM} {D}, {YYYY} pattern. A null
	 * tracker gives an empty note and "n/a".
	 */
	public final void setCreatedInfo(final ProgressTracker2 tracker) {
		final ViewScreen screen = (ViewScreen) this.owner;
		final TextWidget2 label = screen.cursor;
		screen.focus = tracker;
		final AbstractTextEditor noteInput = screen.state;
		if (tracker != null) {
			String note;
			if ((note = tracker.note) == null) {
				note = "";
			}
			noteInput.setText(note);
			label.setLabel(tracker.updated.format("{MMM} {D}, {YYYY}") + " (created: " + tracker.created.format("{MMM} {D}, {YYYY}") + ")");
		}
		else {
			noteInput.setText("");
			label.setLabel("n/a");
		}
	}

	/**
	 * Mirrors buildRoomInfo: it keeps room as the panel's group and writes its values into the
	 * same fields. The room field gets "#" plus the key value, which buildRoomInfo strips again.
	 * Only the first host tag is shown, and the auth field gets a fixed hint that buildRoomInfo
	 * never reads.
	 */
	public final void setRoomFields(final Group2 room) {
		final RoomSettingsPanel panel = (RoomSettingsPanel) this.owner;
		final TextWidget2 datesLabel = panel.timeLabel;
		final AbstractTextEditor pathInput = panel.pathField;
		final AbstractTextEditor hostInput = panel.hostField;
		final AbstractTextEditor saltInput = panel.saltField;
		final AbstractTextEditor userInput = panel.authField;
		final AbstractTextEditor roomInput = panel.roomField;
		final AbstractTextEditor mottoInput = panel.linkField;
		final WidgetBinder colorBinder = panel.tintSelector;
		final ConfigPanel2 pict = panel.iconView;
		final MultiplayerSetupScreen infoInput = panel.descriptionField;
		final MultiplayerSetupScreen nameInput = panel.nameField;
		final DelayPicker delayPicker = panel.kindSelector;
		final PressableButton lockedToggle = panel.openToggle;
		panel.group = room;
		final PressableButton listedToggle = panel.listedToggle;
		if (room != null) {
			listedToggle.toggled = room.visible;
			lockedToggle.toggled = room.locked;
			delayPicker.setDelay(room.category);
			nameInput.setInputText((room.name == null) ? "" : room.name);
			infoInput.setInputText((room.description == null) ? "" : room.description);
			pict.setImage(room.placement);
			colorBinder.setColor(room.count);
			mottoInput.setText((room.title == null) ? "" : room.title);
			roomInput.setText((room.key != null) ? "#" + room.key.value : "");
			userInput.setText("uk_... for CORE (via other room.cnf)");
			saltInput.setText((room.secret != null) ? room.secret.encode() : "");
			hostInput.setText((room.tags != null) ? room.tags[0] : "");
			pathInput.setText((room.note != null) ? room.note : "");
			// Both dates are formatted without a null check, so a non-null room needs updatedAt
			// and createdAt set.
			datesLabel.setLabel(room.updatedAt.format("{MMM} {D}, {YYYY}") + " (created: " + room.createdAt.format("{MMM} {D}, {YYYY}") + ")");
		}
		else {
			listedToggle.toggled = false;
			lockedToggle.toggled = false;
			delayPicker.setDelay(null);
			nameInput.setInputText("");
			infoInput.setInputText("");
			pict.setImage(null);
			colorBinder.setColor(-16777216);
			mottoInput.setText("");
			roomInput.setText("");
			userInput.setText("");
			saltInput.setText("");
			hostInput.setText("");
			pathInput.setText("");
			datesLabel.setLabel("n/a");
		}
	}
	
	/**
	 * Writes a ban into the panel and keeps it as banEntry, which buildBanEntry copies. Null
	 * strings show as empty text. The date label shows the activation date, or the localized n/a
	 * when there is none.
	 */
	public final void setBanFields(final BanEntry entry) {
		final BanPanel panel = (BanPanel) this.owner;
		final TextWidget2 dateLabel = panel.dateLabel;
		final AbstractTextEditor noteInput = panel.noteField;
		final AbstractTextEditor idInput = panel.hwIdField;
		final AbstractTextEditor ipInput = panel.ipField;
		panel.banEntry = entry;
		final PressableButton activeToggle = panel.activeToggle;
		if (entry != null) {
			activeToggle.toggled = entry.active;
			final AbstractTextEditor input = ipInput;
			String ip;
			if ((ip = entry.ip) == null) {
				ip = "";
			}
			input.setText(ip);
			final AbstractTextEditor input2 = idInput;
			String id;
			if ((id = entry.hardwareId) == null) {
				id = "";
			}
			input2.setText(id);
			final AbstractTextEditor input3 = noteInput;
			String note;
			if ((note = entry.note) == null) {
				note = "";
			}
			input3.setText(note);
			final TextWidget2 label = dateLabel;
			final DateTime activated = entry.activated;
			if (activated != null) {
				label.setLabel(activated.format("{MMM} {D}, {YYYY}"));
			}
			else {
				label.setLabel(LogSettings.logger.localize("na[i18n]: n/a"));
			}
		}
		else {
			activeToggle.toggled = false;
			ipInput.setText("");
			idInput.setText("");
			noteInput.setText("");
			dateLabel.setLabel(LogSettings.logger.localize("na[i18n]: n/a"));
		}
	}

	/**
	 * Stores the folder as the map screen's cameraScope, so it needs owner to be a MapScreen2.
	 */
	public final void setSource(final FileNode source) {
		((MapScreen2) this.owner).cameraScope=source;
	}

	/** The folder the picker opens on, under the name the prop editor sets it by (ItemEditForm: the "pict" store). */
	public final void setSelection(final FileNode source) {
		setSource(source);
	}

	/** The same as setImage, under the name the profile form shows the contact's picture by (ProfileView). */
	public final void selectImage(final ImageResource image) {
		setImage(image);
	}

	/**
	 * Mode 19 puts the image in the cell layout inside the first state drawable of the menu
	 * owner's content button. Every other mode treats owner as a ButtonScreen: the normal content
	 * is the image, and roll, push and disabled content are the image under tint overlays of fixed
	 * colours. A null image clears the content on both paths.
	 */
	public final void setImage(final ImageResource image) {
		final byte mode = this.mode;
		final CoinsScreenBase screen = this.owner;
		switch (mode)
		{
		case ((byte)19):{
			final Button button = ((RemoveContentScreen) ((MapScreen2) screen).menu.owner).content;
			final MoveMode3 norm = MoveMode3.NORM;
			final SizeBoundsWrapper bounds = (SizeBoundsWrapper) button.stateDrawables[0];
			final CellLayout cellLayout = (CellLayout) bounds.child;
			cellLayout.setRegion(image);
			break;
		}
		default:{
			final ButtonScreen buttonScreen = (ButtonScreen)(ButtonScreenBase)screen;
			final Button button = buttonScreen.button;
			if (image != null) {
				button.setModeContent(MoveMode3.NORM, image);
				button.setModeContent(MoveMode3.ROLL, GameUtils.overlay(new ModeRenderer(285212671), image));
				final ModeRenderer pushed = new ModeRenderer(553648127);
				button.setModeContent(MoveMode3.PUSH, GameUtils.overlay(pushed, image));
				final ModeRenderer disabled = new ModeRenderer(536870912);
				button.setDisabledContent(GameUtils.overlay(disabled, image));
			}
			else {
				button.setContent(null);
				button.setDisabledContent(null);
			}
			break;
		}
		}
	}

	/** Shows the button in the given style, as setDisplayMode (the name enrollment rows use). */
	public final void setIcon(final ButtonStyle style) {
		setDisplayMode(style);
	}

	/**
	 * Puts a segment from the screen's style set, picked by the style's ordinal, into the wrapper
	 * and writes the style's colour into the markers. A null style empties the wrapper and writes
	 * -1 instead.
	 */
	public final void setDisplayMode(final ButtonStyle style) {
		final RotatingButtonScreen screen = (RotatingButtonScreen) this.owner;
		final BaseWrapper wrapper = screen.wrapper;
		int code = 0;
		if (style == null) {
			wrapper.wrap(null);
			code = -1;
		}
		else {
			wrapper.wrap(screen.styleSet.segments[style.ordinal()]);
			code = style.color;
		}
		int n = 0;
		while (true) {
			Label_0080: {
				if (n >= screen.markers.length - 1) {
					break Label_0080;
				}
				screen.markers[n].color = code;
				++n;
				continue;
			}
			break;
		}
	}

	/**
	 * Takes the map screen from the shared dictionary's cache and shows the picker there as
	 * visible; the delegated constructor already sets mode 19.
	 */
	public ConfigPanel2(final PanelState info) {
		this((MapScreen2) MarkupText.dictionary.getCachedFont(MapScreen2.FACTORY), info, true);
		this.mode=19;
	}

	/**
	 * In icon picker mode the picked region starts empty, and action kind 27 on this controller
	 * becomes both the screen's listener and its controller.
	 */
	public ConfigPanel2(final RemoveContentScreen screen) {
		super(screen);
		this.mode=18;
		final Button content = screen.content;
		final MoveMode3 norm = MoveMode3.NORM;
		final SizeBoundsWrapper bounds = (SizeBoundsWrapper) content.stateDrawables[0];
		final CellLayout cellLayout = (CellLayout) bounds.child;
		cellLayout.setRegion(null);
		screen.listener = new ActionTask5(this, (byte)27);
		screen.controller = screen.listener;
	}

	/**
	 * mode is set to 19 before setImage(null), so the call takes the mode-19 path and clears the
	 * menu button's region rather than casting owner to ButtonScreen. screen.menu must already be
	 * set. Action kind 28 becomes the screen's overlay.
	 */
	public ConfigPanel2(final MapScreen2 screen, final PanelState info, final boolean visible) {
		super(screen);
		this.mode=19;
		screen.panel=info;
		screen.visible=visible;
		this.setImage(null);
		screen.overlay = new ActionTask5(this, (byte)28);
	}

	public ConfigPanel2(final ButtonStyle style) {
		this((RotatingButtonScreen) MarkupText.dictionary.getCachedFont(RotatingButtonScreen.FACTORY), style);
		this.mode=7;
	}

	/**
	 * setDisplayMode runs first, so the wrapper already holds the style's segment when setTarget
	 * puts it on the button in mode 7. ENABLED isn't the highlighted state, so the button starts
	 * with the plain wrapper. Presses go to a Listener2 kind 13 over a KeyboardSkin kind 18.
	 */
	public ConfigPanel2(final RotatingButtonScreen screen, final ButtonStyle style) {
		super(screen);
		this.mode=7;
		this.setDisplayMode(style);
		final KeyboardSkin skin = new KeyboardSkin(this, (byte)18);
		screen.button.action = new Listener2(skin,(byte)13);
		this.setTarget(Enabled.ENABLED);
	}
	
	/**
	 * In game list mode, a RankingHelpHandler kind 2 becomes the screen's help handler.
	 */
	public ConfigPanel2(final GameListScreen screen) {
		super(screen);
		this.mode=24;
		final RankingHelpHandler handler = new RankingHelpHandler(this, (byte)2);
		((GameListScreen) screen).helpHandler = handler;
	}

	/**
	 * Takes the pack browser from the shared dictionary's cache and delegates; the delegated
	 * constructor already sets mode 17.
	 */
	public ConfigPanel2(final NetworkComponentsProvider provider, final ListMode listMode, final MapCategory category) {
		this((PackBrowserScreen) MarkupText.dictionary.getCachedFont(PackBrowserScreen.FACTORY), provider, listMode, category);
		this.mode=17;
	}

	/**
	 * Only stores the screen and the given mode; no widgets of the screen are touched.
	 */
	public ConfigPanel2(final CoinsScreenBase screen,final byte mode) {
		super(screen);
		this.mode=mode;
	}
}
