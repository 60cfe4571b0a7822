/*
 * Holds the user's preferences as public fields. load() fills them from a key-value ConfigStore,
 * and save() writes them back to settingsFile, handing the setup, control-replay and display keys
 * to saveSetup() on the same store. When a key is missing, load() gives the field a default, and
 * many of those defaults depend on the platform GameContext reports. load() also pushes values
 * into global state as it goes: the current locale, NetworkConfig flags and content type,
 * LogSettings.verbose and AppHelpers.cache. Network choices flow through applyNetIoChoice() and
 * applySecureIo(), which load() and setProxy() call in a fixed order; markTutorialDone() and
 * setProxy() save at once, while resetSlot() leaves saving to refresh(). save() dereferences
 * fields that only load() creates, so load() must run first, and several alias fields share one
 * object or value with another field.
 */
package unnamed;

// Application settings.
public final class GameSettings
{
	public static final KeyCode defaultKeyF10 = KeyCode.F10;
	public static final KeyCode defaultKeyG = KeyCode.G;
	public static final KeyCode defaultKeyH = KeyCode.H;
	public static final KeyCode defaultKeyF = KeyCode.F;

	/**
	 * The file save() writes to, set by load(); while it is null, save() returns without writing
	 * anything.
	 */
	public FileNode settingsFile;

	public StorePlatform loginProvider;
	public String loginUsername;
	/**
	 * Kept decoded in memory; on disk, load() and save() pass it through PasswordCipher and
	 * Base64, and a stored value that fails to decode leaves this null.
	 */
	public String loginPassword;
	public boolean loginAuto;
	/**
	 * save() writes login_meta only when this is true, so a false value leaves the key out and
	 * load() falls back to its default of false.
	 */
	public boolean loginMeta;

	public boolean notifyAsk;
	/**
	 * Read with NotificationColors.NOTIFY_COLOR.value as the default when notify_col is missing.
	 */
	public int notifyCol;

	/**
	 * load() sets this to the current time when the created key is absent, and to null when the
	 * key is present with a null value; save() writes it back in ISO form.
	 */
	public DateTime createdDate;

	/**
	 * Four slots, indices 0 to 3, matching the player_name_N and player_info_gender_N keys; a slot
	 * is null when no name is stored, and a filled slot keeps the name in name and the gender in
	 * rank.
	 */
	public NodeIndex[] players;
	public String identify;

	// General settings. //

	public CallbackAdapter storagePaths;
	/** The storage paths under the name the configure dialog's pickers open their stores by; load sets both. */
	public CallbackAdapter stores;

	/**
	 * Its holder is used as an IntHashSet of done tutorial indices; load() adds indices 0 to 7
	 * from the tutorial_done_0N keys, and save() writes a key only for indices in the set.
	 */
	public DiscoveryCashierAdapter tutorialState;

	public AppLocale language;
	public AppLocale[] supportedLanguages;
	/**
	 * Defaults on for a fixed set of languages (see load()); languageLimitPercentage, default 95,
	 * is stored alongside it.
	 */
	public boolean languageLimit;
	public int languageLimitPercentage;
	/**
	 * Restored from hex text in the translate key; null when the key is missing or its data fails
	 * to decode or deserialize.
	 */
	public RetryingTranslator translator;
	public AppLocale translateTarget;
	public boolean languageI18na;
	/**
	 * L2R, R2L or any TextDirection whose code matches the stored text; null when nothing is
	 * stored or no code matches.
	 */
	public TextDirection bidiInput;

	public boolean cameraNub;
	public boolean duplicatePurchaseCheck;
	
	/**
	 * Set by load() to the ProxyMode whose code matches net_io_choice, or to UNDEFINED; save()
	 * reads its code, so it has to be set before saving.
	 */
	public ProxyMode netIoChoice;
	public ProxyEntry proxy;
	public boolean netIoSecure;
	public boolean netIoBinary;
	public boolean netWebSocket;

	// Window / render settings. //

	public RateLimiter targetedFps;
	/**
	 * The audio device from the platform's audioDevices whose text matches speaker_prime; null
	 * when the stored name is not among the devices present at load time.
	 */
	public TextValue2 speakerPrime;

	public boolean scalingEnabled;
	/**
	 * A percentage, read with 100 as its default.
	 */
	public int scalingPercent;
	public boolean windowRemember;
	public boolean vibration;
	public boolean outputChatIfClosed;
	public boolean renderAwardPopup;
	/**
	 * Stored as its ordinal in render_candy and read back by indexing ShowMode.VALUES with that
	 * number.
	 */
	public ShowMode renderCandy;
	public boolean renderFps;
	public boolean renderMem;

	/**
	 * A Boolean so that null can mean no bidi_input_cursor key was stored; save() writes the null
	 * back in that case.
	 */
	public Boolean bidiInputCursor;
	/**
	 * Compared with Display.describe() text by getFullscreenDisplay(); a null or unmatched value
	 * falls back to the first display mode.
	 */
	public String fullscreenMode;
	public boolean fullscreenAuto;
	/**
	 * windowedX and windowedY default to -1, and windowedW and windowedH to 0, when no window
	 * geometry was stored.
	 */
	public int windowedX;
	public int windowedY;
	public int windowedW;
	public int windowedH;

	// Mouse and keyboard settings. //

	public KeyMapping keyboardMapping;
	/**
	 * Read with 175 as its default; the two scroll speeds below default to 80 each.
	 */
	public int scrollFactor;
	public boolean scrollMouseEdge;
	public boolean scrollSeparate;
	public int scrollSpeedDx;
	public int scrollSpeedDy;
	public boolean exportSuffix;
	public boolean showCenterCrosshair;
	public boolean showMouseCrosshair;
	public boolean showOffsets;
	public MouseCaptureMode mouseCapture;
	public boolean touchMode;

	public boolean keyboardOnscreen;
	public boolean keyboardOnscreenSystem;
	public boolean keyboardMappingMenuViaEsc;

	// Sound settings. //

	public final ScaleNotifier soundVolume = new ScaleNotifier();
	/**
	 * Each volume is a ScaleNotifier whose scale holds the stored float; the volume getters return
	 * that scale, not the notifier.
	 */
	public final ScaleNotifier ambientVolume = new ScaleNotifier();
	public final ScaleNotifier musicVolume = new ScaleNotifier();
	public final ScaleNotifier musicBetweenVolume = new ScaleNotifier();
	/** The group the theme's interface sounds and ambient loops are looked up in (ThemeResourceLoader): the sound-effect volume. */
	public final ScaleNotifier store = soundVolume;
	/** The group loaded piece effects are registered in (EffectLoadCallback): the sound-effect volume. */
	public final ScaleNotifier effectRegistry = soundVolume;

	/**
	 * Read as a long with 800 as its default.
	 */
	public long tooltipDelay;

	// Setup settings. //
	
	public boolean tutorHints;

	/**
	 * The span, turn, pace and time filters default to -1 and the clan, rate and type filters to
	 * 0; the two lock filters default to false.
	 */
	public long joinFilterSpanFast;
	public long joinFilterSpanSlow;
	public long joinFilterTurnFast;
	public long joinFilterTurnSlow;
	public int joinFilterPaceFast;
	public long joinFilterTimeFast;
	public boolean joinFilterLockFast;
	public boolean joinFilterLockSlow;
	public int joinFilterClanFast;
	public int joinFilterClanSlow;
	public int joinFilterRateFast;
	public int joinFilterRateSlow;
	public int joinFilterTypeFast;
	public int joinFilterTypeSlow;

