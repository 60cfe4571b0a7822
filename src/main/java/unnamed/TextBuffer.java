package unnamed;

/**
 * Single-line text editor starting empty.
 */
public class TextBuffer extends TextInput implements TextField2 {
    /** Run when Enter is pressed in the field: the chat input's send (SendActionHandler.onSubmit). */
    public AppContext action;

    public TextBuffer() {
        this(AppContext.THEME.getFont());
    }

    public TextBuffer(LabelPanel font) {
        // Integer.MAX_VALUE as the rows limit.
        super(font, "", Integer.MAX_VALUE);
    }

    public TextBuffer(int rows) {
        super(AppContext.THEME.createTextBuffer(), "", rows);
    }

    /**
     * textCache is ignored; 64 is passed as the rows value.
     */
    public TextBuffer(Object textCache) {
        super(AppContext.THEME.createTextBuffer(), "", 64);
    }

    public TextBuffer(LabelPanel font, int rows) {
        super(font, "", rows);
    }

    /** Input kind given by the creator (1: the chat input, sent with Enter); kept for the caller. */
    public byte kind;

    public TextBuffer(LabelPanel font, int rows, byte kind) {
        super(font, "", rows);
        this.kind = kind;
    }

    public TextBuffer(TextEditBase font, CharSequence text, int rows) {
        super(font, text, rows);
    }

    /** A field of the given look holding text (null: empty), with no rows limit, as the text entry screen makes its input. */
    public TextBuffer(TextEditBase font, CharSequence text) {
        super(font, text != null ? text : "", Integer.MAX_VALUE);
    }

    @Override
    public final void rebind(ThemeFactory mp) {
        replaceLayoutRoot(mp.createTextBuffer());
    }

    @Override
    public final boolean isMultiLine() {
        return false;
    }

    @Override
    public final TextEditBase getOwner() {
        // Owner and predicate are both the tree: a text style (LabelPanel, or the badge layer GameSettingsHolder).
        return (TextEditBase) this.layoutRoot;
    }

    @Override
    public final IntPairPredicate getPredicate() {
        return (TextEditBase) this.layoutRoot;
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

    @Override
    public boolean onKeyEvent(ActionRecorder recorder, KeyCode key, boolean down) {
        boolean handled = super.onKeyEvent(recorder, key, down);
        if (down && this.action != null && KeyCode.isEnter(key)) {
            this.action.onSubmit();
            return true;
        }
        return handled;
    }

    /** Makes the field the focused one of its window, which unfocuses the one before it. */
    public final void requestFocus() {
        CompositeWidget window = getHost();
        if (window != null) {
            window.setFocusedChild(this);
        }
    }

    /** The same, under the name that the chat panel focuses its input by. */
    public final void focus() {
        requestFocus();
    }

    /** Shows a name as the field's text. */
    public final void setName(String name) {
        setText(name);
    }

    /** The text as a string, under the short name that the bundle form reads it by. */
    public final String F0() {
        return getRawText();
    }

    /** The window that the field sits in, as getHost gives it. */
    public final CompositeWidget getSize() {
        return getHost();
    }
}
