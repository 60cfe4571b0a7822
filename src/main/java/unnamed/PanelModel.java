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

    /** The box that the presenter puts the shown section's view into (GamePanelPresenter.setDisplayRange). */
    public LayoutPanel contentHolder;

    /** The range mark drawn with the section, or null (GamePanelPresenter.setDisplayRange). */
    public Content decoration;

    /** Hears the approval of an item of the model's list (CommandHandler's approve button). */
    public ApprovalListener approvalListener;

    @Override
    public final Content getContent() {
        return this.model;
    }

    public AlignedLayout view;

    public PanelModel(final Object context, final byte kind) {
        super(context, kind);
    }
}
