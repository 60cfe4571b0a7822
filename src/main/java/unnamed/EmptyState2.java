/*
 * DrawableFactory subclass that adds no state; its constructor takes no arguments.
 */
package unnamed;

public final class EmptyState2 extends DrawableFactory {
  public EmptyState2() {
  }
}
