package unnamed;

/**
 * Common type of ValueMarker, VersionedHolder, CallbackHandler2 and ModeDispatcher2; callers use no members of it.
 */
public interface Typed {
}
