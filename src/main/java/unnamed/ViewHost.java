package unnamed;

/**
 * Adds only access to the layout state on top of the two parent interfaces.
 */
public interface ViewHost extends MapActions, Model2 {

    DistanceMap getLayoutState();
}
