package unnamed;

/**
 * A callback that a request answers with a bare success (onLoad) or an error (onError), as the
 * reply of ResponseDispatcher kind 16 (the planner post of a timed state) does, and as a load group
 * ends once all its tracked loads have reported.
 */
public abstract class LoadCompletion extends Callback4 {

    @Override
    public abstract void onLoad();
}
