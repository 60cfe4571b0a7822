package unnamed;

/**
 * The colour of a challenge category (ChallengeCategory.color); no code reads or writes a member of it.
 */
public interface ColorSetting {
}
