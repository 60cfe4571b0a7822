package unnamed;

/**
 * A list service of an app model (ServiceHub.get by its ListKind): a request about one user goes
 * out through it, and its answer comes back to the given user event (TaskRunner2 kind 21 asks
 * the default one for the user of a page's profile with a user event of kind 10).
 */
public interface ListService {

    /** Requests the list entries of the user with this id; the answer goes to event. */
    void request(UserEvent event, Object userId);
}
