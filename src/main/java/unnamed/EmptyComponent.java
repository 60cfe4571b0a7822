/*
 * Declares no members and only makes LockFreeQueue final and concrete.
 */
package unnamed;

public final class EmptyComponent extends LockFreeQueue {

}
