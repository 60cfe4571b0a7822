package unnamed;

/**
 * The style slot of the hidden image container EncodedImage (activeStyle). Nothing reads, sets or
 * calls anything on it, so it has no members; the name is the only thing the code shows.
 */
public final class Style {
}
