/*
 * A key handler for a TextEditor's entry field. It sends printable characters to the owner,
 * implements Ctrl copy, cut and paste against the game clipboard, and handles backspace. Each edit
 * is followed by the owner's relayout and requestLayout.
 */
package unnamed;

public final class TextEntryField extends SelectMenu {
   public final TextEditor owner;

   public TextEntryField(TextEditor owner, TextEditor parent, int index) {
      super(parent, index);
      this.owner = owner;
   }

   @Override
   public final boolean onKeyChar(ActionRecorder event, char character) {
      // Characters below 32 and DEL go to the parent handler. Ctrl with A, C, V or X is swallowed
      // here so that the shortcut letter is not typed; the matching key events do the work.
      if (character >= 32 && character != 127) {
         if (event.isCtrlDown() && (character == 'A' || character == 'C' || character == 'V' || character == 'X' || character == 'a' || character == 'c' || character == 'v' || character == 'x')) {
            return true;
         } else {
            this.owner.typeCharacter(character);
            return true;
         }
      } else {
         return super.onKeyChar(event, character);
      }
   }

   @Override
   public final boolean onKeyEvent(ActionRecorder event, KeyCode key, boolean pressed) {
      TextEditor editor = this.owner;
      CsvWriter buffer = editor.buffer;
      boolean handled = false;
      switch(key.ordinal()) {
      case 4:
         // copy
         if (event.isCtrlDown()) {
            if (pressed && buffer != null) {
               // Copy leaves the buffer intact; on key release only the event is consumed.
               GameContext.instance().getClipboard().setText(buffer.toString());
            }

            handled = true;
         }
         break;
      case 23:
         // paste
         if (event.isCtrlDown()) {
            GameUtils clipboard = GameContext.instance().getClipboard();
            Constants textKey = Constants.CLIPBOARD_TEXT;
            if (clipboard.has(textKey)) {
               if (pressed) {
                  Resolver contents = GameContext.instance().getClipboard().getResolver();
                  String text;
                  if (contents != null) {
                     text = (String)contents.resolve(textKey);
                  } else {
                     text = null;
                  }

                  if (text != null) {
                     // Pasted text is trimmed and then typed one character at a time through
                     // typeCharacter, the same path as keyboard input.
                     String trimmed = text.trim();
                     if (trimmed != null) {
                        for(int i = 0; i < trimmed.length(); ++i) {
                           editor.typeCharacter(trimmed.charAt(i));
                        }
                     }
                  }
               }

               handled = true;
            }
         }
         break;
      case 25:
         // cut
         if (event.isCtrlDown()) {
            if (pressed) {
               if (buffer != null) {
                  GameContext.instance().getClipboard().setText(buffer.toString());
               }

               // Cut empties the buffer by resetting its length after copying it.
               buffer.length = 0;
               editor.relayout();
               editor.requestLayout();
            }

            handled = true;
         }
         break;
      // Ordinal 85 is consumed with no action.
      case 85:
         handled = true;
         break;
      case 86:
         // backspace
         if (pressed) {
            // Backspace drops the last character and does nothing on an empty buffer.
            int length = buffer.length;
            if (length > 0) {
               buffer.setLength(length - 1);
               editor.relayout();
               editor.requestLayout();
            }
         }

         handled = true;
         break;
      }

      // Besides the cases handled above, any text key pressed without Ctrl or Alt is consumed, so
      // it never reaches the parent. Everything else falls through to super.
      if (handled || !event.isCtrlDown() && !event.isAltDown() && key.textKey) {
         return true;
      } else {
         return super.onKeyEvent(event, key, pressed);
      }
   }

   @Override
   public final void relayout() {
      // Every relayout of this field clears the owner's text before the owner lays itself out
      // again.
      super.relayout();
      this.owner.buffer.length = 0;
      this.owner.relayout();
      this.owner.requestLayout();
   }
}
