package unnamed;

/**
 * The slot of an avatar that a part goes into; the part editor hands it on with the picked part
 * (TaskRunner2 kind 2).
 */
public final class AvatarSlot {
}
