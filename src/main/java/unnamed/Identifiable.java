/*
 * Implemented by objects that expose an id as a ComparableValueBox.
 */
package unnamed;

public interface Identifiable {
   ComparableValueBox id();
}
