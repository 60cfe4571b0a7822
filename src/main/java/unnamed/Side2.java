/*
 * Five sides; toString prints each one's one-letter label, and VALUES holds the result of a single
 * values() call.
 */
package unnamed;

public enum Side2 {

    L("L"),
    R("R"),
    M("M"),
    B("B"),
    F("F");

    public static final Side2[] VALUES = values();

    public final String label;

    Side2(String s) {
        this.label = s;
    }

    @Override
    public final String toString() {
        return this.label;
    }

}
