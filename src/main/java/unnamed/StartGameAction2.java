/*
 * Gathers the new-game setup widgets into a TutorialOptions, builds a victory condition from the
 * chosen goal type, and hands the resulting GameWorld to the setup screen's stream listener.
 * startGame first applies the timing panel, then validates the teams and the ship placement, and
 * then copies each toggle into the settings. The path splits on setupScreen.context. With a
 * context it builds either a named game, with a description, icon, color and rated-game checks, or
 * an unnamed one; without a context it builds a hotseat game from the player rows. Validation
 * failures return early after showing a popup or throwing a message.
 */
package unnamed;

public final class StartGameAction2 extends BaseAction {

	/**
	 * Supplies the context that chooses the dispatch path, plus the panel and model used when the
	 * finished world is handed on.
	 */
	public final SetupScreen2 setupScreen;
	public final TextBuffer nameField;
	public final Entry game;
	public final GameOptionsPanel gameController;
	/**
	 * Holds the nation and team lists; second is read as a list whose size matters, and third as
	 * one Boolean per nation marking it enabled.
	 */
	public final ActionHandler players;
	/**
	 * Its toggle becomes distantShipTravel, and when it is off, the check that no selectable piece
	 * is on water runs.
	 */
	public final PressableButton flagW;
	public final SelectBox gameSettingsX;
	public final PressableButton gameSettingsY;
	public final PressableButton gameSettingsZ;
	public final PlayerSetupScreen gameSettingsI;
	public final PressableButton optionJ;
	public final PressableButton optionK;
	public final PressableButton optionL;
	public final PressableButton optionM;
	public final PressableButton optionN;
	public final PressableButton optionO;
	public final PressableButton optionP;
	public final PressableButton optionQ;
	public final PressableButton optionR;
	public final PressableButton optionS;
	public final PressableButton optionT;
	public final PressableButton optionU;
	public final PressableButton optionV;
	public final PressableButton optionW;
	public final PressableButton optionX;
	public final PressableButton optionY;
	public final PressableButton optionZ;
	public final PressableButton optionA0;
	public final PressableButton optionB0;
	public final PressableButton optionC0;
	public final PressableButton optionD0;
	public final PressableButton optionE0;
	public final PressableButton optionF0;
	public final PressableButton optionG0;
	public final PressableButton optionH0;
	public final PressableButton optionI0;
	/**
	 * Indexed by modeBox.selectedIndex to pick the goal type; a null entry yields no victory
	 * condition.
	 */
	public final ObjectArrayList goalTypes;
	public final SelectBox modeBox;
	public final SelectBox ownerBox;
	public final SelectBox turnsBox;
	/**
	 * May be null, and then the time offset is 0.
	 */
	public final SelectBox timeOffsetBox;
	public final SelectBox rateBox;
	/**
	 * Read only on the named-context path, for the link, description, password and form type.
	 */
	public final MultiplayerSetupScreen multiplayerScreen;
	/**
	 * Read only when setupScreen.context is null, to build the hotseat player entries.
	 */
	public final PlayerSetupScreen hotseatSetup;

