/*
 * Menu item bound to one text editor whose enabled state depends on kind: kind 0 compares the
 * selection span with the buffer length, kinds 1 to 3 need a selection, and any other kind needs
 * non-null text.
 */
package unnamed;

public final class TextCheckRule extends ActionItem {

    public final byte kind;
    public final AbstractTextEditor field;

	public TextCheckRule(String textID, AbstractTextEditor field, byte kind, boolean notify) {
        super(textID, '\u0010');
        this.kind = kind;
        this.field = field;
	}

	public TextCheckRule(String textID, AbstractTextEditor textBox, byte kind) {
        super(textID, null);
        this.kind = kind;
        this.field = textBox;
	}

	@Override
	public boolean isEnabled() {
		switch(this.kind) {
            case 0: {
                // disabled only when the selection already spans the whole buffer
                final AbstractTextEditor box = this.field;
                // Example: buffer length 10 with anchor 0 and caret 10 gives span 10, not below
                // 10, so disabled; caret 4 gives 4, so enabled.
                return box.getText() == null || Math.abs(box.getAnchorIndex() - box.getCaretIndex()) < box.getBuffer().length();
            }
            case 1:
            case 2:
            case 3: {
                final AbstractTextEditor box = this.field;
                return box.hasSelection();
            }
            default: {
                final AbstractTextEditor box = this.field;
                return box.getText() != null;
            }
        }
	}
}
