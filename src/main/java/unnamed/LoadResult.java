package unnamed;

/**
 * The result a save or load hands to TaggedCallback2 tag 3, which only tells its screen that the
 * work has finished. Nothing reads a member of it.
 */
public class LoadResult {
}
