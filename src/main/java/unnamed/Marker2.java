/*
 * Marker interface that adds no members to Stoppable.
 */
package unnamed;

public interface Marker2 extends Stoppable {}
