package unnamed;

/**
 * Text access for two owner types. Mode 0 reads a BoardPanelView, mode 1 a LabelFieldView. Only
 * getText checks the mode. Every other accessor casts the owner to LabelFieldView, so it fails in
 * mode 0.
 */
public class TextFieldHolder extends Adapter implements TextHolder
{
    public final byte mode;

    /**
     * The owner under the name that the paged layout reads the label's text field (and its row
     * count) by, as Adapter holds it under its other names.
     */
    public final CoinsScreenBase model;

    /**
     * The text's horizontal fit in the label (the cost and amount labels right-align their numbers with
     * POPULAR_OPPOSITE); POPULAR, the theme's default for its text styles, until an owner sets it.
     */
    public FitMode alignment = FitMode.POPULAR;

    public final TextMeasurer getTarget2()
    {
        return ((LabelFieldView) this.owner).textField.style.font;
    }

    public final void setTarget(final TextMeasurer font)
    {
        ((LabelFieldView) this.owner).textField.style.font = font;
    }

    @Override
    public final CharSequence getText()
    {
        switch (this.mode)
        {
        case 0:
            return ((BoardPanelView) this.owner).textField.text;
        default:
            return ((LabelFieldView) this.owner).textField.text;
        }
    }

    public final void setContent(final CharSequence charSequence)
    {
        ((LabelFieldView) this.owner).textField.setText(charSequence);
    }

    /** The same as setContent, under the name that most callers use. */
    public final void setText(final CharSequence text)
    {
        setContent(text);
    }

    /** The same as setContent, under the name that row binders use. */
    public final void setValue(final CharSequence text)
    {
        setContent(text);
    }

    public final void setLimit(final int n)
    {
        ((LabelFieldView) this.owner).textField.style.limit = n;
    }

    /**
     * Sets the initial text and makes the label use the theme's first font.
     * That is the title font of the page's text block (layouts[0]), whose title colour the
     * label's style already took (BoardPanelView: surface.baseline = pageInfo.baselines[0]).
     */
    public TextFieldHolder(final BoardPanelView owner, final String s)
    {
        super(owner);
        this.model = owner;

        this.mode = 0;
        owner.textField.setText(s);
        owner.surface.painter = owner.pageInfo.layouts[0];
    }

    public TextFieldHolder(final CoinsScreenBase owner)
    {
        super(owner);
        this.model = owner;

        this.mode = 1;
        // The label view draws the text in this holder's alignment (LabelFieldView.LabelSurface).
        if (owner instanceof LabelFieldView)
            ((LabelFieldView) owner).holder = this;
    }

    /**
     * The first drawing pass, which draws the field's background and highlight; a label that paints
     * a band under the highlight (the highlight panel) extends renderHighlight.
     */
    @Override
    public void applyOverlay(Canvas canvas)
    {
        renderHighlight(canvas);
    }

    public void renderHighlight(Canvas canvas)
    {
        super.applyOverlay(canvas);
    }
}
