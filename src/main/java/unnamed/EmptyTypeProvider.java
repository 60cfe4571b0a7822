package unnamed;

public final class EmptyTypeProvider
        implements ViewFactory {
    @Override
    public final Callback get() {
        return EmptyCellProvider.EMPTY_STYLE;
    }
}
