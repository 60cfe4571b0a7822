package unnamed;

/**
 * The image cache of a session (its images), as the details panels ask it for a picture before they
 * load it: find gives the cached entry of an image id, or null.
 */
public interface PlayerKickHandler2 {
    Finder find(Key2 imageId);
}