	/**
	 * Looked up by the stored AI profile key; null when the key text fails to parse.
	 */
	public AiDifficulty aiDifficulty;
	/**
	 * Each TriStateChoice is parsed from its code text; saveSetup() calls getCode() on every one,
	 * so none may be null at save time.
	 */
	public TriStateChoice setupHandicap;
	public TriStateChoice commandoUnit;
	public TriStateChoice commandoUnitCapture;
	public TriStateChoice travelOpenFriend;
	public TriStateChoice travelOpenFriendRuler;
	public TriStateChoice travelOpenOthers;
	public TriStateChoice travelOpenOthersRuler;
	public TriStateChoice travelLossOthers;
	public TriStateChoice happiness;
	public TriStateChoice randomEvents;
	public TriStateChoice joinUnlimited;

	// Game settings. //

	public boolean confirmEndturn;
	public boolean directMovements;
	public boolean optionGovernors;
	public boolean optionMinified;
	/**
	 * Copied from optionMinified at load and never saved under a key of its own.
	 */
	public boolean simpleControls;
	public boolean optionSlider;
	public boolean calculateFast;

	public boolean replayPersonalBattles;
	public boolean replayPersonalMoves;
	public boolean replayPersonalMovesConquest;
	public boolean replayPersonalDiploWarnew;
	public boolean replayPersonalDiploWarend;
	public boolean replayPersonalDiploOther;
	public boolean replayPersonalExchange;

	public boolean replayEnemyIntrusion;
	public boolean replayEnemyBattles;
	public boolean replayEnemyMoves;
	public boolean replayEnemyMovesConquest;
	public boolean replayEnemyDiploWarnew;
	public boolean replayEnemyDiploWarend;
	public boolean replayEnemyTaken;
	public boolean replayEnemyDeath;
	public boolean replayEnemyExchange;

	public boolean replayProtectorateBattles;
	public boolean replayProtectorateMoves;
	public boolean replayProtectorateMovesConquest;
	public boolean replayProtectorateDiploWarnew;
	public boolean replayProtectorateDiploWarend;
	public boolean replayProtectorateTaken;
	public boolean replayProtectorateDeath;
	public boolean replayProtectorateExchange;

	public boolean replayAllianceBattles;
	public boolean replayAllianceMoves;
	public boolean replayAllianceMovesConquest;
	public boolean replayAllianceDiploWarnew;
	public boolean replayAllianceDiploWarend;
	public boolean replayAllianceTaken;
	public boolean replayAllianceDeath;
	public boolean replayAllianceExchange;

	public boolean replayProtectorBattles;
	public boolean replayProtectorMoves;
	public boolean replayProtectorMovesConquest;
	public boolean replayProtectorDiploWarnew;
	public boolean replayProtectorDiploWarend;
	public boolean replayProtectorTaken;
	public boolean replayProtectorDeath;
	public boolean replayProtectorExchange;

	public boolean replayOtherBattles;
	public boolean replayOtherMoves;
	public boolean replayOtherMovesConquest;
	public boolean replayOtherDiploWarnew;
	public boolean replayOtherDiploWarend;
	public boolean replayOtherTaken;
	public boolean replayOtherDeath;
	public boolean replayOtherExchange;

	public boolean replayWeather;
	public boolean replayDrought;

	/**
	 * A multiplier read with 1 as its default and saved as Float.toString text.
	 */
	public float controlEventSpeed;

	public boolean displayTileRelations;
	public boolean displayTileFogofwar;
	/**
	 * Also copied into flag at load; only this field is saved.
	 */
	public boolean displayOverviewMap;
	/** The overview-map setting under the name the map view reads it by when it is made (GameMapView); set with it on load. */
	public boolean flag;
	public boolean displayInputPopupInfo;
	public boolean displaySettlementNames;
	public boolean displaySettlementInfos;

	public TrainingSetup trainingSetup;
	/** The display whose listeners the training setup joins; set by SecondaryInitializer. */
	public DisplayController setupOptions;
	public TrainingSetup trainingSetupInit = null;

	/** These settings, under the name the map overlays read their display options by (MapSelectionOverlay). */
	public final GameSettings settings = this;

	/**
	 * The console whose icons the settings' console icon buttons show (SetupScreen.ConsoleIconButton,
	 * disabled while it is null). No settings row or stored key sets it.
	 */
	public GameConsole console;

	/** Region backdrops and outline shapes are drawn only at the fullest eye-candy level. */
	public final boolean isDetailedShapes() {
		// False when renderCandy is null, so settings that have not been loaded never consult
		// ShowMode.
		return this.renderCandy != null && this.renderCandy.isAll();
	}

	/** The selected settlement's name and flag are drawn when settlement names are shown. */
	public final boolean isShowLabels() {
		return this.displaySettlementNames;
	}

	/** The settings of the running session, which it holds as its screenFactory. */
	public static GameSettings getSession() {
		// Needs ClientState.session to be set; if its screenFactory holds another type, the cast
		// throws ClassCastException.
		return (GameSettings) ClientState.session.screenFactory;
	}
	
	public final boolean isScrollMouseEdge() {
		return this.scrollMouseEdge;
	}

	public final boolean isScrollSeparate() {
		return this.scrollSeparate;
	}
	
	public final boolean isTouchMode() {
		return this.touchMode;
	}

	public final boolean allTutorialsDone() {
		// Without a session no tutorial list is known, so the method reports every tutorial as
		// done. With a session it checks each index of the session's tutorials against the done
		// set; for example, with eight tutorials and indices 0 to 6 done, it returns false at
		// index 7.
		NetworkComponentsProvider session = ClientState.session;
		if (session != null) {
			for (int i = 0; i < ((LookupService) session.ioProvider).tutorials.length; i++) {
				if (!((IntHashSet) tutorialState.holder).contains(i)) return false;
			}
		}
		return true;
	}

	public final void markTutorialDone(int index) {
		// Adds the index and saves only when it is new, so repeated calls for the same tutorial do
		// not rewrite the file.
		if (((IntHashSet) tutorialState.holder).contains(index) == false) {
			tutorialState.addValue(index);
			this.save();
		}
	}

	/**
	 * Marks the tutorial at index as done, as Ignore Tutorial does for each; refresh() writes the
	 * change.
	 */
	public final void resetSlot(int index) {
		if (((IntHashSet) tutorialState.holder).contains(index) == false) {
			// Unlike markTutorialDone(), this does not save, so a caller that marks many slots
			// writes the file once through refresh().
			tutorialState.addValue(index);
		}
	}

	/** Writes the settings after a change made through their fields (the tutorial resets). */
	public final void refresh() {
		this.save();
	}

	public final boolean isWindowRemember() {
		return this.windowRemember;
	}

	public final void applyNetIoChoice(ProxyMode choice) {
		// Switches on the mode's ordinal: ordinals 0 to 2 each call one GameContext connection
		// method, and 3 hands over this.proxy, so the proxy field has to be set before this runs,
		// as setProxy() and load() both do. Any other ordinal only logs a warning.
		switch (choice.ordinal()) {
			case 0:
				GameContext.instance().tryInternet();
				break;
			case 1:
				GameContext.instance().useInternet();
				break;
			case 2:
				GameContext.instance().useMobile();
				break;
			case 3:
				ProxyEntry bh = this.proxy;
				GameContext.instance().useProxy(bh);
				break;
			default:
				AppHelpers.logWarning("Invalid proxy choice: " + this.netIoChoice);
				break;
		}
	}

	/**
	 * When the proxy equals the configured proxy host, only the global NetworkConfig.loaded is
	 * set to false. netIoSecure keeps the user's choice, and that choice is what gets saved.
	 */
	public final void applySecureIo() {
		boolean secure = this.netIoSecure;
		// The downgrade is checked only in PROXY mode with a non-null proxy whose text equals the
		// asset manager's proxy string; otherwise NetworkConfig.loaded mirrors netIoSecure.
		if (this.netIoChoice == ProxyMode.PROXY) {
			ProxyEntry bh = this.proxy;
			if ((bh != null) && (bh.asString().equals(GdxUtils.assetManager.info.proxy))) {
				AppHelpers.logUnknownError("Proxy: switching to insecure.");
				secure = false;
			}
		}
		NetworkConfig.loaded = secure;
	}

