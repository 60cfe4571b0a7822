package unnamed;

/**
 * The score of a friend entry (Friend.score); no code reads or writes a member of it.
 */
public interface ScoreRecord {
}
