package unnamed;

/**
 * Creates a panel of a certain kind.
 */
public final class PanelFactory4 extends ByteCodedType {

    /** Viewer model. */
    public final GridLayoutBuilder model;

    /**
     * @param sm Viewer model.
     */
    public PanelFactory4(GridLayoutBuilder sm) {
        super((byte) 20);
        model = sm;
    }

    @Override
    public DelegatingWrapper create(Context4 context) {
        // Every call builds a new screen sharing the same model.
        return new ProductSelectionScreen(context, model);
    }
}
