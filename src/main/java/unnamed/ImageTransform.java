package unnamed;

/**
 * The type of ImageNode.transform. No code reads or sets that field, so the type has no members.
 */
public final class ImageTransform {
}
