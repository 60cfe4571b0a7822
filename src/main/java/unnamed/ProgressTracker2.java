package unnamed;

/**
 * Equality and hash depend only on key, so mutable fields may change without breaking use in
 * hashed collections.
 */
public final class ProgressTracker2 implements Identifiable, StateHolder {
	public static final TypedCodec3 CODEC = new TypedCodec3((byte) 12);
	public static final TypedCodec3 BUFFER_FORMAT_RAW = CODEC;

	public final PlayKey key;
	public String label, caption, tooltip;

	public GameSettings2 config;
	public CompetitionRequest clock;
	public long lastUpdate;

	public int index;
	public MapTexture color;
	public DateTime titleText, primaryText, subtitleText, secondaryText;
	public boolean enabled;
	public PlanningType mode;
	public MapTexture owner;
	public ImageResource renderer;

	public Settings2 queue;
	public TurnMarker currentStep;
	public BoundsRecord state;
	public SmallInt category;
	public long deadline;
	public boolean initialized;

	/*
	 * The same values under the names that the game screens, the handle and the list filters read
	 * them by (they knew this record as the game's segment record). They are copies, taken over
	 * from the fields above by adoptAliases once the record has been read.
	 */
	/** The key: the play key the purchase requests send, the value the kick request sends. */
	public PlayKey playKey, value;
	/** The owner's user key (color): the rating list compares the player's profile key with it. */
	public MapTexture ownerKey;
	/** The description shown under the bold name in the game's header (tooltip). */
	public String title, displayName;
	/** The game's picture (renderer), shown beside its name in the game's header. */
	public ImageResource thumbnail, region;
	/**
	 * The current step (currentStep): open while in setup, so registration and the join buttons
	 * follow it; the list filter reads it as the source of the record's phase.
	 */
	public TurnMarker status, registration, flag, source;
	/** The same step, as the delete dialog asks whether it is set (still in setup) to delete the game directly. */
	public TurnMarker lastActiveTime;
	/** The current turn of the step (currentStep.turn), checked against the latest joining turn. */
	public long lastTick, position;
	/**
	 * The game's settings (config): the list filter reads its latest joining turn as the end of the
	 * joining window; the match setup checks by it that the game is of match type; the clan warning
	 * of the join checks its options for a private game.
	 */
	public GameSettings2 window, model, setup;
	/** The deletion flag, read first from the record (initialized): removed games are dropped from lists. */
	public boolean removed;
	/** When the game's name was last edited (the rename dialog sets it before it sends the edit). */
	public DateTime modified;
	/** The game's room and key, as the game links open it (set by the game's handle). */
	public GameAddress address;
	/**
	 * What the last accepted edit of the game (LoadCallback4) set: its name, as the game's link
	 * is built with it, its description, picture, version and label.
	 */
	public String name, path;
	public ImageResource type;
	public int version;
	/**
	 * Whether the player has activated the game on this device (the game panel's switch sets it,
	 * MultiListener2.onValueChanged): the start action then opens the game's page instead of
	 * starting it again. Not stored by the codec.
	 */
	public boolean active;
	/** The player's note on the game, as the notes screen edits it. Not stored by the codec. */
	public String note;
	/** When the note was last changed and first made, as the notes screen shows them. Not stored by the codec. */
	public DateTime updated, created;

	public ProgressTracker2(PlayKey key) {
		this.key = key;
		initialized = false;
		adoptAliases();
	}

	/**
	 * Copies the fields into the names above; call it whenever the record's fields were set, as
	 * the reader does after reading one.
	 */
	public final ProgressTracker2 adoptAliases() {
		playKey = key;
		value = key;
		ownerKey = color;
		owner = color;
		title = tooltip;
		displayName = tooltip;
		thumbnail = renderer;
		region = renderer;
		status = currentStep;
		registration = currentStep;
		flag = currentStep;
		source = currentStep;
		lastActiveTime = currentStep;
		// A record without a step (not read yet) counts as being at turn 0.
		lastTick = currentStep != null ? currentStep.turn : 0L;
		position = lastTick;
		window = config;
		model = config;
		setup = config;
		// The settings carry the game's step too: the sync section and the incognito name check
		// read it from there.
		if (config != null) {
			config.phase = currentStep;
			config.started = currentStep != null && currentStep.isStarted();
		}
		removed = initialized;
		// The options record holds the game's queued steps under the name the sync section reads
		// them by (BoundsRecord.moves): a copy of the queue's entries, as the names above are copies.
		if (state != null) {
			state.moves.clear();
			if (queue != null && queue.state != null) {
				for (int i = 0; i < queue.state.size; i++) {
					state.moves.add((QueueItem) queue.state.get(i));
				}
			}
		}
		return this;
	}

