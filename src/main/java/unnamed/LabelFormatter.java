/*
 * Builds coloured rich-text badges for a game's player mode and format, and snapshots the settings
 * they depend on. The static block composes every badge once from a background colour, padding
 * characters and a word. formatState picks one mode badge and appends at most one format suffix.
 * formatFor and create derive the same flags from game settings, restrictions and a competition
 * request. The alias fields below the static block expose the badges under further names.
 */
package unnamed;

public final class LabelFormatter extends LogSettings {
	public static final PayloadCodec CODEC;
	public static final String NARROW_SPACE;
	public static final String PAD;
	public static final String CLAN_SHORT;
	public static final String CLAN_SHORT_DARK;
	public static final String CLAN_LONG;
	public static final String CLAN_LONG_DARK;
	public static final String LONE;
	public static final String LONE_DARK;
	public static final String SOLE;
	public static final String SOLE_DARK;
	public static final String GANG;
	public static final String GANG_DARK;
	public static final String HERD;
	public static final String HERD_DARK;
	public static final String DUEL_SUFFIX;
	public static final String TEAM_SUFFIX;
	public static final String HUGE_SUFFIX;
	public static final String SOLO_TAG;
	public static final String TEAM_TAG;
	public static final String DUEL_TAG;
	public static final String GANG_TAG;
	public static final String FAST_TAG;
	public static final String SLOW_TAG;
	public static final String USER_TAG;
	public static final String CLAN_TAG;
	public static final String BOTS_TAG;
	public Attr owner;
	public PlayKey state;
	public GameLink settings;
	public String title;
	public boolean flagG;
	public boolean rulesA;
	public boolean rulesB;
	public boolean sponsorA;
	public boolean sponsorB;
	public boolean sponsorMaxRank;
	public TimingLimit timingLimit;
	public long startTime;
	public long endTime;
	public long playerCount;
	/**
	 * Holds Long.MAX_VALUE when the requirements set no clan limit.
	 */
	public long clanLimit;
	/**
	 * True when the requirements' clanMode is off, the same inversion formatFor passes as its clan
	 * flag.
	 */
	public boolean clansAllowed;
	public boolean timeLimitIsTwo;
	public boolean hasLastTurn;

	/**
	 * Copies each input into a new formatter at once, so later changes to the passed objects do
	 * not reach it. A null clan limit becomes Long.MAX_VALUE, and timeLimitIsTwo and hasLastTurn
	 * reduce the request to the flags that formatFor passes as duel and team.
	 */
	public static LabelFormatter create(Attr attr, PlayKey key, GameLink link, String title, GameOptionsValidator options, GameSettings2 gameSettings, CompetitionRequest request, long startTime, long endTime) {
		LabelFormatter formatter = new LabelFormatter();
		formatter.owner = attr;
		formatter.state = key;
		formatter.settings = link;
		formatter.title = title;
		formatter.flagG = gameSettings.flagG;
		Rules rules = options.rules;
		formatter.rulesA = rules.enabled;
		formatter.rulesB = rules.strict;
		formatter.sponsorA = options.sponsorship.isEnabled();
		formatter.sponsorB = options.sponsorship.isRequired();
		formatter.sponsorMaxRank = options.sponsorship.maxRank;
		formatter.timingLimit = request.settings;
		formatter.startTime = startTime;
		formatter.endTime = endTime;
		formatter.playerCount = gameSettings.playerCount;
		Long limit = options.requirements.clanLimit;
		long clanLimit;
		if (limit != null) {
			clanLimit = limit.longValue();
		} else {
			clanLimit = Long.MAX_VALUE;
		}

		formatter.clanLimit = clanLimit;
		formatter.clansAllowed = !options.requirements.clanMode;
		formatter.timeLimitIsTwo = request.timeLimit == 2L;
		formatter.hasLastTurn = request.lastTurn != null;
		return formatter;
	}

