package unnamed;

/**
 * A number with an optional expiry, as the header of a listed game stores its mode: the header
 * codec (TypedCodec) writes value, then a present-flagged block with the expiry's epoch
 * milliseconds; a null expiry means the value does not run out.
 */
public final class ProfileHolder2 {
   public int value;
   public DateTime expiry;
}
