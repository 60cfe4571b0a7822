package unnamed;

import sun.misc.Unsafe;

/**
 * Node of a lock-free doubly linked ring, as a job keeps its completion handlers. A node is
 * removed by swapping its next link for a RemovedMarker (see JobNode.dispose); finishRemoval then
 * mends the previous links past removed nodes. A fresh node links to itself.
 */
public class LinkedNode {
    private volatile Object _next$volatile = this;
    private volatile Object _prev$volatile = this;
    private volatile Object _removedRef$volatile;

    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    public static final long REMOVED_REF_OFFSET;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_prev$volatile"));
            REMOVED_REF_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_removedRef$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The raw next link: a LinkedNode, or a RemovedMarker once this node is removed. */
    public final Object getNext() {
        return _next$volatile;
    }

    /** The node after this one, looking through the marker of a removed node. */
    public final LinkedNode getNextNode() {
        Object next = _next$volatile;
        return next instanceof RemovedMarker ? ((RemovedMarker) next).ref : (LinkedNode) next;
    }

    public final LinkedNode getPrevNode() {
        return (LinkedNode) _prev$volatile;
    }

    /** Whether this node has been removed from its list. */
    public boolean hasChanges() {
        return _next$volatile instanceof RemovedMarker;
    }

    /**
     * Links node in before this one (at the end of the list that this node heads); false when the
     * list changed meanwhile and nothing was linked.
     */
    public final boolean addLast(LinkedNode node) {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        while (true) {
            LinkedNode prev = getPrevNode();
            if (prev.hasChanges()) {
                finishRemoval();
                continue;
            }
            unsafe.putObjectVolatile(node, PREV_OFFSET, prev);
            unsafe.putObjectVolatile(node, NEXT_OFFSET, this);
            if (unsafe.compareAndSwapObject(prev, NEXT_OFFSET, this, node)) {
                unsafe.compareAndSwapObject(this, PREV_OFFSET, prev, node);
                return true;
            }
            if (hasChanges()) {
                return false;
            }
        }
    }

    /**
     * Mends the links after a node before this one was removed: the nearest live node before this
     * one gets this one as its next, and this one gets it as its previous.
     */
    public final void finishRemoval() {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        while (true) {
            LinkedNode prev = getPrevNode();
            LinkedNode live = prev;
            while (live.hasChanges() && live != this) {
                live = live.getPrevNode();
            }
            Object liveNext = live._next$volatile;
            if (liveNext instanceof RemovedMarker) {
                continue;
            }
            if (liveNext != this && liveNext instanceof LinkedNode && ((LinkedNode) liveNext).hasChanges()
                    && !unsafe.compareAndSwapObject(live, NEXT_OFFSET, liveNext, this)) {
                continue;
            }
            if (prev == live || unsafe.compareAndSwapObject(this, PREV_OFFSET, prev, live)) {
                return;
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DrawableFactory.addressOf(this);
    }
}
