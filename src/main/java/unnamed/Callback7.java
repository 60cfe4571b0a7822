package unnamed;

/**
 * Common base of EventMarker, ExtendedListener and Handler3; callers use no members of it.
 */
public interface Callback7 {
}
