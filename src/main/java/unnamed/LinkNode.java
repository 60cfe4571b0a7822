package unnamed;

/**
 * One link of the chain that LinkedNodes holds: the node after it, null at the tail.
 */
public final class LinkNode {
    public LinkNode next;
}
