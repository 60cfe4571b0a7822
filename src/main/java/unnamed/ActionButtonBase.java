package unnamed;

/**
 * Single-line text field whose paste goes through an overridable action: a subclass may refuse
 * it (isActionEnabled) or prepare the clipboard text before it is pasted (performAction).
 */
public abstract class ActionButtonBase extends AbstractTextEditor {

    /** An empty field holding at most maxLength characters. */
    public ActionButtonBase(TextEditBase style, int maxLength) {
        super(style, "", maxLength);
    }

    /** A field starting with the given text; a null text leaves it empty. */
    public ActionButtonBase(TextEditBase style, Object text) {
        super(style, (CharSequence) text, Integer.MAX_VALUE);
    }

    /** A field, like TextBuffer, is single-line unless a subclass says otherwise. */
    @Override
    public boolean isMultiLine() {
        return false;
    }

    /** Whether pasting into this field is allowed. */
    public boolean isActionEnabled() {
        return true;
    }

    /** Pastes the clipboard text at the caret. */
    public void performAction() {
        super.pasteFromClipboard();
    }

    @Override
    public final void pasteFromClipboard() {
        if (isActionEnabled()) {
            performAction();
        }
    }
}
