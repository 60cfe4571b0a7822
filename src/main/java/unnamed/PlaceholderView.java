package unnamed;

/**
 * No-op implementation: dismiss and refresh do nothing.
 */
public final class PlaceholderView extends StyledText implements LabelFormatter2 {

    @Override
    public final void dismiss() {
    }

    @Override
    public final void refresh() {
    }
}
