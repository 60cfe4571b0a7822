package unnamed;

// Join restrictions of a game: ranks, levels, limits and clan rules, with texts describing them.
public final class PlayerRestriction {

	public static final TypeCodec FACTORY = new TypeCodec((byte) 1);
	public boolean noRanked;
	public boolean noUnranked;
	public boolean noClans;
	public Long minRank;
	public Long maxRank;
	public Milliseconds minLevel;
	public Milliseconds maxLevel;
	public Long minLimit;
	public Long maxLimit;
	public Long clanLimit;
	public boolean clanMode;

	// Describes the clan limit
	public final String describeClanLimit() {
		AppLocale o = AppLocale.getCurrent();
		boolean clanMode = this.clanMode;
		Long clanLimit = this.clanLimit;
		boolean limitForm = clanMode;
		if (limitForm) {
			// In clan mode, null means no limit and 0 means no clans; any other value is shown as
			// a per-clan maximum.
			boolean fanfareMode = clanLimit == null;
			if (fanfareMode) return Localizer.instance.getFor(o, "noClanLimit[i18n]: no clan limit");
			fanfareMode = clanLimit == 0;
			return fanfareMode ? Localizer.instance.getFor(o, "noClans[i18n]: no clans") : Localizer.instance.format(o, "maxXPerClan[i18n]: max. {0} per clan", new Object[]{clanLimit});
		} else {
			boolean limitForm0 = clanLimit == null;
			// This text is taken for o, like the other branches.
			if (limitForm0) return Localizer.instance.getFor(o, "clanOnly[i18n]: clan only");
			return Localizer.instance.format(o, "clanOnlyMaxX[i18n]: clan only: max. {0}", new Object[]{clanLimit});
		}
	}

	// Whether at most one player per clan is allowed
	public final boolean isSingleClan() {
		Long n = clanLimit;
		boolean sca;
		// A null limit counts as unlimited, and limits of 0 or 1 count as single-clan.
		return sca = n != null && n <= 1;
	}

	// Describes the rank range; null when there is none
	public final String describeRank() {
		Long min = minRank;
		Long max = this.maxRank;
		// A minimum of Long.MAX_VALUE marks the game as unranked, and a maximum of Long.MAX_VALUE
		// counts as having no upper bound.
		boolean a = min != null && min.longValue() >= Long.MAX_VALUE;
		if (a) return Localizer.instance.get("unranked[i18n]: unranked");
		a = minRank != null && max != null && max < Long.MAX_VALUE;
		// intValue truncates ranks above the int range, so a rank of 2^32 + 5 would show as 5.
		if (a) return minRank.intValue() + ".-" + maxRank.intValue() + ".";
		a = minRank != null;
		if (a) return "\u2265 " + minRank.intValue() + ".";
		a = max != null && max < Long.MAX_VALUE;
		return a ? "\u2264 " + max.intValue() + "." : null;
	}

	// Describes the level range; null when there is none
	public final String describeLevel() {
		Milliseconds min = minLevel;
		Milliseconds max = maxLevel;
		boolean lma = min != null && max != null;
		// Levels are converted to int with the same truncation.
		if (lma) return (int) (long) min.getValue() + "-" + (int) (long) maxLevel.getValue();
		boolean lmb = min != null;
		if (lmb) return "\u2265 " + (int) (long) min.getValue();
		lmb = max != null;
		return lmb ? "\u2264 " + (int) (long) maxLevel.getValue() : null;
	}

	// Restriction without limits, clan mode enabled
	public static PlayerRestriction createDefault() {
		PlayerRestriction instance = new PlayerRestriction();
		instance.noRanked = false;
		instance.noUnranked = false;
		instance.noClans = false;
		instance.minRank = null;
		instance.maxRank = null;
		instance.minLevel = null;
		instance.maxLevel = null;
		instance.minLimit = null;
		instance.maxLimit = null;
		instance.clanLimit = null;
		// Default clanMode is true, so with a null limit describeClanLimit returns the
		// no-clan-limit text.
		instance.clanMode = true;
		return instance;
	}

	/** A restriction without limits, as createDefault makes it; the admin editors' name. */
	public static PlayerRestriction create() {
		return createDefault();
	}
}
