/*
 * Declares no members beyond those it takes from Callback7.
 */
package unnamed;

public interface EventMarker extends Callback7 {
}
