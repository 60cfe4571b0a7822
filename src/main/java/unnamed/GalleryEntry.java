package unnamed;

/**
 * An entry of a gallery listing: TaggedCallback2 tag 8 copies the listed entries into an array of
 * this type for its host. Nothing reads a member of it.
 */
public class GalleryEntry {
}
