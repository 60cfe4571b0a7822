package unnamed;

/**
 * Gives the avatar parts of a type, by level id.
 */
public interface PartProvider {
    AvatarPart partForLevel(SmallInt levelId);

    int partCount();
}
