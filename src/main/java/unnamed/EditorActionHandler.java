/*
 * Runs one editing action on the owning editor when the callback completes. The mode fixed at
 * construction picks paste, select all, delete forward, copy selection, cut, or copying the whole
 * text.
 */
package unnamed;

public final class EditorActionHandler implements CompletionCallback {

    public final AbstractTextEditor _owner;
    public final byte _mode;

    public EditorActionHandler(AbstractTextEditor owner, byte mode) {
        _mode = mode;
        _owner = owner;
    }

    @Override
    public void onComplete() {
        switch (_mode) {
            case 3: {
                _owner.pasteFromClipboard();
                break;
            }

            case 5: {
                _owner.setSelection(0, _owner.getBuffer().length());
                break;
            }

            case 4: {
                _owner.deleteForward();
                break;
            }

            case 2: {
                final var selectedText = _owner.getSelectedText();

                if (selectedText != null) {
                    GameContext.getInstance().getClipboard().setText(selectedText.toString());
                }

                break;
            }

            case 1: {
                final var selectedText = _owner.getSelectedText();

                if (selectedText != null) {
                    GameContext.getInstance().getClipboard().setText(selectedText.toString());
                }

                // Cut deletes the selection even when there was no selected text to copy.
                _owner.deleteSelection();
                break;
            }

            default: {
                final var text = _owner.getText();

                if (text != null) {
                    // A nonzero mask char replaces the text with that char repeated to the same
                    // length, so mask '*' and "abc" copy as "***" and the real characters never
                    // reach the clipboard.
                    final var s = _owner.getMaskChar() != 0//
                            ? TextUtils2.repeatChar(_owner.getMaskChar(), text.length()) //
                            : text;

                    GameContext.getInstance().getClipboard().setText(s.toString());
                }

                break;
            }
        }
    }
}
