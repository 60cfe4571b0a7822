package unnamed;

/**
 * Stands in a LinkedNode's next link once that node is removed from its list: it points to the
 * node that followed, so that concurrent walkers can still step past the removed node.
 */
public final class RemovedMarker {
    public final LinkedNode ref;

    public RemovedMarker(LinkedNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + ']';
    }
}
