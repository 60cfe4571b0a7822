package unnamed;

/**
 * Base type of Encodable; callers use no members of it.
 */
public interface EncodableBase {
}
