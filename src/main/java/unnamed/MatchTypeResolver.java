/*
 * Maps a match's settings to a display colour code. resolveColor classifies the match as duel,
 * team, gang or solo, and colorForType turns that kind plus a highlight flag into one of eight
 * SmallInt constants: 200 to 250 when highlighted, 300 to 350 otherwise.
 */
package unnamed;

public final class MatchTypeResolver
{
	public static final SmallInt colorSoloHighlight =
			SmallInt.valueOf(200);

	public static final SmallInt colorGangHighlight =
			SmallInt.valueOf(210);

	public static final SmallInt colorDuelHighlight =
			SmallInt.valueOf(220);

	public static final SmallInt colorTeamHighlight =
			SmallInt.valueOf(250);

	public static final SmallInt colorSolo =
			SmallInt.valueOf(300);

	public static final SmallInt colorGang =
			SmallInt.valueOf(310);

	public static final SmallInt colorDuel =
			SmallInt.valueOf(320);

	public static final SmallInt colorTeam =
			SmallInt.valueOf(350);

	public final MatchConfig config;

	/**
	 * The registered match-type colours in registration order, with their label keys: one view of
	 * config that the rating screens, the matchmaking selector and the credential request read
	 * under these names.
	 */
	public final DiscoveryCashierAdapter categories;
	/**
	 * entries, registry and values are the same object as categories, so all four names reach one
	 * adapter over config.
	 */
	public final DiscoveryCashierAdapter entries;
	public final DiscoveryCashierAdapter registry;
	public final DiscoveryCashierAdapter values;

	public MatchTypeResolver()
	{
		MatchConfig newConfig = new MatchConfig();
		newConfig.entries = new KeyedSortedCollection(8, (byte) 1);
		this.config = newConfig;
		this.categories = new DiscoveryCashierAdapter(newConfig, null, (byte) 30);
		this.entries = this.categories;
		this.registry = this.categories;
		this.values = this.categories;
	}

	/**
	 * Translates given match type to associated color.
	 */
	public static SmallInt colorForType(GameMode2 type, boolean highlighted)
	{
		// Ordinals 0 to 3 select solo, gang, duel and team; any other ordinal goes to
		// Checks.unsupported, and null is returned if that call returns.
		switch (type.ordinal())
		{
			case 0:
				return highlighted ? colorSoloHighlight : colorSolo;

			case 1:
				return highlighted ? colorGangHighlight : colorGang;

			case 2:
				return highlighted ? colorDuelHighlight : colorDuel;

			case 3:
				return highlighted ? colorTeamHighlight : colorTeam;

			default:
			{
				Checks.unsupported(type, "Type not implemented: ");
				return null;
			}
		}
	}

	public final SmallInt resolveColor(GameSettings2 settings, PlayerRestriction rules,
			CompetitionRequest competition)
	{
		boolean gangRestricted = false;

		// Gang colouring needs all three tests to fail: the clan limit is absent or at least 2,
		// the time limit is not 2, and there are fewer than 1000 players.
		if ((rules.clanLimit != null && rules.clanLimit < 2L) || competition.timeLimit == 2L
				|| settings.playerCount >= 1000L)
		{
			gangRestricted = false;
		}
		else
		{
			gangRestricted = true;
		}

		boolean highlighted = ShortEnum.of(competition.settings.span)
				.isHighlighted();
		SmallInt col;

		// Checks run in priority order: duel, then team when a last turn is set, then gang, then
		// solo. Example: clan limit 5, time limit 3, 12 players and no last turn give gang, which
		// is 310, or 210 when highlighted.
		if (competition.timeLimit == 2L)
		{
			col = colorForType(GameMode2.DUEL, highlighted);
		}
		else if (competition.lastTurn != null)
		{
			col = colorForType(GameMode2.TEAM, highlighted);
		}
		else if (gangRestricted)
		{
			col = colorForType(GameMode2.GANG, highlighted);
		}
		else
		{
			col = colorForType(GameMode2.SOLO, highlighted);
		}

		return col;
	}
}
