/*
 * Three movement modes; VALUES holds one cached copy of values().
 */
package unnamed;

public enum MoveMode3 {
    NORM,
    ROLL,
    PUSH;

    public static final MoveMode3[] VALUES = values();

}
