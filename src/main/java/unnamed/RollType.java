/*
 * Three roll kinds, with ordinals 0 to 2 in the order listed.
 */
package unnamed;

public enum RollType {
    NORM,
    ROLL,
    PUSH
}
