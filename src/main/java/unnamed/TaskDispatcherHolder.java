package unnamed;

/**
 * The requester of the challenge category rows, owner of the SwitchCallback (kind 25) that loads
 * the categories' players: once the offers of the categories' tiers are in (ResultDispatcher
 * kind 6), its dispatcher loads the current record of each tier, and the finished rows come back
 * to it as a Callback2 (CallbackTask2 kind 14, which also fails it with the load error).
 */
public abstract class TaskDispatcherHolder implements Callback2 {
    /** Loads the records of the tier ids, in the order of the ids. */
    public RecordDispatcher dispatcher;
}
