/*
 * Three constants naming kinds of diff step, with no data or behavior.
 */
package unnamed;

public enum DiffOperation {
    EQUAL,
    FIXUP_ADD,
    FIXUP_DEL
}
