/*
 * Extends ListenerMarker and declares no members of its own.
 */
package unnamed;

public interface ListenerMarker2 extends ListenerMarker {}
