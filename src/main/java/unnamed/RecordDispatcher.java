package unnamed;

/**
 * Loads the records of a list of ids and answers the callback with them, one slot per id in the
 * order of the ids (CallbackTask2 kind 14 reads the record of the k-th offer at index k).
 */
public interface RecordDispatcher {
    void dispatch(ErrorCallback callback, LoBuffer ids);
}
