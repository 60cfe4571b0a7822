/*
 * Names three modes, whose ordinals follow the declared order, 0 to 2.
 */
package unnamed;

public enum SlideMode {
  NORM,
  ROLL,
  PUSH
}