	/**
	 * The game's title as a translation key: its own label, or the room's title (may be null) for a
	 * game that has no label of its own.
	 */
	public final String formatTitle(String roomTitle) {
		return label == null || label.isEmpty() ? roomTitle : label;
	}

	/** formatTitle, under the name that the competition screens call it by with the room's title. */
	public final String resolveName(String roomTitle) {
		return formatTitle(roomTitle);
	}

	/**
	 * getDisplayName, under the name that the purchase requests describe the game by; the viewer is
	 * a user key, as the owner's (color) is.
	 */
	public final String describe(MapTexture viewer) {
		return getDisplayName(viewer);
	}

	/**
	 * getDisplayName, under the name that the tournament notice reads the game's name key by for
	 * the local user.
	 */
	public final String getNameKey(MapTexture viewer) {
		return getDisplayName(viewer);
	}

	@Override
	public final ComparableValueBox id() {
		return key;
	}

	@Override
	public final void attach(PictureProxy picture) {
		renderer = picture;
		// The picture comes after the record was read: its names follow it.
		thumbnail = picture;
		region = picture;
	}

	@Override
	public final ImageResource getState() {
		return renderer;
	}

	@Override
	public final int hashCode() {
		return key == null ? 0 : key.hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof ProgressTracker2) {
			ProgressTracker2 other = (ProgressTracker2) obj;
			// Two trackers with null keys are equal, matching the zero hash code.
			return key == null ? other.key == null : key.equals(other.key);
		} else {
			return false;
		}
	}

	@Override
	public final String toString() {
		AppLocale ml = AppLocale.getCurrent();
		return LogSettings.logger.localize(ml, label);
	}

	public final String getDisplayName(MapTexture viewer) {
		GameSettings2 settings = config;
		// Incognito names apply only while the settings state is active; otherwise the plain label
		// shows.
		if (settings.flagG && settings.getState().isActive()) {
			if (viewer == null) {
				return "Incognito[i18n]: Incognito";
			}
			// The owner always sees the real label; other viewers get a color and animal alias.
			if (!viewer.equals(this.owner)) {
				Object[] args = new Object[2];
				// a stable color and animal pair per key and viewer
				int hash = GameUtils.mixHashes(key.hashCode(), viewer.hashCode());
				IncognitoColor[] colors = IncognitoColor.VALUES;
				// The low part of the hash picks the color and the quotient picks the animal, so
				// pairs vary independently; floorMod keeps both indices non-negative.
				args[0] = colors[Math.floorMod(hash, colors.length)].label;
				int rest = hash / colors.length;
				Animal[] animals = Animal.ALL;
				args[1] = animals[Math.floorMod(rest, animals.length)].label;
				return Messages.format("IncognitoColorXAnimalY[i18n]: Incognito: \"{0} {1}\"", args);
			}
			return label;
		}
		return label;
	}

	public final String formatProgress() {
		final AppLocale ml = AppLocale.getCurrent();
		TurnMarker step = currentStep;
		// The step value is read before the switch, so a null currentStep fails here for every
		// type.
		final long duration = config.getDuration(lastUpdate), pc = step.turn;
		StringBuilder sb;
		switch (step.type) {
			case INIT:
				return "S";
			case LIVE:
				// Long.MAX_VALUE means no duration limit, so only the count is shown.
				if (duration == Long.MAX_VALUE) {
					return String.valueOf(pc);
				} else {
					return String.valueOf(pc) + " / " + String.valueOf(duration);
				}
			case OVER:
				sb = new StringBuilder();
				return UiUtils.appendTranslated(LogSettings.logger, ml, "Finished[i18n]: Finished",
						sb.append(String.valueOf(pc)).append(" - "));
			default:
				// Unknown step types throw; the null return only satisfies the compiler.
				ThrowHelper.throwWithMessage(step.type, "Step type not implemented: ");
				return null;
		}
	}
}
