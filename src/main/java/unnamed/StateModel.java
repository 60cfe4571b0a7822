package unnamed;

/**
 * The state model that a presenter can expose (DelegatingWrapper.getStateModel); the base
 * presenter has none and a presenter that keeps one overrides the getter.
 */
public interface StateModel {
}
