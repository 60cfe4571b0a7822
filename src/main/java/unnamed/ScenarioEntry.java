package unnamed;

/**
 * One route of the tutorial routes (RouteList.find): the source that the tutorial's bundle file
 * is resolved from, the nation of the scenario the bundle is started at and the nation that the
 * local player takes in the tutorial game (TutorialTask).
 */
public final class ScenarioEntry {
	public SourceKey source;
	public UnsignedByte nation;
	public UnsignedByte playerNation;
}