	/** Set once load() has filled every field. */
	public boolean loaded;

	/**
	 * Set while fields have been changed and not saved yet; the notification prompt
	 * (ActionTask5) saves the settings on closing when it is set, and clears it.
	 */
	public boolean modified;

	/** Re-applies the network flags that follow from the proxy choice; run after it changes. */
	public final void notifyChanged() {
		// Does the same work as applySecureIo() and does not save.
		this.applySecureIo();
	}

	public final void setProxy(ProxyEntry bh) {
		// Does nothing when PROXY is already chosen with an equal proxy, so selecting the same
		// entry again causes no network switch and no write. The proxy is stored before
		// applyNetIoChoice() reads it, and netIoChoice becomes PROXY before applySecureIo() checks
		// for that mode.
		if ((this.netIoChoice != ProxyMode.PROXY) || (!bh.equals(this.proxy))) {
			this.proxy = bh;
			this.applyNetIoChoice(ProxyMode.PROXY);
			this.netIoChoice = ProxyMode.PROXY;
			this.applySecureIo();
			this.save();
		}
	}

	public final TextValue2 getSpeakerPrime() {
		return this.speakerPrime;
	}

	// Display matching the fullscreen mode, or the first one.
	public final Display getFullscreenDisplay() {
		// Scans the viewport's display modes for one whose describe() text equals fullscreenMode;
		// when fullscreenMode is null or no mode matches, such as a saved mode that is no longer
		// offered, it returns mode 0.
		DisplayInfo sizer = ((ScaledViewport) AppContext.getDisplay()).sizer;
		String mode = this.fullscreenMode;
		Display display = null;
		if (mode != null) {
			for (int i = 0; i < sizer.modes.size; i++) {
				if (mode.equals(sizer.get(i).describe())) {
					display = sizer.get(i);
					break;
				}
			}
		}
		if (display != null) {
			return display;
		}
		return ((ScaledViewport) AppContext.getDisplay()).sizer.get(0);
	}

	/** The display that fullscreen is entered on. */
	public final Display displayMode() {
		return this.getFullscreenDisplay();
	}

	public final int getLanguageLimitPercentage() {
		return this.languageLimitPercentage;
	}

	public final MouseCaptureMode getMouseCapture() {
		return this.mouseCapture;
	}

	public final ShowMode getRenderCandy() {
		return this.renderCandy;
	}

	public final int getScrollFactor() {
		return this.scrollFactor;
	}

	public final int getScrollSpeedDx() {
		return this.scrollSpeedDx;
	}

	public final int getScrollSpeedDy() {
		return this.scrollSpeedDy;
	}

	public final float getMusicVolume() {
		// Returns the notifier's current scale, so callers see later setScale changes on their
		// next call.
		return this.musicVolume.scale;
	}

	public final float getMusicBetweenVolume() {
		return this.musicBetweenVolume.scale;
	}

	public final float getSoundVolume() {
		return this.soundVolume.scale;
	}

	public final boolean isCameraNub() {
		return this.cameraNub;
	}

	public final boolean isExportSuffix() {
		return this.exportSuffix;
	}

	public final boolean isTutorHints() {
		return this.tutorHints;
	}

	public final boolean isKeyboardOnscreen() {
		return this.keyboardOnscreen;
	}

	public final boolean isKeyboardOnscreenSystem() {
		return this.keyboardOnscreenSystem;
	}

	public final boolean isLanguageLimit() {
		return this.languageLimit;
	}

	public final boolean isLanguageI18na() {
		return this.languageI18na;
	}

	/** Whether automatic translations are shown, the choice that language_i18na saves. */
	public final boolean isTranslationEnabled() {
		return this.languageI18na;
	}

	public final boolean isLoginAuto() {
		return this.loginAuto;
	}

	public final boolean isNetIoBinary() {
		return this.netIoBinary;
	}

	public final boolean isNetIoSecure() {
		return this.netIoSecure;
	}

	public final boolean isNetWebSocket() {
		return this.netWebSocket;
	}

	public final boolean isRenderAwardPopup() {
		return this.renderAwardPopup;
	}

	public final boolean isRenderFps() {
		return this.renderFps;
	}

	public final boolean isRenderMem() {
		return this.renderMem;
	}

