/*
 * Names three colour roles as plain enum constants, with no data attached.
 */
package unnamed;

public enum ColorRole {
    FG,
    BG,
    BG_DEEP;
}
