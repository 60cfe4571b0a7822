/*
 * Receives a game's full setup in one onData call, including map, world, name, version, year,
 * players, settings, validator and request, and a separate onEnd call.
 */
package unnamed;

public interface StreamListener {
    void onData(ActionHandler2 prob, MapModel model, GameWorld game, String name, String version,
                int year, ThemeEntry[] players, GameSettings2 settings,
                GameOptionsValidator validator, CompetitionRequest newGameRequest);

    void onEnd();
}
