package unnamed;

/**
 * Looks up the users of a ranking (SwitchCallback kind 13, "Error querying echelon/ranking users."):
 * the callback is handed the answer for the listed users.
 */
public interface UserQueryService {

    void query(CallbackTask2 callback, ObjectList users);
}