	/**
	 * Chooses the mode badge and then the suffix; compact selects the one-letter form of each
	 * mode. With clan set, the short clan badge is used when any format flag is set or count is at
	 * most 1, and the long one otherwise. Without clan, count 0 gives LONE, 1 gives SOLE, and
	 * larger counts give GANG unless a format flag is set, in which case they give HERD. Example:
	 * count 5, clan false, team true, compact false gives HERD, then PAD, then TEAM_SUFFIX.
	 */
	public static String formatState(long count, boolean clan, boolean duel, boolean team, boolean huge, boolean compact) {
		String label;
		label67:
		{
			if (clan) {
				if (duel || team || huge || count <= 1L) {
					if (compact) {
						label = CLAN_SHORT_DARK;
						break label67;
					}

					label = CLAN_SHORT;
					break label67;
				}

				if (compact) {
					label = CLAN_LONG_DARK;
					break label67;
				}

				label = CLAN_LONG;
			} else if (count == 0L) {
				if (compact) {
					label = LONE_DARK;
				} else {
					label = LONE;
				}
			} else if (count == 1L) {
				if (compact) {
					label = SOLE_DARK;
				} else {
					label = SOLE;
				}
			} else if (!duel && !team && !huge) {
				if (compact) {
					label = GANG_DARK;
				} else {
					label = GANG;
				}
			} else if (compact) {
				label = HERD_DARK;
			} else {
				label = HERD;
			}
		}

		// Only one suffix is ever added, with duel taking precedence over team and team over huge.
		// When no flag is set, the mode badge is returned alone.
		String pad = PAD;
		String suffix;
		if (duel) {
			suffix = DUEL_SUFFIX;
			return (new StringBuilder()).append(label).append(pad).append(suffix).toString();
		} else if (team) {
			suffix = TEAM_SUFFIX;
			return (new StringBuilder()).append(label).append(pad).append(suffix).toString();
		} else {
			return huge ? (new StringBuilder()).append(label).append(pad).append(HUGE_SUFFIX).toString() : label;
		}
	}

	/** A translated key followed by a suffix, as Formatter.format builds it. */
	public static String formatMessage(Localizer localizer, String key, StringBuilder builder, String suffix) {
		return Formatter.format(localizer, key, builder, suffix);
	}

	/**
	 * A missing clan limit counts as Long.MAX_VALUE, so it falls in the "many" branch. Duel means
	 * a time limit of exactly 2, team means a last turn is set, and huge means at least 1000
	 * players. Example: clanMode false with no limit and no flags yields the long clan badge.
	 */
	public static String formatFor(GameSettings2 gameSettings, PlayerRestriction restriction, CompetitionRequest request, boolean compact) {
		Long limit = restriction.clanLimit;
		return formatState(limit != null ? limit.intValue() : Long.MAX_VALUE, !restriction.clanMode, request.timeLimit == 2L, request.lastTurn != null, gameSettings.playerCount >= 1000L, compact);
	}

