/*
 * Three constants naming transition modes, where declaration order fixes each ordinal.
 */
package unnamed;

public enum TransitionMode {
   NORM,
   ROLL,
   PUSH;
}
