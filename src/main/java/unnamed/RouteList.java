package unnamed;

/**
 * The tutorial routes that the services hold (Services.current.routes): find gives the route of
 * the tutorial with the key, or null when there is none (TutorialTask).
 */
public interface RouteList {
	ScenarioEntry find(ByteWrapper key);
}
