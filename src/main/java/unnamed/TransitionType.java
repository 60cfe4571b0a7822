/*
 * Names two transition kinds, ROLL and PUSH, with no data or behavior.
 */
package unnamed;

public enum TransitionType {
    ROLL,
    PUSH
}
