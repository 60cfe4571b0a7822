/*
 * Callback interface with one update method that takes eleven game and menu arguments.
 */
package unnamed;

public interface ViewUpdater {

    public void update(ActionHandler2 handler, MenuNode node, MapModel map, GameWorld game, String name, String text, int count, ThemeEntry[] records, GameSettings2 settings, GameOptionsValidator validator, CompetitionRequest request);
}
