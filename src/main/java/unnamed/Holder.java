package unnamed;

/**
 * What holds the world that a play state's tabs show (Tabs.holder): the advice actions read the
 * world from it to pick the tab (SwitchTask: the research and ruler tabs move by one when the
 * world has pending entries or a vote). The world of a running game is its GameWorld, that of a
 * map being set up its MapModel; both are data sources.
 */
public interface Holder {
    /** The world that the tabs show. */
    DataSource getModel();
}
