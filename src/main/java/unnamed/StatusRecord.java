package unnamed;

/**
 * The status of a friend entry (Friend.status); no code reads or writes a member of it.
 */
public interface StatusRecord {
}