	/**
	 * Fills every field from the bag, falling back to a default for each key; a null bag becomes
	 * an empty ConfigStore, so every field then takes its default. Steps depend on earlier ones:
	 * the locale is set before the language-limit default is chosen, the proxy is parsed before
	 * the network choice is applied, and loaded is set last.
	 */
	public final void load(FileNode settingsFile1, AppLocale[] supportedLanguages1, ConfigStore bag) {
		this.settingsFile = settingsFile1;
		this.supportedLanguages = supportedLanguages1;
		if (bag == null) bag = new ConfigStore();

		final PropertyMap map = bag.store;

		DateTime created = DateTime.now();
		// A missing key keeps the current time; a present key is parsed with a fixed
		// year-month-day, hour-minute-second, millisecond pattern ending in Z.
		if (map.has("created")) {
			String createdText = map.get("created");
			created = createdText != null ? DateTime.parse(createdText.trim(), "{YYYY}-{MM}-{DD}T{hh}:{mm}:{ss}.{fff}Z", true) : null;
		}
		this.createdDate = created;

		AppLocale language_choice = AppLocale.forCode(bag.getString("language", null));
		// The stored code becomes the current locale right away, and the limit default below is
		// computed from that locale's language.
		AppLocale.setCurrent(language_choice);
		this.language = language_choice;
		// The limit is on by default for a fixed set of languages.
		Language lang = AppLocale.current().language;
		boolean limitDefault;
		if (lang != null) {
			int ordinal = lang.ordinal();
			// Seven fixed Language ordinals turn the default on; a locale with no language gives
			// false, and any stored language_limit value overrides the default.
			limitDefault = (ordinal == 31 || ordinal == 32 || ordinal == 92 || ordinal == 111 || ordinal == 152 || ordinal == 115 || ordinal == 116);
		}
		else {
			limitDefault = false;
		}
		this.languageLimit = bag.getBoolean("language_limit", limitDefault);
		// getInt takes the default before the key, unlike getBoolean and getString; 95 is the
		// fallback percentage.
		this.languageLimitPercentage = bag.getInt(95, "language_limit_percentage");
		// The same stored value also sets the global LogSettings.verbose.
		this.languageI18na = LogSettings.verbose = bag.getBoolean("language_i18na", false);

		try {
			// The hex text is turned into bytes and handed to RetryingTranslator.KEY; any
			// exception in decoding or deserializing is logged and leaves the translator null.
			if (map.has("translate")) {
				String translateText;
				byte[] translateData;
				if (map.has("translate") && (translateText = map.get("translate")) != null) {
					translateData = HexCodec.INSTANCE.toBytes(translateText.trim());
				}
				else {
					translateData = null;
				}
				this.translator = (RetryingTranslator) RetryingTranslator.KEY.deserialize(translateData);
			}
			else {
				this.translator = null;
			}
		}
		catch (Exception e) {
			AppHelpers.logSevereWithCause("Error parsing translate parameter.", e);
			this.translator = null;
		}
		this.translateTarget = AppLocale.forCode(bag.getString("translate_target", null));

		String bidiText = bag.getString("bidi_input", null);
		TextDirection bidi = null;
		if (bidiText != null) {
			// The two named codes are matched directly; any other text is logged, then looked up
			// among TextDirection.VALUES by code, and stays null when none matches.
			if (bidiText.equals("L2R")) {
				bidi = TextDirection.L2R;
			}
			else if (bidiText.equals("R2L")) {
				bidi = TextDirection.R2L;
			}
			else {
				AppHelpers.getLogger().log(LogLevel.T_ERR, null, "BiDi enum missing implementation (using fallback).");
				for (int i = 0; i < TextDirection.VALUES.length; i++) {
					if (bidiText.equals(TextDirection.VALUES[i].code)) {
						bidi = TextDirection.VALUES[i];
						break;
					}
				}
			}
		}
		this.bidiInput = bidi;

		String cursorText;
		// Parsed with Boolean.parseBoolean, so any text other than a case-insensitive "true" gives
		// false.
		if (map.has("bidi_input_cursor") && (cursorText = map.get("bidi_input_cursor")) != null) {
			this.bidiInputCursor = Boolean.parseBoolean(cursorText.trim());
		}
		else {
			this.bidiInputCursor = null;
		}

		// The storage value is split into entries by StringUtil.splitEntries, each written as
		// key=path, and each path is resolved through GameContext.resolvePath. The split is at the
		// first '=', so "a=b=c" gives key a and path b=c. Empty entries are skipped, entries
		// without '=' are logged and skipped, and an exception replaces the whole map with an
		// empty one of capacity 4.
		StorageCallback storageCallback = new StorageCallback(this, (byte) 0);
		String storageText = bag.getString("storage", null);
		CallbackAdapter storage = new CallbackAdapter((byte) 2);
		storage.callback = storageCallback;
		if (storageText == null) {
			storage.paths = new ProbingObjectMap(4);
		}
		else {
			try {
				String[] entries = StringUtil.splitEntries(storageText);
				storage.paths = new ProbingObjectMap(entries.length);
				for (int i = 0; i < entries.length; i++) {
					String entry = entries[i];
					if (!"".equals(entry)) {
						int separator = entry.indexOf('=');
						if (separator >= 0) {
							String key = entry.substring(0, separator);
							((ObjectMap) storage.paths).put(key, GameContext.instance().resolvePath(null, entry.substring(separator + 1)));
						}
						else {
							AppHelpers.logWarning("Path not formatted with '=' for \"" + entry + "\".");
						}
					}
				}
			}
			catch (Exception e) {
				AppHelpers.logFailure("Error parsing storage paths.", e);
				storage.paths = new ProbingObjectMap(4);
			}
		}
		// Both fields refer to the same adapter, so a change made through either one is what
		// save() serializes under the storage key.
		this.storagePaths = storage;
		this.stores = storage;

		this.scalingEnabled = bag.getBoolean("scaling_enabled", false);
		this.scalingPercent = bag.getInt(100, "scaling_percent");
		this.fullscreenMode = bag.getString("fullscreen", null);

		DeviceInfo client = GameContext.instance().getPlatform();

		// On by default only for the desktop platform family outside one market; a null platform
		// counts as UNKNOWN here.
		this.fullscreenAuto = bag.getBoolean("fullscreen_auto", (client != null ? (PlatformType) client.value : PlatformType.UNKNOWN).family == PlatformType2.DESKTOP && GameContext.instance().buildInfo.market != StorePlatform.NOBLE_MASTER);
		// The default frame rate is 60 on large screens and 30 otherwise; save() reads the value
		// back from permitsPerSecond.
		this.targetedFps = new RateLimiter(bag.getInt(GameContext.instance().getPlatform().isLargeScreen() ? 60 : 30, "targeted_fps"));
		
		this.windowRemember = bag.getBoolean("window_remember", false);
		this.windowedX = bag.getInt(-1, "windowed_x");
		this.windowedY = bag.getInt(-1, "windowed_y");
		this.windowedW = bag.getInt(0, "windowed_w");
		this.windowedH = bag.getInt(0, "windowed_h");

		this.vibration = bag.getBoolean("vibration", true);
		this.outputChatIfClosed = bag.getBoolean("output_chat_if_closed", true);
		this.renderAwardPopup = bag.getBoolean("render_award_popup", true);
		// The stored ordinal indexes ShowMode.VALUES directly, defaulting to the current mode's
		// ordinal; a stored number outside the array's range throws ArrayIndexOutOfBoundsException
		// out of load().
		ShowMode showMode = ShowMode.VALUES[bag.getInt(ShowMode.current().ordinal(), "render_candy")];
		if (showMode == null) ShowMode.current();
		synchronized (ShowMode.LOCK) {
		}
		this.renderCandy = showMode;
		// The frame and memory readouts default on only when that system property is set and the
		// build is a development build.
		this.renderFps = bag.getBoolean("render_fps", System.getProperty("com.elvovex.lib.prop.ide") != null && GameContext.instance().buildInfo.devel);
		this.renderMem = bag.getBoolean("render_mem", System.getProperty("com.elvovex.lib.prop.ide") != null && GameContext.instance().buildInfo.devel);

		PlatformInfo client2 = GameContext.instance().getPlatform();
		boolean secureDefault;
		// Secure connections default off on the L platform type; elsewhere they default on unless
		// the platform region's country has one fixed ordinal, and a null country leaves them on.
		if ((client2 != null ? (PlatformType) client2.value : PlatformType.UNKNOWN) != PlatformType.L) {
			Country country = GameContext.instance().getPlatform().getRegion().country;
			secureDefault = (country == null) || (country.ordinal() != 193);
		}
		else {
			secureDefault = false;
		}
		// The field and NetworkConfig.loaded start out equal. applySecureIo() below may still
		// turn off the global value alone.
		this.netIoSecure = NetworkConfig.loaded = bag.getBoolean("net_io_secure", secureDefault);
		boolean binary = bag.getBoolean("net_io_binary", true);
		// The binary choice also sets the global default content type for requests.
		NetworkConfig.DEFAULT_CONTENT_TYPE = binary ? "application/octet-stream" : "text/plain";
		this.netIoBinary = binary;
		// Parsed before the choice is applied, since applying PROXY mode reads this.proxy.
		this.proxy = ProxyEntry.parse(bag.getString("net_io_choice_proxy", null));
		String choiceText = bag.getString("net_io_choice", null);
		ProxyMode netIoChoice1 = ProxyMode.UNDEFINED;
		// Matched by code against ProxyMode.VALUES; a missing or unknown code leaves UNDEFINED.
		for (int i = 0; i < ProxyMode.VALUES.length; i++) {
			if (ProxyMode.VALUES[i].code.equals(choiceText)) {
				netIoChoice1 = ProxyMode.VALUES[i];
				break;
			}
		}
		// The mode is applied first, then stored, and then applySecureIo() runs, which needs
		// netIoChoice to be set so it can see the PROXY case.
		this.applyNetIoChoice(netIoChoice1);
		this.netIoChoice = netIoChoice1;
		this.applySecureIo();

		PlatformInfo client3 = GameContext.instance().getPlatform();
		// WebSockets default on for the browser platform family.
		this.netWebSocket = bag.getBoolean("net_web_socket", (client3 != null ? (PlatformType) client3.value : PlatformType.UNKNOWN).family == PlatformFamily.BROWSER);

		this.soundVolume.setScale(bag.getFloat("volume_sound", 1.0f));
		// Ambient volume defaults to 0 where the platform does not support ambient sound, and to 1
		// elsewhere.
		this.ambientVolume.setScale(bag.getFloat("volume_sound_ambient", GameContext.instance().getPlatform().supportsAmbientSound() ? 1.0f : 0.0f));
		this.musicVolume.setScale(bag.getFloat("volume_music", 0.8f));
		this.musicBetweenVolume.setScale(bag.getFloat("volume_music_between", 1.0f));

		String speakerText = bag.getString("speaker_prime", null);
		LibGdxPlatform app = (LibGdxPlatform) GameContext.instance();
		TextValue2 speaker = null;
		// A missing key, or a name that matches no present device, leaves the speaker null.
		if (speakerText != null) {
			for (int i = 0; i < app.audioDevices.size; i++) {
				TextValue2 candidate = (TextValue2) app.audioDevices.get(i);
				if (speakerText.equals(candidate.text)) {
					speaker = candidate;
					break;
				}
			}
		}
		this.speakerPrime = speaker;

		this.tooltipDelay = bag.getLong("tooltip_delay", 800L);
		this.scrollFactor = bag.getInt(175, "scroll_factor");
		this.scrollMouseEdge = bag.getBoolean("scroll_mouse_edge", true);
		this.scrollSeparate = bag.getBoolean("scroll_separate", true);
		this.scrollSpeedDx = bag.getInt(80, "scroll_speed_dx");
		this.scrollSpeedDy = bag.getInt(80, "scroll_speed_dy");
		String captureText = bag.getString("mouse_capture", null);
		// Defaults to ENABLED_FULLSCREEN, which also stands when the stored key matches no mode.
		MouseCaptureMode capture = MouseCaptureMode.ENABLED_FULLSCREEN;
		for (int i = 0; i < MouseCaptureMode.VALUES.length; i++) {
			if (MouseCaptureMode.VALUES[i].key.equals(captureText)) {
				capture = MouseCaptureMode.VALUES[i];
				break;
			}
		}
		this.mouseCapture = capture;
		this.touchMode = bag.getBoolean("touch_mode", false);
		PlatformInfo client4 = GameContext.instance().getPlatform();
		// The on-screen keyboard defaults on only for the BROWSER platform type.
		this.keyboardOnscreen = bag.getBoolean("keyboard_onscreen", (client4 != null ? (PlatformType) client4.value : PlatformType.UNKNOWN) == PlatformType.BROWSER);
		this.keyboardOnscreenSystem = bag.getBoolean("keyboard_onscreen_system", true);
		this.keyboardMappingMenuViaEsc = bag.getBoolean("keyboard_mapping_menu_via_esc", true);
		String mappingText = bag.getString("keyboard_mapping", "");
		KeyMapping mapping;
		if (mappingText == null) {
			mapping = null;
		}
		else {
			try {
				// Entries are separated by ',' and written as "key<-key".
				String[] pairs = StringUtil.splitOnChar(mappingText.trim(), ',');
				// Capacity is at least 8. For example, "65<-66,67<-68" maps the key for code 65 to
				// the key for code 66 and 67 to 68, and a piece that does not split into exactly
				// two parts is skipped.
				int capacity = pairs.length < 8 ? 8 : pairs.length;
				mapping = new KeyMapping(capacity, (byte) 2);
				for (int i = 0; i < pairs.length; i++) {
					String[] pair = StringUtil.splitOnText(pairs[i], "<-");
					if (pair.length == 2) {
						KeyCode left = KeyCode.fromCode(Integer.valueOf(pair[0]));
						KeyCode right = KeyCode.fromCode(Integer.valueOf(pair[1]));
						mapping.entries.put(left, right);
					}
				}
			}
			catch (Exception e) {
				// A non-numeric code throws inside the loop; the entries already read are then
				// dropped for an empty mapping of capacity 32.
				AppHelpers.logFailure("Error parsing key mapping.", e);
				mapping = new KeyMapping(32, (byte) 2);
			}
		}
		// The same mapping object is shared with AppHelpers.cache, so changes made through either
		// are seen by both.
		AppHelpers.cache = mapping;
		this.keyboardMapping = mapping;
		this.exportSuffix = bag.getBoolean("export_suffix", false);
		this.showCenterCrosshair = bag.getBoolean("show_center_crosshair", true);
		this.showOffsets = bag.getBoolean("show_offsets", false);
		this.showMouseCrosshair = bag.getBoolean("show_mouse_crosshair", true);

		PlatformInfo client5 = GameContext.instance().getPlatform();
		// Auto login defaults off for the MOVABLE platform family and on elsewhere.
		this.loginAuto = bag.getBoolean("login_auto", (client5 != null ? (PlatformType) client5.value : PlatformType.UNKNOWN).family != PlatformFamily.MOVABLE);
		this.loginMeta = bag.getBoolean("login_meta", false);
		this.loginProvider = StorePlatform.parse(bag.getString("login_provider", null));
		this.loginUsername = bag.getString("login_username", null);
		// Cleared first, so a missing key or a failed decode leaves no earlier password behind.
		this.loginPassword = null;

		String password = bag.getString("login_password", null);
		if (password != null) {
			try {
				this.loginPassword = PasswordCipher.INSTANCE.toText(Base64Codec.decode(password));
			}
			catch (Exception e) {
				this.loginPassword = null;
			}
		}
		this.notifyAsk = bag.getBoolean("notify_ask", true);
		this.notifyCol = bag.getInt(NotificationColors.NOTIFY_COLOR.value, "notify_col");
		this.cameraNub = bag.getBoolean("camera_nub", true);
		this.duplicatePurchaseCheck = bag.getBoolean("duplicate_purchase_check", true);
		this.players = new NodeIndex[4];
		for (int i = 0; i < 4; ++i) {
			// Only slots with a stored name are filled; the other slots are set to null.
			String name = bag.getString("player_name_" + i, null);
			if (name != null) {
				String genderText = bag.getString("player_info_gender_" + i, null);
				Gender gender = null;
				if (genderText != null) {
					for (int j = 0; j < Gender.VALUES.length; j++) {
						// A gender matches when its code equals the stored text or its label
						// starts with it; the first match in VALUES order wins.
						if (Gender.VALUES[j].code.equals(genderText) || Gender.VALUES[j].label.startsWith(genderText)) {
							gender = Gender.VALUES[j];
							break;
						}
					}
				}
				NodeIndex p = new NodeIndex();
				p.name = name;
				p.userId = null;
				p.rank = gender;
				p.status = null;
				this.players[i] = p;
			}
			else {
				this.players[i] = null;
			}
		}
		this.identify = bag.getString("identify", null);

		this.tutorialState = new DiscoveryCashierAdapter(8, (byte) 22);
		for (int i = 0; i < 8; ++i) {
			// Keys run from tutorial_done_01 to tutorial_done_08 for indices 0 to 7; for example,
			// i=0 reads tutorial_done_01.
			String code = "tutorial_done_0" + (i + 1);
			boolean done;
			if (map.has(code)) {
				String doneText;
				Boolean doneValue;
				if (map.has(code) && (doneText = map.get(code)) != null) {
					doneValue = Boolean.parseBoolean(doneText.trim());
				}
				else {
					doneValue = null;
				}
				done = doneValue;
			}
			else {
				done = false;
			}
			// Only a done tutorial enters the done set; a missing or false key leaves it out.
			if (done) this.tutorialState.addValue(i);
		}

		this.tutorHints = bag.getBoolean("tutor_hints", true);

		// The filters are read in slow and fast pairs, with the defaults listed on the fields.
		this.joinFilterSpanSlow = bag.getLong("join_filter_span_slow", -1);
		this.joinFilterSpanFast = bag.getLong("join_filter_span_fast", -1);
		this.joinFilterTurnSlow = bag.getLong("join_filter_turn_slow", -1);
		this.joinFilterTurnFast = bag.getLong("join_filter_turn_fast", -1);
		this.joinFilterPaceFast = bag.getInt(-1, "join_filter_pace_fast");
		this.joinFilterTimeFast = bag.getLong("join_filter_time_fast", -1);
		this.joinFilterLockSlow = bag.getBoolean("join_filter_lock_slow", false);
		this.joinFilterLockFast = bag.getBoolean("join_filter_lock_fast", false);
		this.joinFilterClanSlow = bag.getInt(0, "join_filter_clan_slow");
		this.joinFilterClanFast = bag.getInt(0, "join_filter_clan_fast");
		this.joinFilterRateSlow = bag.getInt(0, "join_filter_rate_slow");
		this.joinFilterRateFast = bag.getInt(0, "join_filter_rate_fast");
		this.joinFilterTypeSlow = bag.getInt(0, "join_filter_type_slow");
		this.joinFilterTypeFast = bag.getInt(0, "join_filter_type_fast");

		AiDifficulty difficulty = null;
		// The default is the NORMAL_EASY profile's key as TimeUuid text; text that fails to parse
		// is logged and leaves aiDifficulty null.
		String aiText = bag.getString("setup_difficulty_ai", ((TimeUuid) AiDifficulty.NORMAL_EASY.aiProfile.key.value).format());
		if (aiText != null) {
			try {
				difficulty = AiDifficulty.findByKey(new MapTexture(new TimeUuid(aiText)));
			}
			catch (Exception e) {
				AppHelpers.logFailure("Error parsing the AI for \"" + aiText + "\".", e);
			}
		}
		this.aiDifficulty = difficulty;

		this.setupHandicap = TriStateChoice.parse(bag.getString("setup_handicap", TriStateChoice.DEF.getCode()));
		PlatformInfo client6 = GameContext.instance().getPlatform();
		// The commando unit defaults to DEF on the desktop family outside one market, and to
		// VAL_OF elsewhere.
		this.commandoUnit = TriStateChoice.parse(bag.getString("setup_commando_unit", (client6 != null ? (PlatformType) client6.value : PlatformType.UNKNOWN).family == PlatformType2.DESKTOP && GameContext.instance().buildInfo.market != StorePlatform.APPLE ? TriStateChoice.DEF.getCode() : TriStateChoice.VAL_OF.getCode()));
		this.commandoUnitCapture = TriStateChoice.parse(bag.getString("setup_commando_unit_capture", TriStateChoice.DEF.getCode()));
		this.travelOpenFriend = TriStateChoice.parse(bag.getString("setup_travel_open_friend", TriStateChoice.DEF.getCode()));
		this.travelOpenFriendRuler = TriStateChoice.parse(bag.getString("setup_travel_open_friend_ruler", TriStateChoice.DEF.getCode()));
		this.travelOpenOthers = TriStateChoice.parse(bag.getString("setup_travel_open_others", TriStateChoice.DEF.getCode()));
		this.travelOpenOthersRuler = TriStateChoice.parse(bag.getString("setup_travel_open_others_ruler", TriStateChoice.DEF.getCode()));
		this.travelLossOthers = TriStateChoice.parse(bag.getString("setup_travel_loss_others", TriStateChoice.DEF.getCode()));
		this.happiness = TriStateChoice.parse(bag.getString("setup_happiness", TriStateChoice.DEF.getCode()));
		this.randomEvents = TriStateChoice.parse(bag.getString("setup_random_events", TriStateChoice.DEF.getCode()));
		this.joinUnlimited = TriStateChoice.parse(bag.getString("setup_join_unlimited", TriStateChoice.DEF.getCode()));

		this.confirmEndturn = bag.getBoolean("control_confirm_endturn", false);
		this.directMovements = bag.getBoolean("control_direct_movements", true);
		this.optionGovernors = bag.getBoolean("control_option_governors", true);
		this.optionMinified = bag.getBoolean("control_option_minified", false);
		this.simpleControls = this.optionMinified;
		this.optionSlider = bag.getBoolean("control_option_slider", false);
		PlatformInfo client7 = GameContext.instance().getPlatform();
		// Fast calculation defaults on for every platform family except desktop.
		this.calculateFast = bag.getBoolean("control_calculate_fast", (client7 != null ? (PlatformType) client7.value : PlatformType.UNKNOWN).family != PlatformFamily.DESKTOP);

		this.replayPersonalBattles = bag.getBoolean("control_replay_personal_battles", true);
		this.replayPersonalMoves = bag.getBoolean("control_replay_personal_moves", false);
		this.replayPersonalMovesConquest = bag.getBoolean("control_replay_personal_moves_conquest", true);
		this.replayPersonalDiploWarnew = bag.getBoolean("control_replay_personal_diplo_warnew", true);
		this.replayPersonalDiploWarend = bag.getBoolean("control_replay_personal_diplo_warend", true);
		this.replayPersonalDiploOther = bag.getBoolean("control_replay_personal_diplo_other", true);
		this.replayPersonalExchange = bag.getBoolean("control_replay_personal_exchange", true);

		this.replayEnemyIntrusion = bag.getBoolean("control_replay_enemy_intrusion", true);
		this.replayEnemyBattles = bag.getBoolean("control_replay_enemy_battles", false);
		this.replayEnemyMoves = bag.getBoolean("control_replay_enemy_moves", false);
		this.replayEnemyMovesConquest = bag.getBoolean("control_replay_enemy_moves_conquest", false);
		this.replayEnemyDiploWarnew = bag.getBoolean("control_replay_enemy_diplo_warnew", false);
		this.replayEnemyDiploWarend = bag.getBoolean("control_replay_enemy_diplo_warend", false);
		this.replayEnemyTaken = bag.getBoolean("control_replay_enemy_taken", true);
		this.replayEnemyDeath = bag.getBoolean("control_replay_enemy_death", true);
		this.replayEnemyExchange = bag.getBoolean("control_replay_enemy_exchange", true);

		this.replayProtectorateBattles = bag.getBoolean("control_replay_protectorate_battles", false);
		this.replayProtectorateMoves = bag.getBoolean("control_replay_protectorate_moves", false);
		this.replayProtectorateMovesConquest = bag.getBoolean("control_replay_protectorate_moves_conquest", false);
		this.replayProtectorateDiploWarnew = bag.getBoolean("control_replay_protectorate_diplo_warnew", true);
		this.replayProtectorateDiploWarend = bag.getBoolean("control_replay_protectorate_diplo_warend", true);
		this.replayProtectorateTaken = bag.getBoolean("control_replay_protectorate_taken", true);
		this.replayProtectorateDeath = bag.getBoolean("control_replay_protectorate_death", true);
		this.replayProtectorateExchange = bag.getBoolean("control_replay_protectorate_exchange", true);

		this.replayAllianceBattles = bag.getBoolean("control_replay_alliance_battles", false);
		this.replayAllianceMoves = bag.getBoolean("control_replay_alliance_moves", false);
		this.replayAllianceMovesConquest = bag.getBoolean("control_replay_alliance_moves_conquest", false);
		this.replayAllianceDiploWarnew = bag.getBoolean("control_replay_alliance_diplo_warnew", true);
		this.replayAllianceDiploWarend = bag.getBoolean("control_replay_alliance_diplo_warend", true);
		this.replayAllianceTaken = bag.getBoolean("control_replay_alliance_taken", true);
		this.replayAllianceDeath = bag.getBoolean("control_replay_alliance_death", true);
		this.replayAllianceExchange = bag.getBoolean("control_replay_alliance_exchange", true);

		this.replayProtectorBattles = bag.getBoolean("control_replay_protector_battles", false);
		this.replayProtectorMoves = bag.getBoolean("control_replay_protector_moves", false);
		this.replayProtectorMovesConquest = bag.getBoolean("control_replay_protector_moves_conquest", false);
		this.replayProtectorDiploWarnew = bag.getBoolean("control_replay_protector_diplo_warnew", false);
		this.replayProtectorDiploWarend = bag.getBoolean("control_replay_protector_diplo_warend", false);
		this.replayProtectorTaken = bag.getBoolean("control_replay_protector_taken", true);
		this.replayProtectorDeath = bag.getBoolean("control_replay_protector_death", true);
		this.replayProtectorExchange = bag.getBoolean("control_replay_protector_exchange", false);

		this.replayOtherBattles = bag.getBoolean("control_replay_other_battles", false);
		this.replayOtherMoves = bag.getBoolean("control_replay_other_moves", false);
		this.replayOtherMovesConquest = bag.getBoolean("control_replay_other_moves_conquest", false);
		this.replayOtherDiploWarnew = bag.getBoolean("control_replay_other_diplo_warnew", false);
		this.replayOtherDiploWarend = bag.getBoolean("control_replay_other_diplo_warend", false);
		this.replayOtherTaken = bag.getBoolean("control_replay_other_taken", false);
		this.replayOtherDeath = bag.getBoolean("control_replay_other_death", true);
		this.replayOtherExchange = bag.getBoolean("control_replay_other_exchange", false);

		this.replayWeather = bag.getBoolean("control_replay_weather", true);
		this.replayDrought = bag.getBoolean("control_replay_drought", true);

		this.controlEventSpeed = bag.getFloat("control_event_speed", 1);

		this.displayTileRelations = bag.getBoolean("display_tile_relations", true);
		// These display options default on for large screens.
		this.displayTileFogofwar = bag.getBoolean("display_tile_fogofwar", GameContext.instance().getPlatform().isLargeScreen());
		this.displayOverviewMap = bag.getBoolean("display_overview_map", GameContext.instance().getPlatform().isLargeScreen());
		// flag mirrors the overview-map choice for readers that use that name; later changes to
		// displayOverviewMap do not update it.
		this.flag = this.displayOverviewMap;
		this.displayInputPopupInfo = bag.getBoolean("display_input_popup_info", GameContext.instance().getPlatform().isLargeScreen());
		this.displaySettlementNames = bag.getBoolean("display_settlement_names", GameContext.instance().getPlatform().isLargeScreen());
		this.displaySettlementInfos = bag.getBoolean("display_settlement_infos", false);
		// Set only after every earlier step has finished; an exception thrown by an earlier step
		// leaves it false.
		this.loaded = true;
	}

