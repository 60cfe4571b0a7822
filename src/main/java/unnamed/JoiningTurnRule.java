package unnamed;

/**
 * Turn settings holding the latest turn at which players may still join.
 */
public final class JoiningTurnRule extends AbstractSettings {

	/**
	 * The {@link TurnType} of these settings.
	 */
	public static final TurnType TYPE = new TurnType('M', (byte) 1);
	public static final TurnType instance = TYPE;

	/**
	 * The latest turn at which players may still join.
	 */
	public long limit;

	/**
	 * Creates and validates settings with the given latest joining turn.
	 *
	 * @throws LocalizedException2 if the settings don't pass validation.
	 */
	public static JoiningTurnRule create(long abs, long total, Long arr) throws LocalizedException2 {
		// The fields are set before validate(), so validation sees the final values.
		var newSettings = new JoiningTurnRule();
		newSettings.init(total, arr);
		newSettings.limit = abs;
		newSettings.validate();
		newSettings.adoptAliases();
		return newSettings;
	}

	/**
	 * Copies this rule's limit into the settings' limit, which the game handle and the game list
	 * read through GameSettings2 (this class's own field hides it), then end from it.
	 */
	@Override
	public final GameSettings2 adoptAliases() {
		super.limit = limit;
		return super.adoptAliases();
	}

	@Override
	public final Symbol getMode() {
		return TYPE;
	}

	@Override
	public final long getDuration(long e) {
		// Returns 1 for every input.
		return 1;
	}

	@Override
	public final void validate() throws LocalizedException2 {
		super.validate();
		// Zero is allowed, and only negative turns are rejected.
		if (limit<0x0L) {
			ExceptionHelper.throwUnchecked("Latest joining turn needs to be greater or equal to 0.");
		}
	}
}