	/**
	 * Only stores the widgets; nothing is read from them until startGame runs.
	 */
	public StartGameAction2(SetupScreen2 setupScreen, TextBuffer nameField, Entry game, GameOptionsPanel gameController, ActionHandler players, PressableButton flagW, SelectBox gameSettingsX, PressableButton gameSettingsY, PressableButton gameSettingsZ, PlayerSetupScreen gameSettingsI, PressableButton optionJ, PressableButton optionK, PressableButton optionL, PressableButton optionM, PressableButton optionN, PressableButton optionO, PressableButton optionP, PressableButton optionQ, PressableButton optionR, PressableButton optionS, PressableButton optionT, PressableButton optionU, PressableButton optionV, PressableButton optionW, PressableButton optionX, PressableButton optionY, PressableButton optionZ, PressableButton optionA0, PressableButton optionB0, PressableButton optionC0, PressableButton optionD0, PressableButton optionE0, PressableButton optionF0, PressableButton optionG0, PressableButton optionH0, PressableButton optionI0, ObjectList goalTypes, SelectBox modeBox, SelectBox ownerBox, SelectBox turnsBox, SelectBox timeOffsetBox, SelectBox rateBox, MultiplayerSetupScreen multiplayerScreen, PlayerSetupScreen hotseatSetup) {
		this.setupScreen = setupScreen;
		this.nameField = nameField;
		this.game = game;
		this.gameController = gameController;
		this.players = players;
		this.flagW = flagW;
		this.gameSettingsX = gameSettingsX;
		this.gameSettingsY = gameSettingsY;
		this.gameSettingsZ = gameSettingsZ;
		this.gameSettingsI = gameSettingsI;
		this.optionJ = optionJ;
		this.optionK = optionK;
		this.optionL = optionL;
		this.optionM = optionM;
		this.optionN = optionN;
		this.optionO = optionO;
		this.optionP = optionP;
		this.optionQ = optionQ;
		this.optionR = optionR;
		this.optionS = optionS;
		this.optionT = optionT;
		this.optionU = optionU;
		this.optionV = optionV;
		this.optionW = optionW;
		this.optionX = optionX;
		this.optionY = optionY;
		this.optionZ = optionZ;
		this.optionA0 = optionA0;
		this.optionB0 = optionB0;
		this.optionC0 = optionC0;
		this.optionD0 = optionD0;
		this.optionE0 = optionE0;
		this.optionF0 = optionF0;
		this.optionG0 = optionG0;
		this.optionH0 = optionH0;
		this.optionI0 = optionI0;
		this.goalTypes = goalTypes;
		this.modeBox = modeBox;
		this.ownerBox = ownerBox;
		this.turnsBox = turnsBox;
		this.timeOffsetBox = timeOffsetBox;
		this.rateBox = rateBox;
		this.multiplayerScreen = multiplayerScreen;
		this.hotseatSetup = hotseatSetup;
	}

