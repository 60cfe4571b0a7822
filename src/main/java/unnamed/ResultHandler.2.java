package unnamed;

/**
 * Marker type with no members of its own. It only narrows BaseCallback.
 */
public interface ResultHandler extends BaseCallback {
}
