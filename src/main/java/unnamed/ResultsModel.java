package unnamed;

/**
 * The results that BattleResultsScreen built: whether the local player won and the pages in their
 * order on screen.
 */
public final class ResultsModel {
    public boolean victory;
    public ResultPage[] pages;
}
