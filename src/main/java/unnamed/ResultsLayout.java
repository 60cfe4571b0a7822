package unnamed;

/**
 * The layout of the battle results popup that a host view nests (PopupScreen(ViewHost)): a copy of
 * the host's own ContentLayout, kept on the results screen (BattleResultsScreen.J), so that the
 * results popup opens where and as large as its host.
 */
public final class ResultsLayout extends ContentLayout {

    public ResultsLayout() {
        super();
    }
}
