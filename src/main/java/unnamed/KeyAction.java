/*
 * Five key actions, declared in the order INPUT, SHIFT, ALTER, ELECT, CLOSE.
 */
package unnamed;

public enum KeyAction {
    INPUT,
    SHIFT,
    ALTER,
    ELECT,
    CLOSE;

    static {
        values();
    }

    KeyAction() {
    }
}
