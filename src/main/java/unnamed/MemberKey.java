package unnamed;

/**
 * The key of one member's item in a group discussion: the discussion id and the member's user
 * id, sorted as one pair (TaskRunner2 kind 4 makes one for each member who has no item yet).
 */
public final class MemberKey extends ComparableHolder2 {

    public MemberKey(ComparableKey talk, MapTexture userId) {
        super(new SortablePair(talk, userId));
    }

    /** The member's user id. */
    public final MapTexture getUserId() {
        return (MapTexture) ((SortablePair) value).second;
    }
}
