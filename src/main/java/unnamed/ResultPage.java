package unnamed;

/**
 * One page of the end-of-game results (BattleResultsScreen): the victory banner (VictoryResult), a
 * table of rows (RowValidator) or a chart (ChartResult).
 */
public interface ResultPage {
}
