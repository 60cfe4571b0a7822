package unnamed;

/**
 * Stoppable that does nothing when attached or detached; every index and size query throws a
 * NullPointerException, so it must not be queried.
 */
public final class NoOpListener4 implements Stoppable {
    public static final NoOpListener4 INSTANCE = new NoOpListener4();
    public static final ModeDispatcher2 CODEC = new ModeDispatcher2((byte)16);

    @Override
    public final void onAttach(Canvas cj) {
    }

    @Override
    public final void onDetach(Canvas cj) {
    }

    @Override
    public final void bind(UiHost w) {
        // The cast only checks that the host is a flow layout; the result is unused.
        FlowLayoutBase layout = (FlowLayoutBase)w;
    }

    @Override
    public final int getKeyAt(int i) {
        throw null;
    }

    @Override
    public final int count() {
        throw null;
    }

    @Override
    public final int getItem(int i) {
        throw null;
    }

    @Override
    public final int size() {
        throw null;
    }
}
