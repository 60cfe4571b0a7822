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

    /** The text as a string. */
    public final String getValue() {
        return getText().toString();
    }

    public final int length() {
        return getText().length();
    }

    public final void clear() {
        setText("");
    }

    public final void unfocus() {
        setFocused(false);
    }

    public final void setPlaceholder(String hint) {
        setHint(hint);
    }

    /** Shows each character as the mask character, for passwords. */
    public final void setPasswordMode() {
        enableMasking();
    }

    // The text's alignment in the field, under the names its callers use.

    public final void setJustification(FitMode mode) {
        setDirection(mode);
    }

    public final void setStyle(FitMode mode) {
        setDirection(mode);
    }
}
