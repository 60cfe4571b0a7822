package unnamed;

/**
 * One login that matched an id or address in the login match panel (DispatchCallback kind 3): the
 * user who logged in and when. The match lists are IdentifiedObjectLists, and an entry is
 * identified by the user it belongs to.
 */
public final class ChatEntry implements Identifiable {
    public ComparableValueBox userId;
    public DateTime time;

    @Override
    public final ComparableValueBox id() {
        return userId;
    }
}
