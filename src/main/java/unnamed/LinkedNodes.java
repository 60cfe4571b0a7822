/*
 * Holds head, tail and spare LinkNode references plus a size counter.
 */
package unnamed;

public final class LinkedNodes {
    public LinkNode head;
    public LinkNode tail;
    public LinkNode spare;
    public int size;
}
