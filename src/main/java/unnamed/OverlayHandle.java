package unnamed;

/**
 * A type that Movie declares that it implements; no caller uses a member through it, so it
 * declares none.
 */
public interface OverlayHandle {
}
