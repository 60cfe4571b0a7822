/*
 * Three drag modes, declared in the order NORM, ROLL, DRAG.
 */
package unnamed;

public enum DragMode2 {
  NORM,
  ROLL,
  DRAG;

  static {
    values();
  }

  DragMode2() {}
}
