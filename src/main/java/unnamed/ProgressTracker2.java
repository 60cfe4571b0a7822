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
	public Participant owner;
	public ImageResource renderer;

	public Settings2 queue;
	public TurnMarker currentStep;
	public BoundsRecord state;
	public SmallInt category;
	public long deadline;
	public boolean initialized;

	public ProgressTracker2(PlayKey key) {
		this.key = key;
		initialized = false;
	}

	@Override
	public final ComparableValueBox id() {
		return key;
	}

	@Override
	public final void attach(PictureProxy picture) {
		renderer = picture;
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

	public final String getDisplayName(Participant viewer) {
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
				// pairs vary independently; a negative mixed hash would give a negative index.
				args[0] = colors[hash % colors.length].label;
				int rest = hash / colors.length;
				Animal[] animals = Animal.ALL;
				args[1] = animals[rest % animals.length].label;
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