	/**
	 * Reads every widget at press time, so the settings reflect their current state; the timing,
	 * team and water checks all return before any world is built.
	 */
	@Override
	public final void startGame() {
		CoinsScreenBase screen = gameSettingsI.screen;
		PressableButton flagW = this.flagW;
		MultiplayerSetupScreen multiplayer = this.multiplayerScreen;
		ActionHandler players = this.players;
		ObjectArrayList second = (ObjectArrayList) players.second;
		ObjectArrayList third = (ObjectArrayList) players.third;
		// The trimmed text becomes the world name on every path.
		String name = nameField.getText().toString().trim();
		Entry game = this.game;
		// Settings derived from the game entry; the fields below are overwritten from the widgets
		// before any world is created.
		final TutorialOptions settings = TutorialOptions.fromContext(game);
		try {
			// Timing is applied first, so a bad value aborts with a popup before the teams are
			// validated.
			gameController.applyTo(settings.timing);
		} catch (Exception e) {
			GdxUtils.showThrowablePopup(e, null);
			return;
		}

		try {
			players.validateTeams();
			// Turning off distant ship travel is refused when any selectable piece's owner stands
			// on a water tile; the scan runs from the end of the list and stops at the first such
			// piece.
			if(!flagW.toggled) {
				ObjectList pieceList = game.parent.pieces.order;
				for(int index = pieceList.size - 1; index >= 0; index--) {
					Effect piece = (Effect) pieceList.elements[index];
					if(piece.selectable && piece.owner.getTile().type.isWater()) {
						GdxUtils.showErrorPopup(Translator.instance.translate("DistantShipTravelRequiredForMapETC[i18n]: Distant ship travel for the map cannot be disabled. Ships are already placed on water."), null);
						return;
					}
				}
			}
		} catch (Exception e) {
			GdxUtils.showThrowablePopup(e, null);
			return;
		}

		int diplomacyIndex = gameSettingsX.selectedIndex;
		// Index 0 means no initial diplomacy; index i maps to ALL[i - 1], so index 2 gives ALL[1].
		settings.gameMode = diplomacyIndex >= 1 ? InitialDiplomacy.ALL[diplomacyIndex - 1] : null;
		settings.gameSettingsY = gameSettingsY.toggled;
		PressableButton gameSettingsZ = this.gameSettingsZ;
		// The Z button may be absent; the setting then becomes FALSE rather than null.
		settings.gameSettingsZ = gameSettingsZ != null ? Boolean.valueOf(gameSettingsZ.toggled) : Boolean.FALSE;
		settings.customGame = Boolean.TRUE;
		settings.aiEnabled = ((ConfigPanel) screen).firstNode.toggled;
		((ConfigPanel) screen).getClass();
		// The size dropdown on the AI config panel indexes AiDifficulty.VALUES directly.
		settings.aiDifficulty = AiDifficulty.VALUES[((ConfigPanel) screen).sizeNode.selectedIndex];
		settings.optionJ = optionJ.toggled;
		settings.optionK = optionK.toggled;
		settings.actionPointsLimited = optionL.toggled;
		settings.fogEnabled = optionM.toggled;
		settings.optionN = optionN.toggled;
		settings.optionO = optionO.toggled;
		settings.optionP = optionP.toggled;
		settings.optionQ = optionQ.toggled;
		settings.optionR = optionR.toggled;
		settings.optionS = optionS.toggled;
		settings.optionT = optionT.toggled;
		settings.optionU = optionU.toggled;
		settings.optionV = optionV.toggled;
		settings.optionW = optionW.toggled;
		settings.optionX = optionX.toggled;
		settings.optionY = optionY.toggled;
		settings.optionZ = optionZ.toggled;
		settings.primaryEntry = optionA0.toggled;
		settings.primaryEntryAlt = optionB0.toggled;
		settings.otherEntry = optionC0.toggled;
		settings.otherEntryAlt = optionD0.toggled;
		settings.flagU = optionE0.toggled;
		// The same flagW value that gated the water check above.
		settings.distantShipTravel = flagW.toggled;
		settings.optionF0 = optionF0.toggled;
		settings.optionG0 = optionG0.toggled;
		settings.optionH0 = optionH0.toggled;
		settings.optionI0 = optionI0.toggled;

		int modeIndex = modeBox.selectedIndex;
		// Each known goal type gets a new condition instance; an unknown type goes to ThrowHelper,
		// followed by a return.
		GameMode goalType = (GameMode) goalTypes.get(modeIndex);
		final VictoryCondition condition;
		if(goalType == null) {
			condition = null;
		} else if(goalType == SupremacyGoal.DEFAULT_GOAL) {
			condition = new SupremacyGoal();
		} else if(goalType == DominationGoal.TYPE) {
			condition = new DominationGoal();
		} else if(goalType == PercentCalculator.DEFAULT_MODE) {
			condition = new PercentCalculator();
		} else if(goalType == CaptureControlGoal.TEAM_STYLE) {
			Province goalProvince;
			// Owner dropdown: 0 picks any capturable province at random, 1 prefers an owned
			// capturable province, and 2 or more uses the current province of nation ownerIndex -
			// 2.
			int ownerIndex = ownerBox.selectedIndex;
			if(ownerIndex == 0) {
				SpriteStatsCache regions = game.parent.regions;
				ObjectList candidates = new ObjectList(regions.size(), 0);
				for(int index = 0; index < regions.size(); index++) {
					Province province = regions.nodeAt(index);
					if(province.isCapturable()) {
						candidates.add(province);
					}
				}
				goalProvince = (Province) candidates.get(MathUtil.randomIndex(candidates.size));
			} else {
				GameWorld world = game.parent;
				if(ownerIndex == 1) {
					SpriteStatsCache regions = world.regions;
					ObjectList candidates = new ObjectList(regions.size(), 0);
					for(int index = 0; index < regions.size(); index++) {
						Province province = regions.nodeAt(index);
						if(province.isCapturable() && province.owner != null) {
							candidates.add(province);
						}
					}
					int count = candidates.size;
					if(count <= 0) {
						// No owned province available, fall back to any capturable one.
						for(int index = 0; index < regions.size(); index++) {
							Province province = regions.nodeAt(index);
							if(province.isCapturable()) {
								candidates.add(province);
							}
						}
						goalProvince = (Province) candidates.get(MathUtil.randomIndex(candidates.size));
					} else {
						goalProvince = (Province) candidates.get(MathUtil.randomIndex(count));
					}
				} else {
					// For ownerIndex 3 this reads nation 1, because the first two dropdown entries
					// are the random choices.
					goalProvince = GameContext.getNationAt(world, ownerIndex - 2).owner.currentEntry();
				}
			}
			int turnIndex = turnsBox.selectedIndex;
			// The turns dropdown indexes TIME_STEPS; a step that is not positive aborts through
			// Errors.throwMessage.
			long turns = CaptureControlGoal.TIME_STEPS[turnIndex];
			if(turns <= 0) {
				Errors.throwMessage("Owner minimum turns cannot be <= 0.");
				return;
			}
			CaptureControlGoal captureGoal = new CaptureControlGoal();
			captureGoal.goalTile = goalProvince.id;
			captureGoal.targetTurns = turns;
			// The goal starts with a null owner tile and start turn -1, holding only the target
			// tile and the required turns.
			captureGoal.ownerTile = null;
			captureGoal.startTurn = -1;
			condition = captureGoal;
		} else if(goalType == TurnLimitRule.RULE_KIND) {
			// A forever turn setting is replaced by Tick.of(50) before the turn-limit goal is
			// built.
			if(settings.timing.turnInfo.isForever()) {
				settings.timing.turnInfo = Tick.of(50);
			}
			GameWorld world = game.parent;
			// Counts the enabled flags in third, one per nation.
			int enabledCount = 0;
			for(int index = 0; index < third.size; index++) {
				if(((Boolean) third.get(index)).booleanValue()) {
					enabledCount++;
				}
			}
			// Pick a random enabled nation.
			int remaining = MathUtil.randomIndex(enabledCount);
			// The first loop skips past remaining enabled entries and the second moves on to the
			// next enabled one. Example: with flags [false, true, true] and remaining 1, the first
			// loop passes index 0 (disabled) and index 1 (enabled, remaining drops to 0), leaving
			// nationIndex 2, which is enabled, so nation 2 is chosen. With remaining 0, the second
			// loop alone lands on the first enabled nation.
			int nationIndex = 0;
			while(remaining > 0) {
				int index = nationIndex++;
				if(((Boolean) third.get(index)).booleanValue()) {
					remaining--;
				}
			}
			while(!((Boolean) third.get(nationIndex)).booleanValue()) {
				nationIndex++;
			}
			// Only the chosen nation's entity reference becomes the rule's single target.
			PlayerState[] targetNations = { world.getNation(nationIndex) };
			TurnLimitRule rule = new TurnLimitRule();
			rule.targets = new ObjectList(1, 0);
			rule.targets.add(targetNations[0].entityRef);
			condition = rule;
		} else {
			ThrowHelper.throwWithMessage(goalType, "Goal type not implemented: ");
			return;
		}
		SelectBox offsetBox = this.timeOffsetBox;
		// Index 0 gives 0, indices 1 to 3 give -25 per step, and higher indices give +25 per step
		// past 3; for example, index 2 gives -50 and index 5 gives 50. A missing box gives 0.
		int timeOffset = offsetBox != null ? (offsetBox.selectedIndex == 0 ? 0
				: (timeOffsetBox.selectedIndex <= 3 ? -25 * timeOffsetBox.selectedIndex : 25 * (timeOffsetBox.selectedIndex - 3))) : 0;
		// Same shape as the offset, but the positive steps are 50: index 3 gives -75 and index 5
		// gives 100.
		int rate = ((rateBox.selectedIndex == 0) ? 0
				: ((rateBox.selectedIndex <= 3) ? (-25 * rateBox.selectedIndex) : (50 * (rateBox.selectedIndex - 3))));
		// A non-null context takes one of the two dispatch paths below and returns; a null context
		// falls through to the hotseat setup.
		GameConfig title = setupScreen.context;
		if(title != null) {
			// A named context reads the multiplayer form; any exception inside, including the
			// validation exceptions thrown here, is shown as a popup.
			if(title.name != null) {
				try {
					ImageResource region = null;
					String tileText = null;

					CoinsScreenBase mainScreen = multiplayer.screen;
					// mainScreen and formScreen are the same screen object, and both are cast to
					// GameScreen.
					CoinsScreenBase formScreen = multiplayer.screen;
					GameScreen mainView = (GameScreen) mainScreen;
					// An empty link field leaves tileText null.
					tileText = mainView.linkField.getText().length() > 0 ? mainView.linkField.getText().toString() : null;
					String description = null;
					// A description longer than 32 characters is kept, an empty one stays null,
					// and 1 to 32 characters are rejected, so a 10-character description throws.
					if(((GameScreen) formScreen).stageBatch.getText().length() > 32) {
						description = ((GameScreen) formScreen).stageBatch.getText().toString();
					} else if(((GameScreen) formScreen).stageBatch.getText().length() >= 1) {
						throw new LocalizedException2("DescriptionIsTooShort[i18n]: Description is too short.", null);
					}
					// No icon region is created when the form type is JoiningTurnRule.TYPE.
					if(((GameScreen) mainScreen).currentEntry() != JoiningTurnRule.TYPE) {
						region = ((GameScreen) mainScreen).iconPicker.createRegion();
					}
					int color;
					// Each supported form type maps to a fixed color int that is later passed to
					// onData; any other type goes to ThrowHelper, with 0 as the color after it.
					if(((GameScreen) formScreen).currentEntry() == JoiningTurnRule.TYPE || ((GameScreen) formScreen).currentEntry() == InfiniteMode.INSTANCE) {
						color = -16776961;
					} else if(((GameScreen) formScreen).currentEntry() == GameConfig2.TYPE) {
						color = -65536;
					} else if(((GameScreen) formScreen).currentEntry() == DurationRange.UNIT) {
						color = -16711936;
					} else if(((GameScreen) formScreen).currentEntry() == UnitConstants.UNIT_U) {
						color = -65536;
					} else {
						ThrowHelper.throwWithMessage(((GameScreen) formScreen).currentEntry(), "Form type not implemented: ");
						color = 0;
					}
					String rightPanelText = null;
					// The password is passed on only when the field exists and is not empty.
					if(((GameScreen) mainScreen).passwordField != null && ((GameScreen) mainScreen).passwordField.getText().length() > 0) {
						rightPanelText = ((GameScreen) mainScreen).passwordField.getText().toString();
					}
					// With two or more entries in second and a restricted form type, optionJ is
					// forced off before the world is created.
					if(second.size >= 2 && ((GameScreen) mainScreen).currentEntry().isRestricted()) {
						settings.optionJ = Boolean.FALSE;
					}
					// The world is created only after all settings are final; the player and team
					// changes, offset and rate are then applied to it.
					GameWorld world = GameWorld.create(game, name, description, region, settings, condition);
					GameUtil.applyChanges(world, players, timeOffset, rate);
					long nationCount = world.getNationCount();
					// A zero reserved-slot count is sent as null.
					Long reservedSlots = world.getReservedSlots() != 0 ? Long.valueOf(world.getReservedSlots()) : null;
					GameSettings2 gameSettings = multiplayer.bindGameInfo(nationCount, settings.timing.span, reservedSlots);
					GameOptionsValidator validator = multiplayer.buildGameSettingsValidated();
					// The rated-game checks run only when rules or sponsorship are enabled and
					// AccessRules.canAccess returns false for the session's peer store; each
					// failing check throws a localized exception, which the catch below shows.
					if(validator.rules.enabled || validator.sponsorship.isEnabled()) {
						if(!AccessRules.canAccess(((NetworkInitializer) ClientState.session.appContext).peerStore, false)) {

							// The game's own settings serve as the baseline that the AI flag is
							// compared against.
							TutorialOptions defaultSettings = game.parent.settings;

							if(!world.goals.current().isBalanced()) {
								throw new LocalizedException2("TheSelectedObjectiveXUnbalancedETC[i18n]: The selected objective \"{0}\" is unbalanced and cannot be used for rated games.", new Object[] { condition.toString() });
							}
							if(settings.aiEnabled != defaultSettings.aiEnabled) {
								throw new LocalizedException2("CustomizedGameConfigurationUnbalancedETC[i18n]: Your customized game configuration is potentially unbalanced and cannot be used for rated games.", null);
							}

							if(!players.isSelected()) {
								throw new LocalizedException2("CustomizedNationsPossiblyUnfairETC[i18n]: Your customized nations and teams are possibly unbalanced and cannot be used for rated games.", null);
							}
							if(!settings.actionPointsLimited) {
								throw new LocalizedException2("CustomizedActionPointsUnfairETC[i18n]: Unlimited number of actions points cannot be used for rated games.", null);
							}
							// A publicly viewable game (flagH) with fog enabled is refused.
							if(gameSettings.flagH && settings.fogEnabled) {
								throw new LocalizedException2("PubliclyViewableNotPossibleETC[i18n]: Game cannot be set to publicly viewable unless it's either unrated or has fog of war turned off.", null);
							}
						}
					}

					DiscoveryCashierAdapter adapter = setupScreen.panel;
					MapModel model = setupScreen.model;
					// The snapshot is built from the game entry's name, not the typed name;
					// dispatch goes through the adapter holder's delegate, cast to StreamListener,
					// with an ActionHandler2 built on the adapter with byte 7.
					CompetitionRequest request = world.buildSnapshot(game.name);
					((StreamListener) ((DiscoveryCashierAdapter) adapter.holder).delegate).onData(new ActionHandler2(adapter, (byte) 7), model, world, rightPanelText, tileText, color, null, gameSettings, validator, request);
				} catch (Exception ex) {
					GdxUtils.showThrowablePopup(ex, null);
				}
			} else {
				// On the unnamed path, optionJ is forced off by the count of second alone, without
				// the form-type test.
				if(second.size >= 2) {
					settings.optionJ = Boolean.FALSE;
				}
				// Without a name, the world has no description or icon, and onData gets nulls and
				// color 0 for the form fields.
				GameWorld world = GameWorld.create(game, name, null, null, settings, condition);
				GameUtil.applyChanges(world, players, timeOffset, rate);
				DiscoveryCashierAdapter adapter = setupScreen.panel;
				MapModel model = setupScreen.model;
				CompetitionRequest request = world.buildSnapshot(game.name);
				((StreamListener) ((DiscoveryCashierAdapter) adapter.holder).delegate).onData(new ActionHandler2(adapter, (byte) 7), model, world, null, null, 0, null, null, null, request);
			}
			// Both context paths end here, so the hotseat code runs only when there is no context.
			return;
		}
		final PlayerSetupScreen hotseat = hotseatSetup;
		CoinsScreenBase countScreen = hotseat.screen;
		CoinsScreenBase playerScreen = hotseat.screen;
		// The dropdown index is zero-based, so index 2 means three players.
		final int playerCount = ((GameMapPanel) countScreen).list.selectedIndex + 1;
		ThemeEntry[] entries = new ThemeEntry[playerCount];
		for(int index = 0; index < ((GameMapPanel) playerScreen).list.selectedIndex + 1; index++) {
			GameMapPanel mapPanel = (GameMapPanel) playerScreen;
			NodeIndex player = mapPanel.layers[index];
			// Each row's name and gender choice are written into the panel's existing layer object
			// for that seat.
			player.name = mapPanel.rowPanels[index].getContent();
			player.rank = Gender.VALUES[mapPanel.dropdowns[index].selectedIndex];
			if(ClientState.session != null) {
				GameSettings saved = (GameSettings) ClientState.session.screenFactory;
				// Only the first four players are persisted, and save runs only when the stored
				// player differs from the new one.
				if(index < 4) {
					if(!player.equals(saved.players[index])) {
						saved.players[index] = player;
						saved.save();
					}
				} else {
					saved.getClass();
				}
			}
			// Each entry is built from the player and its seat index.
			entries[index] = ThemeEntry.createEntry(player, index);
		}
		boolean enabled = true;
		// A single human player with AI off, on a map where the playable count equals the nation
		// count, would be alone, so that case shows an error instead.
		if(playerCount != 1 || settings.aiEnabled || game.parent.getPlayableCount() != game.parent.getNationCount()) {
			// Selecting more hotseat players than the nations counted by players is refused with a
			// popup.
			if(playerCount > players.countNations()) {
				GdxUtils.showErrorPopup(Translator.instance.translate("ToManyPlayersInHotseatETC[i18n]: You have selected more hotseat players than there are nations in the game."), null);
				return;
			}
			GameWorld world = GameWorld.create(game, name, null, null, settings, condition);
			GameUtil.applyChanges(world, players, timeOffset, rate);
			GameSettings2 gameSettings;
			try {
				// The joining-rule settings are created from Long.MAX_VALUE and the player count;
				// a failure ends through Errors.throwMessage.
				gameSettings = JoiningTurnRule.create(Long.MAX_VALUE, playerCount, null);
			} catch (Exception e) {
				Errors.throwMessage("We should never get here. Coding error!?");
				return;
			}
			// flagH is true only when the panel has an options button and it is toggled, since
			// enabled is always true here.
			gameSettings.flagH = ((GameMapPanel) playerScreen).options == null || !((GameMapPanel) playerScreen).options.toggled ? false : enabled;
			DiscoveryCashierAdapter adapter = setupScreen.panel;
			// Hotseat dispatch passes the player entries and the settings, with no validator and
			// no snapshot.
			MapModel model = setupScreen.model;
			((StreamListener) ((DiscoveryCashierAdapter) adapter.holder).delegate).onData(new ActionHandler2(adapter, (byte) 7), model, world, null, null, 0, entries, gameSettings, null, null);
		} else {
			GdxUtils.showErrorPopup(Translator.instance.translate("EnableAIBecauseOnly1NationETC[i18n]: You need to enable the AI, otherwise you will be the one and only nation in the game."), null);
		}
	}
}
