/*
 * Declares a single no-argument update method for implementers to define.
 */
package unnamed;

public interface Updatable {

  void update();
}
