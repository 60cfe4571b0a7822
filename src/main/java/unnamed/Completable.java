/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface Completable {
   void execute3();
}
