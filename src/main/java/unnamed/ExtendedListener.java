/*
 * Marker interface that extends Callback7 and declares no members of its own.
 */
package unnamed;

public interface ExtendedListener extends Callback7 {
}
