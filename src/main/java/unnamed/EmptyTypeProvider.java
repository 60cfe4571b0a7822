package unnamed;

public final class EmptyTypeProvider
        implements ActionSupplier {
    @Override
    public final Callback get() {
        return EmptyCellProvider.EMPTY_STYLE;
    }
}
