/*
 * Mutable pair of a DiffOperation target and a String label, both null until assigned.
 */
package unnamed;

public final class TextHolder2 {
    public DiffOperation target;
    public String label;
}
