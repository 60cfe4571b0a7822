package unnamed;

/**
 * A view that edits a set of avatar parts (the avatar maker's AvatarEditor): parts are the parts
 * and addons it was filled with, which the group settings count (ConfigPanel2 reads parts.length
 * as the info's part count).
 */
public abstract class PartsModel extends CoinsScreenBase {
    /** The parts and addons the view was filled with; null until it is filled. */
    public Assembly[] parts;

    public PartsModel(Object owner, byte kind) {
        super(owner, kind);
    }
}
