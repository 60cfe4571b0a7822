/*
 * Marker interface that adds no members to Continuation.
 */
package unnamed;

public interface Taggable extends Continuation {

}
