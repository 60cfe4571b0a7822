/*
 * A supplier that always returns the shared EmptyCellProvider.EMPTY_STYLE dispatcher.
 */
package unnamed;

public final class EmptyTypeProvider
        implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return EmptyCellProvider.EMPTY_STYLE;
    }
}
