package unnamed;

/**
 * The column of the battle results screen (ComponentFactory4 kind 22): the previous-page row, the
 * page and the next/close row, one under the other, in a list of the theme's popup look. The
 * screen's buttons page through the results shown in it.
 */
public final class BattleResultsList extends ListContainer {
    public final BattleResultsScreen screen;
    public final byte kind;

    public BattleResultsList(BattleResultsScreen screen, byte kind) {
        super();
        this.screen = screen;
        this.kind = kind;
    }
}
