/*
 * Three permission constants, each built with one character argument.
 */
package unnamed;

public enum AccessPermission {
    AP_R('r'), AP_W('w'), AP_X('x');

    static {
        values();
    }

    AccessPermission(final char character) {
    }
}
