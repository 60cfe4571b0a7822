/*
 * Three session states, each tagged with a one-character symbol; VALUES keeps the array from
 * values().
 */
package unnamed;

public enum SessionState3 {
    READY('+'),
    ENDED('-'),
    ENDED_ABORT('x');

    public static final SessionState3[] VALUES = values();
    public final char symbol;

    SessionState3(char symbol) {
        this.symbol = symbol;
    }
}
