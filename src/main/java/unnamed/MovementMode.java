/*
 * Three movement modes; VALUES holds values() once, since each values() call returns a new array.
 */
package unnamed;

public enum MovementMode {
    NORM,
    ROLL,
    PUSH;

    public static final MovementMode[] VALUES = MovementMode.values();
}
