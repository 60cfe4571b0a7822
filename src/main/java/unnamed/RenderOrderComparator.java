/*
 * Orders content entries for a game list and refreshes that list when closed. Plain content comes
 * before ProgressContent. Progress entries are ordered by active options first, then by locality
 * relative to the owner's peer store, then by descending sortKey.
 */
package unnamed;

public final class RenderOrderComparator implements CloseListener, LayoutCombiner {

    @Override
    public ComparisonOrder combine(Content a, Content b) {

        if (!(a instanceof ProgressContent)) {
            // Two entries that are both plain content compare equal.
            return b instanceof ProgressContent ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.EQUAL;
        }

        if (!(b instanceof ProgressContent)) {
            return ComparisonOrder.B_BEFORE_A;
        }

        final var n1 = ((ProgressContent) a).tracker;
        final var n2 = ((ProgressContent) b).tracker;

        // Active rows first, then inactive ones
        if (n1.config.getOptions().isActive() && !n2.config.getOptions().isActive()) {
            return ComparisonOrder.A_BEFORE_B;
        }

        if (!n1.config.getOptions().isActive() && n2.config.getOptions().isActive()) {
            return ComparisonOrder.B_BEFORE_A;
        }

        // Since ! binds before ==, A goes first when its source's locality differs from the peer
        // store's and B's matches. A local store, A remote and B local give A_BEFORE_B.
        if (!_owner.holder.value.peerStore.isLocal() == n1.state.source.isLocal() && _owner.holder.value.peerStore.isLocal() == n2.state.source.isLocal()) {
            return ComparisonOrder.A_BEFORE_B;
        }

        if (_owner.holder.value.peerStore.isLocal() == n1.state.source.isLocal() && !_owner.holder.value.peerStore.isLocal() == n2.state.source.isLocal()) {
            return ComparisonOrder.B_BEFORE_A;
        }

        final var v1 = n1.sortKey;
        final var v2 = n2.sortKey;

        // The larger sortKey comes first.
        if (v1 > v2) {
            return ComparisonOrder.A_BEFORE_B;
        }

        if (v1 < v2) {
            return ComparisonOrder.B_BEFORE_A;
        }

        return ComparisonOrder.EQUAL;
    }

    @Override
    public void onClose() {
        // Every mode does the same refresh.
        switch (_mode) {
            case 0: {
                _owner.refreshList();
                break;
            }

            case 2: {
                _owner.refreshList();
                break;
            }

            default: {
                _owner.refreshList();
                break;
            }
        }
    }

    public RenderOrderComparator(GameListScreen owner, byte mode) {
        _mode = mode;
        _owner = owner;
    }

    public final GameListScreen _owner;
    public final byte _mode;
}