	public final void save() {
		// Builds a fresh store each time, so a key not written below is absent from the file:
		// tutorials not done, empty player slots and a false login_meta all fall back to load()'s
		// defaults. Any exception, such as a dereferenced null field, is logged instead of thrown.
		if (this.settingsFile != null) {
			try {
				ConfigStore bag = new ConfigStore(128);
				final PropertyMap map = bag.store;
				// Written straight into the PropertyMap, as load() reads it, so a null date stores
				// a null value.
				map.put("created", (this.createdDate != null) ? this.createdDate.toIsoString() : null);
				bag.putString("language", (this.language != null) ? this.language.getCode() : null);
				bag.putBoolean("language_limit", this.languageLimit);
				bag.putInt(this.languageLimitPercentage, "language_limit_percentage");
				bag.putBoolean("language_i18na", this.languageI18na);
				// The translator goes through the same KEY and hex codec that load() uses to read
				// it back.
				byte[] valueData = RetryingTranslator.KEY.serialize(this.translator);
				map.put("translate", HexCodec.INSTANCE.toText(valueData));
				bag.putString("translate_target", (this.translateTarget != null) ? this.translateTarget.getCode() : null);
				bag.putString("bidi_input", (this.bidiInput != null) ? this.bidiInput.code : null);
				map.put("bidi_input_cursor", (this.bidiInputCursor != null) ? this.bidiInputCursor.toString() : null);
				bag.putString("storage", this.storagePaths.serialize());
				bag.putBoolean("scaling_enabled", this.scalingEnabled);
				bag.putInt(this.scalingPercent, "scaling_percent");
				bag.putString("fullscreen", this.fullscreenMode);
				bag.putBoolean("fullscreen_auto", this.fullscreenAuto);
				bag.putInt(this.targetedFps.permitsPerSecond, "targeted_fps");
				bag.putBoolean("window_remember", this.windowRemember);
				bag.putInt(this.windowedX, "windowed_x");
				bag.putInt(this.windowedY, "windowed_y");
				bag.putInt(this.windowedW, "windowed_w");
				bag.putInt(this.windowedH, "windowed_h");
				bag.putBoolean("output_chat_if_closed", this.outputChatIfClosed);
				bag.putBoolean("vibration", this.vibration);
				bag.putBoolean("render_award_popup", this.renderAwardPopup);
				// Saved as an ordinal, which load() uses as an index into ShowMode.VALUES.
				bag.putInt(this.renderCandy.ordinal(), "render_candy");
				bag.putBoolean("render_fps", this.renderFps);
				bag.putBoolean("render_mem", this.renderMem);
				bag.putBoolean("net_io_secure", this.netIoSecure);
				bag.putBoolean("net_io_binary", this.netIoBinary);
				bag.putString("net_io_choice", this.netIoChoice.code);
				bag.putString("net_io_choice_proxy", (this.proxy != null) ? this.proxy.asString() : null);
				bag.putBoolean("net_web_socket", this.netWebSocket);
				// Volumes go into the map as Float.toString text, which getFloat reads back on
				// load.
				map.put("volume_sound", Float.toString(this.soundVolume.scale));
				map.put("volume_sound_ambient", Float.toString(this.ambientVolume.scale));
				map.put("volume_music", Float.toString(this.musicVolume.scale));
				map.put("volume_music_between", Float.toString(this.musicBetweenVolume.scale));
				bag.putString("speaker_prime", (this.speakerPrime != null) ? this.speakerPrime.text : null);
				bag.putLong("tooltip_delay", this.tooltipDelay);
				bag.putInt(this.scrollFactor, "scroll_factor");
				bag.putBoolean("scroll_mouse_edge", this.scrollMouseEdge);
				bag.putBoolean("scroll_separate", this.scrollSeparate);
				bag.putInt(this.scrollSpeedDx, "scroll_speed_dx");
				bag.putInt(this.scrollSpeedDy, "scroll_speed_dy");
				bag.putString("mouse_capture", (this.mouseCapture != null) ? this.mouseCapture.key : null);
				bag.putBoolean("touch_mode", this.touchMode);
				bag.putBoolean("keyboard_onscreen", this.keyboardOnscreen);
				bag.putBoolean("keyboard_onscreen_system", this.keyboardOnscreenSystem);
				bag.putBoolean("keyboard_mapping_menu_via_esc", this.keyboardMappingMenuViaEsc);
				bag.putString("keyboard_mapping", this.keyboardMapping.serialize());
				bag.putBoolean("export_suffix", this.exportSuffix);
				bag.putBoolean("show_center_crosshair", this.showCenterCrosshair);
				bag.putBoolean("show_offsets", this.showOffsets);
				bag.putBoolean("show_mouse_crosshair", this.showMouseCrosshair);
				bag.putBoolean("login_auto", this.loginAuto);
				if (this.loginMeta) bag.putBoolean("login_meta", this.loginMeta);
				bag.putString("login_provider", (this.loginProvider != null) ? this.loginProvider.code : null);
				bag.putString("login_username", this.loginUsername);
				// The password is enciphered and Base64-encoded, the reverse of load(); a null
				// password is written as null.
				bag.putString("login_password", (this.loginPassword != null) ? Base64Codec.encode(PasswordCipher.INSTANCE.toBytes(this.loginPassword)) : this.loginPassword);
				bag.putBoolean("notify_ask", this.notifyAsk);
				bag.putInt(this.notifyCol, "notify_col");
				bag.putBoolean("camera_nub", this.cameraNub);
				bag.putBoolean("duplicate_purchase_check", this.duplicatePurchaseCheck);
				// Expects players to hold four entries, as load() creates it.
				for (int i = 0; i < 4; ++i) {
					NodeIndex p = this.players[i];
					if (p != null) {
						bag.putString("player_name_" + i, p.name);
						bag.putString("player_info_gender_" + i, (p.rank != null) ? p.rank.code : null);
					}
				}
				bag.putString("identify", this.identify);

				for (int i = 0; i < 8; ++i) {
						// Only done tutorials are written, with the value "true"; load() reads a
						// missing key as not done.
						if (((IntHashSet) GameSettings.this.tutorialState.holder).contains(i) == true) {
								map.put("tutorial_done_0" + (i + 1), "true");
						}
				}
				bag.putBoolean("tutor_hints", this.tutorHints);
				bag.putLong("join_filter_span_slow", this.joinFilterSpanSlow);
				bag.putLong("join_filter_span_fast", this.joinFilterSpanFast);
				bag.putLong("join_filter_turn_slow", this.joinFilterTurnSlow);
				bag.putLong("join_filter_turn_fast", this.joinFilterTurnFast);
				bag.putInt(this.joinFilterPaceFast, "join_filter_pace_fast");
				bag.putLong("join_filter_time_fast", this.joinFilterTimeFast);
				bag.putBoolean("join_filter_lock_slow", this.joinFilterLockSlow);
				bag.putBoolean("join_filter_lock_fast", this.joinFilterLockFast);
				bag.putInt(this.joinFilterClanSlow, "join_filter_clan_slow");
				bag.putInt(this.joinFilterClanFast, "join_filter_clan_fast");
				bag.putInt(this.joinFilterRateSlow, "join_filter_rate_slow");
				bag.putInt(this.joinFilterRateFast, "join_filter_rate_fast");
				bag.putInt(this.joinFilterTypeSlow, "join_filter_type_slow");
				bag.putInt(this.joinFilterTypeFast, "join_filter_type_fast");
				// The setup, control and display keys go into the same store before it is written
				// to the file.
				this.saveSetup(bag);
	
				bag.saveTo(this.settingsFile);
			}
			catch (Exception e) {
				AppHelpers.logFailure("Cannot save \"" + this.settingsFile + "\".", e);
			}
		}
	}

