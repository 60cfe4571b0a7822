package unnamed;

/**
 * A callback with the plain behaviour of ErrorCallback: it logs errors and ignores progress and
 * results.
 */
public final class PlainCallback extends ErrorCallback {
}