	static {
		// The narrow space is the no-break space U+202F. It separates each padding character from
		// the word inside every badge.
		CODEC = new PayloadCodec((byte) 10);
		char space = '\u202f';
		NARROW_SPACE = String.valueOf(space);
		space = GameUtil.widthToChar(4);
		PAD = String.valueOf(space);
		char prefix = GameUtil.widthToChar(5);
		// Each badge wraps the padding character, the narrow space and an inner coloured run of
		// word, narrow space and padding in a background colour. The full-word and one-letter
		// forms of a mode share a background but use different padding widths.
		String text = (new StringBuilder()).append("CLAN").append('\u202f').append(GameUtil.widthToChar(5)).toString();
		Context4 context = ClientContext.instance;
		CLAN_SHORT = AppContext.withBackground(-9965278, (new StringBuilder()).append(prefix).append('\u202f').append(AppContext.withColor(-16777216, text)).toString());
		prefix = GameUtil.widthToChar(2);
		text = (new StringBuilder()).append("C").append('\u202f').append(GameUtil.widthToChar(2)).toString();
		CLAN_SHORT_DARK = AppContext.withBackground(-9965278, (new StringBuilder()).append(prefix).append('\u202f').append(AppContext.withColor(-16777216, text)).toString());
		CLAN_LONG = AppContext.withBackground(-15562734, (new StringBuilder()).append(GameUtil.widthToChar(5)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("CLAN").append('\u202f').append(GameUtil.widthToChar(5)).toString())).toString());
		CLAN_LONG_DARK = AppContext.withBackground(-15562734, (new StringBuilder()).append(GameUtil.widthToChar(2)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("C").append('\u202f').append(GameUtil.widthToChar(2)).toString())).toString());
		LONE = AppContext.withBackground(-4144960, (new StringBuilder()).append(GameUtil.widthToChar(4)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("LONE").append('\u202f').append(GameUtil.widthToChar(4)).toString())).toString());
		LONE_DARK = AppContext.withBackground(-4144960, (new StringBuilder()).append(GameUtil.widthToChar(4)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("L").append('\u202f').append(GameUtil.widthToChar(4)).toString())).toString());
		SOLE = AppContext.withBackground(-737747, (new StringBuilder()).append(GameUtil.widthToChar(8)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("SOLE").append('\u202f').append(GameUtil.widthToChar(8)).toString())).toString());
		SOLE_DARK = AppContext.withBackground(-737747, (new StringBuilder()).append(GameUtil.widthToChar(3)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("S").append('\u202f').append(GameUtil.widthToChar(3)).toString())).toString());
		// GANG and its compact form have no padding characters, only the narrow spaces.
		GANG = AppContext.withBackground(-42235, (new StringBuilder()).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("GANG").append('\u202f').toString())).toString());
		GANG_DARK = AppContext.withBackground(-42235, (new StringBuilder()).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("G").append('\u202f').toString())).toString());
		HERD = AppContext.withBackground(-2031361, (new StringBuilder()).append(GameUtil.widthToChar(3)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("HERD").append('\u202f').append(GameUtil.widthToChar(3)).toString())).toString());
		HERD_DARK = AppContext.withBackground(-2031361, (new StringBuilder()).append(GameUtil.widthToChar(1)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("H").append('\u202f').append(GameUtil.widthToChar(1)).toString())).toString());
		DUEL_SUFFIX = AppContext.withBackground(-2039584, (new StringBuilder()).append(GameUtil.widthToChar(6)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("DUEL").append('\u202f').append(GameUtil.widthToChar(6)).toString())).toString());
		TEAM_SUFFIX = AppContext.withBackground(-2039584, (new StringBuilder()).append(GameUtil.widthToChar(4)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("TEAM").append('\u202f').append(GameUtil.widthToChar(4)).toString())).toString());
		HUGE_SUFFIX = AppContext.withBackground(-2039584, (new StringBuilder()).append(GameUtil.widthToChar(2)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("HUGE").append('\u202f').append(GameUtil.widthToChar(2)).toString())).toString());
		// The tag set uses a second text colour on a shared background, except GANG_TAG, which
		// uses that colour as its background instead.
		SOLO_TAG = AppContext.withBackground(-13619152, (new StringBuilder()).append(GameUtil.widthToChar(4)).append('\u202f').append(AppContext.withColor(-7303024, (new StringBuilder()).append("SOLO").append('\u202f').append(GameUtil.widthToChar(3)).toString())).toString());
		TEAM_TAG = AppContext.withBackground(-13619152, (new StringBuilder()).append(GameUtil.widthToChar(4)).append('\u202f').append(AppContext.withColor(-7303024, (new StringBuilder()).append("TEAM").append('\u202f').append(GameUtil.widthToChar(4)).toString())).toString());
		DUEL_TAG = AppContext.withBackground(-13619152, (new StringBuilder()).append(GameUtil.widthToChar(6)).append('\u202f').append(AppContext.withColor(-7303024, (new StringBuilder()).append("DUEL").append('\u202f').append(GameUtil.widthToChar(6)).toString())).toString());
		GANG_TAG = AppContext.withBackground(-7303024, (new StringBuilder()).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("GANG").append('\u202f').toString())).toString());
		FAST_TAG = AppContext.withBackground(-10461088, (new StringBuilder()).append(GameUtil.widthToChar(9)).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("FAST").append('\u202f').append(GameUtil.widthToChar(9)).toString())).toString());
		SLOW_TAG = AppContext.withBackground(-10461088, (new StringBuilder()).append('\u202f').append(AppContext.withColor(-16777216, (new StringBuilder()).append("SLOW").append('\u202f').toString())).toString());
		USER_TAG = AppContext.withBackground(-13619152, (new StringBuilder()).append(GameUtil.widthToChar(2)).append('\u202f').append(AppContext.withColor(-7303024, (new StringBuilder()).append("USER").append('\u202f').append(GameUtil.widthToChar(2)).toString())).toString());
		CLAN_TAG = AppContext.withBackground(-13619152, (new StringBuilder()).append('\u202f').append(AppContext.withColor(-7303024, (new StringBuilder()).append("CLAN").append('\u202f').toString())).toString());
		BOTS_TAG = AppContext.withBackground(-13619152, (new StringBuilder()).append(GameUtil.widthToChar(1)).append('\u202f').append(AppContext.withColor(-7303024, (new StringBuilder()).append("BOTS").append('\u202f').append(GameUtil.widthToChar(1)).toString())).toString());
	}

	// The badges under the names that the ranking help and the matchmaking selector read. They
	// follow the static block, so they take its values. A category's tag prefix is its one-letter
	// badge and its tag name the full word.
	public static final String loneTagPrefix = LONE_DARK;
	public static final String loneTagName = LONE;
	public static final String soloTagPrefix = SOLE_DARK;
	public static final String soloTagName = SOLE;
	public static final String bandTagPrefix = HERD_DARK;
	public static final String bandTagName = HERD;
	public static final String gangTagPrefix = GANG_DARK;
	public static final String gangTagName = GANG;
	/**
	 * clanTag names point to the short clan badges, and clanBadTag names to the long ones that
	 * formatState picks for a count above 1 with no format flag.
	 */
	public static final String clanTagPrefix = CLAN_SHORT_DARK;
	public static final String clanTagName = CLAN_SHORT;
	public static final String clanBadTagPrefix = CLAN_LONG_DARK;
	public static final String clanBadTagName = CLAN_LONG;
	public static final String dualTag = DUEL_SUFFIX;
	public static final String teamTag = TEAM_SUFFIX;
	public static final String hugeTag = HUGE_SUFFIX;
	public static final String soloLabel = SOLO_TAG;
	public static final String teamLabel = TEAM_TAG;
	public static final String duelLabel = DUEL_TAG;
	public static final String gangLabel = GANG_TAG;
	public static final String fastLabel = FAST_TAG;
	public static final String slowLabel = SLOW_TAG;
	public static final String userLabel = USER_TAG;
	public static final String clanLabel = CLAN_TAG;
	public static final String botLabel = BOTS_TAG;
	/**
	 * These three are second aliases of the user, clan and bots tags, so each pair holds the same
	 * string.
	 */
	public static final String PEER_LABEL = USER_TAG;
	public static final String CLAN_LABEL = CLAN_TAG;
	public static final String UNIT_LABEL = BOTS_TAG;
	// The label keys of the match-type rating records (AchievementIds): one per match type for the
	// short window, and the same key with the separator and the long suffix for the long window.
	// They carry no [i18n] marker, so the translator shows them as they are.
	public static final String SOLO_KEY = "Solo";
	public static final String GANG_KEY = "Gang";
	public static final String DUEL_KEY = "Duel";
	public static final String TEAM_KEY = "Team";
	/**
	 * Example: the long-window key for solo is "Solo" + " " + "(Long)", which gives "Solo (Long)".
	 */
	public static final String KEY_SEPARATOR = " ";
	public static final String LONG_SUFFIX = "(Long)";
	/** The badge that the fast-tournament notices put before "tournament". */
	public static final String GAME_NAME = FAST_TAG;


}
