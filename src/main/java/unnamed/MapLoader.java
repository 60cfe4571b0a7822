package unnamed;

/**
 * The loader of the game a pool session plans for (SessionState.loader, read by AutoSetupCallback):
 * its game gives the planner's origin (the host) and destination (the owner's map).
 */
public final class MapLoader {
	public MapLoaderGame game;
}
