package unnamed;

/**
 * No-op implementation: release and refresh do nothing.
 */
public final class DOCPlaceholderView extends StyledText implements LabelFormatter2 {

    @Override
    public final void release() {
    }

    @Override
    public final void refresh() {
    }
}