	public final void saveSetup(ConfigStore bag) {
		// A null AI difficulty writes null; otherwise the profile key's TimeUuid text is written,
		// the form load() parses back.
		bag.putString("setup_difficulty_ai", (this.aiDifficulty != null) ? ((TimeUuid) this.aiDifficulty.aiProfile.key.value).format() : null);
		bag.putString("setup_handicap", this.setupHandicap.getCode());
		bag.putString("setup_commando_unit", this.commandoUnit.getCode());
		bag.putString("setup_commando_unit_capture", this.commandoUnitCapture.getCode());
		bag.putString("setup_travel_open_friend", this.travelOpenFriend.getCode());
		bag.putString("setup_travel_open_friend_ruler", this.travelOpenFriendRuler.getCode());
		bag.putString("setup_travel_open_others", this.travelOpenOthers.getCode());
		bag.putString("setup_travel_open_others_ruler", this.travelOpenOthersRuler.getCode());
		bag.putString("setup_travel_loss_others", this.travelLossOthers.getCode());
		bag.putString("setup_happiness", this.happiness.getCode());
		bag.putString("setup_random_events", this.randomEvents.getCode());
		bag.putString("setup_join_unlimited", this.joinUnlimited.getCode());

		bag.putBoolean("control_confirm_endturn", this.confirmEndturn);
		bag.putBoolean("control_direct_movements", this.directMovements);
		bag.putBoolean("control_option_governors", this.optionGovernors);
		bag.putBoolean("control_option_minified", this.optionMinified);
		bag.putBoolean("control_option_slider", this.optionSlider);
		bag.putBoolean("control_calculate_fast", this.calculateFast);
		bag.putBoolean("control_replay_personal_battles", this.replayPersonalBattles);
		bag.putBoolean("control_replay_personal_moves", this.replayPersonalMoves);
		bag.putBoolean("control_replay_personal_moves_conquest", this.replayPersonalMovesConquest);
		bag.putBoolean("control_replay_personal_diplo_warnew", this.replayPersonalDiploWarnew);
		bag.putBoolean("control_replay_personal_diplo_warend", this.replayPersonalDiploWarend);
		bag.putBoolean("control_replay_personal_diplo_other", this.replayPersonalDiploOther);
		bag.putBoolean("control_replay_personal_exchange", this.replayPersonalExchange);

		bag.putBoolean("control_replay_enemy_intrusion", this.replayEnemyIntrusion);
		bag.putBoolean("control_replay_enemy_battles", this.replayEnemyBattles);
		bag.putBoolean("control_replay_enemy_moves", this.replayEnemyMoves);
		bag.putBoolean("control_replay_enemy_moves_conquest", this.replayEnemyMovesConquest);
		bag.putBoolean("control_replay_enemy_diplo_warnew", this.replayEnemyDiploWarnew);
		bag.putBoolean("control_replay_enemy_diplo_warend", this.replayEnemyDiploWarend);
		bag.putBoolean("control_replay_enemy_taken", this.replayEnemyTaken);
		bag.putBoolean("control_replay_enemy_death", this.replayEnemyDeath);
		bag.putBoolean("control_replay_enemy_exchange", this.replayEnemyExchange);

		bag.putBoolean("control_replay_protectorate_battles", this.replayProtectorateBattles);
		bag.putBoolean("control_replay_protectorate_moves", this.replayProtectorateMoves);
		bag.putBoolean("control_replay_protectorate_moves_conquest", this.replayProtectorateMovesConquest);
		bag.putBoolean("control_replay_protectorate_diplo_warnew", this.replayProtectorateDiploWarnew);
		bag.putBoolean("control_replay_protectorate_diplo_warend", this.replayProtectorateDiploWarend);
		bag.putBoolean("control_replay_protectorate_taken", this.replayProtectorateTaken);
		bag.putBoolean("control_replay_protectorate_death", this.replayProtectorateDeath);
		bag.putBoolean("control_replay_protectorate_exchange", this.replayProtectorateExchange);

		bag.putBoolean("control_replay_alliance_battles", this.replayAllianceBattles);
		bag.putBoolean("control_replay_alliance_moves", this.replayAllianceMoves);
		bag.putBoolean("control_replay_alliance_moves_conquest", this.replayAllianceMovesConquest);
		bag.putBoolean("control_replay_alliance_diplo_warnew", this.replayAllianceDiploWarnew);
		bag.putBoolean("control_replay_alliance_diplo_warend", this.replayAllianceDiploWarend);
		bag.putBoolean("control_replay_alliance_taken", this.replayAllianceTaken);
		bag.putBoolean("control_replay_alliance_death", this.replayAllianceDeath);
		bag.putBoolean("control_replay_alliance_exchange", this.replayAllianceExchange);

		bag.putBoolean("control_replay_protector_battles", this.replayProtectorBattles);
		bag.putBoolean("control_replay_protector_moves", this.replayProtectorMoves);
		bag.putBoolean("control_replay_protector_moves_conquest", this.replayProtectorMovesConquest);
		bag.putBoolean("control_replay_protector_diplo_warnew", this.replayProtectorDiploWarnew);
		bag.putBoolean("control_replay_protector_diplo_warend", this.replayProtectorDiploWarend);
		bag.putBoolean("control_replay_protector_taken", this.replayProtectorTaken);
		bag.putBoolean("control_replay_protector_death", this.replayProtectorDeath);
		bag.putBoolean("control_replay_protector_exchange", this.replayProtectorExchange);

		bag.putBoolean("control_replay_other_battles", this.replayOtherBattles);
		bag.putBoolean("control_replay_other_moves", this.replayOtherMoves);
		bag.putBoolean("control_replay_other_moves_conquest", this.replayOtherMovesConquest);
		bag.putBoolean("control_replay_other_diplo_warnew", this.replayOtherDiploWarnew);
		bag.putBoolean("control_replay_other_diplo_warend", this.replayOtherDiploWarend);
		bag.putBoolean("control_replay_other_taken", this.replayOtherTaken);
		bag.putBoolean("control_replay_other_death", this.replayOtherDeath);
		bag.putBoolean("control_replay_other_exchange", this.replayOtherExchange);

		bag.putBoolean("control_replay_weather", this.replayWeather);
		bag.putBoolean("control_replay_drought", this.replayDrought);

		// Written into the store directly as Float.toString text, as save() does for the volumes.
		bag.store.put("control_event_speed", Float.toString(this.controlEventSpeed));

		bag.putBoolean("display_tile_relations", this.displayTileRelations);
		bag.putBoolean("display_tile_fogofwar", this.displayTileFogofwar);
		// flag is not saved; load() derives it from this key.
		bag.putBoolean("display_overview_map", this.displayOverviewMap);
		bag.putBoolean("display_input_popup_info", this.displayInputPopupInfo);
		bag.putBoolean("display_settlement_names", this.displaySettlementNames);
		bag.putBoolean("display_settlement_infos", this.displaySettlementInfos);
	}

}
