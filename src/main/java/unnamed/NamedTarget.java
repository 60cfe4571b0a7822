/*
 * Marker interface that adds no members to BaseTarget.
 */
package unnamed;

public interface NamedTarget extends BaseTarget {
	
}
