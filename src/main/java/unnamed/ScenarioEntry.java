package unnamed;

/**
 * One route of the tutorial routes (RouteList.find): the source that the tutorial's bundle file
 * is resolved from, the key of the scenario of the bundle that the game is started on and the
 * nation that the local player takes in the tutorial game (TutorialTask). The entries of the
 * tutorial table (DownloadQueue's pack form) are the routes.
 */
public class ScenarioEntry {
	public SourceKey source;
	public UnsignedByte nation;
	public UnsignedByte playerNation;
}
