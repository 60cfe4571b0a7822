/*
 * Marker interface that adds nothing to Updatable; implementing it only tags a type.
 */
package unnamed;

public interface Tickable2 extends Updatable {}
