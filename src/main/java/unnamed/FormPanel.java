package unnamed;

/**
 * A vertical form: the rows that UiFactory.buildForm adds from a FormSpec, spaced apart, in the
 * style given (the template setup window shows one in a scroll pane).
 */
public final class FormPanel extends BoxLayoutPanel {
    /** The style a form takes when none is given. */
    public static final FormStyle DEFAULT = new FormStyle();

    public final FormStyle style;

    public FormPanel(int spacing, FormStyle style) {
        super(EmptyLeaf.INSTANCE, Orientation.VERTICAL, spacing);
        this.style = style != null ? style : DEFAULT;
    }

    /** Starts the form empty, before its rows are added. */
    public final void init() {
        clearChildren();
    }
}
