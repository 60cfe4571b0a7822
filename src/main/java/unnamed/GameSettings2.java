package unnamed;

/**
 * Stores constraints on a game.
 */
public abstract class GameSettings2 {
    public Long startDelay;
    public static final TypeCodec4 CONVERTER = new TypeCodec4((byte) 24);
    public long playerCount;
    public Long teamSize;
    public boolean flagE;
    public boolean flagF;
    public DateTime startTime;
    public boolean flagG;
    public boolean flagH;
    /** The flags the launch page reads (PageLauncher: whether the player cell goes with the pack request); nothing sets them yet. */
    public final SettingsFlags flags = new SettingsFlags();
    /**
     * Preset lengths in milliseconds, from 10 minutes (600000) through one hour up to seven days
     * (604800000).
     */
    public static final long[] PRESET_DURATIONS = new long[]
            {
                    10 * 60 * 1000L,
                    15 * 60 * 1000L,
                    20 * 60 * 1000L,
                    25 * 60 * 1000L,
                    30 * 60 * 1000L,
                    45 * 60 * 1000L,
                    3600 * 1000L,
                    24 * 3600 * 1000L,
                    2 * 24 * 3600 * 1000L,
                    3 * 24 * 3600 * 1000L,
                    4 * 24 * 3600 * 1000L,
                    5 * 24 * 3600 * 1000L,
                    6 * 24 * 3600 * 1000L,
                    7 * 24 * 3600 * 1000L
            };

    /** The same preset lengths under the name that the admin event editor picks the preparation time from. */
    public static final long[] PREP_TIMES = PRESET_DURATIONS;

    /**
     * The latest turn at which players may still join: a JoiningTurnRule's own limit, copied here
     * by adoptAliases (its field hides this one); no limit (Long.MAX_VALUE) for the other kinds.
     * The game handle reads it as limit, the joinable-game list as the end of the joining window.
     */
    public long limit = Long.MAX_VALUE, end = Long.MAX_VALUE;

    /**
     * The value that a competition form keeps in the legacy team slot (ClassicSettings.getValue:
     * the count given to init, the team size), under the name the tournament details show it by
     * after the form's name while current().hasValue(). Copied by adoptAliases.
     */
    public Long value;

    /**
     * The current step of the game these settings belong to (its record's currentStep, handed
     * over when the record takes over its fields); null for settings read or made without a game
     * record (the setup forms).
     */
    public TurnMarker phase;

    /**
     * Whether players may join the game (flagF; the setup forms and reset set it): the game handle
     * lets a join through only while it is set and the joining turn is not past, and the
     * joinable-game list drops games where it is not set. Copied by adoptAliases. Which of the two
     * flags that every form sets (flagE, flagF) is the join flag is a guess: flagE is the kill-auto
     * flag that infinite games must have off, and live never-ending matches can still be joined.
     */
    public boolean open, enabled;

    /**
     * Whether that step is past setup (phase.isStarted()), handed over with it; the sync section
     * reads it to tell a game that has not started.
     */
    public boolean started;

    /**
     * The game's current step, under the name that the game screen's sync section reads it by:
     * open while the game is in setup.
     */
    public final TurnMarker getPhase() {
        return phase;
    }

    /**
     * The game's current step, under the name that the incognito name check reads it by: active
     * while the turns run.
     */
    public final TurnMarker getState() {
        return phase;
    }

    public Symbol getMode() {
        return (UnitConstants.UNIT_U);
    }

    /** {@link #getMode()}, under the name that the game screen reads the kind by (competition or not). */
    public final Symbol get() {
        return getMode();
    }

    /** {@link #getMode()}, under the name that the match setup checks the game's kind by. */
    public final Symbol getData() {
        return getMode();
    }

    /** {@link #getMode()}, under the name that the joinable-game list checks live games by. */
    public final Symbol current() {
        return getMode();
    }

    /**
     * The game's join options, as the clan warning of a join checks them for a private game
     * (ActionHandler11 kind 17). Nothing sets them yet: plainest (not private).
     */
    public final GameJoinOptions options = new GameJoinOptions();

    public final GameJoinOptions getOptions() {
        return options;
    }

    /**
     * Copies the values into the names above (end = limit); a kind with its own joining limit
     * first copies it into limit. Called once the settings were made or read.
     */
    public GameSettings2 adoptAliases() {
        end = limit;
        value = teamSize;
        open = flagF;
        enabled = flagF;
        return this;
    }

    /**
     * The match settings that the multiplayer setup form makes: players may join until the given
     * turn (Long.MAX_VALUE for any time, 0 for setup only).
     */
    public static GameSettings2 create(Long lastJoinable, long playerCount, Long teamSize) throws LocalizedException2 {
        return JoiningTurnRule.create(lastJoinable.longValue(), playerCount, teamSize);
    }

    public final Symbol getType() {
        return getMode();
    }

    /** {@link #getMode()}, under the name that the offer pricing (TaskCallback kind 1) prices the game's form by. */
    public final Symbol getLevel() {
        return getMode();
    }

    /**
     * Returns the duration counted from the given time; unlimited by default.
     *
     * @param startingTime the time from when on to calculate the duration
     * @return a time duration in milliseconds
     */
    public long getDuration(long startingTime) {
        // Subclasses override this to give a finite limit.
        return Long.MAX_VALUE;
    }

    /**
     * Sets all constraints to a common default value.
     *
     * @param playerCount the supported number of players per session
     * @param teamSize    the size of a team (optional)
     */
    public final void reset(long playerCount, Long teamSize) {
        this.playerCount = playerCount;
        this.teamSize = teamSize;
        this.startTime = null;
        this.startDelay = null;
        flagE = true;
        flagF = true;
        flagG = false;
        flagH = false;
    }

    /**
     * Checks whether all the game settings are valid and can be applied in a game.
     *
     * @throws LocalizedException2 when the player count is out of range
     */
    public void validate() throws LocalizedException2 {
        long maxProfiles = 10000;
        // Accepts 0 through 10000 players, inclusive.
        if (this.playerCount < 0 || this.playerCount > maxProfiles) {
            throw new LocalizedException2("PlayerSizeNeedsToBeBetweenXAndYETC[i18n]: Player count needs to be between {0} and {1}.", new Object[]{0L, maxProfiles});
        } else if (this.teamSize != null && this.teamSize <= 0) {
            ExceptionHelper.throwUnchecked("TeamSizeNeedsToBeGreater0ETC[i18n]: Team size needs to be greater than 0.");
        } else if (this.startTime != null && this.startDelay != null && this.startDelay == 0) {
            ExceptionHelper.throwUnchecked("StartTimeWithDirectAutoStartETC[i18n]: Start time cannot be set if game is started right away.");
        }
    }

    /**
     * Brings the values into their final form before a form is checked or stored, under the name
     * that the admin editors (SettingsPage readQuickJoinEntry / readEvent) call: adoptAliases.
     */
    public final void normalize() {
        adoptAliases();
    }

    @Override
    public final String toString() {
        return getMode().toString();
    }
}
