/*
 * Merges Named and Annotated into one type without adding members.
 */
package unnamed;

public interface CombinedCallbacks extends Named, Annotated {
}
