/*
 * Exposes one of two texts as a character sequence, chosen by kind. Kind 0 reads a TextEditBase's
 * lastText and marks its selected range. Any other kind reads a TextCellRenderer's wrappedText and
 * returns its sizeCache for every position.
 */
package unnamed;

public final class SwitchableCharSequence extends TextBase {
	
	public final byte kind;
	public final IntPairPredicate source;
	
	public SwitchableCharSequence(IntPairPredicate layout, byte kind) {
		this.kind = kind;
		this.source = layout;
	}
	
	@Override
	public final IconTextItem itemAt(int pos) {
		switch (kind) {
		case 0: {
			var editor = (TextEditBase) source;
			var span = (editor.isSpannable) ? ((TextBuffer2) editor.lastText).charAt2(pos) : null;
			
			var min = (Integer.min(editor.editor.getSelectionStart(), editor.editor.getSelectionEnd()));
			var max = (Integer.max(editor.editor.getSelectionStart(), editor.editor.getSelectionEnd()));
			// Positions inside the selection get the editor's shared scrollHelper wrapping the
			// original span, whichever end is larger. Each call overwrites its delegate, so the
			// result must be used before the next call.
			if (pos >= min && pos < max) {
				editor.scrollHelper.delegate = span;
				span = editor.scrollHelper;
			}
			
			return span;
		}
		default: {
			return ((TextCellRenderer) source).sizeCache;
		}
		}
	}
	@Override
	public final char charAt(int pos) {
		switch (kind) {
		case 0: return ((TextEditBase) source).lastText.charAt(pos);
		default: return ((TextCellRenderer) source).wrappedText.charAt(pos);
		}
	}
	@Override
	public final int length() {
		switch (kind) {
		case 0: return ((TextEditBase) source).lastText.length();
		default: {
			var text = ((TextCellRenderer) source).wrappedText;
			// A null wrapped text counts as length 0.
			return (text == null) ? 0 : text.length();
		}
		}
	}
	
}
