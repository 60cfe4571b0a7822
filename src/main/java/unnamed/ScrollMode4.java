/*
 * Four scroll modes, with ordinals in declaration order: NORM 0 through OPEN 3.
 */
package unnamed;

public enum ScrollMode4 {
    NORM,
    ROLL,
    PUSH,
    OPEN;
}
