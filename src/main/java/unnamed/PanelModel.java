package unnamed;

/**
 * Screen model whose content is the model view; the view may be null until it is assigned.
 */
public final class PanelModel extends CoinsScreenBase {
    public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 18);
    /** The registry key under the name that presenters create the model by. */
    public static final ComponentFactory5 type = TYPE;

    public ImageDrawable state;

    public PanelModelView model;

    public ActionTask5 controller;

    @Override
    public final Content getContent() {
        return this.model;
    }

    public AlignedLayout view;

    public PanelModel(final Object context, final byte kind) {
        super(context, kind);
    }
}
