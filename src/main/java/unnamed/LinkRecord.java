package unnamed;

/**
 * The link of a friend entry (Friend.link); no code reads or writes a member of it.
 */
public interface LinkRecord {
}
