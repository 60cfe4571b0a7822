/*
 * Fills an item panel with one kind of entry from the session's map: players, view entries,
 * leagues, melodies or nations. Each loader clears the panel, adds entries with icons bounded to
 * 32 by 32 (melodies have no icon), and then sets the enabled state of nextButton. The controls
 * field is used as two different types. loadEncodings treats it as an ObjectList of the listed
 * players. The other loaders cast it to a Button and disable it. Whatever controls holds must
 * match the loader that is called, or the cast throws a ClassCastException.
 */
package unnamed;

/**
 * A tool that fills a list panel with entries taken from the current map.
 */
public final class ResultsPanel extends NamedTool {
    public MapEditor session;

    /**
     * The panel displaying the list of items.
     */
    public ItemPanel panel;

    public Button nextButton;

    public Object controls;
    /**
     * Lists every player of the current view except the current choice, with its relation to the current choice.
     */
    public final void loadEncodings() {
        final MapEditor session = this.session;
        final ItemPanel panel = this.panel;
        panel.clear();
        final ObjectList controls = (ObjectList) this.controls;
        controls.clear();
        // The current choice is skipped, and each listed player is also added to controls, so
        // panel row i and controls element i refer to the same player.
        for (int i = 0; i < session.getCurrentView().size(); ++i) {
            final PlayerState key;
            if (!(key = session.getCurrentView().get(i)).equals(session.getCurrentChoice())) {
                final SlotPair info = session.map.mapInfo.getNationInfoFor(key);
                // Each entry text reads "player: relation", where the relation comes from the
                // current choice's diplomacy toward that player.
                final String text = key.toString() + ": " + session.getCurrentChoice().diplomacy.get(key).toString();
                final CellLayout cell = GameUtils.centerWrap(info.first);
                panel.addItem(text, new SizeBoundsWrapper(32, 32, cell), null);
                controls.add(key);
            }
        }

        nextButton.setEnabledState(Enabled.DISABLED);
    }

    /**
     * Lists the entries of the current view.
     */
    public final void loadMasks() {
        final MapEditor session = this.session;
        final ItemPanel panel = this.panel;
        panel.clear();

        // This loader walks the view with count and getPact rather than with size and get.
        for (int i = 0; i < session.getCurrentView().count(); ++i) {
            final ListEntry key = session.getCurrentView().getPact(i);
            final MapModel info = session.map.mapInfo;
            final DualStage stage = info.getLeagueInfo(key.nameHolder);
            final String text = key.toString();
            final CellLayout img = GameUtils.centerWrap(stage.firstStage);

            panel.addItem(text, new SizeBoundsWrapper(32, 32, img), null);
        }

        // nextButton stays enabled only while the view is below capacity. For example, 3 of 4
        // leaves it enabled and 4 of 4 disables it.
        this.nextButton.setEnabledState(session.getCurrentView().count() >= session.getCurrentView().capacity() ? Enabled.DISABLED : Enabled.ENABLED);
        ((Button) this.controls).setEnabledState(Enabled.DISABLED);
    }

    /**
     * Lists the leagues of the map.
     */
    public final void loadSymbols() {
        final MapEditor session = this.session;
        final ItemPanel panel = this.panel;
        panel.clear();

        for (int i = 0; i < session.map.mapInfo.getLeagueCount(); ++i) {
            final KeyedItem league;
            final DualStage stage = session.map.mapInfo.getLeagueInfo(league = session.map.mapInfo.getLeagueAt(i));
            final String text = league.toString();
            final CellLayout img = GameUtils.centerWrap(stage.firstStage);
            panel.addItem(text, new SizeBoundsWrapper(32, 32, img), null);
        }

        this.nextButton.setEnabledState(Enabled.DISABLED);
        ((Button) this.controls).setEnabledState(Enabled.DISABLED);
    }

    /**
     * Lists the melodies of the map.
     */
    public final void loadFrames() {
        final ItemPanel panel = this.panel;
        panel.clear();

        // Melody entries get their text only, with a null icon.
        for (int i = 0; i < this.session.map.mapInfo.melodies.size; ++i) {
            panel.addItem(((LocalizedText) this.session.map.mapInfo.melodies.get(i)).toString(), null, null);
        }

        nextButton.setEnabledState(Enabled.DISABLED);
        ((Button) this.controls).setEnabledState(Enabled.DISABLED);
    }

    /**
     * Lists the nations of the map.
     */
    public final void loadLevels() {
        final MapEditor session = this.session;
        final ItemPanel panel = this.panel;
        panel.clear();

        // Nations are taken from index 0 up to, but not including, getLastNationIndex.
        for (int i = 0; i < session.map.mapInfo.getLastNationIndex(); ++i) {
            final TranslationEntry nation;
            final SlotPair info = session.map.mapInfo.getNationInfo(nation = session.map.mapInfo.getNationAt(i));
            final String nationName = nation.toString();
            final CellLayout img = GameUtils.centerWrap(info.first);
            panel.addItem(nationName, new SizeBoundsWrapper(32, 32, img), null);
        }

        nextButton.setEnabledState(Enabled.DISABLED);
        ((Button) this.controls).setEnabledState(Enabled.DISABLED);
    }

    public ResultsPanel(String name) {
        super(name);
    }
}
