package unnamed;

/**
 * Holds the result of one request that a group of requests waits on; the value starts as null.
 */
public final class NodeRef extends DefaultSettings2 {
}
