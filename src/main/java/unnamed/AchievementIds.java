/*
 * Builds a MatchTypeResolver once, during class initialization, and publishes it as store2. It
 * then creates the ComparableValue constants below from fixed id strings. The resolver's config
 * holds eight MessageRecords, two for each of four match kinds. One pairs the kind's highlight
 * color with its bare key and 3628800000 ms. The other pairs the plain color with the key plus
 * separator and long suffix and 13392000000 ms. After registration the two solo records are
 * fetched again and adjusted in place.
 */
package unnamed;

public final class AchievementIds extends StatisticsBase {

	public static final MatchTypeResolver store2;

	static {

		// Kept in a local and assigned to store2 only at the end, so all eight puts and the solo
		// edits are done before the field is set.
		MatchTypeResolver resolver = new MatchTypeResolver();
		SmallInt soloHighlight = MatchTypeResolver.colorSoloHighlight;
		String soloKey = LabelFormatter.SOLO_KEY;
		// 42 days
		MessageRecord record = MessageRecord.create(soloHighlight, soloKey, 3628800000L);
		MatchConfig config = resolver.config;
		// Each record is stored under its own source value, and the gets further down look the
		// solo records up by the color passed to create; a later put with an equal source would
		// replace the earlier entry.
		config.entries.putValue(record.source, record);
		SmallInt solo = MatchTypeResolver.colorSolo;
		String separator = LabelFormatter.KEY_SEPARATOR;
		String longSuffix = LabelFormatter.LONG_SUFFIX;
		// 155 days
		record = MessageRecord.create(solo, soloKey + separator + longSuffix, 13392000000L);
		config.entries.putValue(record.source, record);
		SmallInt gangHighlight = MatchTypeResolver.colorGangHighlight;
		String gangKey = LabelFormatter.GANG_KEY;
		// Gang, duel and team repeat the solo pattern: the highlight color takes the bare key with
		// the shorter span, and the plain color takes the long key with 13392000000 ms.
		record = MessageRecord.create(gangHighlight, gangKey, 3628800000L);
		config.entries.putValue(record.source, record);
		record = MessageRecord.create(MatchTypeResolver.colorGang, gangKey + separator + longSuffix, 13392000000L);
		config.entries.putValue(record.source, record);
		SmallInt duelHighlight = MatchTypeResolver.colorDuelHighlight;
		String duelKey = LabelFormatter.DUEL_KEY;
		record = MessageRecord.create(duelHighlight, duelKey, 3628800000L);
		config.entries.putValue(record.source, record);
		record = MessageRecord.create(MatchTypeResolver.colorDuel, duelKey + separator + longSuffix, 13392000000L);
		config.entries.putValue(record.source, record);
		SmallInt teamHighlight = MatchTypeResolver.colorTeamHighlight;
		String teamKey = LabelFormatter.TEAM_KEY;
		record = MessageRecord.create(teamHighlight, teamKey, 3628800000L);
		config.entries.putValue(record.source, record);
		record = MessageRecord.create(MatchTypeResolver.colorTeam, teamKey + separator + longSuffix, 13392000000L);
		config.entries.putValue(record.source, record);
		// Only the two solo records are edited: both get an extra from Milliseconds.copy of
		// NEGATIVE_SMALL and level 3. The gang, duel and team records keep what create gave them.
		// The cast requires the entries' store to be a ProbingObjectMap.
		record = (MessageRecord) ((ProbingObjectMap) config.entries.store).get(soloHighlight);
		Milliseconds negativeSmall = MessageRecord.NEGATIVE_SMALL;
		record.extra = Milliseconds.copy(negativeSmall);
		record.level = 3;
		record = (MessageRecord) ((ProbingObjectMap) config.entries.store).get(solo);
		record.extra = Milliseconds.copy(negativeSmall);
		record.level = 3;
		// Assigned last, once the resolver is fully configured.
		store2 = resolver;
		// The ids split into worth_ names for counted local-game values (games begun and ended,
		// ranks 1 to 3, kills) and award_ names for achievements, most of them local and two for
		// multiplayer.
		localGamesBegun = new ComparableValue("com_ageofconquest_app_user_aoc_worth_local_games_begun");
		localGamesEnded = new ComparableValue("com_ageofconquest_app_user_aoc_worth_local_games_ended");
		localGameRank1 = new ComparableValue("com_ageofconquest_app_user_aoc_worth_local_game_rank_1");
		localGameRank2 = new ComparableValue("com_ageofconquest_app_user_aoc_worth_local_game_rank_2");
		localGameRank3 = new ComparableValue("com_ageofconquest_app_user_aoc_worth_local_game_rank_3");
		localGameKills = new ComparableValue("com_ageofconquest_app_user_aoc_worth_local_game_kills");
		totalPlayed01h = new ComparableValue("com_ageofconquest_app_user_aoc_award_total_played_01h");
		totalPlayed24h = new ComparableValue("com_ageofconquest_app_user_aoc_award_total_played_24h");
		localTutorial = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_tutorial");
		localVictories01 = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_victories_01");
		localVictories10 = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_victories_10");
		localWinInhuman = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_win_inhuman");
		localSparta = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_sparta");
		localKill10 = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_kill_10");
		localKill100 = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_kill_100");
		localKill1000 = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_kill_1000");
		localExplorer = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_explorer");
		localWatchTower = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_watch_tower");
		localFertility = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_fertility");
		localToughGuy = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_tough_guy");
		localTerritory = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_territory");
		localAiLover = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_ai_lover");
		localAiHater = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_ai_hater");
		localBallotMake = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_ballot_make");
		localBallotVote = new ComparableValue("com_ageofconquest_app_user_aoc_award_local_ballot_vote");
		multiPlayed = new ComparableValue("com_ageofconquest_app_user_aoc_award_multi_played");
		multiVictories01 = new ComparableValue("com_ageofconquest_app_user_aoc_award_multi_victories_01");
	}

	/**
	 * These blank finals are declared after the static block that assigns them; Java allows
	 * assignment by simple name there, but reading one by simple name before its declaration would
	 * not compile.
	 */
	public static final ComparableValue localGamesBegun;
	public static final ComparableValue localGamesEnded;
	public static final ComparableValue localGameRank1;
	public static final ComparableValue localGameRank2;
	public static final ComparableValue localGameRank3;
	public static final ComparableValue localGameKills;
	public static final ComparableValue totalPlayed01h;
	public static final ComparableValue totalPlayed24h;
	public static final ComparableValue localTutorial;
	public static final ComparableValue localVictories01;
	public static final ComparableValue localVictories10;
	public static final ComparableValue localWinInhuman;
	public static final ComparableValue localSparta;
	public static final ComparableValue localKill10;
	public static final ComparableValue localKill100;
	public static final ComparableValue localKill1000;
	public static final ComparableValue localExplorer;
	public static final ComparableValue localWatchTower;
	public static final ComparableValue localFertility;
	public static final ComparableValue localToughGuy;
	public static final ComparableValue localTerritory;
	public static final ComparableValue localAiLover;
	public static final ComparableValue localAiHater;
	public static final ComparableValue localBallotMake;
	public static final ComparableValue localBallotVote;
	public static final ComparableValue multiPlayed;
	public static final ComparableValue multiVictories01;
}
