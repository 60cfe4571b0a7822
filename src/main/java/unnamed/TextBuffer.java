package unnamed;

/**
 * Single-line text editor starting empty.
 */
public class TextBuffer extends AbstractTextEditor {
    public TextBuffer() {
        this(AppContext.THEME.getFont());
    }

    public TextBuffer(LabelPanel font) {
        // Integer.MAX_VALUE as the rows limit.
        super(font, "", Integer.MAX_VALUE);
    }

    public TextBuffer(int rows) {
        super(AppContext.THEME.getFont(), "", rows);
    }

    /**
     * textCache is ignored; 64 is passed as the rows value.
     */
    public TextBuffer(Object textCache) {
        super(AppContext.THEME.getFont(), "", 64);
    }

    public TextBuffer(LabelPanel font, int rows) {
        super(font, "", rows);
    }

    public TextBuffer(TextEditBase font, CharSequence text, int rows) {
        super(font, text, rows);
    }

    @Override
    public final void rebind(ThemeFactory mp) {
        setFont(mp.getFont());
    }

    @Override
    public final boolean isMultiLine() {
        return false;
    }

    @Override
    public final TextEditBase getOwner() {
        // Owner and predicate are both the tree cast to LabelPanel.
        return (LabelPanel) (TextEditBase) this.tree;
    }

    @Override
    public final IntPairPredicate getPredicate() {
        return (LabelPanel) (TextEditBase) this.tree;
    }
}
