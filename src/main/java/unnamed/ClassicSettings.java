package unnamed;

/**
 * Competition settings stored under the 'c' prefix: leagues (DurationRange), tournaments
 * (GameConfig2) and the dummy for unknown kinds (UnitConstants). DEFAULT_OPTIONS reads and writes
 * the concrete kind by its mode character.
 */
public abstract class ClassicSettings extends GameSettings2 {

	public static final TypeCodec4 DEFAULT_OPTIONS = new TypeCodec4((byte) 26);

	/**
	 * The start time (null for none) under the name that the tournament panel reads: an open
	 * competition with a start time starts on its own at that time. Copied by adoptAliases.
	 */
	public DateTime deadline;

	/** Copies the start time into {@link #deadline}, then the base names. */
	@Override
	public GameSettings2 adoptAliases() {
		deadline = startTime;
		return super.adoptAliases();
	}

	/**
	 * Sets the player count and the optional count passed with it, as {@link #reset(long, Long)}
	 * does.
	 */
	public final void init(long playerCount, Long count) {
		reset(playerCount, count);
	}

	/**
	 * The team size, or null when players play alone.
	 */
	public final Long getTeamSize() {
		return teamSize;
	}

	/**
	 * The number of rounds that the given number of players needs: one, unless a kind plays its
	 * players through several rounds (tournaments).
	 */
	public long getRoundCount(long playerCount) {
		return 1L;
	}

	/**
	 * The count given to {@link #init(long, Long)}, or null when none was given.
	 */
	public final Long getGroupCount() {
		return teamSize;
	}

	/**
	 * The value that this kind stores in the legacy team slot of the settings stream: the count
	 * given to {@link #init(long, Long)}.
	 */
	public final Long getValue() {
		return getGroupCount();
	}

	/** Sets the player count and the team count, as {@link #init(long, Long)} does; the admin tournament editor's name. */
	public final void setSize(long playerCount, Long teamCount) {
		init(playerCount, teamCount);
	}
}
